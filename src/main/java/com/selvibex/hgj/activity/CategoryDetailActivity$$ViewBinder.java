/*
 * Connects CategoryDetailActivity to its layout: bind looks up the back icon, tab strip, pager and
 * title text by id, casts each to its field's type and assigns it to the target, and unbind sets
 * all four fields back to null. No listeners are attached here, because the activity wires its own
 * back click.
 */
package com.selvibex.hgj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class CategoryDetailActivity$$ViewBinder<T extends CategoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an absent id stops binding with an error naming the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tab_category, "field 'mTabCategory'");
    target.mTabCategory = finder.castView(view, R.id.tab_category, "field 'mTabCategory'");
    view = finder.findRequiredView(source, R.id.vp_food, "field 'mVpFood'");
    target.mVpFood = finder.castView(view, R.id.vp_food, "field 'mVpFood'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView checks the view against the field's declared type, so a layout view of another
    // class fails here rather than later.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTabCategory = null;
    target.mVpFood = null;
    target.tvTitle = null;
  }
}
