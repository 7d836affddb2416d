/*
 * Shows cart items for review and submits them as one order. The items and a cart type arrive as
 * intent extras, and for type 1 so do a promo code and its amount. The screen totals the items and
 * collects the recipient, delivery date and remarks, then posts everything as a single JSON
 * string. Type 1 is priced in money with a shipping rule and a pay or delivery choice, while type
 * 2 is totalled as points and posted to a second address. Requests go through TApplication's queue
 * under the tag "writeorder", which onDestroy cancels. On success, checked items leave the local
 * cart store, two broadcasts announce the change, and a tip dialog closes the screen.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.TimePopupWindow;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.adapter.OrderAdapter;
import com.selvibex.hgj.bean.Address;
import com.selvibex.hgj.bean.ShoppingCar;
import com.selvibex.hgj.util.CarDao;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyProgressDialog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.view.ListViewForScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写订单
 */
public class WriteOrderActivty extends Activity implements View.OnClickListener {

    /**
     * Views below are filled by ButterKnife.bind in onCreate and nulled by ButterKnife.unbind in
     * onDestroy, so they are only usable between those two calls.
     */
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.re_top)
    RelativeLayout mReTop;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.re_address)
    RelativeLayout mReAddress;
    @Bind(R.id.recycleview)
    ListViewForScrollView mRecycleview;

    @Bind(R.id.cb_pay)
    RadioButton mCbPay;
    @Bind(R.id.cb_send)
    RadioButton mCbSend;
    @Bind(R.id.rg_type)
    RadioGroup mRgType;
    @Bind(R.id.ll_pay_type)
    LinearLayout mLlPayType;
    @Bind(R.id.tv_express_time)
    TextView mTvExpressTime;
    @Bind(R.id.re_sendtime)
    RelativeLayout mReSendtime;
    @Bind(R.id.et_remarks)
    EditText mEtRemarks;
    @Bind(R.id.re_yunfei)
    LinearLayout mReYunfei;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_allmoney)
    TextView mTvAllmoney;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_expressmoney)
    TextView mTvExpressmoney;

    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.ll_pay)
    LinearLayout mLlPay;
    /**
     * Items from the KEY_DATA extra, read for the totals, for the goods array in the payload and
     * for deleting items after success.
     */
    private List<ShoppingCar> carList;
    /**
     * Cart type from CAR_TYPE, -1 when absent; 1 and 2 choose the pricing, the payload fields and
     * the endpoint, and any other value matches none of those branches.
     */
    private int mType;
    /**
     * Promo code from PAY_CODE, read only for type 1 and sent as the order's promo field.
     */
    private String mCode;
    private TimePopupWindow pwTime;
    /**
     * Shared by the address dialog and the success tip; each button handler dismisses it and then
     * nulls the field, so the next call builds a new dialog.
     */
    private AlertDialog dialog;
    /**
     * Stays 0 until the radio group reports a change, and is only put into the payload for type 1.
     */
    private int sendType;  //1选择快递 ,0:自己去拿
    /**
     * Discount amount from PAY_CODE_MONEY, 0 when absent, subtracted from the type 1 total.
     */
    private double mCodeMoney;
    /**
     * Loading dialog created again on each submit and dismissed by both network listeners.
     */
    Dialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views are bound before initData writes to them, and setLisenter runs
        // after initData because it attaches a listener to pwTime, which initData creates. Any
        // exception thrown in these steps goes to ExceptionUtil instead of leaving onCreate.
        try {
            setContentView(R.layout.activity_write_order_activty);
            ButterKnife.bind(this);
            initData();
            setLisenter();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * setDeafultData is called only after mCodeMoney has been read, so the discount is part of the
     * first total shown. The date label starts at today's date.
     */
    private void initData() {
        if (getIntent().hasExtra("KEY_DATA")) {
            mType = getIntent().getIntExtra("CAR_TYPE", -1);
            carList = (ArrayList<ShoppingCar>) getIntent().getSerializableExtra("KEY_DATA");
            OrderAdapter adapter = new OrderAdapter(carList);
            mRecycleview.setAdapter(adapter);
            // Only type 1 shows the payment-type block and reads the promo extras; type 2 hides
            // the block and leaves mCode null and mCodeMoney 0.
            if (mType == 1) {
                mLlPayType.setVisibility(View.VISIBLE);
                mCode = getIntent().getStringExtra("PAY_CODE");
                mCodeMoney = getIntent().getDoubleExtra("PAY_CODE_MONEY", 0);
            } else if (mType == 2) {
                mLlPayType.setVisibility(View.GONE);
            }
        }
        setDeafultData();
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        mTvExpressTime.setText(getTime(new Date()));
    }

    /**
     * 初始化默认数据
     */
    private void setDeafultData() {
        // Sums count times price over all items; for example, 2 at 30 plus 1 at 45 gives 105.
        double money = 0;
        for (ShoppingCar car : carList) {
            money += (car.getCount() * car.getMoney());
        }
        mTvCount.setText("共" + carList.size() + "种商品");
        mTvMoney.setText("商品合计:" + money);
        // Totals above 120 ship free and others add 20, and the promo amount is subtracted either
        // way. For example, 105 with a 5 discount shows 120, 150 with 5 shows 145, and exactly 120
        // still adds the 20. A zero total leaves the total and shipping labels as they were.
        if (mType == 1) {
            if (money > 0) {  //如果大于0才有这些查看
                if (money > 120) {
                    money -= mCodeMoney;
                    mTvExpressmoney.setText("运费:0");
                } else {
                    money = money + 20 - mCodeMoney;
                    mTvExpressmoney.setText("运费:20");
                }
                mTvAllmoney.setText("共计:¥" + money);
            }
        } else if (mType == 2) {
            // Type 2 shows the sum as whole points, dropping any fraction (99.5 shows 99), and
            // blanks the money and shipping lines.
            mTvAllmoney.setText("积分合计:" + (int) money);
            mTvMoney.setText("");
            mTvExpressmoney.setText("");
        }
    }

    /**
     * Routes the four clickable views to onClick, writes a picked date back to the label, and
     * turns the radio group's checked id into sendType.
     */
    private void setLisenter() {
        mReAddress.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mReSendtime.setOnClickListener(this);
        mBtPay.setOnClickListener(this);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mTvExpressTime.setText(getTime(date));
            }
        });
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.cb_pay) {
                    sendType = 0;
                } else if (checkedId == R.id.cb_send) {
                    sendType = 1;
                }
            }
        });
    }

    /**
     * Formats as four-digit year, month and day joined by dashes. The label holding this text is
     * what commitOrder sends as senddate, so changing the pattern changes the payload.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.re_address:

                addAddress();

                break;
            case R.id.re_sendtime://日期选择
                selectSendTime();
                break;
            case R.id.bt_pay:
                commitOrder();
                break;
        }
    }

    /**
     * The first call builds a non-cancelable dialog and starts a GET for the user's saved
     * recipient, phone and address. The response fills the dialog's fields only when resultcode is
     * "200", so the user may already be typing when it arrives. Confirm copies the three fields
     * into the order views. Both buttons dismiss and null the dialog, so the next tap builds a
     * fresh dialog and fetches again.
     */
    private void addAddress() {

        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_write_address, null);
            final EditText etName = (EditText) view.findViewById(R.id.et_name);
            final EditText etPhone = (EditText) view.findViewById(R.id.et_phone);
            final EditText etAddress = (EditText) view.findViewById(R.id.et_address);

            // Depends on TApplication.sUserBean being set; its id selects whose saved recipient is
            // fetched.
            String loginUrl = "http://www.shop.example/api/mymessage.php?id=" + TApplication.sUserBean.getId();

            StringRequest request = new StringRequest(Request.Method.GET, loginUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    MyLog.e(response + "--------------数据");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any other result code, a missing key or an unparsable body leaves the
                        // fields as they are, with the exception passed to ExceptionUtil.
                        if (jsonObject.getString("resultcode").equals("200")) {

                            //获取用户对象
                            String real_name = jsonObject.getJSONObject("result").getString("reciveman");
                            String phone_number = jsonObject.getJSONObject("result").getString("mobilephone");
                            String shouhuoadr = jsonObject.getJSONObject("result").getString("dz");
                            etName.setText(real_name);
                            etPhone.setText(phone_number);
                            etAddress.setText(shouhuoadr);

                        }
                    } catch (Exception e) {
                        ExceptionUtil.handleException(e);

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToast.show(getApplicationContext(), "响应服务器超时!");
                }
            });
            // Tagged "writeorder" so onDestroy can cancel it if the screen closes first.
            TApplication.app.addToRequestQueue(request, "writeorder");
            Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
            Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view).setCancelable(false);
            dialog = builder.create();
            dialog.show();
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
                    dialog.dismiss();
                    dialog = null;
                    mTvName.setText(etName.getText().toString());
                    mTvPhone.setText(etPhone.getText().toString());
                    mTvAddress.setText(etAddress.getText().toString());
                }
            });
        } else {
            // Reached only while the field still holds a dialog, in which case that same instance
            // is shown again.
            dialog.show();
        }
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        waitDialog = MyProgressDialog.createLoadingDialog(this, "请等待");
        try {
            // Stops before any request is built when the name, phone or address label is empty;
            // the loading dialog created above is then never shown.
            if (TextUtils.isEmpty(mTvName.getText().toString()) || TextUtils.isEmpty(mTvPhone.getText().toString()) || TextUtils.isEmpty(mTvAddress.getText().toString())) {
                MyToast.show(getApplicationContext(), "姓名,电话,地址不能为空");
                return;
            }
            String name = mTvName.getText().toString().trim();
            String phone = mTvPhone.getText().toString().trim();
            String address = mTvAddress.getText().toString().trim();
            String sendtime = mTvExpressTime.getText().toString().trim();
            String remarks = mEtRemarks.getText().toString().trim();
            JSONArray carArray = new JSONArray();

            // One entry per item with its id and count under the keys productid and numeber.
            // producttype is set only for item types 1 and 3, so other types are sent without it.
            for (ShoppingCar car : carList) {
                JSONObject obj = new JSONObject();
                obj.put("productid", car.getId());
                obj.put("numeber", car.getCount());
                if (car.getType() == 1) {
                    obj.put("producttype", "Product");
                } else if (car.getType() == 3) {
                    obj.put("producttype", "Preferential");
                }
                carArray.put(obj);
            }

            // The final payload has the shape {"order": {...}, "goods": [...]}. cid is sent as a
            // string, and pay and promo are added only for type 1, with pay carrying sendType as
            // "0" or "1".
            JSONObject objAll = new JSONObject();
            JSONObject objInfo = new JSONObject();
            objInfo.put("cid", "" + TApplication.sUserBean.getId());
            objInfo.put("senddate", sendtime);
            objInfo.put("reciveman", name);
            objInfo.put("address", address);
            objInfo.put("mphone", phone);
            if (mType == 1) {
                objInfo.put("pay", "" + sendType);
                objInfo.put("promo", "" + mCode);
            }
            objInfo.put("remark", remarks);
            objAll.put("order", objInfo);
            objAll.put("goods", carArray);

            MyLog.e("data:" + objAll.toString());
            // The button stays disabled until a response, a network error or a JSON failure
            // re-enables it, which blocks repeat taps while the order is in flight.
            mBtPay.setEnabled(false);
            waitDialog.show();
            doGetNetworkd(objAll.toString());

        } catch (JSONException e) {
            mBtPay.setEnabled(true);
            ExceptionUtil.handleException(e);
            MyToast.showShortMessage(getApplicationContext(), "提交订单失败,请重试");

        }

    }


    /**
     * Posts the JSON string as the single form field orders, using the type 1 or type 2 settlement
     * address according to mType.
     */
    private void doGetNetworkd(final String jsonStr) {
        String requtstUrl = null;
        if (mType == 1) {
            requtstUrl = "http://www.shop.example/api/settle.php";
        } else if (mType == 2) {
            requtstUrl = "http://www.shop.example/api/settle2.php";
        }
        StringRequest request = new StringRequest(Request.Method.POST, requtstUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Both success and failure close the loading dialog and re-enable the button
                // before the body is read. Only resultcode "200" counts as success; anything else
                // shows the server's error text.
                waitDialog.dismiss();
                mBtPay.setEnabled(true);
                MyLog.e("提交订单返回的数据:" + s);
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.getString("resultcode").equals("200")) {
                        makeSuccessTip();
                    } else {
                        MyToast.showShortMessage(getApplicationContext(), obj.getString("error"));
                        MyLog.e(obj.get("result").toString());
                    }
                } catch (JSONException e) {

                    MyLog.e(e.toString());
                    MyToast.showShortMessage(getApplicationContext(), "提交订单失败,请重试");
                    ExceptionUtil.handleException(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                waitDialog.dismiss();
                MyToast.showShortMessage(getApplicationContext(), "网络异常,请重试");
                MyLog.e(volleyError.toString());
                mBtPay.setEnabled(true);
            }
        }) {

            // Volley sends this map form-encoded as the POST body, so the server receives the
            // whole order under one parameter.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("orders", jsonStr);
                MyLog.i(jsonStr);
                return map;
            }
        };
        // Each attempt waits 15 seconds. With a retry count of 0, the first timeout raises
        // attempts to 1, which exceeds 0, so the error is rethrown and the error listener runs
        // after a single send.
        RetryPolicy policy = new RetryPolicy() {
            private int attempts = 0;

            @Override
            public int getCurrentTimeout() {
                return 15000;
            }

            @Override
            public int getCurrentRetryCount() {
                // an order the server took while the answer timed out must not be sent again
                return 0;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // give up once the allowed number of retries is used
                attempts++;
                if (attempts > getCurrentRetryCount()) {
                    throw error;
                }
            }
        };
        request.setRetryPolicy(policy);
        TApplication.app.addToRequestQueue(request, "writeorder");
    }

    /**
     * 订单提交成功了
     */
    private void makeSuccessTip() {
        // Deletes only items whose isCheck is true, keyed by item id and the current user's id,
        // then broadcasts both cart-changed actions so listening screens can reload.
        CarDao dao = new CarDao(this);
        for (ShoppingCar car : carList) {  //删除商品
            if (car.isCheck())
                dao.deleteGoods(car.getId(), "" + TApplication.sUserBean.getId());
        }
        //发送提示更新
        sendBroadcast(new Intent("SHOPPING_CAR_HAS_DATA_CHANGED"));
        sendBroadcast(new Intent("SHOPPING_CAR_HAS_DATA_CHANGED_FOR_CODE"));

        // Uses the same dialog field as addAddress and is built only when that field is null. Its
        // confirm button dismisses the tip and finishes the activity.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_order_commit_success, null);
            Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view).setCancelable(false);
            dialog = builder.create();
            dialog.show();
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                    finish();
                }
            });
        }

    }

    /**
     * 时间选择
     */
    private void selectSendTime() {
        // Shows the picker at the bottom, anchored to the date label, and passes the current date
        // rather than the date already shown.
        pwTime.showAtLocation(mTvExpressTime, Gravity.BOTTOM, 0, 0, new Date());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fills the recipient views from an Address extra only when request code 0, result code
        // 100 and non-null data all match. The address line joins city, area and detail with no
        // separator.
        if (requestCode == 0 && resultCode == 100 && data != null) {
            Address address = (Address) data.getSerializableExtra("address");
            mTvName.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.VISIBLE);
            mTvName.setText(address.getName());
            mTvPhone.setText(address.getPhone());
            mTvAddress.setText(address.getCity() + address.getArea() + address.getMoreAddress());
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and cancels queued "writeorder" requests so their listeners are not
        // delivered after the screen is gone. Failures here are reported, and super.onDestroy
        // still runs.
        try {
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("writeorder");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
