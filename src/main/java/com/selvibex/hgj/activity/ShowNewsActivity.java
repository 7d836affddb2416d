/*
 * Shows one news article fetched from the server. onCreate binds views, reads the article id from
 * the KEY_DATA extra and starts a Volley POST request. The success listener parses the JSON reply
 * into an ArticleInfo that fills the title, author name, time and a WebView with the HTML body.
 * The request is tagged with the activity's name so onDestroy can cancel it before the views are
 * released.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.bean.ArticleInfo;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.selvibex.hgj.util.MyWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章类 公告类
 * 实时公告
 */
public class ShowNewsActivity extends Activity {

    @Bind(R.id.iv_back) ImageView mIvBack;
    @Bind(R.id.tv_article_title) TextView mTvArticleTitle;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_name) TextView mTvName;
    @Bind(R.id.webView) WebView mWebView;

    /**
     * Set only from the KEY_DATA extra; it is appended to the request URL as the id query
     * parameter.
     */
    private String mId;//新闻的Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from layout, binding or the first request is handed to ExceptionUtil
        // rather than escaping onCreate.
        try {
            setContentView(R.layout.activity_show_news);
            ButterKnife.bind(this);
            initData();
            setLisenter();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }


    }

    private void setLisenter() {

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Without the KEY_DATA extra no request is sent and the views keep their layout content.
        if (getIntent().hasExtra("KEY_DATA")){
            mId = getIntent().getStringExtra("KEY_DATA");
            doNetWork();
        }
    }

    private void doNetWork() {
        // Goes by the static flag kept in NetWorkReceiver; when it is false the user sees a
        // no-connection toast and nothing is queued.
        if (NetWorkReceiver.isNetWorkOk){
            StringRequest request = new StringRequest(Request.Method.POST, "http://www.news-shop.example/api/newslist.php?id=" + mId, mListener, mErrorListener);
            // The tag must match the one passed to cancelPendingRequests in onDestroy.
            TApplication.app.addToRequestQueue(request, "ShowNewsActivity");
        }else{
            MyToast.showShortMessage(getApplicationContext(),"无网络连接");
        }

    }

    Response.Listener<String> mListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            MyLog.e(response + "onResponse的数据");
            try {
                JSONObject obj = new JSONObject(response);
                // resultcode is compared as a string, so only the text 200 counts as success; only
                // the first object of the result array is shown.
                if (obj.getString("resultcode").equals("200")){
                    parseToBean(obj.getJSONArray("result").getJSONObject(0).toString());
                }else{
                    MyToast.showShortMessage(getApplicationContext(),"请重试");
                    MyLog.e(obj.get("result").toString());
                }

            } catch (JSONException e) {
                MyLog.e(e.toString());
                MyToast.showShortMessage(getApplicationContext(), "请重试");
                ExceptionUtil.handleException(e);
            }

        }
    };
    Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            MyToast.showShortMessage(getApplicationContext(),"请重试");
            MyLog.e(volleyError.toString());
        }
    };

    private void parseToBean(String result) {
        // The first result object, re-serialised to a string, is mapped by Gson onto ArticleInfo.
        ArticleInfo mBean = GsonTools.parserJsonToArrayBean(result, ArticleInfo.class);
        mTvArticleTitle.setText(mBean.getTitle());
        mTvName.setText(mBean.getName());
        mTvTime.setText(mBean.getCreated());

        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setSupportZoom(true);
        // Wide viewport with overview mode and the single-column layout make wide article HTML fit
        // the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new MyWebViewClient(this));
        mWebView.loadDataWithBaseURL("", mBean.getContents(), "text/html", "UTF-8", null); //加载文章内容

    }

    @Override
    protected void onDestroy() {
        try {
            //释放资源 webView
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;

            ButterKnife.unbind(this);
            // Cancelling by tag keeps a late Volley reply from reaching mListener after the views
            // were unbound and the WebView destroyed.
            TApplication.app.cancelPendingRequests("ShowNewsActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
