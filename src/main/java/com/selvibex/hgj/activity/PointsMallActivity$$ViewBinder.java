/*
 * Connects PointsMallActivity's three view fields to its layout. bind looks each id up with
 * ButterKnife's findRequiredView, which fails when the id is absent, and casts the view to the
 * field's type, naming the field in any error text. unbind sets the same fields back to null.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class PointsMallActivity$$ViewBinder<T extends com.selvibex.hgj.activity.PointsMallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All three lookups reuse the one view variable. The cast fails if the view in the layout is not
   * of the field's class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_pointsMall, "field 'ivPointsMall'");
    target.ivPointsMall = (SimpleDraweeView) finder.castView(view, R.id.iv_pointsMall, "field 'ivPointsMall'");
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view_pointsMall, "field 'mRecyclerViewPointsMall'");
    target.mRecyclerViewPointsMall = (UltimateRecyclerView) finder.castView(view, R.id.ultimate_recycler_view_pointsMall, "field 'mRecyclerViewPointsMall'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivPointsMall = null;
    target.mRecyclerViewPointsMall = null;
  }
}
