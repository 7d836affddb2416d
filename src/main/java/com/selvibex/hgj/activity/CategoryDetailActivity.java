/*
 * Shows one category's goods as swipeable tabs. init reads the title, the starting tab position
 * and a list of parameter maps from the launching Intent. showFragment turns each map into a
 * GoodListFragment, gives them to a pager adapter, links the tab strip to the pager and selects
 * the requested tab. init must run before showFragment, because showFragment iterates mParams.
 */
package com.selvibex.hgj.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.CategoryFragmentPagerAdapter;
import com.selvibex.hgj.bean.CategoryFirst;
import com.selvibex.hgj.fragment.GoodListFragment;
import com.selvibex.hgj.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryDetailActivity extends FragmentActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tab_category)
    TabLayout mTabCategory;
    @Bind(R.id.vp_food)
    ViewPager mVpFood;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    ArrayList<CategoryFirst> mSecondCategories = new ArrayList<>();
    int mCurentPos;
    private CategoryFragmentPagerAdapter mCategoryFragmentPagerAdapter = null;
    ArrayList<HashMap<String, String>> mParams;
    ArrayList<GoodListFragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        ButterKnife.bind(this);
        init();
        setBack();
        showFragment();

    }


    private void setBack() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Defaults to -1 when the extra is missing, and ViewPager.setCurrentItem clamps that to
        // the first page.
        mCurentPos = getIntent().getIntExtra("position", -1);
        // The cast is unchecked; showFragment reads a "title" and an "id" string from each map.
        mParams = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("params");
    }

    private void showFragment() {
        mFragments = new ArrayList<GoodListFragment>();
        for (int i = 0; i < mParams.size(); i++) {
            HashMap<String, String> map = mParams.get(i);
            String name = map.get("title");
            // Integer.valueOf turns "12" into 12, but throws NumberFormatException when id is
            // missing or not numeric.
            int id = Integer.valueOf(map.get("id"));
            // Only the first fragment is created with the flag set to true; every later tab gets
            // false.
            if (i == 0) {
                mFragments.add(GoodListFragment.newInstance(name, id, true));
            } else {
                mFragments.add(GoodListFragment.newInstance(name, id, false));
            }

        }

        mCategoryFragmentPagerAdapter = new CategoryFragmentPagerAdapter(getSupportFragmentManager(), this, mFragments);

        mVpFood.setAdapter(mCategoryFragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to follow
        // setAdapter.
        mTabCategory.setupWithViewPager(mVpFood);
        mTabCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to 3 pages on each side of the current one alive, so nearby tab fragments are
        // not recreated while the user swipes.
        mVpFood.setOffscreenPageLimit(3);
        // For example, position 2 opens on the third tab; it is set last so the tabs already
        // mirror the pager.
        mVpFood.setCurrentItem(mCurentPos);
    }

    @Override
    protected void onDestroy() {
        try {
            ButterKnife.unbind(this);

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();



    }
}
