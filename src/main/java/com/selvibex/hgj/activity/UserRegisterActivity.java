/*
 * Shows the user registration form, checks its input and posts it to the server. onCreate hides
 * the title bar, loads the layout, binds the views and routes clicks on the cancel and submit
 * views to onClick. Submit runs checkView, which tests the fields in a fixed order and reports
 * only the first failure, with a toast and focus on that field. Only when it returns true does
 * sendDataToServer queue a Volley POST tagged "register". The response callback finishes the
 * activity on result code 200, and onDestroy unbinds the views and passes the same tag to
 * cancelPendingRequests.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.selvibex.hgj.util.ConstKey;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 用户的注册界面
 */
public class UserRegisterActivity extends Activity implements OnClickListener {
	@Bind(R.id.cancel)
	ImageView mCancel;
	@Bind(R.id.txt)
	TextView mTxt;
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
	@Bind(R.id.textView2)
	TextView mTextView2;
	@Bind(R.id.surepswd)
	EditText mSurepswd;
	@Bind(R.id.tab3)
	RelativeLayout mTab3;
	@Bind(R.id.textView3)
	TextView mTextView3;
	@Bind(R.id.address)
	EditText mAddress;
	@Bind(R.id.tab4)
	RelativeLayout mTab4;
	@Bind(R.id.textView4)
	TextView mTextView4;
	@Bind(R.id.phone)
	EditText mPhone;
	@Bind(R.id.tab5)
	RelativeLayout mTab5;
	@Bind(R.id.textView5)
	TextView mTextView5;
	@Bind(R.id.name)
	EditText mName;
	@Bind(R.id.tab6)
	RelativeLayout mTab6;
	@Bind(R.id.submit)
	Button mSubmit;
	SharedPreferences mPreferences;
	/**
	 * Fetched once in onCreate and used by onTouchEvent to hide the soft keyboard.
	 */
	InputMethodManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView or Android throws, so this call
		// has to stay ahead of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.user_register);
		manager = ((InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		// Binding follows setContentView so the layout's views exist, and it precedes the listener
		// calls because mCancel and mSubmit are null until it runs.
		ButterKnife.bind(this);
		mCancel.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
	}

	/**
	 * 注册时判断各输入项是否填写，及合法性
	 */
	private boolean checkView() {
		// Stays false unless every check below passes.
		boolean valid = false;
		// Only the username is trimmed before matching; the password and phone are matched as
		// typed, so a leading or trailing space fails their patterns.
		String user_name = mUsername.getText().toString().trim();
		String password = mPswd.getText().toString();
		String phone = mPhone.getText().toString();
		// Allows 4 to 16 ASCII letters or digits and is used for both the username and the
		// password: "ab12" passes, while "ab1" and "ab_12" fail.
		Pattern idNumPattern1 = Pattern.compile("^[0-9a-zA-Z]{4,16}$");

		// Phone must be 11 digits: a 1, then 3 to 9, then nine digits. "17812345678" passes;
		// "12812345678" fails.
		Pattern idNumPattern3 = Pattern.compile("^[1][3-9][0-9]{9}$");

		Matcher idNumMatcher1 = idNumPattern1.matcher(user_name);
		Matcher idNumMatcher2 = idNumPattern1.matcher(password);
		Matcher idNumMatcher3 = idNumPattern3.matcher(phone);

		boolean flag1 = idNumMatcher1.matches();
		boolean flag2 = idNumMatcher2.matches();
		boolean flag3 = idNumMatcher3.matches();
		if (TextUtils.isEmpty(user_name) || !flag1) {// 判断当前的用户名称是否合法
			MyToast.show(getApplicationContext(), "请重新输入用户名!");
			mUsername.requestFocus();
		} else {
			// The checks run in the order username, password, confirmation, match, phone and real
			// name, and only the first failure is shown; the address is never checked, so it may
			// be sent empty.
			if (TextUtils.isEmpty(password) || !flag2) {
				MyToast.show(getApplicationContext(), "请重新输入密码!");
				mPswd.requestFocus();
			} else {
				if (TextUtils.isEmpty(mSurepswd.getText().toString().trim())) {
					MyToast.show(getApplicationContext(), "请重新输入确认密码!");
					mSurepswd.requestFocus();
				} else if (!mPswd.getText().toString().trim()
						.equals(mSurepswd.getText().toString().trim())) {
					MyToast.show(getApplicationContext(), "两次密码不一致!");
					mSurepswd.requestFocus();
				} else if (TextUtils.isEmpty(mPhone.getText().toString().trim())
						|| !flag3) {
					MyToast.show(getApplicationContext(), "请重新输入手机号码!");
					mPhone.requestFocus();
				} else if (TextUtils.isEmpty(mName.getText().toString().trim())) {
					MyToast.show(getApplicationContext(), "请重新输入真实姓名!");
					mName.requestFocus();
				} else {
					valid = true;
				}
			}
		}
		return valid;
	}

	/**
	 * 销毁 Activity
	 */
	@Override
	protected void onDestroy() {
		try {
			// Kept inside the try so that a failure while unbinding or cancelling still lets
			// super.onDestroy run.
			ButterKnife.unbind(this);
			TApplication.app.cancelPendingRequests("register");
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
		case R.id.submit:
			// A form that fails any check sends nothing.
			if (checkView()) {
				sendDataToServer();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 将获取到的数据传到服务器
	 */
	private void sendDataToServer() {
		String httpurl = ConstKey.REGISTER;
		Log.e("", "===注册时的地址====" + httpurl);
		// Volley delivers both callbacks on the main thread, which is why they can show toasts and
		// call finish directly.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				httpurl, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Log.e("", "=====注册时收到的服务器的消息=====" + response);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(response);
							if (jsonObject != null) {
								// The result code comes as a string. A non-numeric value throws,
								// and the catch below ends the reply with a failure toast.
								int code = Integer.parseInt(jsonObject
										.getString("resultcode"));
								// This is read before the code is checked; a reply without an
								// "error" key gives "".
								String error = jsonObject.optString("error");
								// Success closes this screen; any other code toasts the server's
								// error text as it came.
								if (code == 200) {
									MyToast.show(getApplicationContext(),
											"注册成功!");
									finish();
								} else {
									MyToast.show(getApplicationContext(), error);
								}
							}
						} catch (Exception e) {
							// Also reached when the body is not JSON or lacks "resultcode", since
							// the JSONObject constructor and getString throw in those cases.
							e.printStackTrace();
							MyToast.show(getApplicationContext(), "注册失败!");
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MyToast.show(getApplicationContext(),
								"响应服务器超时!");
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("name", mUsername.getText().toString().trim());
				MyLog.e(mUsername.getText().toString().trim() + "昵称");
				map.put("password", mPswd.getText().toString().trim());
				map.put("address", mAddress.getText().toString().trim());
				MyLog.e(mAddress.getText().toString().trim() + "地址");
				map.put("mobilePhone", mPhone.getText().toString().trim());
				MyLog.e(mName.getText().toString().trim() + "真实姓名");
				map.put("truename", mName.getText().toString().trim());
				return map;
			}
		};
		// The "register" tag is the one onDestroy passes to cancelPendingRequests.
		TApplication.app.addToRequestQueue(stringRequest, "register");
	}

	/**
	 * 控件外点击隐藏输入框
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view consumed, so this runs for taps
		// outside the input controls, and only ACTION_DOWN acts.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
