package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.selvibex.hgj.R;

/**
 * Step 2 of the member upgrade, on layout member_upgradedatatwo. Back closes it and next opens
 * MemberInformationThreeActivity.
 */
public class MemberInformationTwoActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.member_upgradedatatwo);
        findViewById(R.id.back1).setOnClickListener(this);
        findViewById(R.id.membernext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back1:
                finish();
                break;
            case R.id.membernext:
                startActivity(new Intent(getApplicationContext(), MemberInformationThreeActivity.class));
                break;
            default:
                break;
        }
    }
}
