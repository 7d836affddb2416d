/*
 * Binds the five view fields of LatestTopicActivity to views found in its layout and clears them
 * again. ButterKnife.bind(this) in the activity reaches bind, which finds each view by id and
 * casts it to the field's declared type. ButterKnife.unbind reaches unbind, which nulls the same
 * fields, so code that touches them after onDestroy sees null.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.view.GridViewForScrollView;

public class LatestTopicActivity$$ViewBinder<T extends LatestTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the content view
    // the activity has set, so each of these five ids must exist there before bind is called.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.gv_good, "field 'mGvGood'");
    target.mGvGood = finder.castView(view, R.id.gv_good, "field 'mGvGood'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.sv_content, "field 'mSvContent'");
  }

  /**
   * Nulls exactly the five fields that bind set, so the activity no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvShare = null;
    target.mIvImage = null;
    target.mGvGood = null;
    target.mSvContent = null;
  }
}
