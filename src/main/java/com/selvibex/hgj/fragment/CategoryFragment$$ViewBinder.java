/*
 * Connects CategoryFragment's nine view fields to views in its inflated layout. bind() looks each
 * id up in source with findRequiredView, then castView converts the view to the field's type.
 * unbind() sets the same nine fields back to null. The fragment reaches these through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package com.selvibex.hgj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.view.ListViewForScrollView;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from
    // source, so a layout missing any of these ids cannot be bound. castView likewise fails when
    // the view has the wrong type, for example if lv_second_category were not a
    // ListViewForScrollView.
    view = finder.findRequiredView(source, R.id.lv_first_category, "field 'mLvFirstCategory'");
    target.mLvFirstCategory = finder.castView(view, R.id.lv_first_category, "field 'mLvFirstCategory'");
    view = finder.findRequiredView(source, R.id.lv_second_category, "field 'mLvSecondCategory'");
    target.mLvSecondCategory = finder.castView(view, R.id.lv_second_category, "field 'mLvSecondCategory'");
    view = finder.findRequiredView(source, R.id.iv_second_category_image, "field 'mIvSecondCategoryImage'");
    target.mIvSecondCategoryImage = finder.castView(view, R.id.iv_second_category_image, "field 'mIvSecondCategoryImage'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvlocation'");
    target.tvlocation = finder.castView(view, R.id.tv_location, "field 'tvlocation'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.bt_view_all, "field 'btViewAll'");
    target.btViewAll = finder.castView(view, R.id.bt_view_all, "field 'btViewAll'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; listeners the fragment attached to these views stay on the
    // views.
    target.mLvFirstCategory = null;
    target.mLvSecondCategory = null;
    target.mIvSecondCategoryImage = null;
    target.tvlocation = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.tvLogin = null;
    target.llSearch = null;
    target.btViewAll = null;
  }
}
