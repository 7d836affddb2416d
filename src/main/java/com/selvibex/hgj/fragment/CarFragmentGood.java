/*
 * Shows the logged-in user's shopping cart in a list and keeps a running total for the checked
 * items. It also lets the user delete items, apply a promo code and go on to the order screen.
 * Cart rows come from CarDao into mList, and the total, deletion and checkout all read that list
 * through each item's check flag. The list is reloaded when the view is created, on every resume,
 * after a deletion and whenever the SHOPPING_CAR_HAS_DATA_CHANGED broadcast arrives. A verified
 * promo code sets codeMoeny, which is subtracted in the total and sent along with the order.
 */
package com.selvibex.hgj.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selvibex.hgj.R;
import com.selvibex.hgj.TApplication;
import com.selvibex.hgj.activity.WriteOrderActivty;
import com.selvibex.hgj.adapter.MyCarGoodAdapter;
import com.selvibex.hgj.bean.ShoppingCar;
import com.selvibex.hgj.util.CarDao;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarFragmentGood extends Fragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	@Bind(R.id.iv_more)
	TextView mIvMore;
	@Bind(R.id.re_top)
	RelativeLayout mReTop;
	@Bind(R.id.rb_selectall)
	CheckBox mRbSelectall;
	@Bind(R.id.tv_money)
	TextView mTvMoney;
	@Bind(R.id.bt_pay)
	Button mBtPay;
	@Bind(R.id.recycleview)
	UltimateRecyclerView mRecycleview;
	@Bind(R.id.ll_pay)
	LinearLayout mLlPay;
	@Bind(R.id.cb_delete)
	CheckBox mCbDelete;
	@Bind(R.id.bt_delete)
	Button mBtDelete;
	@Bind(R.id.re_delete)
	RelativeLayout mReDelete;
	@Bind(R.id.ll_code)
	LinearLayout mLlCode;
	@Bind(R.id.tv_expressmoney)
	TextView mTvExpressmoney;
	@Bind(R.id.et_code)
	EditText mEtCode;
	@Bind(R.id.bt_commit)
	Button mBtCommit;
	@Bind(R.id.tv_expressmoney_tip)
	TextView mTvExpressmoneyTip;
	@Bind(R.id.tv_code_tip)
	TextView mTvCodeTip;
	/**
	 * Replaced wholesale by each reload, so setAdapter builds a new adapter on the new list
	 * instead of notifying the old one.
	 */
	private List<ShoppingCar> mList = new ArrayList<>();
	private MyCarGoodAdapter mAdapter = new MyCarGoodAdapter(this, mList);// 适配器
	private AlertDialog dialog;// 删除提示框
	private CarReceiver mReceiver = null;
	/**
	 * Zero means no promo code is applied; set from the server's reply in varifCode and reset to
	 * zero when the code is cancelled.
	 */
	private double codeMoeny = 0;// 优惠码的钱

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_car_good, null);
		// Views must be bound before setLayout, initData and setLisenter touch them; an exception
		// in any step is reported and the inflated view is still returned.
		try {
			ButterKnife.bind(this, v);
			setLayout();
			initData();
			setLisenter();
			initReceiver();// 注册广播
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
		return v;
	}

	private void initReceiver() {
		mReceiver = new CarReceiver();
		IntentFilter filter = new IntentFilter("SHOPPING_CAR_HAS_DATA_CHANGED");
		// Registered on the hosting activity and unregistered in onDestroyView, so broadcast
		// reloads happen only while this view exists.
		getActivity().registerReceiver(mReceiver, filter);
	}

	@Override
	public void onResume() {
		// Reloads so cart changes made while the fragment was not visible appear on return.
		initData();
		super.onResume();
	}

	private void initData() {
		// Nothing is loaded without a logged-in user with a positive id; the list then keeps its
		// previous contents.
		if (TApplication.sUserBean != null && TApplication.sUserBean.getId() > 0) {
			CarDao dao = new CarDao(getActivity());
			mList = dao.getListByUserId(TApplication.sUserBean.getId() + "", 1);
			setAdapter();
		}
	}

	private void setLayout() {
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
		mRecycleview.setLayoutManager(mLinearLayoutManager);
		mRecycleview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
				.colorResId(R.color.car_item_diver_color)
				.size(getResources().getDimensionPixelSize(R.dimen.item_car_divider_height)).build());
	}

	private void setAdapter() {
		mAdapter = new MyCarGoodAdapter(this, mList);
		// If the DAO returned null, the new adapter is not attached and the total is not
		// recomputed.
		if (mAdapter != null && mList != null) {
			mRecycleview.setAdapter(mAdapter);
			UpdateCarMoney();
		}
	}

	private void setLisenter() {
		mIvMore.setOnClickListener(this);
		mBtPay.setOnClickListener(this);
		mRbSelectall.setOnCheckedChangeListener(this);
		mCbDelete.setOnCheckedChangeListener(this);
		mBtCommit.setOnClickListener(this);
		mBtDelete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_more:// 编辑
			editCarItem();
			break;
		case R.id.bt_commit:// 提交优惠券验证码
			codeCommit();
			break;
		case R.id.bt_pay:// 去付款
			goPay();
			break;
		case R.id.bt_delete:// 确认删除
			alertDeleteTip(getActivity());
			break;
		case R.id.bt_goshopping:
			MyToast.showShortMessage(getActivity(), "go shopping");
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.rb_selectall:// 选中
			selectAll(isChecked);
			break;
		case R.id.cb_delete:// 删除中的选中
			selectAllForDelete(isChecked);
			break;
		}
	}

	/**
	 * Sets every item's check flag to match the delete-mode box and redraws the rows; unlike
	 * selectAll it does not recompute the total.
	 */
	private void selectAllForDelete(boolean isChecked) {
		if (isChecked) {
			for (ShoppingCar car : mList) {
				car.setIsCheck(true);
			}
		} else {
			for (ShoppingCar car : mList) {
				car.setIsCheck(false);
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Counts the checked items first and only shows a toast when there are none. The dialog is not
	 * cancelable, so it closes only through its two buttons, and both clear the dialog field, so
	 * the next tap builds a new dialog whose title carries the current count.
	 */
	private void alertDeleteTip(Context context) {
		int count = 0;
		for (ShoppingCar car : mList) {
			if (car.isCheck()) {
				count++;
			}
		}
		if (count == 0) {
			MyToast.showShortMessage(context, "没有选中任何商品");
		} else {
			if (dialog == null) {
				View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_deleteshoppingcar_item, null);
				TextView tvTitle = (TextView) view.findViewById(R.id.title);
				Button bt_confirm = (Button) view.findViewById(R.id.bt_confirm);
				Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
				tvTitle.setText("确认删除选中的" + count + "个商品吗?");
				AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(view).setCancelable(false);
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
						deleteCarSelectGoods();
					}
				});
			} else {
				dialog.show();
			}
		}
	}

	/**
	 * Deletes each checked item from the DAO by item id and user id, then reloads so the rows and
	 * total reflect what remains.
	 */
	private void deleteCarSelectGoods() {
		CarDao dao = new CarDao(getActivity());
		for (ShoppingCar car : mList) {
			if (car.isCheck()) {
				dao.deleteGoods(car.getId(), TApplication.sUserBean.getId() + "");
			}
		}
		initData();
	}

	private void editCarItem() {
		// The label text doubles as the mode flag: in edit mode the promo code and payment rows
		// are hidden, the delete bar is shown and the label becomes 完成; tapping again restores the
		// normal layout.
		if (mIvMore.getText().toString().equals("编辑")) {
			mLlCode.setVisibility(View.GONE);
			mLlPay.setVisibility(View.GONE);
			mReDelete.setVisibility(View.VISIBLE);
			mIvMore.setText("完成");
		} else {
			mLlCode.setVisibility(View.VISIBLE);
			mLlPay.setVisibility(View.VISIBLE);
			mReDelete.setVisibility(View.GONE);
			mIvMore.setText("编辑");
		}
	}

	/**
	 * Sums count times price over checked items. Select-all is ticked when every item is checked
	 * and cleared when none are; a partial selection leaves it unchanged.
	 */
	public void UpdateCarMoney() {
		double money = 0;
		int count = 0;
		for (ShoppingCar car : mList) {
			if (car.isCheck()) {
				money = money + car.getCount() * car.getMoney();
				count++;
			}
		}
		if (count == 0) {
			mRbSelectall.setChecked(false);
		} else if (count == mList.size()) {
			mRbSelectall.setChecked(true);
		}
		// Subtotals above 120 ship free, others add 20, and the promo discount comes off
		// afterwards. For example, a checked row of 2 at 30 plus one of 1 at 50 gives 110, so with
		// a discount of 10 the total is 110 + 20 - 10 = 120.0; a subtotal of 150 with no code
		// stays 150.0 with freight 0.
		if (money > 0) {
			if (money > 120.0) {
				money = money - codeMoeny;
				mTvExpressmoney.setText("运费:0");
			} else {
				money = money + 20.0 - codeMoeny;
				mTvExpressmoney.setText("运费:20");
			}
			mTvMoney.setText("合计:\u00A5" + money);
		} else {
			mTvMoney.setText("合计:\u00A50");
			mTvExpressmoney.setText("运费:0");
		}

	}

	private void goPay() {
		// Checkout needs the network flag and at least one checked item; only the checked items
		// are copied into the list, which reaches the order screen through the Serializable
		// overload of putExtra.
		if (NetWorkReceiver.isNetWorkOk) {
			boolean isHaveGood = false;
			for (ShoppingCar car : mList) {
				if (car.isCheck()) {
					isHaveGood = true;
					break;
				}
			}
			if (isHaveGood) {
				// 组装数据
				ArrayList<ShoppingCar> tempList = new ArrayList<>();
				for (ShoppingCar car : mList) {
					if (car.isCheck()) {
						tempList.add(car);
					}
				}
				Intent intent = new Intent(getActivity(), WriteOrderActivty.class);
				intent.putExtra("KEY_DATA", tempList);
				intent.putExtra("CAR_TYPE", 1);// 说明从购物车中过来的商品购买
				intent.putExtra("PAY_CODE", codeMoeny > 0 ? mEtCode.getText().toString() : "");// 只传已使用的优惠码
				intent.putExtra("PAY_CODE_MONEY", codeMoeny);
				startActivity(intent);
			} else {
				MyToast.showShortMessage(getActivity(), "没有选中任何商品");
			}
		} else {
			MyToast.showShortMessage(getActivity(), "无网络连接");
		}
	}

	/**
	 * The commit button's label holds the code state: 确定使用 sends the code for verification, while
	 * 取消使用 clears the field, re-enables it, zeroes the discount and recomputes the total.
	 */
	private void codeCommit() {
		if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
			MyToast.showShortMessage(getActivity(), "优惠码不能为空");
		} else {
			if (mBtCommit.getText().toString().equals("确定使用")) {
				// 请求
				varifCode();
			} else if (mBtCommit.getText().toString().equals("取消使用")) {
				mEtCode.setText("");
				mBtCommit.setText("确定使用");
				mEtCode.setEnabled(true);
				mTvCodeTip.setText("");
				codeMoeny = 0;
				UpdateCarMoney();
			}
		}

	}

	/**
	 * Posts the trimmed code as disnumber. On a resultcode of 200 the discount is read from value
	 * in the first element of result, applied to the total, and the field is locked until
	 * cancelled. Any other code, unparsable JSON or a network error leaves the discount unchanged
	 * and shows a toast.
	 */
	private void varifCode() {
		if (NetWorkReceiver.isNetWorkOk) {
			StringRequest request = new StringRequest(Request.Method.POST, "http://shop.example/api/promocode.php",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							MyLog.e("提交验证码返回的数据:" + s);
							try {
								JSONObject obj = new JSONObject(s);
								if (obj.getString("resultcode").equals("200")) {
									// 请求成功
									String money = obj.getJSONArray("result").getJSONObject(0).getString("value");
									codeMoeny = Double.parseDouble(money);
									mTvCodeTip.setText("优惠:" + money);
									mBtCommit.setText("取消使用");
									mEtCode.setEnabled(false);
									UpdateCarMoney();
								} else {
									MyToast.showShortMessage(getActivity(), "优惠码不可用");
									MyLog.e(obj.get("result").toString());
								}
							} catch (JSONException e) {
								MyLog.e(e.toString());
								MyToast.showShortMessage(getActivity(), "优惠码不可用");
								ExceptionUtil.handleException(e);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {
							MyToast.showShortMessage(getActivity(), "提交订单失败,请重试");
							MyLog.e(volleyError.toString());
						}
					}) {
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> map = new HashMap<String, String>();
					map.put("disnumber", mEtCode.getText().toString().trim());
					return map;
				}
			};
			// Tagged promocode so onDestroyView can cancel a pending request before its callbacks
			// reach views that are no longer bound.
			TApplication.app.addToRequestQueue(request, "promocode");
		} else {
			MyToast.showShortMessage(getActivity(), "无网络");
		}
	}

	private void selectAll(boolean isChecked) {
		if (isChecked) {
			for (ShoppingCar car : mList) {
				car.setIsCheck(true);
			}
		} else {
			for (ShoppingCar car : mList) {
				car.setIsCheck(false);
			}
		}
		mAdapter.notifyDataSetChanged();
		UpdateCarMoney();
	}

	@Override
	public void onDestroyView() {
		try {
			// Unregisters the receiver, unbinds the views and cancels the tagged promo request
			// while the activity is still attached; any exception is reported so
			// super.onDestroyView still runs.
			if (mReceiver != null) getActivity().unregisterReceiver(mReceiver);
			ButterKnife.unbind(this);
			TApplication.app.cancelPendingRequests("promocode");
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Reloads the cart whenever the SHOPPING_CAR_HAS_DATA_CHANGED broadcast arrives.
	 */
	private class CarReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			initData();
		}
	}
}
