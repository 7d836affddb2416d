/*
 * Binds the single recycler view of the recommendation screen to `mRecycleview` and nulls it on
 * `unbind`. `findRequiredView` fails when `R.id.recycleview` is absent from the layout.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class JingpingtuijianActivity$$ViewBinder<T extends JingpingtuijianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mRecycleview = null;
  }
}
