/*
 * Keeps app-wide state in statics. onCreate sets the singleton app, starts Fresco and the
 * network-state helper, and then restores a saved login from the "user" preferences into sUserBean
 * and state. Activities reach the Volley queue through app, and the queue is created on first use.
 * Each activity tags its requests so that its onDestroy can cancel them with
 * cancelPendingRequests.
 */
package com.selvibex.hgj;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.selvibex.hgj.bean.UserBean;
import com.selvibex.hgj.util.NetWorkReceiver;

/**
 * The application: holds the login state, the one Volley queue, and starts Fresco.
 */
public class TApplication extends Application {

	public static final String TAG = "TApplication";

	/**
	 * Assigned in onCreate, which Android runs before any activity is created.
	 */
	public static TApplication app;
	/** id 0 means nobody is logged in. */
	public static UserBean sUserBean = new UserBean();
	/**
	 * onCreate only ever sets this to true, and only when a saved id was found.
	 */
	public static boolean state;

	private RequestQueue mRequestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
		Fresco.initialize(this);
		NetWorkReceiver.initNetWorkState(this);
		// 自动登录: UserLoginActivity keeps the last login in prefs "user"
		SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
		// A missing key and a stored 0 both read as 0, so the default UserBean stays in place and
		// state stays false.
		int id = preferences.getInt("id", 0);
		if (id != 0) {
			sUserBean = new UserBean();
			sUserBean.setId(id);
			sUserBean.setUsername(preferences.getString("username", ""));
			state = true;
		}
	}

	public RequestQueue getRequestQueue() {
		// Built from the application context, so the queue does not hold on to any activity.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// A null or empty tag falls back to TAG, so those requests are cancelled together by
		// cancelPendingRequests(TAG).
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		addToRequestQueue(req, TAG);
	}

	public void cancelPendingRequests(Object tag) {
		// If no request was ever queued, the queue is still null; this check cancels nothing and
		// avoids creating the queue just to empty it.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}
}
