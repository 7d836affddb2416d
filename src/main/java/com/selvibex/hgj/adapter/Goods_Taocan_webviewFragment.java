/*
 * Displays an HTML string in a WebView that is the fragment's whole view, with JavaScript, zoom
 * and wide-viewport single-column layout turned on. setData loads only after onCreateView has
 * built the WebView; a call made earlier, or with null, is dropped. onDestroy tears the WebView
 * down.
 */
package com.selvibex.hgj.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyWebViewClient;

public class Goods_Taocan_webviewFragment extends Fragment {

    WebView mWebView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity().getApplicationContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new MyWebViewClient(getActivity()));
        return mWebView;
    }

    public void setData(String IMAGEDETAIL) {
        if (IMAGEDETAIL != null && mWebView != null) {
            // The string is read as UTF-8 HTML, and no history URL is recorded.
            mWebView.loadDataWithBaseURL("", IMAGEDETAIL, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onDestroy() {
        // If the view was never created, mWebView is null. The catch passes that exception to
        // ExceptionUtil so super.onDestroy still runs.
        try {
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
