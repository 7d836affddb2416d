/*
 * Set-meal detail screen. It reads an id from the "KEY_DATA" intent extra, fetches
 * seasondetail.php for that id with a Volley GET tagged "SetMealdetailsActivity", and fills the
 * page from the JSON result. The first element of result.re supplies the title, image and an HTML
 * body shown in the WebView. Each element of result.re2 becomes a tappable row in mLlContent that
 * opens GoodDetailActivity for that item and closes this screen. Nothing is requested when the
 * extra is absent, and a toast is shown when the network flag is off.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyScrollView;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.MyWebViewClient;
import com.selvibex.hgj.util.NetWorkReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐详情
 */
public class SetMealdetailsActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_image)
    SimpleDraweeView mIvImage;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.scrollView)
    MyScrollView mScrollView;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_set_mealdetails);
            ButterKnife.bind(this);
            // The share button is hidden, but as INVISIBLE rather than GONE it still takes up its
            // space in the layout.
            mIvShare.setVisibility(View.INVISIBLE);
            setLisenter();
            initData();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void setLisenter() {
        // Only the back button is wired to this activity's onClick.
        mIvBack.setOnClickListener(this);
    }

    private void initData() {
        // The id is kept as the raw string from the extra and appended directly to the request
        // URL.
        if (getIntent().hasExtra("KEY_DATA")) {
            id = getIntent().getStringExtra("KEY_DATA");
            if (NetWorkReceiver.isNetWorkOk) {
                doNetWork();
            } else {
                MyToast.showShortMessage(getApplicationContext(), "无网络连接");
            }
        }
    }

    private void doNetWork() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://www.mall.example/api/seasondetail.php?id=" + id
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyLog.e("http://www.mall.example/api/seasondetail.php?id=" + id);
                MyLog.e(s + "onResponse的数据");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("resultcode").equals("200")) {
                        // Each section is filled only if its array has at least one element. An
                        // empty re2 therefore leaves any earlier rows in place. A missing key or
                        // wrong type throws into the catch, which shows the retry toast; if the
                        // header was already set from re, it stays filled.
                        if (jsonObject.getJSONObject("result").getJSONArray("re").length() > 0) {
                            setViews(jsonObject.getJSONObject("result").getJSONArray("re").getJSONObject(0));
                        }
                        if (jsonObject.getJSONObject("result").getJSONArray("re2").length() > 0) {
                            setRemandMeal(jsonObject.getJSONObject("result").getJSONArray("re2"));
                        }
                    } else {
                        MyToast.showShortMessage(getApplicationContext(), "请重试");
                        MyLog.e(jsonObject.get("result").toString());
                    }
                } catch (Exception e) {
                    MyLog.e(e.toString());
                    MyToast.showShortMessage(getApplicationContext(), "请重试");
                    ExceptionUtil.handleException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyToast.showShortMessage(getApplicationContext(), "请重试");
                MyLog.e(volleyError.toString());
            }
        });
        TApplication.app.addToRequestQueue(stringRequest, "SetMealdetailsActivity");
    }

    private void setRemandMeal(JSONArray jsonArray) throws JSONException {
        // Existing rows are removed first, so a later response replaces them instead of adding to
        // them.
        mLlContent.removeAllViews();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_list_mealdetail, null);
            // The item's id string is stored in the view tag and read back in the click handler.
            view.setTag(jsonObject.getString("id"));
            SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvNorm = (TextView) view.findViewById(R.id.tv_norm);
            ivImage.setImageURI(Uri.parse(jsonObject.getString("thumboutlink")));
            tvName.setText(jsonObject.getString("title"));
            tvNorm.setText(jsonObject.getString("norm"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GoodDetailActivity.class);
                    // The tag must be a decimal integer string, e.g. "42" becomes the int extra ID
                    // 42. finish() then closes this screen, so pressing back from the goods page
                    // skips it.
                    intent.putExtra("ID", Integer.parseInt((String) v.getTag()));
                    startActivity(intent);
                    finish();
                }
            });
            mLlContent.addView(view);
        }
    }

    private void setViews(JSONObject jsonObject) throws JSONException {
        String name = jsonObject.getString("title");
        mTvName.setText(name);
        mIvImage.setImageURI(Uri.parse(jsonObject.getString("thumboutlink")));
        // JavaScript stays off. The wide viewport, overview mode and SINGLE_COLUMN layout scale
        // the HTML to fit the screen width.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应屏幕 内容将自动缩放
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new MyWebViewClient(this));
        // The HTML body comes from the item's "contents" field and is loaded as UTF-8 text/html.
        mWebView.loadDataWithBaseURL("", jsonObject.getString("contents"), "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is cleared and destroyed before unbind, since unbind sets mWebView to
            // null. super.onDestroy runs even if this teardown throws.
            mWebView.removeAllViews();
            mWebView.destroy();
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("SetMealdetailsActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
