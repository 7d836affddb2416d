/*
 * Binds GoodDetailIntroFragment's WebView field from R.id.webview in bind and sets it back to null
 * in unbind; bind fails if the layout lacks that view.
 */
package com.selvibex.hgj.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class GoodDetailIntroFragment$$ViewBinder<T extends GoodDetailIntroFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
  }

  @Override public void unbind(T target) {
    target.mWebview = null;
  }
}
