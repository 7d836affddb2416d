/*
 * Pages a caller-built array of fragments in a ViewPager, with tab titles taken from TITLES by
 * position.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The three tabs of NewGoodsOnlineActivity: new, hot and seasonal goods.
 */
public class NewGoodsOnlineAdapter extends FragmentPagerAdapter {
    /**
     * Three titles: a fourth fragment would make getPageTitle(3) throw, and fragments must follow
     * this order.
     */
    private static final String[] TITLES = {"最新商品", "热销商品", "时令商品"};
    private Fragment[] mFragments;

    /**
     * The context argument is not stored.
     */
    public NewGoodsOnlineAdapter(FragmentManager fm, Context context, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
