/*
 * Shows a user-center screen whose top area switches between a logged-out header and a logged-in
 * header. The logged-in header holds the avatar, name, member title, balance and points. Login
 * state is shared through the static TApplication.state and TApplication.sUserBean and the "user"
 * SharedPreferences. setLoginState and setOutState swap the two headers, and a receiver for
 * "LOGIN_SUCCESS" broadcasts calls them. While logged in, onResume and one activity result call
 * doNetWork, a Volley GET that fills the header's fields. Menu rows open their screens only when
 * logged in, and the phone entries lead to a call.
 */
package com.selvibex.hgj.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.activity.PointsMallActivity;
import com.selvibex.hgj.activity.UserHeadActivity;
import com.selvibex.hgj.activity.UserLoginActivity;
import com.selvibex.hgj.activity.UserMyAccountActivity;
import com.selvibex.hgj.activity.UserMyCollectActivity;
import com.selvibex.hgj.activity.UserMyInfoActivity;
import com.selvibex.hgj.activity.UserMyOrderActivity;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;

import org.json.JSONObject;

public class UserFragment extends Fragment implements View.OnClickListener {
	/** 未登录时的顶部视图 **/
	View childView1 = null;

	/** 登录后的顶部视图 **/
	View childView2 = null;

	/**
	 * Avatar view inside childView2. doNetWork makes it circular and loads its image.
	 */
	private SimpleDraweeView head;
	/**
	 * These views also live in childView2, not in the bound layout, so ButterKnife.unbind does not
	 * clear them. doNetWork fills them.
	 */
	TextView username, money, title, integral;
	/**
	 * The login1 view in childView1. Tapping it opens the login screen with request code 2.
	 */
	ImageView touxiangImage;
	@Bind(R.id.top_relative)
	RelativeLayout mTopRelative;
	@Bind(R.id.jiaoyiimage)
	ImageView mJiaoyiimage;
	@Bind(R.id.jiaoyitxt)
	TextView mJiaoyitxt;
	@Bind(R.id.look33)
	ImageView mLook33;
	@Bind(R.id.view133)
	View mView133;
	@Bind(R.id.myinforel)
	RelativeLayout mMyinforel;
	@Bind(R.id.serviceimage)
	ImageView mServiceimage;
	@Bind(R.id.servicetxt)
	TextView mServicetxt;
	@Bind(R.id.look44)
	ImageView mLook44;
	@Bind(R.id.view144)
	View mView144;
	@Bind(R.id.myaccountrel)
	RelativeLayout mMyaccountrel;
	@Bind(R.id.payfangshiimage)
	ImageView mPayfangshiimage;
	@Bind(R.id.payfangshitxt)
	TextView mPayfangshitxt;
	@Bind(R.id.look55)
	ImageView mLook55;
	@Bind(R.id.view177)
	View mView177;
	@Bind(R.id.myorderrel)
	RelativeLayout mMyorderrel;
	@Bind(R.id.scang)
	ImageView mScang;
	@Bind(R.id.cat)
	TextView mCat;
	@Bind(R.id.look77)
	ImageView mLook77;
	@Bind(R.id.myscrel)
	RelativeLayout mMyscrel;
	@Bind(R.id.huiyuanimage)
	ImageView mHuiyuanimage;
	@Bind(R.id.tv_jifen)
	TextView mJifen;
	@Bind(R.id.look66)
	ImageView mLook66;
	@Bind(R.id.myjifenrel)
	RelativeLayout mMyjifenrel;
	@Bind(R.id.relative)
	RelativeLayout mRelative;
	@Bind(R.id.scrollView1)
	ScrollView mScrollView1;
	private RelativeLayout relativeLayout;
	@Bind(R.id.empty_cart_view)
	RelativeLayout mEmptyCartView;
	/**
	 * Reassigned to the same "user" preferences file in several methods.
	 */
	SharedPreferences mPreferences;
	String name;
	@Bind(R.id.bt_cellphone)
	Button btCellphone;
	@Bind(R.id.lianxikefu)
	RelativeLayout mLianxikefu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_user, container, false);
		ButterKnife.bind(this, view);
		// Same id as mTopRelative, so this is the same container that the header views are swapped
		// into.
		relativeLayout = (RelativeLayout) view.findViewById(R.id.top_relative);
		// Inflated with no parent so it can be added to and removed from relativeLayout
		// repeatedly.
		childView1 = inflater.inflate(R.layout.main_user_top, null);
		MyLog.e("childView1" + childView1.toString());
		childView2 = inflater.inflate(R.layout.main_user_top_login, null);
		head = (SimpleDraweeView) childView2.findViewById(R.id.mmd);
		username = (TextView) childView2.findViewById(R.id.name);
		money = (TextView) childView2.findViewById(R.id.yue);
		title = (TextView) childView2.findViewById(R.id.title);
		integral = (TextView) childView2.findViewById(R.id.integral);

		 mPreferences = getActivity().getSharedPreferences("user",
		 Context.MODE_PRIVATE);
		 // The stored name is read with a fixed default and only logged here. setLoginState reads
		 // it again with an empty default.
		 name = mPreferences.getString("username", "00QW000");
		 MyLog.e("================自动登录====="+name);
		 touxiangImage = (ImageView) childView1.findViewById(R.id.login1);
		relativeLayout.addView(childView1);
		touxiangImage.setOnClickListener(this);

		// If the app is already logged in, the logged-out header is replaced before the listeners
		// are attached.
		if (TApplication.state) {
			setLoginState();
		}
		initView();
		initReceiver();
		return view;
	}

	private LogininSuccess mReceiver;

	/**
	 * Registered on the hosting activity and unregistered in onDestroyView. The broadcast's
	 * LOGIN_TYPE extra picks between login and logout.
	 */
	private void initReceiver() {
		mReceiver = new LogininSuccess();
		getActivity().registerReceiver(mReceiver,
				new IntentFilter("LOGIN_SUCCESS"));
	}

	/**
	 * Guards doNetWork, which builds its URL from TApplication.sUserBean.
	 */
	private void initData() {
		if (TApplication.state) {
			doNetWork();
		}
	}

	@Override
	public void onResume() {
		// Refreshes the header each time the fragment resumes while logged in.
		initData();
		super.onResume();
	}

	private void doNetWork() {
		// The user id comes from the shared TApplication.sUserBean.
		String loginUrl = "http://www.shop.example/api/usercenter.php?id="+TApplication.sUserBean.getId();
		StringRequest request = new StringRequest(Request.Method.GET, loginUrl,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						MyLog.e(response+"-------------登录成功后请求的网络数据-"+"数据");
						try {
							JSONObject jsonObject = new JSONObject(response);
							// resultcode arrives as a string and is parsed to an int. A
							// non-numeric value throws, and the catch below handles it, leaving
							// the header unchanged.
							if (Integer.parseInt(jsonObject.getString("resultcode")) == 200) {
								// Only the first element of result is read. An empty array throws
								// JSONException, which is caught below.
								String yue = jsonObject
										.getJSONArray("result")
										.getJSONObject(0)
										.getString("money");
								String clientname = jsonObject
										.getJSONArray("result")
										.getJSONObject(0)
										.getString("clientname");
								String integral1 = jsonObject
										.getJSONArray("result")
										.getJSONObject(0)
										.getString("integral");

								String title1 = jsonObject
										.getJSONArray("result")
										.getJSONObject(0)
										.getString("title");
								
								// getString returns a JSON null as the text "null". Each field
								// then falls back to placeholder text, or to 0 for the balance and
								// the points.
								if (!clientname.equals("null")) {
									username.setText(clientname);
								} else {
									username.setText("暂无昵称");
								}
								if (!title1.equals("null")) {
									title.setText(title1);
								} else {
									title.setText("暂无会员");
								}
								if (yue.equals("null")) {
									money.setText("账户余额:0");
								} else {
									money.setText("账户余额:" + yue);
								}
								if(integral1.equals("null")){
									integral.setText("积分:0");
								}else{
									integral.setText("积分:" + integral1);
								}
								MyLog.e(jsonObject.getJSONArray("result").getJSONObject(0).getString("head")+"=============图片的地址");
								// The hierarchy's rounding params are read, changed to a circle
								// and written back, so the avatar is drawn round.
								RoundingParams roundingParams = head.getHierarchy().getRoundingParams();  
								roundingParams.setRoundAsCircle(true);  
								head.getHierarchy().setRoundingParams(roundingParams);
								// head holds a path that is appended to the same site root the API
								// uses.
								head.setImageURI(Uri.parse("http://www.shop.example/"+jsonObject
										.getJSONArray("result")
										.getJSONObject(0)
										.getString("head").toString()));
							}
						} catch (Exception e) {
							ExceptionUtil.handleException(e);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Any Volley error, not only a timeout, shows this same message.
						MyToast.show(getActivity(), "响应服务器超时!");
					}
				});
		// The "getpersoninfo" tag lets onDestroyView cancel this request if it is still pending.
		TApplication.app.addToRequestQueue(request, "getpersoninfo");

	}

	/*
	 * 设置点击监听
	 */
	private void initView() {
		// The head listener is set here, on a view in childView2, so the avatar is clickable
		// whichever header is showing.
		mMyinforel.setOnClickListener(this);
		mMyorderrel.setOnClickListener(this);
		mMyscrel.setOnClickListener(this);
		mMyaccountrel.setOnClickListener(this);
		mMyjifenrel.setOnClickListener(this);
		head.setOnClickListener(this);
		// The button is hidden, so its click case in onClick runs only if something shows it
		// again.
		btCellphone.setVisibility(View.GONE);
		btCellphone.setOnClickListener(this);
		mLianxikefu.setOnClickListener(this);
	}
