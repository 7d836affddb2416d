/*
 * Fills MyOrderFragment's single list field from the view with id mRecycleview, failing with the
 * field named if that id is missing, and nulls the field on unbind.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class MyOrderFragment$$ViewBinder<T extends com.selvibex.hgj.fragment.MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecycleview, "field 'mRcview'");
    target.mRcview = finder.castView(view, R.id.mRecycleview, "field 'mRcview'");
  }

  @Override public void unbind(T target) {
    target.mRcview = null;
  }
}
