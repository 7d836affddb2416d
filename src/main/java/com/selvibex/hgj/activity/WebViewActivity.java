/*
 * Shows either a web page or a news entry in a WebView, chosen by the "url" extra. An http or
 * https value is loaded directly. Any other non-null value is taken as a news id, and loadNotice
 * fetches it through the shared Volley queue, puts the title in mTvTitle and renders the HTML
 * contents. Requests are tagged "WebViewActivity" so that onDestroy can cancel them before the
 * WebView is destroyed.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.util.ConstKey;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.MyWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the "url" extra in a WebView. HomeFragment passes a notice's id there: a notice is a news
 * entry, so a value that is not an http(s) address is loaded from the news list by id and its
 * contents are shown.
 */
public class WebViewActivity extends Activity {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mWebView = (WebView) findViewById(R.id.webView);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript runs both in remote pages and in the rendered news HTML.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient(this));
        String url = getIntent().getStringExtra("url");
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            mWebView.loadUrl(url);
        } else if (url != null) {
            loadNotice(url);
        }
    }

    private void loadNotice(String id) {
        // The id is appended to the URL constant as it is; for example, id "42" requests the
        // constant followed by 42, with no form parameters.
        StringRequest request = new StringRequest(Request.Method.POST, ConstKey.GET_GET_NEWLIST_ITEM_MOREINFO + id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.getString("resultcode").equals("200")) {
                                // Only the first element of result is shown; an empty array throws
                                // JSONException, which leads to the retry toast below.
                                JSONObject notice = obj.getJSONArray("result").getJSONObject(0);
                                mTvTitle.setText(notice.getString("title"));
                                // contents is rendered as HTML text given to the WebView, not
                                // fetched as a page, and the title comes from the same object.
                                mWebView.loadDataWithBaseURL("", notice.getString("contents"), "text/html", "UTF-8", null);
                            } else {
                                MyToast.showShortMessage(getApplicationContext(), obj.getString("error"));
                            }
                        } catch (JSONException e) {
                            MyToast.showShortMessage(getApplicationContext(), "请重试");
                            ExceptionUtil.handleException(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Logs the error and asks the user to retry; nothing retries on its own.
                MyLog.e(volleyError.toString());
                MyToast.showShortMessage(getApplicationContext(), "请重试");
            }
        });
        TApplication.app.addToRequestQueue(request, "WebViewActivity");
    }

    @Override
    protected void onDestroy() {
        TApplication.app.cancelPendingRequests("WebViewActivity");
        // Requests are cancelled on the line before, so onResponse cannot touch the WebView after
        // it is destroyed.
        mWebView.destroy();
        super.onDestroy();
    }
}
