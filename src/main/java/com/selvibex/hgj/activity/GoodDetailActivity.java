/*
 * Shows one product's details. onCreate binds the views and reads the product id from the
 * launching intent; when an id is given, it requests the detail JSON. The response fills the
 * header and description, three recipe cards and three set-meal cards. On the Volley callback the
 * response path runs parseJSON, then parseJSONCaipu, then parseJSONTaocan, and the two lists those
 * last two store are what onClick reads to open a recipe or set-meal screen. onDestroy tears down
 * the WebView, unbinds the views and cancels requests under the detail tag.
 */
package com.selvibex.hgj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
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
import com.selvibex.hgj.adapter.GoodDetailCPTJAdapter;
import com.selvibex.hgj.bean.Cookbook;
import com.selvibex.hgj.bean.FoodShow;
import com.selvibex.hgj.util.CarDao;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.GsonTools;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.MyWebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the six cards and the back icon. The add-to-cart button and the
 * collect icon get their own anonymous listeners in setLisenter.
 */
public class GoodDetailActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Product id from the intent extra ID. It stays -1 when the extra is absent; in that case no
     * detail request is sent, but the cart and collect listeners still use the value.
     */
    private int id;
    @Bind(R.id.iv_banner)
    SimpleDraweeView mIvBanner;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.bt_add_to_car)
    Button mBtAddToCar;
    @Bind(R.id.iv_add_to_collection)
    ImageView mIvAddToCollection;
    @Bind(R.id.tv_norm)
    TextView mTvNorm;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.webView)
    WebView mWebView;
    private ArrayList<Cookbook> cookbookList = new ArrayList<>();
    private GoodDetailCPTJAdapter cptjAdapter;

    @Bind(R.id.ll_tctj)
    LinearLayout mLlTctj;
    @Bind(R.id.SimpleView_caipu1)
    SimpleDraweeView SimpleViewCaipu1;
    @Bind(R.id.tv_caipu1)
    TextView tvCaipu1;
    @Bind(R.id.cardview_caipu1)
    CardView cardviewCaipu1;
    @Bind(R.id.SimpleView_caipu2)
    SimpleDraweeView SimpleViewCaipu2;
    @Bind(R.id.tv_caipu2)
    TextView tvCaipu2;
    @Bind(R.id.cardview_caipu2)
    CardView cardviewCaipu2;
    @Bind(R.id.SimpleView_caipu3)
    SimpleDraweeView SimpleViewCaipu3;
    @Bind(R.id.tv_caipu3)
    TextView tvCaipu3;
    @Bind(R.id.cardview_caipu3)
    CardView cardviewCaipu3;
    @Bind(R.id.SimpleView_taocan1)
    SimpleDraweeView SimpleViewTaocan1;
    @Bind(R.id.tv_taocan1)
    TextView tvTaocan1;
    @Bind(R.id.cardview_taocan1)
    CardView cardviewTaocan1;
    @Bind(R.id.SimpleView_taocan2)
    SimpleDraweeView SimpleViewTaocan2;
    @Bind(R.id.tv_taocan2)
    TextView tvTaocan2;
    @Bind(R.id.cardview_taocan2)
    CardView cardviewTaocan2;
    @Bind(R.id.SimpleView_taocan3)
    SimpleDraweeView SimpleViewTaocan3;
    @Bind(R.id.tv_taocan3)
    TextView tvTaocan3;
    @Bind(R.id.cardview_taocan3)
    CardView cardviewTaocan3;

    private String title;
    private String sellmoney;
    private String thumboutlink;
    /**
     * Both lists stay null until a response with resultcode 200 has been parsed, and onClick
     * returns early for the cards while either one is null.
     */
    private List<FoodShow> caipu_cookList;
    private List<FoodShow> taocan_cookList;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    boolean hasTctj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        // Binding must come first because setLisenter and the response callbacks all touch bound
        // fields. Any exception in this block, including a missing view during binding, skips the
        // remaining steps and is passed to ExceptionUtil.
        try {
            ButterKnife.bind(this);
            ivShare.setVisibility(View.INVISIBLE);
            // getData only queues the request, and Volley hands its response to the main thread
            // after onCreate returns, so the listeners below are in place before any response is
            // handled.
            getData();
            setLisenter();

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void setLisenter() {
        mBtAddToCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new CarDao is created on each click and given the product id as a string; when
                // no id came in, that string is "-1".
                CarDao dao = new CarDao(GoodDetailActivity.this);
                dao.doGetCarInfo(id + "", 1);
            }
        });
        cardviewCaipu1.setOnClickListener(this);
        cardviewCaipu2.setOnClickListener(this);
        cardviewCaipu3.setOnClickListener(this);
        cardviewTaocan1.setOnClickListener(this);
        cardviewTaocan2.setOnClickListener(this);
        cardviewTaocan3.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvAddToCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query pairs the logged-in user's id from TApplication.sUserBean as cid with
                // this product as pid. For example, user 7 and product 42 give cid=7&pid=42.
                String s="http://www.shop.example/api/collect.php?cid="+TApplication.sUserBean.getId()+"&pid="+id;
                MyLog.i("s:"+s);
                StringRequest stringRequest=new StringRequest(Request.Method.GET,s, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        MyLog.i("s:"+s);
                        try {
                            JSONObject object = new JSONObject(s);
                            // Only a resultcode of "200" counts as success. Any other code shows
                            // the server's error text instead. A reply that is not JSON, or that
                            // lacks those keys, goes to ExceptionUtil without a toast.
                            MyToast.show(getApplicationContext(), object.getString("resultcode").equals("200") ? "收藏成功" : object.getString("error"));
                        } catch (JSONException e) {
                            ExceptionUtil.handleException(e);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        MyToast.show(getApplicationContext(), "收藏失败,请重试");
                    }
                });
                // Queued under its own tag, so the cancel in onDestroy, which names the tag
                // gooDetailActivity, does not cover this request.
                TApplication.app.addToRequestQueue(stringRequest, "DZMY_PublishEmptionActivity");
            }
        });

    }

    private void getData() {
        Intent intent = getIntent();
        id = intent.getIntExtra("ID", -1);
        if (id != -1) {
            doNetworkGetData();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is emptied and destroyed here because unbind only drops the reference
            // and does not release the WebView itself.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("gooDetailActivity");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        // super.onDestroy runs outside the try, so a failure in the teardown still lets the
        // framework finish destroying the activity.
        super.onDestroy();
    }

    private void doNetworkGetData() {
        String url = "http://www.shop.example/api/productdetail.php";

        // For id 42 the request URL becomes productdetail.php?id=42. The body arrives as a string
        // and is parsed by hand in the listener.
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url + "?id=" + id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e(response + "onResponse的数据");
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("resultcode");
                    // A missing resultcode, or a body that is not JSON, throws into the catch
                    // below and leaves the screen unfilled.
                    if (code.equals("200")) {

                        // pr1 holds the product, pr2 the recipes and pr3 the set meals; pr2 and
                        // pr3 are turned back into text for GsonTools. If pr3 is missing, the
                        // recipe list is already set but the set-meal list stays null, and the
                        // guard in onClick then blocks every card.
                        parseJSON(object.getJSONObject("result").getJSONArray("pr1"));
                        parseJSONCaipu((object.getJSONObject("result").getJSONArray("pr2")).toString());
                        parseJSONTaocan((object.getJSONObject("result").getJSONArray("pr3")).toString());

                    } else {
                        MyLog.e(object.get("result").toString());
                    }

                } catch (JSONException e) {
                    MyLog.e(e.toString());
                    ExceptionUtil.handleException(e);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure is only logged. The screen keeps its layout defaults, and the
                // card clicks stay blocked because both lists remain null.
                MyLog.e(volleyError.toString());
            }
        });
        TApplication.app.addToRequestQueue(jsonObjectRequest, "gooDetailActivity");

    }

    /**
     * Each title and each image is tried on its own, so a short list hides only the missing slots.
     * With two recipes, index 2 throws, card 3 turns INVISIBLE, and cards 1 and 2 show. If the
     * list itself is null, every get throws and all three cards are hidden. A null link also
     * throws inside Uri.parse and hides its card.
     */
    private void parseJSONCaipu(String json) {

        caipu_cookList = GsonTools.parserJsonToArrayBeans(json, FoodShow.class);
        try {
            tvCaipu1.setText(caipu_cookList.get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            tvCaipu1.setVisibility(View.INVISIBLE);
            cardviewCaipu1.setVisibility(View.INVISIBLE);

        }
        try {
            tvCaipu2.setText(caipu_cookList.get(1).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            tvCaipu2.setVisibility(View.INVISIBLE);
            cardviewCaipu2.setVisibility(View.INVISIBLE);
        }
        try {
            tvCaipu3.setText(caipu_cookList.get(2).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            tvCaipu3.setVisibility(View.INVISIBLE);
            cardviewCaipu3.setVisibility(View.INVISIBLE);
        }
        try {
            SimpleViewCaipu1.setImageURI(Uri.parse(caipu_cookList.get(0).getThumboutlink()));
        } catch (Exception e) {
            e.printStackTrace();
            SimpleViewCaipu1.setVisibility(View.INVISIBLE);
            cardviewCaipu1.setVisibility(View.INVISIBLE);
        }
        try {
            SimpleViewCaipu2.setImageURI(Uri.parse(caipu_cookList.get(1).getThumboutlink()));
        } catch (Exception e) {
            e.printStackTrace();
            SimpleViewCaipu2.setVisibility(View.INVISIBLE);
            cardviewCaipu2.setVisibility(View.INVISIBLE);
        }
        try {
            SimpleViewCaipu3.setImageURI(Uri.parse(caipu_cookList.get(2).getThumboutlink()));
        } catch (Exception e) {
            e.printStackTrace();
            SimpleViewCaipu3.setVisibility(View.INVISIBLE);
            cardviewCaipu3.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Here the bounds come from size() instead of caught exceptions. With n = 2, slots 1 and 2 get
     * a title and an image, and only card 3 is hidden.
     */
    private void parseJSONTaocan(String json) {
        taocan_cookList = GsonTools.parserJsonToArrayBeans(json, FoodShow.class);
        int n = taocan_cookList.size();
        if (n > 0) tvTaocan1.setText(taocan_cookList.get(0).getTitle());
        if (n > 1) tvTaocan2.setText(taocan_cookList.get(1).getTitle());
        if (n > 2) tvTaocan3.setText(taocan_cookList.get(2).getTitle());
        if (n > 0) SimpleViewTaocan1.setImageURI(Uri.parse(taocan_cookList.get(0).getThumboutlink()));
        if (n > 1) SimpleViewTaocan2.setImageURI(Uri.parse(taocan_cookList.get(1).getThumboutlink()));
        if (n > 2) SimpleViewTaocan3.setImageURI(Uri.parse(taocan_cookList.get(2).getThumboutlink()));
        // A card without a set meal behind it is hidden, as the recipe cards are.
        if (n < 1) cardviewTaocan1.setVisibility(View.INVISIBLE);
        if (n < 2) cardviewTaocan2.setVisibility(View.INVISIBLE);
        if (n < 3) cardviewTaocan3.setVisibility(View.INVISIBLE);

    }

    /**
     * Every key is read from the first element of pr1 before any view is touched. An empty array
     * or a missing key therefore throws JSONException and leaves the header and description
     * exactly as inflated.
     */
    private void parseJSON(JSONArray jsonStr) {
        try {
            String contents;
            // This local id shadows the field, so the id read here does not change the one used by
            // the cart and collect listeners.
            String id = jsonStr.getJSONObject(0).getString("id");
            title = jsonStr.getJSONObject(0).getString("title");
            sellmoney = jsonStr.getJSONObject(0).getString("sellmoney");
            thumboutlink = jsonStr.getJSONObject(0).getString("thumboutlink");
            String orderinfo = jsonStr.getJSONObject(0).getString("orderinfo");
            contents = jsonStr.getJSONObject(0).getString("contents");
            String norm = jsonStr.getJSONObject(0).getString("norm");
            mIvBanner.setImageURI(Uri.parse(thumboutlink));
            mTvName.setText(title);
            // The price string is shown as given after a yen sign; for example, sellmoney 12.50
            // shows as ￥12.50.
            mTvPrice.setText("￥" + sellmoney);
            mTvNorm.setText(norm);
            mTvState.setText(orderinfo);
            // Wide viewport with overview mode opens the description zoomed out to the view's
            // width. The single-column layout reflows text to that width, and built-in zoom lets
            // the user enlarge it.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.setWebViewClient(new MyWebViewClient(this));
            // product description is delivered as an HTML fragment, which needs no JavaScript
            mWebView.loadDataWithBaseURL("", contents, "text/html", "UTF-8", null);
        } catch (JSONException e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * Shared by all the card branches of onClick and replaced on every click, so it holds only the
     * most recent card's intent.
     */
    Intent intent = null;

    @Override
    public void onClick(View view) {
        // The cards have nothing behind them until the detail answer has filled both lists.
        if (view.getId() != R.id.iv_back && (caipu_cookList == null || taocan_cookList == null)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Recipe cards pass the item id under KEY_DATA exactly as getId returns it. The
            // set-meal cards below run it through Integer.parseInt and pass it under ID, the same
            // int extra this activity reads in getData, so a non-numeric id throws
            // NumberFormatException there.
            case R.id.cardview_caipu1:
                intent = new Intent(getApplicationContext(), SetMealdetailsActivity.class);
                MyLog.i(caipu_cookList.get(0).getId() + ";;;");
                intent.putExtra("KEY_DATA", caipu_cookList.get(0).getId());
                startActivity(intent);
                break;
            case R.id.cardview_caipu2:
                intent = new Intent(getApplicationContext(), SetMealdetailsActivity.class);
                intent.putExtra("KEY_DATA", caipu_cookList.get(1).getId());
                startActivity(intent);
                break;
            case R.id.cardview_caipu3:
                intent = new Intent(getApplicationContext(), SetMealdetailsActivity.class);
                intent.putExtra("KEY_DATA", caipu_cookList.get(2).getId());
                startActivity(intent);
                break;
            case R.id.cardview_taocan1:
                intent = new Intent(getApplicationContext(), GoodDetail_Taocan_Activity.class);
                intent.putExtra("ID", Integer.parseInt(taocan_cookList.get(0).getId()));
                startActivity(intent);
                break;
            case R.id.cardview_taocan2:
                intent = new Intent(getApplicationContext(), GoodDetail_Taocan_Activity.class);
                intent.putExtra("ID", Integer.parseInt(taocan_cookList.get(1).getId()));
                startActivity(intent);
                break;
            case R.id.cardview_taocan3:
                intent = new Intent(getApplicationContext(), GoodDetail_Taocan_Activity.class);
                intent.putExtra("ID", Integer.parseInt(taocan_cookList.get(2).getId()));
                startActivity(intent);
                break;
        }
    }


}
