/*
 * Shows a three-column grid of customized-product sub-categories, with a back button and five
 * category radio buttons taken from the layout. onCreate must set the content view before
 * ButterKnife.bind. It then calls getData to fill mList, init to build the grid over that list,
 * and setListener to wire the back button. init depends on both the bound mRecyclerview and the
 * filled mList, so it has to run after the other two steps. The radio buttons are bound but get no
 * listener in this class.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.ProductCustomizationAdapter;
import com.selvibex.hgj.bean.SecondCategory;
import com.selvibex.hgj.util.ExceptionUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.VerticalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 定制品界面
 */
public class ProductCustomizationActivity extends Activity {


    ArrayList<SecondCategory> mList;//子种类集合
    @Bind(R.id.back)
    ImageView mBack;//返回键
    @Bind(R.id.rb_rice)
    RadioButton mRbRice;//大米
    @Bind(R.id.rb_vegetables)
    RadioButton mRbVegetables;//蔬菜
    @Bind(R.id.rb_fruit)
    RadioButton mRbFruit;//水果
    @Bind(R.id.rb_sucking_pigs)
    RadioButton mRbSuckingPigs;//吃奶猪
    @Bind(R.id.rb_tea)
    RadioButton mRbTea;//茶叶
    @Bind(R.id.recyclerview)
    UltimateRecyclerView mRecyclerview;//自定义列表
    GridLayoutManager mLayoutManager;
    ProductCustomizationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the window decor is
        // fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
        setContentView(R.layout.activity_product_customization);
        ButterKnife.bind(this);
        getData();
        init();
        setListener();
    }

    /**
     * Builds eleven SecondCategory entries in a fixed order, with ids 1 and then 12 through 21,
     * all sharing the same image address.
     */
    private void getData() {
        mList = new ArrayList<>();
        mList.add(new SecondCategory(1, "珍珠米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(12, "长粒香米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(13, "富硒米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(14, "有机米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(15, "稻花香米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(16, "超级稻", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(17, "鲜香米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(18, "糙米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(19, "粳米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(20, "糯米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
        mList.add(new SecondCategory(21, "北国香米", "http://img2.3lian.com/2014/f2/37/d/40.jpg"));
    }

    private void init() {
        // A span count of 3 puts three items in each row. The eleven entries therefore fill three
        // full rows and a fourth row holding two.
        mLayoutManager = new GridLayoutManager(this, 3);
        /** 设置商品列表的排列方式 此时为竖直排列 */
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        /** 创建自定义适配器 */
        mAdapter = new ProductCustomizationAdapter(mList,this);
        if (mAdapter != null) {
            /** 给商品列表设置适配器 */
            mRecyclerview.setAdapter(mAdapter);
        }
        // Two decorations add white dividers of size 10, one between rows and one between columns.
        mRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white).size(10).build());
        mRecyclerview.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).colorResId(R.color.white)
                .size(10).build());

    }

    private void setListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen, returning to whatever started it.
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // unbind runs before super.onDestroy. Any exception it throws goes to ExceptionUtil
        // instead of escaping, so super.onDestroy is still reached.
        try {
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
    
}
