/*
 * Binds DietaryConsultantActvity's back icon, more icon and grid list by id into the activity's
 * fields in bind, and nulls those three fields in unbind. Every lookup is required, so a layout
 * missing any of these ids makes binding fail with a message naming the field.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class DietaryConsultantActvity$$ViewBinder<T extends DietaryConsultantActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mIvMore = null;
    target.mRecycleview = null;
  }
}
