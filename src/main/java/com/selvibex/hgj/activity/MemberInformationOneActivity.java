/*
 * Displays member_upgradedata with no title bar, binds six views and listens on two of them. A tap
 * on back finishes the activity, and a tap on info starts MemberInformationTwoActivity while
 * leaving this screen on the back stack. ButterKnife binding is set up in onCreate and released in
 * onDestroy.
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

public class MemberInformationOneActivity extends Activity implements View.OnClickListener{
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

        // The no-title feature has to be requested before setContentView; requesting it later
        // makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.member_upgradedata);
        // bind must precede initView, since initView dereferences mBack and mInfo.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mBack.setOnClickListener(this);
        mInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both listeners route here and are distinguished by view id; unmatched ids are ignored.
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.info:
                // No extras are passed and this activity is not finished, so the next screen
                // starts fresh and back returns here.
                Intent intent = new Intent(getApplicationContext(),MemberInformationTwoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
    @Override
    protected void onDestroy() {
        // Exceptions from unbinding are handed to ExceptionUtil so that super.onDestroy is always
        // reached.
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
