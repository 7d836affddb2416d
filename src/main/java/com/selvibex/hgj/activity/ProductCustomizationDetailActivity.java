/*
 * Shows a product detail page: a header image inside a scroll view, plus a container, show_layout,
 * where an intro fragment and a comments fragment take turns as the two radio buttons are clicked.
 * onCreate binds the views and recovers any restored fragments by their class-name tags. init then
 * sets the image and shows the intro, and setListener wires the tabs, back and scroll-to-top.
 * addFragment attaches a fragment under the tag that onCreate searches for. showFragment leaves
 * only the requested fragment visible.
 */
package com.selvibex.hgj.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.fragment.GoodDetailCommentsFragment;
import com.selvibex.hgj.fragment.GoodDetailIntroFragment;
import com.selvibex.hgj.util.ExceptionUtil;

/**
 * 定制品的详情界面
 */
public class ProductCustomizationDetailActivity extends FragmentActivity {
    /**
     * Each tab's fragment is created once and kept, so later clicks toggle it with hide and show
     * instead of adding it to show_layout again. A recreated screen finds the restored ones by tag.
     */
    private GoodDetailIntroFragment mGoodDetailIntroFragment;
    private GoodDetailCommentsFragment mGoodDetailCommentsFragment;
    @Bind(R.id.rb_intro)
    RadioButton mRbIntro;
    @Bind(R.id.rb_comments)
    RadioButton mRbComments;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.returnTop)
    TextView mReturnTop;
    @Bind(R.id.iv_image)
    SimpleDraweeView mIvImage;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_more)
    ImageView mIvMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
        setContentView(R.layout.activity_product_customization_detail);
        ButterKnife.bind(this);
        // Uses the same tag that addFragment sets. After recreation this returns the restored
        // instance, so init shows it instead of adding a second one. On first launch it returns
        // null.
        mGoodDetailIntroFragment = (GoodDetailIntroFragment) getSupportFragmentManager().findFragmentByTag(GoodDetailIntroFragment.class.getName());
        mGoodDetailCommentsFragment = (GoodDetailCommentsFragment) getSupportFragmentManager().findFragmentByTag(GoodDetailCommentsFragment.class.getName());
        int id = getIntent().getIntExtra("ID", -1); //得到产品的id
        init();
        setListener();
    }
    private void init() {
        mIvImage.setImageURI(Uri.parse("http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg"));
        // A newly created fragment is never hidden, so this path always adds the intro under its
        // tag and then shows it.
        if (mGoodDetailIntroFragment == null) {
            mGoodDetailIntroFragment = new GoodDetailIntroFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", "<p>从GoodDetailActivity传递过来的</p>");
            mGoodDetailIntroFragment.setArguments(bundle);
            if (!mGoodDetailIntroFragment.isHidden()) {
                addFragment(mGoodDetailIntroFragment);
                showFragment(mGoodDetailIntroFragment);
            }
        } else {
            showFragment(mGoodDetailIntroFragment);

        }

    }

    private void setListener() {
        mRbIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodDetailIntroFragment == null) {
                    mGoodDetailIntroFragment = new GoodDetailIntroFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "<p>从GoodDetailActivity传递过来的</p>");
                    mGoodDetailIntroFragment.setArguments(bundle);
                    if (!mGoodDetailIntroFragment.isHidden()) {
                        addFragment(mGoodDetailIntroFragment);
                        showFragment(mGoodDetailIntroFragment);
                    }
                } else {
                    // An existing intro is re-shown only when it is hidden. Clicking the tab that
                    // is already visible commits no transaction.
                    if (mGoodDetailIntroFragment.isHidden()) {
                        showFragment(mGoodDetailIntroFragment);
                    }
                }
                returnTop();
            }
        });
        mRbComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comments fragment is created the first time its tab is clicked, with no
                // arguments. It is then added and shown the same way as the intro.
                if (mGoodDetailCommentsFragment == null) {
                    mGoodDetailCommentsFragment = new GoodDetailCommentsFragment();
                    if (!mGoodDetailCommentsFragment.isHidden()) {
                        addFragment(mGoodDetailCommentsFragment);
                        showFragment(mGoodDetailCommentsFragment);
                    }
                } else {
                    if (mGoodDetailCommentsFragment.isHidden()) {
                        showFragment(mGoodDetailCommentsFragment);
                    }
                }
                returnTop();
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the page straight to its top-left, while returnTop reaches the top by
                // moving focus.
                mScrollView.scrollTo(0, 0);
            }
        });

    }

    /**
     * Called after each tab click. Moving focus to the header image lets the enclosing ScrollView
     * bring it back into view.
     */
    public void returnTop() {
        mIvImage.requestFocus();
    }

    public void addFragment(Fragment fragment) {
        // Each call commits its own transaction. commitAllowingStateLoss lets the commit go
        // through even after state is saved, but then the change may be missing when the activity
        // is restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.show_layout, fragment, fragment.getClass().getName());
        ft.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both known fragments are hidden first, including the one about to be shown. The later
        // show in the same transaction wins, so passing the intro leaves the intro visible and the
        // comments hidden.
        if (mGoodDetailIntroFragment != null) {
            ft.hide(mGoodDetailIntroFragment);
        }
        if (mGoodDetailCommentsFragment != null) {
            ft.hide(mGoodDetailCommentsFragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // unbind precedes super.onDestroy. An exception from it is handed to ExceptionUtil, so
        // super.onDestroy still runs.
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
    

}
