/*
 * Connects the service screen to its layout. It finds the back icon, the more icon and two rows by
 * id, casts each to its field type and stores it. unbind nulls all four fields.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class MyServiceActivity$$ViewBinder<T extends MyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.ivmore, "field 'mIvmore'");
    target.mIvmore = finder.castView(view, R.id.ivmore, "field 'mIvmore'");
    view = finder.findRequiredView(source, R.id.rel, "field 'mRel'");
    target.mRel = finder.castView(view, R.id.rel, "field 'mRel'");
    view = finder.findRequiredView(source, R.id.rel2, "field 'mRel2'");
    target.mRel2 = finder.castView(view, R.id.rel2, "field 'mRel2'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy, so the views are not held after
   * the screen is destroyed.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mIvmore = null;
    target.mRel = null;
    target.mRel2 = null;
  }
}
