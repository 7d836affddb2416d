/*
 * Shows the user's orders as two pages in a swipeable pager, with a fixed tab strip above it.
 * onCreate sets the layout, binds the views, builds both pages through initView and wires the back
 * button, which closes the screen.
 */
package com.selvibex.hgj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.MyOrderFragmentAdapter;
import com.selvibex.hgj.util.ExceptionUtil;

import java.util.ArrayList;

/**
 * 【我的订单】
 */
public class UserMyOrderActivity extends FragmentActivity implements View.OnClickListener{
    @Bind(R.id.back1)
    ImageView mBack;
    @Bind(R.id.tb_layout)
    TabLayout mTbLayout;
    @Bind(R.id.vpager)
    ViewPager mVpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception during layout, binding or page setup is handed to ExceptionUtil. The
        // remaining steps, including the back listener, are then skipped and the screen stays
        // open.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.user_myoder_main);
            ButterKnife.bind(this);
            initView();
            mBack.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }

    }

    private void initView() {
        /**
         * 添加两个Tab
         * */
        ArrayList<Fragment> mFragmentList = new ArrayList<>();


        //创建2个fragment
        for (int i = 0; i < 2; i++) {
            // Each page is a MyOrderFragment given its loop index under "KEY_DATA", 0 for the
            // first and 1 for the second. The two instances differ only by that argument.
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_DATA",i);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }

        MyOrderFragmentAdapter adapter = new MyOrderFragmentAdapter(getSupportFragmentManager(),
                mFragmentList);
        //设置适配器
        mVpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page and keeps tab and page selection in
        // step, so it must come after setAdapter. With two pages, the offscreen limit of 2 below
        // keeps both fragments alive.
        mTbLayout.setupWithViewPager(mVpager);
        //固定Tab
        mTbLayout.setTabMode(TabLayout.MODE_FIXED);
        // 当前屏幕左右最多加载2个fragment
        mVpager.setOffscreenPageLimit(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Clears the three bound fields. A failure is handled so super.onDestroy still runs.
            ButterKnife.unbind(UserMyOrderActivity.this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
