/*
 * Shows and edits the signed-in user's own details and the receiver's delivery details. onCreate
 * binds the views and queues a GET request whose JSON result fills the edit fields and saves the
 * receiver's name, mobile and address into the "address" preferences. Tapping the edit view runs
 * checkInfo, and only if every rule passes does it post all fields. A success code triggers the
 * same fetch again, so the form and the preferences reflect the server's copy. Requests carry the
 * tags "getinfo" and "editinfo" so onDestroy can cancel whatever is still queued.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 我的信息
 */
public class UserMyInfoActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.back1)
    ImageView mBack1;
    @Bind(R.id.txt)
    TextView mTxt;
    @Bind(R.id.edit)
    TextView mEdit;
    @Bind(R.id.rlHeader)
    RelativeLayout mRlHeader;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.view1)
    View mView1;
    @Bind(R.id.faren)
    TextView mFaren;
    @Bind(R.id.phonenumber)
    EditText mPhonenumber;
    @Bind(R.id.view2)
    View mView2;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.email)
    EditText mEmail;
    @Bind(R.id.view3)
    View mView3;
    @Bind(R.id.adr)
    TextView mAdr;
    @Bind(R.id.address)
    EditText mAddress;
    @Bind(R.id.tab1)
    RelativeLayout mTab1;
    @Bind(R.id.shouhuo)
    TextView mShouhuo;
    @Bind(R.id.shouhuop)
    EditText mShouhuop;
    @Bind(R.id.view11)
    View mView11;
    @Bind(R.id.faren11)
    TextView mFaren11;
    @Bind(R.id.shouhuophone)
    EditText mShouhuophone;
    @Bind(R.id.view21)
    View mView21;
    @Bind(R.id.textView21)
    TextView mTextView21;
    @Bind(R.id.view31)
    View mView31;
    @Bind(R.id.adr11)
    TextView mAdr11;
    @Bind(R.id.shouhuoadr)
    EditText mShouhuoadr;
    @Bind(R.id.tab2)
    RelativeLayout mTab2;
    @Bind(R.id.empty_cart_view)
    RelativeLayout mEmptyCartView;
    @Bind(R.id.shouhuonumber)
    EditText mShouhuonumber;

    /**
     * Receiver details from each successful fetch are written here under the keys shperson,
     * shphone and shaddress.
     */
    SharedPreferences preference;
    /**
     * Held from onCreate onward so onTouchEvent can hide the keyboard without looking up the
     * service on every touch.
     */
    InputMethodManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts the no-title feature before content is set, so this call has to
        // come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_myinfo);
        manager = ((InputMethodManager)UserMyInfoActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Binding has to follow setContentView, because the lookups search the layout that was
        // just set. It also has to precede initView, which calls methods on the bound fields.
        ButterKnife.bind(this);
        initView();
        // The fetch is only queued here, and Volley delivers its response later on the main
        // thread. By then the next line has assigned preference, which the listener writes to.
        sendDataToServer();
        preference = getSharedPreferences("address", Context.MODE_PRIVATE);
    }

    private void initView() {
        mBack1.setOnClickListener(this);
        mEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // initView gives this listener to the back and edit views only, so these two cases cover
        // every click.
        switch (v.getId()) {
            case R.id.back1:
                // getCurrentFocus is null when no view holds focus, and hiding the keyboard needs
                // the focused view's window token. The check therefore avoids dereferencing null
                // before finishing.
                if (UserMyInfoActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            UserMyInfoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.edit:
                // checkInfo shows its own message for the first failing field, so nothing more is
                // shown here when it returns false.
                boolean check = checkInfo();
                if (check) {
                    MyToast.show(getApplicationContext(), "请稍候...");
                    sendEditDataToServer();
                }

        }
    }

    /**
     * Posts the edited fields and, on result code 200, reloads them through sendDataToServer. Any
     * other code shows the server's error text, and a failed request shows the timeout message.
     */
    private void sendEditDataToServer() {
        String loginUrl = "http://www.shop.example/api/editmessage.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, loginUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e(response);
                try {
                    if (response.equals(null)) {
                        MyToast.show(getApplicationContext(), "编辑失败!");
                    } else {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null) {
                            // The code arrives as a string and is parsed to an int. A missing key,
                            // a non-numeric value or a body that is not a JSON object throws, and
                            // the catch below turns that into the edit-failed message.
                            int code = Integer.parseInt(jsonObject.getString("resultcode"));
                            // optString yields an empty string when there is no "error" key, so a
                            // non-200 reply without one shows an empty message.
                            String msg = jsonObject.optString("error");

                            if (code == 200) {
                                //编辑成功  重新加载信息
                                sendDataToServer();
                            } else {
                                //请求成功  编辑错误
                                MyToast.show(getApplicationContext(), msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.show(getApplicationContext(), "编辑失败!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求服务器失败
                MyToast.show(getApplicationContext(), "响应服务器超时!");
            }
        }) {
            /**
             * 该方法设置POST数据参数
             */
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the values are read from
                // the fields at send time, after checkInfo has passed.
                Map<String, String> map = new HashMap<String, String>();
                // Appending an empty string turns the id into its decimal text, since form
                // parameters are strings.
                map.put("id", TApplication.sUserBean.getId() + "");//用户id
                map.put("truename", mName.getText().toString());//真名
                map.put("mobilephone", mPhonenumber.getText().toString());//手机号码
                map.put("email", mEmail.getText().toString());//邮箱
                map.put("address", mAddress.getText().toString());//联系地址
                map.put("reciveman", mShouhuop.getText().toString());//收货人
                map.put("phone", mShouhuonumber.getText().toString());//收货人固定电话
                map.put("mphone", mShouhuophone.getText().toString());//收货人手机号码
                map.put("saddress", mShouhuoadr.getText().toString());//收货人地址
                return map;
            }

        };
        // The "editinfo" tag lets onDestroy cancel this post if the screen closes before it
        // completes.
        TApplication.app.addToRequestQueue(stringRequest, "editinfo");


    }

    /**
     * 请求数据
     */
    private void sendDataToServer() {
        MyLog.e(TApplication.sUserBean.getId()+"=============="+"id");
        // The user id travels in the query string. The reply is a JSON object whose "resultcode"
        // is compared as text and whose "result" object holds the fields read below.
        String loginUrl = "http://www.shop.example/api/mymessage.php?id="+TApplication.sUserBean.getId();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, loginUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.e(response + "--------------数据");
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("resultcode");
                    // A code other than "200" leaves the fields and the preferences unchanged and
                    // shows no message.
                    if (code.equals("200")) {
                        //请求成功 有数据

                        String realName = jsonObject
                                .getJSONObject("result")
                                .getString("truename");
                        // Each value is read with getString, which throws when its key is absent,
                        // and the catch then skips everything after it. For example, if "email" is
                        // missing, the name and mobile fields are updated but the address fields
                        // and the preferences are not.
                        mName.setText(realName);

                        String phoneNumber = jsonObject
                                .getJSONObject("result")
                                .getString("mobilephone");
                        mPhonenumber.setText(phoneNumber);

                        String email = jsonObject
                                .getJSONObject("result")
                                .getString("email");
                        // getString returns a JSON null as the text "null", so that text is mapped
                        // to an empty field instead of showing the word.
                        if (email.equals("null")) {
                            mEmail.setText("");
                        } else {
                            mEmail.setText(email);
                        }

                        String address = jsonObject
                                .getJSONObject("result")
                                .getString("address");
                        mAddress.setText(address);

                        String shouhuop = jsonObject
                                .getJSONObject("result")
                                .getString("reciveman");
                        mShouhuop.setText(shouhuop);

                        String shouhuophone = jsonObject
                                .getJSONObject("result")
                                .getString("mphone");
                        mShouhuophone.setText(shouhuophone);

                        String phone = jsonObject
                                .getJSONObject("result")
                                .getString("phone");
                        mShouhuonumber.setText(phone);

                        String shouhuoadr = jsonObject
                                .getJSONObject("result")
                                .getString("dz");
                        // The receiver's address is read from the "dz" key, while the edit request
                        // posts it as "saddress".
                        mShouhuoadr.setText(shouhuoadr);

                        // Only the receiver's name, mobile and address are saved, and commit
                        // writes them synchronously before returning.
                        SharedPreferences.Editor edit = preference.edit();
                        edit.putString("shperson", shouhuop);
                        edit.putString("shphone", shouhuophone);
                        edit.putString("shaddress", shouhuoadr);
                        edit.commit();


                    }

                } catch (Exception e) {
                    ExceptionUtil.handleException(e);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求服务器失败
                MyToast.show(getApplicationContext(), "响应服务器超时!");
            }
        });


        TApplication.app.addToRequestQueue(stringRequest, "getinfo");

    }

    /**
     * Returns true only when the name, mobile, contact address, receiver, receiver mobile,
     * receiver landline and receiver address are non-empty and the three phone fields match their
     * formats. All values are trimmed first, so text made only of spaces counts as empty. Tests
     * run in a fixed order, and the first failure shows one message and returns false.
     */
    public boolean checkInfo() {
        String name = mName.getText().toString().trim();
        String phonenumber = mPhonenumber.getText().toString().trim();
        String email = mEmail.getText().toString().trim();
        String adr = mAddress.getText().toString().trim();
        String shouhuop = mShouhuop.getText().toString().trim();
        String shouhuoaddr = mShouhuoadr.getText().toString().trim();
        String shouhuonumber = mShouhuonumber.getText().toString().trim();
        String shouhuophone = mShouhuophone.getText().toString().trim();

        //验证手机号码格式
        String rexPhone = "^[1][3-9][0-9]{9}$";
        // A mobile number must be exactly 11 digits, starting with 1 and then 3 to 9. For example,
        // 13812345678 passes, 12812345678 fails on its second digit, and 1381234567 fails on
        // length.
        Pattern pattern = Pattern.compile(rexPhone);

        //验证邮箱格式
        String reg = "^[_a-z\\d\\-\\./]+@[_a-z\\d\\-]+(\\.[_a-z\\d\\-]+)*(\\.(info|biz|com|edu|gov|net|am|bz|cn|cx|hk|jp|tw|vc|vn))$";
        Pattern emailPattern = Pattern.compile(reg);

        //验证座机号码格式
        String reg1 = "(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,8}";
        // A landline is 7 or 8 digits, optionally preceded by a 3 or 4 digit area code in
        // parentheses, the same code followed by a hyphen, or one whitespace character. matches()
        // needs the whole string, so 010-12345678 and (0755)1234567 pass but 010-123456 fails.
        Pattern landlinePattern = Pattern.compile(reg1);

        boolean isPhoneNumber = false;
        boolean isShouhuophone = false;
        boolean isEmail = false;
        boolean isShouhuoNumber = false;

        // An empty string fails every pattern. The emptiness tests below come before the format
        // tests, so a blank field gets the missing-field message rather than the format one.
        Matcher m = pattern.matcher(phonenumber);
        Matcher m2 = pattern.matcher(shouhuophone);
        Matcher m3 = emailPattern.matcher(email);
        Matcher m4 = landlinePattern.matcher(shouhuonumber);

        if (m.matches()) {
            isPhoneNumber = true;
        }
        if (m2.matches()) {
            isShouhuophone = true;
        }
        if (m3.matches()) {
            isEmail = true;
        }
        if (m4.matches()) {
            isShouhuoNumber = true;
        }

        if (name.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写真实姓名!");
            return false;
        } else if (phonenumber.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写手机号码!");
            return false;
        } else if (!isPhoneNumber) {
            MyToast.show(getApplicationContext(), "请重新填写正确手机号码!");
            return false;
        } else if (adr.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写联系地址!");
            return false;
        } else if (shouhuop.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写收货人!");
            return false;
        } else if (shouhuophone.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写收货人手机号码!");
            return false;
        } else if (!isShouhuophone) {
            MyToast.show(getApplicationContext(), "请重新填写收货人手机号码!");
            return false;
        } else if (shouhuonumber.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写收货人固定电话!");
            return false;
        } else if (!isShouhuoNumber) {
            MyToast.show(getApplicationContext(), "请重新填写正确收货人固定电话!");
            return false;
        } else if (shouhuoaddr.isEmpty()) {
            MyToast.show(getApplicationContext(), "请重新填写收货地址!");
            return false;
        }
        return true;
    }

    /**
     * An activity receives this only for touches no view consumed, so pressing down on empty space
     * hides the keyboard. Both the focused view and its window token are checked for null before
     * use.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (UserMyInfoActivity.this.getCurrentFocus() != null) {
                    if (UserMyInfoActivity.this.getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(
                                UserMyInfoActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, and cancelling both tags keeps queued responses from
        // reaching listeners that write to those fields. Any exception is handled, so
        // super.onDestroy still runs.
        try {
            ButterKnife.unbind(this);
            TApplication.app.cancelPendingRequests("getinfo");
            TApplication.app.cancelPendingRequests("editinfo");
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
