/*
 * Binds eight views of the set-meal detail layout to the activity's fields and clears them again.
 * `bind` looks up each resource id with `findRequiredView`, which in ButterKnife fails when the
 * view is absent; `castView` then casts it to the field's type. The quoted field name is only used
 * in that failure message. `unbind` nulls the same eight fields so the activity stops holding the
 * views. ButterKnife reaches this class when the activity calls `ButterKnife.bind` in `onCreate`
 * and `ButterKnife.unbind` in `onDestroy`.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;

public class GoodDetail_Taocan_Activity$$ViewBinder<T extends GoodDetail_Taocan_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
    target.mIvBanner = finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.bt_add_to_car, "field 'mBtAddToCar'");
    target.mBtAddToCar = finder.castView(view, R.id.bt_add_to_car, "field 'mBtAddToCar'");
    // The field `ivBack` is bound to the id `iv_back1`, so a layout change must keep that id.
    view = finder.findRequiredView(source, R.id.iv_back1, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back1, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_norm, "field 'mTvNorm'");
    target.mTvNorm = finder.castView(view, R.id.tv_norm, "field 'mTvNorm'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
  }

  /**
   * Every field set in `bind` is nulled here; a view added to one method must be added to the
   * other.
   */
  @Override public void unbind(T target) {
    target.mIvBanner = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mBtAddToCar = null;
    target.ivBack = null;
    target.mWebView = null;
    target.mTvNorm = null;
    target.mTvState = null;
  }
}
