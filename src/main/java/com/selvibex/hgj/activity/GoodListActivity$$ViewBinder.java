/*
 * Binds the list screen's back image, three radio buttons and the recycler view to the activity's
 * fields by resource id, and clears them in `unbind`. `findRequiredView` fails when an id is
 * absent from the layout, and `castView` casts each view to its field's type. The quoted name only
 * labels that failure.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class GoodListActivity$$ViewBinder<T extends GoodListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.rb_comprehensive, "field 'mRbComprehensive'");
    target.mRbComprehensive = finder.castView(view, R.id.rb_comprehensive, "field 'mRbComprehensive'");
    view = finder.findRequiredView(source, R.id.rb_sales, "field 'mRbSales'");
    target.mRbSales = finder.castView(view, R.id.rb_sales, "field 'mRbSales'");
    view = finder.findRequiredView(source, R.id.rb_price, "field 'mRbPrice'");
    target.mRbPrice = finder.castView(view, R.id.rb_price, "field 'mRbPrice'");
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view_goodlist, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.ultimate_recycler_view_goodlist, "field 'mRecyclerView'");
  }

  /**
   * Nulls exactly the five fields set in `bind`; keep both methods in step when views are added.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mRbComprehensive = null;
    target.mRbSales = null;
    target.mRbPrice = null;
    target.mRecyclerView = null;
  }
}
