/*
 * Shows the details of one order. onCreate reads the order id from the launching Intent and
 * requests the order as JSON through the application's shared request queue. The reply fills the
 * header fields and one inflated row per product in mRel1. Recipient name, address and phone come
 * from the "address" shared preferences, not from the reply. The tuihuo button opens a
 * confirmation dialog that places a phone call, and the back image finishes the activity.
 * onDestroy cancels requests under the tag doNetWork uses and dismisses any open dialog.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMyOrderDetailActivity extends Activity implements View.OnClickListener{
    @Bind(R.id.return_back_go)
    ImageView mReturnBackGo;
    @Bind(R.id.txt)
    TextView mTxt;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.person)
    TextView mPerson;
    @Bind(R.id.address)
    TextView mAddress;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.rel)
    LinearLayout mRel1;
    @Bind(R.id.yuezhifu)
    TextView mYuezhifu;
    @Bind(R.id.xiadan)
    TextView mXiadan;
    @Bind(R.id.xiadandate)
    TextView mXiadandate;
    @Bind(R.id.state)
    TextView mState;
    @Bind(R.id.heji)
    TextView mHeji;
    @Bind(R.id.tuihuo)
    Button mTuihuo;
    /**
     * Set once in onCreate from the "orderID" extra and appended to the request URL as the id
     * parameter.
     */
    String orderID;
    SharedPreferences preference;
    /**
     * Cached confirmation dialog: non-null from the moment openCallDialog shows it until one of
     * its buttons dismisses it and clears this field.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.user_myorder_detail);
        // Must follow setContentView, since the binder requires every bound id to exist in the
        // layout that was just set.
        ButterKnife.bind(this);
        orderID=getIntent().getStringExtra("orderID");
        MyLog.e(orderID+"订单详情获取到的ID");
        // The request is only queued here and answered later, so setting the listeners and
        // preference text below does not wait for it.
        doNetWork();
        mReturnBackGo.setOnClickListener(this);
        mTuihuo.setOnClickListener(this);
        // These three values are whatever is stored under these keys, independent of the order
        // being shown.
        preference =getSharedPreferences("address",Context.MODE_PRIVATE);
        String shperson=preference.getString("shperson","");
        String shphone=preference.getString("shphone","");
        String shaddress=preference.getString("shaddress","");
        mPerson.setText("收货人:"+shperson);
        mAddress.setText(shaddress);
        mPhone.setText(shphone);
    }
    /**
     * Sends a GET for the order when the static network flag is set; otherwise it shows a toast
     * and sends nothing. The request is tagged "getorderdetail" so onDestroy can cancel it.
     */
    private void doNetWork() {
        if (NetWorkReceiver.isNetWorkOk) {
            MyLog.e("==================================orderID==============" + orderID);
            StringRequest request = new StringRequest(Request.Method.GET, "http://www.shop.example/api/orderdetail.php?id=" + orderID,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyLog.e(response + "===================================================我的订单-----订单详情");
                            try {
                                JSONObject obj = new JSONObject(response);
                                // Only a "200" resultcode whose first result has a non-empty
                                // produt array reaches parseJson. For example
                                // {"resultcode":"200","result":[{"produt":[]}]} leaves the screen
                                // unchanged, with no message.
                                if (obj.getString("resultcode").equals("200")) {
                                    if (obj.getJSONArray("result").getJSONObject(0).getJSONArray("produt").length() > 0) {
                                        JSONObject obj1 = obj.getJSONArray("result").getJSONObject(0);
                                        parseJson(obj1);
                                    }
                                }
                            } catch (Exception e) {
                                MyToast.showShortMessage(getApplicationContext(), "获取数据失败,请重试");
                                ExceptionUtil.handleException(e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyToast.showShortMessage(getApplicationContext(), "获取数据失败,请重试");
                }
            });
            TApplication.app.addToRequestQueue(request, "getorderdetail");
        } else {
            MyToast.show(getApplicationContext(), "无网络连接");
        }
    }
    /**
     * Rebuilds the product list from objAll's produt array. Clearing mRel1 first means a second
     * call replaces the rows instead of appending to them. The order-level fields are read inside
     * the loop, so they are rewritten with the same values once per product.
     */
    private void parseJson(JSONObject objAll) throws JSONException {
        JSONArray jsonArray = objAll.getJSONArray("produt");
        //每次进来先清空一下界面上的控件
        mRel1.removeAllViews();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            //下面是要填充的控件
            final View view = LayoutInflater.from(this).inflate(R.layout.item_myoder_detail, null);
            SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            TextView tvnumber = (TextView) view.findViewById(R.id.number);
            TextView tvprice = (TextView) view.findViewById(R.id.price);
            TextView tvcount = (TextView) view.findViewById(R.id.count);
            // Only "1" and "0" choose a payment label; any other value leaves mYuezhifu's text as
            // it was.
            if(objAll.getString("isrecivepay").equals("1")){
                mYuezhifu.setText("货到付款");
            }
            if(objAll.getString("isrecivepay").equals("0")){
                mYuezhifu.setText("余额支付");
            }
            mXiadandate.setText(objAll.getString("created"));
            // An empty iscomplated gives "配送中", and any non-empty value, for example "1", gives
            // "已完成". A missing key throws instead.
            if(objAll.getString("iscomplated").equals("") ||objAll.getString("iscomplated").equals(null)||
                            TextUtils.isEmpty(objAll.getString("iscomplated"))
                    ){
                mState.setText("配送中");
            }else {
                mState.setText("已完成");
            }
            ivImage.setImageURI(Uri.parse(obj.getString("thumboutlink")));
            tvDesc.setText(obj.getString("title"));
            // ordernumeber fills both labels: "3" gives "共3件商品" here and "x 3" in tvcount.
            tvnumber.setText("共" + obj.getString("ordernumeber") + "件商品");
            // mHeji shows the order's payintegral total, while tvprice shows this product's own
            // integral.
            mHeji.setText("积分:"+objAll.getString("payintegral"));
            tvprice.setText(obj.getString("integral"));
            tvcount.setText("x "+obj.getString("ordernumeber"));
            mRel1.addView(view);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two views registered in onCreate send clicks here.
        switch (v.getId()) {
            case R.id.tuihuo:
                openCallDialog(this);
            break;
            case R.id.return_back_go:
               finish();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the dialog only when none is cached; otherwise it shows the cached one again.
     * setCancelable(false) means the back key and outside taps do not close it, so its two buttons
     * are the only way out, and each one clears the cache.
     */
    private void openCallDialog(Context context) {
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_deleteshoppingcar_item, null);
            Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
            Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
            final TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("是否拨打电话:"+"400-000-0000");
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view).setCancelable(false);
            // builder.show() creates and displays the dialog. It is stored before the listeners
            // are attached because they read this field when clicked.
            dialog = builder.show();
            bt_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                }
            });
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入打电话界面
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
                    v.getContext().startActivity(intent);
                    dialog.dismiss();
                    dialog = null;
                }
            });

        } else {

            // Reuses the cached dialog instead of building a second one.
            dialog.show();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels requests queued under the same tag doNetWork used.
        TApplication.app.cancelPendingRequests("getorderdetail");
        // A dialog still showing when the activity is destroyed would leak its window.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }
}
