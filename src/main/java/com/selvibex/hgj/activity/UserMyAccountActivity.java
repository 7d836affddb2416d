/*
 * Shows the logged-in user's account figures. onCreate binds the views, then getNetData POSTs the
 * id from TApplication.sUserBean with the tag "account". The response fills five TextViews from
 * the first element of the arrays re2, re3 and re4 inside "result". The back button finishes the
 * screen, rows rel1, rel3 and rel4 each open UserMyOrderActivity, and onDestroy unbinds and
 * cancels requests tagged "account".
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserMyAccountActivity extends Activity implements
        OnClickListener {

    @Bind(R.id.back1)
    ImageView mBack1;
    @Bind(R.id.yue)
    TextView mYue;
    @Bind(R.id.jifen)
    TextView mJifen;
    @Bind(R.id.zuijinxiaofei)
    TextView mZuijinxiaofei;
    @Bind(R.id.xiaofeizonge)
    TextView mXiaofeizonge;
    @Bind(R.id.xiaofeijifen)
    TextView mXiaofeijifen;
    @Bind(R.id.rel1)
    RelativeLayout rel1;
    @Bind(R.id.rel3)
    RelativeLayout rel3;
    @Bind(R.id.rel4)
    RelativeLayout rel4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_myaccount);
        ButterKnife.bind(this);
        // The request is asynchronous and Volley delivers responses on the main thread, so setting
        // listeners after this still comes before any response.
        getNetData();
        mBack1.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel3.setOnClickListener(this);
        rel4.setOnClickListener(this);
    }

    private void getNetData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "http://www.shop.example/api/myaccount.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e(response + "返回的数据");
                // 解析
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a resultcode reading "200" fills the views. Other codes leave the
                    // layout's text and show nothing.
                    if (object.getString("resultcode").equals("200")) {
                        // Each figure is read from index 0 of its array. An empty or missing array
                        // throws and stops the filling there. For example, an empty re2 leaves yue
                        // and jifen set while the last three keep their layout text.
                        String yuetxt = object.getJSONObject("result")
                                .getJSONArray("re3").getJSONObject(0)
                                .getString("money");
                        mYue.setText(yuetxt);
                        String jifentxt = object.getJSONObject("result")
                                .getJSONArray("re3").getJSONObject(0)
                                .getString("integral");
                        mJifen.setText(jifentxt);
                        // getInt accepts a number or numeric text, and the concatenation turns it
                        // into text, so 35 shows as "35".
                        int zuijinTxt = object.getJSONObject("result")
                                .getJSONArray("re2").getJSONObject(0)
                                .getInt("newmoney");
                        mZuijinxiaofei.setText(zuijinTxt + "");
                        String xiaofei = object.getJSONObject("result")
                                .getJSONArray("re4").getJSONObject(0)
                                .getString("paymoney");
                        // getString turns a JSON null into the text "null", so a null paymoney is
                        // shown as "0".
                        if (xiaofei.equals("null")) {
                            mXiaofeizonge.setText("0");
                        } else {
                            mXiaofeizonge.setText(xiaofei);
                        }
                        String jifen = object.getJSONObject("result")
                                .getJSONArray("re4").getJSONObject(0)
                                .getString("payintegral");
                        if (jifen.equals("null")) {
                            mXiaofeijifen.setText("0");
                        } else {
                            mXiaofeijifen.setText(jifen);
                        }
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
        }) {
            // Volley calls this when building the body. It reads TApplication.sUserBean, so a user
            // must already be stored, as a 200 login does.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                MyLog.e(TApplication.sUserBean.getId()
                        + "-----------------------------ID");
                // The id is sent as decimal text, so 12 becomes "12".
                map.put("id", TApplication.sUserBean.getId() + "");
                return map;
            }
        };

        TApplication.app.addToRequestQueue(stringRequest, "account");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back1:
                finish();
                break;
            // rel1, rel3 and rel4 fall through to the same branch, and each opens the order list.
            case R.id.rel1:
            case R.id.rel3:
            case R.id.rel4:
                Intent intent = new Intent(getApplicationContext(),
                        UserMyOrderActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unbinding comes first; cancelling "account" then stops a late response from writing to
        // the unbound TextViews. If unbind throws, the cancel is skipped, but super.onDestroy
        // still runs.
        try {
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("account");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
