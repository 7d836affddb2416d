/*
 * Login screen. The user enters a name and password, and a tap on login runs checkView, which
 * rejects empty fields, then sendDataToServer, which POSTs both with the tag "login". On a 200
 * result the returned id and clientname go into a new TApplication.sUserBean,
 * TApplication.app.state is set true, and saveLocalData writes them to the "user" preferences. The
 * screen then sends a LOGIN_SUCCESS broadcast and closes. onDestroy unbinds the views and cancels
 * "login" requests, and a touch outside any view hides the soft keyboard.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.selvibex.hgj.bean.UserBean;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserLoginActivity extends Activity implements OnClickListener {
    @Bind(R.id.cancel)
    ImageView mCancel;
    @Bind(R.id.txt)
    TextView mTxt;
    @Bind(R.id.register)
    TextView mRegister;
    @Bind(R.id.rlHeader)
    RelativeLayout mRlHeader;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.username)
    EditText mUsername;
    @Bind(R.id.tab1)
    RelativeLayout mTab1;
    @Bind(R.id.textView1)
    TextView mTextView1;
    @Bind(R.id.pswd)
    EditText mPswd;
    @Bind(R.id.tab2)
    RelativeLayout mTab2;
    @Bind(R.id.login)
    Button mLogin;
    String username;
    String pswd;
    /**
     * Opened in onCreate; saveLocalData depends on it being set.
     */
    SharedPreferences preference;
    InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_login);
        // Used by onTouchEvent to hide the soft keyboard.
        manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        ButterKnife.bind(this);
        // Listeners must come after ButterKnife.bind, since the fields are null before it. Clicks
        // on mPswd reach onClick but match no case, so they do nothing.
        mLogin.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mPswd.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        preference = getSharedPreferences("user", Context.MODE_PRIVATE);

    }

    /**
     * 检查输入的账号密码是否为空
     */
    private boolean checkView() {
        // The text is checked without trimming, so a name of "  " passes here, yet getParams sends
        // it as "" after trim.
        if (!mUsername.getText().toString().isEmpty()
                && !mPswd.getText().toString().isEmpty()) {
            return true;
        } else {
            MyToast.show(getApplicationContext(), "请填写正确信息!");
            return false;
        }

    }

    @Override
    protected void onDestroy() {
        try {
            ButterKnife.unbind(this);
            // Same tag that sendDataToServer uses, so a pending login request is dropped when the
            // screen closes.
            TApplication.app.cancelPendingRequests("login");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.register:
                Intent intent1 = new Intent(getApplicationContext(), UserRegisterActivity.class);
                startActivity(intent1);
                break;
            case R.id.login:
                // checkView shows its own toast on failure, so no request is sent and nothing else
                // is needed here.
                if (checkView()) {
                    sendDataToServer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void sendDataToServer() {
        String loginUrl = "http://www.shop.example/api/login.php";
        StringRequest request = new StringRequest(Request.Method.POST, loginUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        // A non-numeric resultcode makes parseInt throw, which is caught below.
                        // optString gives "" when "error" is absent, so the failure toast then
                        // shows only its prefix.
                        int code = Integer.parseInt(jsonObject.getString("resultcode"));
                        String error = jsonObject.optString("error");
                        if (code == 200) {
                            JSONObject resultObjet = jsonObject.getJSONObject("result");
                            int user_id = resultObjet.getInt("id");
                            String user_name = resultObjet.getString("clientname");
                            // Replaces any earlier user. The id and name are set before
                            // saveLocalData, which reads them back from sUserBean.
                            TApplication.sUserBean = new UserBean();
                            TApplication.sUserBean.setId(user_id);
                            TApplication.sUserBean.setUsername(user_name);
                            TApplication.app.state = true;
                            saveLocalData();
                            MyToast.show(getApplicationContext(), "登录成功");
                            // Other components listen for the "LOGIN_SUCCESS" action with
                            // LOGIN_TYPE 1. The broadcast goes out before finish closes this
                            // screen.
                            Intent intent = new Intent("LOGIN_SUCCESS");
                            intent.putExtra("LOGIN_TYPE", 1);
                            sendBroadcast(intent);
                            finish();
                        } else {
                            MyToast.show(getApplicationContext(), "登录失败," + error);
                        }
                    }
                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error shows this one message, not only timeouts.
                MyToast.show(getApplicationContext(), "响应服务器超时!");
            }
        }) {
            // Volley calls this when it builds the POST body, so the fields are read at send time
            // and both values are trimmed.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", mUsername.getText().toString().trim());
                map.put("password", mPswd.getText().toString().trim());
                return map;
            }

        };
        TApplication.app.addToRequestQueue(request, "login");

    }

    // 保存到本地
    private void saveLocalData() {
        // commit writes synchronously. A failure is only printed, so the login still holds in
        // memory for this run.
        try {
            SharedPreferences.Editor edit = preference.edit();
            edit.putInt("id", TApplication.sUserBean.getId());
            edit.putString("username", TApplication.sUserBean.getUsername());
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed. On a press there, the
        // keyboard of the focused field is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

}
