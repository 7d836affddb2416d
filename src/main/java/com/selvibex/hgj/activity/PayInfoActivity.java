/*
 * Inflates a fixed layout, binds four views and wires only the back arrow; tapping it closes this
 * activity and starts MainActivity.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.MainActivity;
import com.selvibex.hgj.R;
import com.selvibex.hgj.util.ExceptionUtil;

public class PayInfoActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.tv_payinfo)
    TextView mTvPayinfo;
    @Bind(R.id.tv_info)
    TextView mTvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_pay_info);
            ButterKnife.bind(this);
            // setLisenter dereferences mIvBack, so it must follow bind.
            setLisenter();

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }


    }

    private void setLisenter() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered with this listener, so the default branch is not reached
        // through the wiring shown.
        switch (v.getId()) {
            case R.id.iv_back:
                // finish only schedules this activity's removal, so startActivity on the next line
                // still runs and opens MainActivity instead of just returning to the previous
                // screen.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Unbind sits inside the try so that super.onDestroy is reached even if it throws.
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
