/*
 * Builds the cart tab as a TabLayout over a ViewPager whose adapter makes one page for each TITLES
 * entry. The pager is given the child fragment manager, so both page fragments are children of
 * this fragment, and CartTest finds them there. setupWithViewPager then builds the tabs from the
 * adapter's page titles.
 */
package com.selvibex.hgj.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvibex.hgj.R;

/**
 * The cart tab: money goods and set meals (CarFragmentGood) and points goods (CarFragmentCode) as
 * two tabs, each with its own list, edit and pay bar.
 */
public class CarFragment extends Fragment {
    /**
     * Index order is the page order: 0 is the goods page and 1 is the points page, matching the
     * position test in getItem.
     */
    private static final String[] TITLES = {"商品", "积分商品"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tl_car);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_car);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the points page. A third title added without
                // changing this would show a second points page.
                return position == 0 ? new CarFragmentGood() : new CarFragmentCode();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Tabs are created from the adapter's getPageTitle, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed mode spreads the two tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        return view;
    }
}
