/*
 * Shows one set-meal item's detail page. `onCreate` binds the views and reads the "ID" extra. When
 * the extra is present, it sends a Volley GET tagged "SetMealdetailsActivity". The response
 * handler checks "resultcode" and passes the "result" array to `parseJSON`, which fills the
 * banner, name, price, spec and state views and loads the HTML description into the WebView. The
 * add-to-cart button hands the id to `CarDao`, and the back image finishes the activity.
 * `onDestroy` unbinds the views and cancels pending requests under the same tag.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.selvibex.hgj.adapter.GoodDetailCPTJAdapter;
import com.selvibex.hgj.adapter.TaocanXiangQingFragmentPagerAdapter;
import com.selvibex.hgj.bean.Cookbook;
import com.selvibex.hgj.util.CarDao;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyWebViewClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐详情页
 */
public class GoodDetail_Taocan_Activity extends Activity implements View.OnClickListener {
    @Bind(R.id.iv_banner)
    SimpleDraweeView mIvBanner;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.bt_add_to_car)
    Button mBtAddToCar;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.tv_norm)
    TextView mTvNorm;
    @Bind(R.id.tv_state)
    TextView mTvState;

    public FragmentManager mFragmentManager;

    /**
     * Holds the "ID" extra, or -1 when the intent has none; in that case no request is sent and
     * the views keep their layout content.
     */
    private int id;
    private String thumboutlink;
    private String title;
    private String sellmoney;
    private ArrayList<Cookbook> cookbookList = new ArrayList<>();
    @Bind(R.id.iv_back1)
    ImageView ivBack;
    private GoodDetailCPTJAdapter cptjAdapter;
    public TaocanXiangQingFragmentPagerAdapter mTaocanXiangqingFragmentPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_taocan_detail);
        // Must follow `setContentView`, since it looks views up in the inflated layout, and
        // precede `setLisenter`, which sets listeners on the bound fields.
        ButterKnife.bind(this);
        getData();
        setLisenter();

    }

    private void setLisenter() {
        mBtAddToCar.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void getData() {
        id = getIntent().getIntExtra("ID", -1);
        if (id != -1) {
            doNetworkGetData();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            ButterKnife.unbind(this);
            // The tag must match the one passed to `addToRequestQueue` in `doNetworkGetData`, or
            // the pending request is not cancelled.
            TApplication.app.cancelPendingRequests("SetMealdetailsActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
    //与net有关交互

    /**
     * 访问网络获取网络数据
     */
    private void doNetworkGetData() {
        String url = "http://www.shop.example/api/tcletter.php";
        // The id goes in as a query parameter: id 42 gives ".../tcletter.php?id=42".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url + "?id=" + id, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyLog.e(s + "onResponse的数据");
                try {
                    JSONObject root = new JSONObject(s);
                    // The code is compared as a string; Android's `JSONObject.getString` coerces a
                    // number, so a numeric 200 also matches "200".
                    String resultCode = root.getString("resultcode");
                    if (resultCode.equals("200")) {
                        JSONArray array = root.getJSONArray("result");
                        parseJSON(array);
                    } else {
                        // Any other code is only logged; the page gets no visible feedback.
                        MyLog.e(root.get("result").toString());
                    }
                } catch (JSONException e) {
                    MyLog.e(e.toString());
                    ExceptionUtil.handleException(e);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures are only logged, so the views keep their layout content.
                MyLog.e(volleyError.toString());

            }
        });
        TApplication.app.addToRequestQueue(stringRequest, "SetMealdetailsActivity");
    }

    /**
     * Reads only the first element of the array. All six keys are read before any view is touched.
     * An empty array or a missing key therefore throws `JSONException`, which is caught below, and
     * no view changes.
     */
    private void parseJSON(JSONArray jsonStr) {
        try {
            title = jsonStr.getJSONObject(0).getString("title");
            sellmoney = jsonStr.getJSONObject(0).getString("sellmoney");
            thumboutlink = jsonStr.getJSONObject(0).getString("thumboutlink");
            String orderinfo = jsonStr.getJSONObject(0).getString("orderinfo");
            String contents = jsonStr.getJSONObject(0).getString("contents");
            String norm = jsonStr.getJSONObject(0).getString("norm");

            mIvBanner.setImageURI(Uri.parse(thumboutlink));
            mTvName.setText(title);
            // The raw price string gets a fullwidth yen sign: "39.0" shows as "￥39.0".
            mTvPrice.setText("￥" + sellmoney);
            mTvNorm.setText(norm);
            mTvState.setText(orderinfo);

            WebSettings wb = mWebView.getSettings();
            //套餐介绍是纯HTML,不需要Javascript
            wb.setJavaScriptEnabled(false);
            wb.setSupportZoom(true);
            // A wide viewport with overview mode scales the HTML down to fit the WebView's width.
            wb.setUseWideViewPort(true);
            wb.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wb.setLoadWithOverviewMode(true);
            wb.setSupportZoom(true);          //支持缩放
            wb.setBuiltInZoomControls(true);   //启用内置缩放装置
            mWebView.setWebViewClient(new MyWebViewClient(this));
            // Renders the "contents" string directly as UTF-8 HTML instead of loading a URL.
            mWebView.loadDataWithBaseURL("", contents, "text/html", "UTF-8", null);
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_to_car:
                CarDao dao = new CarDao(GoodDetail_Taocan_Activity.this);
                MyLog.e("id:" + id);
                // The id is sent as a decimal string with the literal 3. If the "ID" extra was
                // missing, this sends "-1".
                dao.doGetCarInfo(id + "", 3);
                break;
            case R.id.iv_back1:
                finish();
                break;
        }
    }
}
