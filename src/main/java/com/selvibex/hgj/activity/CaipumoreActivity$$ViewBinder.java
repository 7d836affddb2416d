/*
 * Connects CaipumoreActivity to its layout: bind fetches the required cancel icon and recycleview
 * by id and stores them in the target's fields, and unbind nulls both so a destroyed activity
 * drops its view references.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class CaipumoreActivity$$ViewBinder<T extends CaipumoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that quotes the field name.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.recycleview = null;
  }
}
