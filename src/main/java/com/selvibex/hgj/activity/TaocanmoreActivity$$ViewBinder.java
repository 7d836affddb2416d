/*
 * Binds TaocanmoreActivity's two annotated view fields to the views with matching ids in the
 * source, and clears them again in unbind. The activity calls bind in onCreate after
 * setContentView, and calls unbind in onDestroy.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class TaocanmoreActivity$$ViewBinder<T extends com.selvibex.hgj.activity.TaocanmoreActivity> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the source has no view with this id, so a layout without cancel or
    // recycleview stops binding here. castView then checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  /**
   * Both fields are null after this, so any later use of cancel or recycleview throws.
   */
  public void unbind(T target) {
    target.cancel = null;
    target.recycleview = null;
  }
}
