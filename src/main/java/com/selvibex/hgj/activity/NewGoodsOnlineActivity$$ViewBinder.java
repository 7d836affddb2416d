/*
 * Connects the new goods screen to its layout: the cancel icon, the title row, the tab bar and the
 * pager. Each field's name differs from its id in some cases, and each view is cast to its field
 * type. unbind clears all four.
 */
package com.selvibex.hgj.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class NewGoodsOnlineActivity$$ViewBinder<T extends NewGoodsOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    // The tabView id fills tabViewLayout, and the mainLayout id is a ViewPager, so the layout must
    // use those widget types for castView to succeed.
    view = finder.findRequiredView(source, R.id.tabView, "field 'tabViewLayout'");
    target.tabViewLayout = finder.castView(view, R.id.tabView, "field 'tabViewLayout'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.llTitle = null;
    target.tabViewLayout = null;
    target.mainLayout = null;
  }
}
