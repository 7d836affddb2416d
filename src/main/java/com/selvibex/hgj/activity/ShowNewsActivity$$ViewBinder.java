/*
 * Binds the five views of the news screen onto the target activity's fields and clears them again.
 * bind looks up each view by resource id in source through the Finder, which uses the quoted field
 * description in its error if a required view is absent, then casts it to the field's type. unbind
 * nulls the same five fields so the activity no longer holds the views.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class ShowNewsActivity$$ViewBinder<T extends com.selvibex.hgj.activity.ShowNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'mTvArticleTitle'");
    target.mTvArticleTitle = (TextView) finder.castView(view, R.id.tv_article_title, "field 'mTvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    // Must name the same fields that bind sets; a field left out would keep its view after unbind.
    target.mIvBack = null;
    target.mTvArticleTitle = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mWebView = null;
  }
}
