/*
 * Binds the five views of one grid cell to a LatestTopicActivity.GridAdapter.ViewHolder and nulls
 * them on unbind. The ViewHolder constructor passes the cell view as source, so every id is
 * searched inside that one cell rather than in the whole activity. Each cell therefore gets its
 * own set of references.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;

public class LatestTopicActivity$GridAdapter$ViewHolder$$ViewBinder<T extends LatestTopicActivity.GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_image is also the id of the activity's header image, but because the search is confined
    // to the cell view the two never clash.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit'");
    target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears the five cell view references that bind set on this holder.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mBtCommit = null;
    target.mRoot = null;
  }
}
