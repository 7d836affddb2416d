/*
 * Shows three new goods pages in a ViewPager with a TabLayout linked to it. In onCreate, init
 * builds a fixed array of three fragments, hands it to the pager adapter and links the tabs.
 * initPage then jumps to the page given by the "KEY_DATA" extra. Setup must run in this order,
 * because initPage needs the adapter to be set. A failure during setup is passed to ExceptionUtil
 * instead of being thrown.
 */
package com.selvibex.hgj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.NewGoodsOnlineAdapter;
import com.selvibex.hgj.fragment.NewOneFragment;
import com.selvibex.hgj.fragment.NewThreeFragment;
import com.selvibex.hgj.fragment.NewTwoFragment;
import com.selvibex.hgj.util.ExceptionUtil;

public class NewGoodsOnlineActivity extends FragmentActivity {

    @Bind(R.id.cancel)
    ImageView cancel;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.tabView)
    TabLayout tabViewLayout;
    @Bind(R.id.mainLayout)
    ViewPager mainLayout;
    public FragmentManager mFragmentManager;
    private long mExitTime = 0;
    public NewGoodsOnlineAdapter mNewGoodsOnlineAdapter;
    private Fragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature already ran above, before setContentView, as Android requires.
        // Setup runs inside try, so an exception leaves the activity open without its pages.
        try {
            setContentView(R.layout.fragment_new_goods_online);
            ButterKnife.bind(this);
            init();
            initPage();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    /**
     * 判断当前界面
     */
    private void initPage() {
        // An absent extra or a value of 0 leaves the pager on its default first page. For example,
        // KEY_DATA 2 scrolls with animation to the third tab.
        if (getIntent().hasExtra("KEY_DATA")) {
            int page = getIntent().getIntExtra("KEY_DATA", 0);
            if (page != 0)
                mainLayout.setCurrentItem(page, true);
        }
    }

    private void init() {
        mFragments = new Fragment[3];
        mFragments[0] = new NewOneFragment();
        mFragments[1] = new NewTwoFragment();
        mFragments[2] = new NewThreeFragment();
        // The adapter gets the fragment array, so page order and count come from mFragments: index
        // 0 is NewOneFragment, up to index 2.
        mNewGoodsOnlineAdapter = new NewGoodsOnlineAdapter(getSupportFragmentManager(),
                this,mFragments);
        mFragmentManager = getSupportFragmentManager();
        mainLayout.setAdapter(mNewGoodsOnlineAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the tab count follows the three
        // fragments.
        tabViewLayout.setupWithViewPager(mainLayout);
        //TabLayout模式  MODE_SCROLLABLE  和  MODE_FIXED
        tabViewLayout.setTabMode(TabLayout.MODE_FIXED);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mainLayout.setOffscreenPageLimit(3);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has only the cancel case, so the click always finishes the activity.
                switch (v.getId()) {
                    case R.id.cancel:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Unbinding runs before super.onDestroy so the bound views are cleared first, and any
            // exception is handled so teardown continues.
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
