/*
 * Serves a caller-built list of GoodListFragment pages to a ViewPager. FragmentPagerAdapter keeps
 * each page's fragment once it has been created.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvibex.hgj.fragment.GoodListFragment;

import java.util.ArrayList;

/**
 * One GoodListFragment per tab; a tab's title is the fragment's "name" argument.
 */
public class CategoryFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<GoodListFragment> mFragments;

    /**
     * The context argument is not stored or used.
     */
    public CategoryFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<GoodListFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment needs arguments that hold "name"; when getArguments() is null, this line
        // throws NullPointerException.
        return mFragments.get(position).getArguments().getString("name");
    }
}
