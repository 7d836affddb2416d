/*
 * Shows a confirmation page after a submission. The success extra selects what to show: only the
 * membership-upgrade value fills the title, status and description and makes the back image open
 * MainActivity. onKeyDown keeps the back key from reaching the default handling.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.MainActivity;
import com.selvibex.hgj.R;
import com.selvibex.hgj.util.ExceptionUtil;

/**
 * 提交成功后的提示页面
 */
public class SuccessUtilActivity extends Activity implements View.OnClickListener {

	@Bind(R.id.gotoback) ImageView gotoback;
	@Bind(R.id.txt) TextView mTxt;
	@Bind(R.id.info) ImageView mInfo;
	@Bind(R.id.textView) TextView mTextView;
	@Bind(R.id.shuoming) TextView shuoming;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.success);
		ButterKnife.bind(this);
		initView();
	}


	private void initView(){
		String string = getIntent().getStringExtra("success");
		// Any other success value leaves the layout text and gives the back image no click
		// listener.
		if (string.equals("会员升级成功")){
			handleMemSubmitSuccess();
		}

	}

	public void handleMemSubmitSuccess(){
		mTxt.setText("会员升级");
		mTextView.setText("提交成功!");
		shuoming.setText("我们将于3个工作日内完成审核,请耐心等待");
		gotoback.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gotoback:
				// Opens MainActivity without finishing this one.
				Intent intent = new Intent(getApplicationContext(),MainActivity.class);
				startActivity(intent);
				break;

			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 屏蔽返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Returning false without calling super means the back key press is not passed to the
			// default handling.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		try {
			ButterKnife.unbind(this);
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
		super.onDestroy();
	}


}
