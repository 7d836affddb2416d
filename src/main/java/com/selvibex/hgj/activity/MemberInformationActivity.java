/*
 * Shows the member_upgradedata layout without a title bar and reacts to two taps. The back view
 * closes the screen, and the info text opens MemberInformationTwoActivity; the other four bound
 * views only display. Views are bound in onCreate and unbound in onDestroy.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.util.ExceptionUtil;

public class MemberInformationActivity extends Activity implements View.OnClickListener{

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.info)
    TextView mInfo;
    @Bind(R.id.zhao)
    ImageView mZhao;
    @Bind(R.id.code)
    ImageView mCode;
    @Bind(R.id.dengjizheng)
    ImageView mDengjizheng;
    @Bind(R.id.kaihuzheng)
    ImageView mKaihuzheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because the platform throws if it
        // is called after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.member_upgradedata);
        // Binding has to happen before initView, which attaches listeners to mBack and mInfo.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mBack.setOnClickListener(this);
        mInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves both clickable views, told apart by id; any other id does nothing.
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.info:
                // The screen is not finished here, so pressing back on the next screen returns to
                // it.
                Intent intent = new Intent(getApplicationContext(),MemberInformationTwoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
    @Override
    protected void onDestroy() {
        // An error while unbinding goes to ExceptionUtil, so super.onDestroy still runs.
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
