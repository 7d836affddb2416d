/*
 * Connects the order list fragment to its layout. For each of its two ids, it finds the view in
 * the source, casts it to the field's type and stores it in the target. unbind clears both fields.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.noattenrel, "field 'mNoattenrel'");
    target.mNoattenrel = finder.castView(view, R.id.noattenrel, "field 'mNoattenrel'");
    view = finder.findRequiredView(source, R.id.mRecycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.mRecycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mNoattenrel = null;
    target.mRecycleview = null;
  }
}
