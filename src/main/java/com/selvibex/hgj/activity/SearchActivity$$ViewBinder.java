/*
 * Butter Knife binder for SearchActivity. bind looks up four views by resource id inside source
 * and stores each one, cast to the field's type, in the matching package-visible field of the
 * target. unbind sets those same fields back to null. The quoted field name is the description the
 * finder puts in its error when a view cannot be bound.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class SearchActivity$$ViewBinder<T extends com.selvibex.hgj.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are found in source, not in the target. castView's generic return lets one call fill
   * an ImageView, UltimateRecyclerView, EditText or TextView field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
  }

  /**
   * SearchActivity.onDestroy calls this through ButterKnife.unbind. After it runs, all four view
   * fields are null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.recycleview = null;
    target.etSearch = null;
    target.tvSearch = null;
  }
}
