/*
 * Shows a list of goods for one special topic in an UltimateRecyclerView. onCreate binds views,
 * picks the title from the Type extra, fills mGoodsList with six identical Goods entries and wraps
 * it in a GoodListAdapter before init sets up layout, load-more and dividers. The adapter and the
 * activity share that one list: pull-to-refresh appends an item and load-more doubles it. Each
 * change is followed by notifyDataSetChanged so the adapter redraws.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.GoodListAdapter;
import com.selvibex.hgj.bean.Goods;
import com.selvibex.hgj.util.ExceptionUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *  专题的具体商品列表
 *  健康粮油,自然美容,进口农产品
 */
public class SpecialGoodListActivity extends Activity {

    @Bind(R.id.back) ImageView mBack;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.rb_comprehensive) RadioButton mRbComprehensive;
    @Bind(R.id.rb_sales) RadioButton mRbSales;
    @Bind(R.id.rb_price) RadioButton mRbPrice;
    @Bind(R.id.recyclerview) UltimateRecyclerView mRecyclerView;
    /**
     * Created in onCreate before init, which calls setCustomLoadMoreView on it without a null
     * check.
     */
    private GoodListAdapter adapter;
    /**
     * The same list object the adapter was given, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<Goods> mGoodsList;
    /**
     * Topic code from the Type extra, -1 when the extra is absent.
     */
    private int TypeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_special_good_list);
        ButterKnife.bind(this);

        setActivityTitle();

        mGoodsList = new ArrayList<Goods>();
        mGoodsList.add(new Goods(1,"121314123","三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮","http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg",39.00, 12672));
        mGoodsList.add(new Goods(1,"121314123","三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮","http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg",39.00, 12672));
        mGoodsList.add(new Goods(1,"121314123","三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮","http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg",39.00, 12672));
        mGoodsList.add(new Goods(1,"121314123","三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮","http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg",39.00, 12672));
        mGoodsList.add(new Goods(1,"121314123","三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮","http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg",39.00, 12672));
        mGoodsList.add(new Goods(1,"121314123","三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮","http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg",39.00, 12672));
        // Built after the list is filled and before init, which attaches it to the recycler view.
        adapter = new GoodListAdapter(this, mGoodsList);
        init();
        setLisenter();
    }

    private void setActivityTitle() {
        TypeId = getIntent().getIntExtra("Type", -1);
        // Only codes 1, 2 and 3 pick a title string; 0, -1 or any other value leaves the title
        // text from the layout.
        if (TypeId != 0) {
            switch (TypeId) {
                case 1:
                    mTvTitle.setText(getResources().getString(R.string.title_healthy_grain_and_oid));
                    break;
                case 2:
                    mTvTitle.setText(getResources().getString(R.string.title_nature_beauty_treatment));
                    break;
                case 3:
                    mTvTitle.setText(getResources().getString(R.string.title_imported_agricultural_product));
                    break;
            }
        }
    }

    private void setLisenter() {
        mRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh appends one more entry, so six items become seven, then stops the
                // spinner before notifying the adapter.
                mGoodsList.add(new Goods(1, "121314123", "三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮", "http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg", 39.00, 12672));
                mRecyclerView.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRbComprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRbSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mRbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void init() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // A LinearLayoutManager built with only a context lays out rows vertically, one goods row
        // per line.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }

        mRecyclerView.enableLoadmore();
        adapter.setCustomLoadMoreView(LayoutInflater.from(this).inflate(R.layout.custom_bottom_progressbar, null));
        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {

                // Posting defers starting the AsyncTask until the current callback returns, on the
                // Looper of the thread that calls loadMore.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                try {
                                    // A 500 ms pause on the background thread before the list
                                    // grows; an interruption only prints the trace and still
                                    // returns.
                                    Thread.currentThread().sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                // Appends the list to itself, doubling it: 6 items become 12, then
                                // 24 on the next load. This runs on the UI thread, where the
                                // adapter also reads the list.
                                mGoodsList.addAll(mGoodsList);
                                adapter.notifyDataSetChanged();

                            }
                        }.execute();
                    }
                });

            }
        });
        // Divider colour and thickness come from the resources good_list_divider_color and
        // divider.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.good_list_divider_color).sizeResId(R.dimen.divider).build());
    }
    @Override
    protected void onDestroy() {
        try {
            // Releases the views bound in onCreate.
            ButterKnife.unbind(this);
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }

}
