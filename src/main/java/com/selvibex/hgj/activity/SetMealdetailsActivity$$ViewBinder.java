/*
 * Butter Knife binder for SetMealdetailsActivity. bind finds seven views by resource id in source,
 * including a Fresco SimpleDraweeView, a WebView and a MyScrollView, and assigns each one, cast to
 * its field's type, to the target. unbind nulls the same seven fields. Each quoted field name is
 * the description the finder uses when it reports a view that is missing or of the wrong type.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.util.MyScrollView;

public class SetMealdetailsActivity$$ViewBinder<T extends com.selvibex.hgj.activity.SetMealdetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * mIvImage and mTvName take the header ids iv_image and tv_name. The recommendation rows use the
   * same ids inside their own inflated views, but those are found separately.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
  }

  /**
   * SetMealdetailsActivity.onDestroy destroys mWebView before calling ButterKnife.unbind, because
   * after this method mWebView is null.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mTvName = null;
    target.mLlContent = null;
    target.mWebView = null;
    target.mScrollView = null;
  }
}
