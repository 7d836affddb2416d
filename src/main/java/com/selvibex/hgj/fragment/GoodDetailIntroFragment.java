package com.selvibex.hgj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class GoodDetailIntroFragment extends Fragment {

    @Bind(R.id.webview)
    WebView mWebview;
    private String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_detail_intro, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // getArguments() must be non-null, so the fragment has to be created with a Bundle. Its
        // "url" key holds the intro as HTML text; a missing key yields the fallback markup.
        mUrl = getArguments().getString("url", "<p>Error404</p>");
        // With a WebViewClient set, link navigation stays inside this WebView instead of opening
        // an external browser.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.loadDataWithBaseURL("", mUrl, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
