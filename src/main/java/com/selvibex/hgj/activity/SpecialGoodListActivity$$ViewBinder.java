/*
 * Connects the goods list screen's back image, title text, three sort radio buttons and
 * UltimateRecyclerView to the target activity's fields. bind resolves each one through the Finder
 * by resource id from source, failing with the quoted field description if a view is missing, and
 * casts it to the field type. unbind sets the same six fields to null.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class SpecialGoodListActivity$$ViewBinder<T extends com.selvibex.hgj.activity.SpecialGoodListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.rb_comprehensive, "field 'mRbComprehensive'");
    target.mRbComprehensive = (RadioButton) finder.castView(view, R.id.rb_comprehensive, "field 'mRbComprehensive'");
    view = finder.findRequiredView(source, R.id.rb_sales, "field 'mRbSales'");
    target.mRbSales = (RadioButton) finder.castView(view, R.id.rb_sales, "field 'mRbSales'");
    view = finder.findRequiredView(source, R.id.rb_price, "field 'mRbPrice'");
    target.mRbPrice = (RadioButton) finder.castView(view, R.id.rb_price, "field 'mRbPrice'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    // The view under R.id.recyclerview must be an UltimateRecyclerView, or castView fails for
    // mRecyclerView.
    target.mRecyclerView = (UltimateRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mRbComprehensive = null;
    target.mRbSales = null;
    target.mRbPrice = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
  }
}
