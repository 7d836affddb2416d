/*
 * Shows member_upgradedatathree without a title bar and handles two taps. back2 closes the screen,
 * and the submit button opens SuccessUtilActivity with a fixed success message in the success
 * extra, sending no form data. Views are bound after setContentView and unbound in onDestroy.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.util.ExceptionUtil;

public class MemberInformationThreeActivity extends  Activity implements View.OnClickListener
{
    @Bind(R.id.back2)
    ImageView mBack;
    @Bind(R.id.membersubmit)
    Button membersubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This has to run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.member_upgradedatathree);
        // Binding precedes initView because initView sets listeners on both bound views.
        ButterKnife.bind(this);
        initView();
    }
    private void initView()
    {
        mBack.setOnClickListener(this);
        membersubmit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v)
    {
        // Ids are matched against back2 and membersubmit, the ids the binder used for these
        // fields; any other id is ignored.
        switch (v.getId())
        {
            case R.id.back2:
                finish();
                break;
            case  R.id.membersubmit:
                // This screen stays open under the success screen, so going back returns to it.
                Intent intent = new Intent(getApplicationContext(),SuccessUtilActivity.class);
                intent.putExtra("success","会员升级成功");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Unbinding failures go to ExceptionUtil so super.onDestroy still runs.
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }

}
