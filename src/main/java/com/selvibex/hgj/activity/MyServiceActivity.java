/*
 * Shows the service menu screen. Once the layout is bound, the back icon finishes the activity and
 * the second row opens the feedback screen. The first row and the more icon are bound but get no
 * click listener here.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.util.ExceptionUtil;

public class MyServiceActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.ivmore)
    ImageView mIvmore;
    @Bind(R.id.rel)
    RelativeLayout mRel;
    @Bind(R.id.rel2)
    RelativeLayout mRel2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws, so the order of
        // these two calls matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_service);
        // Binding must follow setContentView, because views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Only these two views are registered, so onClick only has cases for their ids.
        mRel2.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel2:
                Intent intent = new Intent(getApplicationContext(), MyServiceOptionBackActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        // Unbinding runs before super.onDestroy, and any exception is handled so teardown still
        // reaches the superclass.
        super.onDestroy();
    }
}
