/*
 * Connects PointsMallDetailsActivity's eight view fields to activity_pointsmall_detail: the seven
 * detail views plus the back button. bind finds each id with ButterKnife's findRequiredView, which
 * fails when the layout lacks it, then casts the view to the field's type, naming the field in the
 * error text. unbind nulls all eight.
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
import com.selvibex.hgj.util.MyScrollView;

public class PointsMallDetailsActivity$$ViewBinder<T extends com.selvibex.hgj.activity.PointsMallDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
    target.mIvBanner = (SimpleDraweeView) finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = (TextView) finder.castView(view, R.id.tv_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.bt_add_to_car, "field 'btAddToCar'");
    target.btAddToCar = (Button) finder.castView(view, R.id.bt_add_to_car, "field 'btAddToCar'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (MyScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The back button is the one view this binder has beyond PointsMallDetails$$ViewBinder, so the
    // layout must contain iv_back for bind to succeed.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  /**
   * PointsMallDetailsActivity.onDestroy already sets mWebView to null before calling unbind, so
   * nulling it here changes nothing for that field.
   */
  @Override public void unbind(T target) {
    target.mIvBanner = null;
    target.mTvName = null;
    target.tvPoints = null;
    target.btAddToCar = null;
    target.tvState = null;
    target.mWebView = null;
    target.scrollView = null;
    target.ivBack = null;
  }
}
