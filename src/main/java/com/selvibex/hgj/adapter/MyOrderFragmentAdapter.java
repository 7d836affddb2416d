/*
 * Pages the caller's order fragments in a ViewPager, with fixed tab titles taken from TITLES by
 * position.
 */
package com.selvibex.hgj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The two order tabs: completed orders, then orders in delivery.
 */
public class MyOrderFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Titles go by index: 0 is completed and 1 is in delivery, so fragments must come in that
     * order. A third fragment would make getPageTitle(2) throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"已完成", "配送中"};
    private ArrayList<Fragment> mFragments;

    public MyOrderFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the list, not from TITLES.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