/** 切换为登录状态 **/
	private void setLoginState() {
		// The state is set before initData so the guard there lets the request through. The stored
		// name is shown at once, and the network reply may later replace it. removeView has no
		// effect when childView1 is not attached. If childView2 is already attached, addView
		// throws, and the catch handles it.
		TApplication.state = true;
		relativeLayout.removeView(childView1);
		mPreferences = getActivity().getSharedPreferences("user",
				 Context.MODE_PRIVATE);
		try {
			String name = mPreferences.getString("username", "");
			username.setText(name);
			initData();
			relativeLayout.addView(childView2);
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
	}

	private void setOutState() {
		// Clears every key in the "user" preferences, drops the shared user bean and sets the
		// state to false. onClick checks the state first, so with state false its guards never
		// reach the null bean. The logged-out header is then put back.
		try {
			mPreferences = getActivity().getSharedPreferences("user",
					 Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = mPreferences.edit();
			edit.clear();
			edit.commit();
			touxiangImage.setOnClickListener(this);
			TApplication.sUserBean = null;
			TApplication.state = false;
			relativeLayout.removeView(childView2);
			relativeLayout.addView(childView1);

		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
	}

	/**
	 * LOGIN_TYPE 1 switches to the logged-in header and 2 to the logged-out one. A missing extra
	 * or any other value is ignored.
	 */
	private class LogininSuccess extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.hasExtra("LOGIN_TYPE")) {
				int type = intent.getIntExtra("LOGIN_TYPE", -1);
				if (type == 1) {
					setLoginState();
				} else if (type == 2) {
					setOutState();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		case R.id.bt_cellphone:
			call(btCellphone.getText().toString().trim());
			break;
		case R.id.myinforel:
			if (TApplication.state && TApplication.sUserBean.getId() > 0) {
				intent = new Intent(getActivity(), UserMyInfoActivity.class);
				startActivity(intent);
			} else {
				MyToast.show(getActivity(), "您还没有登录呢!");
			}
			break;
		case R.id.myaccountrel:
			if (TApplication.state && TApplication.sUserBean.getId() > 0) {
				intent = new Intent(getActivity(), UserMyAccountActivity.class);
				startActivity(intent);
			} else {
				MyToast.show(getActivity(), "您还没有登录呢!");
			}
			break;
		case R.id.myorderrel:
			if (TApplication.state && TApplication.sUserBean.getId() > 0) {
				intent = new Intent(getActivity(), UserMyOrderActivity.class);
				startActivity(intent);
			} else {
				MyToast.show(getActivity(), "您还没有登录呢!");
			}

			break;
		case R.id.myscrel:
			if (TApplication.state && TApplication.sUserBean.getId() > 0) {
				intent = new Intent(getActivity(), UserMyCollectActivity.class);
				startActivity(intent);
			} else {
				MyToast.show(getActivity(), "您还没有登录呢!");
			}

			break;
		case R.id.myjifenrel:
			if (TApplication.state && TApplication.sUserBean.getId() > 0) {
				intent = new Intent(getActivity(), PointsMallActivity.class);
				startActivity(intent);
			} else {
				MyToast.show(getActivity(), "您还没有登录呢!");
			}

			break;
		case R.id.lianxikefu:
			openCall();
			break;
		// Request codes 2 and 123 are used here, and only 123 is acted on in onActivityResult.
		case R.id.login1:
			intent = new Intent(getActivity(), UserLoginActivity.class);
			startActivityForResult(intent, 2);
			break;
		case R.id.mmd:
			intent = new Intent(getActivity(), UserHeadActivity.class);
			startActivityForResult(intent, 123);
			break;
		default:
			break;
		}

	}
	
	/**
	 * A cached confirmation dialog. It is not cancelable, so only its two buttons close it, and
	 * each resets the field to null. The next call then builds a fresh dialog showing the current
	 * number.
	 */
	private AlertDialog dialog;
	private void call(final String phone){
		if(dialog==null){
			View notice = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_call,null);
			TextView tvTitle = (TextView) notice.findViewById(R.id.title);
			tvTitle.setText("确定拨打:"+phone);
			Button bt_confirm = (Button) notice.findViewById(R.id.bt_confirm);
			Button bt_cancle = (Button) notice.findViewById(R.id.bt_cancle);
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(notice).setCancelable(false);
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
					// ACTION_CALL dials directly instead of opening the dialer, which requires the
					// CALL_PHONE permission.
					Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
					v.getContext().startActivity(intent);
				}
			});
		}else{
			dialog.show();
		}

	}
	
	private void openCall(){
		// Action sheet with a cancel entry and one number entry. Only position 0, the number,
		// starts a call, and other positions do nothing.
		AlertView mAlertViewExt = new AlertView(null, "   \r\n请在9:00 ~ 12:00时间段联系我们\r\n避开服务高峰期,以便我们更好的为您服务", "取消", null,
                new String[]{"400-000-0000"},
                getActivity(), AlertView.Style.ActionSheet,new OnItemClickListener(){
      @Override
      public void onItemClick(Object o,int position){
          switch (position){
              case 0:
            	  Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+"400-000-0000"));
            	  getActivity().startActivity(intent);
                  break;
              default:
            	  break;
          }
      }});
		mAlertViewExt.show();
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			ButterKnife.unbind(this);
			if(mReceiver!=null)
				getActivity().unregisterReceiver(mReceiver);
			TApplication.app.cancelPendingRequests("getpersoninfo");
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the avatar screen started with code 123 returns 200, the header is reloaded to show
		// the change.
		if(requestCode == 123 && resultCode == 200){
			initData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
