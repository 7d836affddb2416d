/*
 * Shows an order list in a vertical UltimateRecyclerView, set up after binding in onCreateView.
 * The setup runs inside a try block, so a binding or layout error goes to ExceptionUtil and the
 * view is still returned.
 */
package com.selvibex.hgj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyToast;
import com.selvibex.hgj.util.NetWorkReceiver;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class MyOrderFragment extends Fragment {

	private int Mtype;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments with a KEY_DATA int must be set. Without arguments this line throws before the
		// try below; a missing key gives 0.
		Mtype = getArguments().getInt("KEY_DATA");
		// Uses container's context, so the fragment must be placed in a parent view.
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_my_orderfragment, container, false);
		try {
			ButterKnife.bind(this, view);
			initView();
			initData();
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
		return view;
	}

	@Bind(R.id.mRecycleview)
	UltimateRecyclerView mRcview;
	private String[] mUrl;

	private void initView() {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRcview.setLayoutManager(manager);
	}

	private void initData() {
		mUrl = new String[]{"", "", "", ""};
		doNetWork();
	}

	private void doNetWork() {
		// Shows a toast when NetWorkReceiver reports no connection.
		if (!NetWorkReceiver.isNetWorkOk){
			MyToast.show(getActivity(), "无网络连接");
		}
	}

	/**
	 * Unbinding nulls mRcview after the view is destroyed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
