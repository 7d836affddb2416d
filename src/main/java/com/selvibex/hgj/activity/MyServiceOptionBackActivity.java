/*
 * Shows the feedback entry screen. After binding, cancel finishes the activity and next shows a
 * bottom popup whose text is set to the published-success message. The popup is anchored to the
 * popuprel view. A touch down that reaches the activity hides the soft keyboard using the input
 * manager fetched in onCreate. onDestroy unbinds the views and dismisses the popup held in the
 * field.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.util.BottomPopupWindow;
import com.selvibex.hgj.util.ExceptionUtil;

public class MyServiceOptionBackActivity extends Activity implements View.OnClickListener {
    /**
     * Fetched in onCreate before any touch can arrive, and used only to hide the keyboard in
     * onTouchEvent.
     */
    InputMethodManager manager;
    @Bind(R.id.ivmore)
    ImageView mIvmore;
    @Bind(R.id.cancel)
    ImageView mCancel;
    @Bind(R.id.next)
    Button mNext;
    /**
     * Holds the popup from the latest next click, which onDestroy dismisses. Each click replaces
     * it with a new instance.
     */
    BottomPopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_service_optionback);
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mCancel.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.next:
                // The message goes into the desTxt view that returnView exposes, before the popup
                // is shown.
                mPopupWindow = new BottomPopupWindow(this);
                ((TextView) mPopupWindow.returnView()
                        .findViewById(R.id.desTxt)).setText("发表成功");
                // Gravity BOTTOM combined with CENTER_HORIZONTAL and zero offsets puts the popup
                // at the bottom centre of the window that holds popuprel.
                mPopupWindow.showAtLocation((View) findViewById(R.id.popuprel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the keyboard. Both null checks skip the call when nothing has focus or the
        // focused view is not attached to a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (MyServiceOptionBackActivity.this.getCurrentFocus() != null
                    && MyServiceOptionBackActivity.this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(MyServiceOptionBackActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
    @Override
    protected void onDestroy() {
        try {
            ButterKnife.unbind(this);
            // The null check covers the case where next was never pressed.
            if (mPopupWindow != null) mPopupWindow.dismiss();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
