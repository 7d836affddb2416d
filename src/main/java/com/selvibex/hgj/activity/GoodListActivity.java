/*
 * Displays a goods list in an `UltimateRecyclerView`. `getData` builds an in-memory list with one
 * entry, wraps it in a `GoodListAdapter` and calls `init`. `init` sets a vertical linear layout,
 * attaches the adapter and adds dividers. `setLisenter` turns on load-more: each trigger waits 500
 * ms on a background thread, then appends the list to itself and refreshes the adapter. The back
 * image finishes the activity, and `onDestroy` unbinds the views.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.GoodListAdapter;
import com.selvibex.hgj.bean.Goods;
import com.selvibex.hgj.util.ExceptionUtil;
import com.selvibex.hgj.util.MyLog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodListActivity extends Activity {
    @Bind(R.id.ultimate_recycler_view_goodlist)
    UltimateRecyclerView mRecyclerView;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.rb_comprehensive)
    RadioButton mRbComprehensive;
    @Bind(R.id.rb_sales)
    RadioButton mRbSales;
    @Bind(R.id.rb_price)
    RadioButton mRbPrice;

    private GoodListAdapter adapter;
    private List<Goods> mGoodsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        // `getData` creates the adapter, which `setLisenter` dereferences, so this order must
        // hold.
        getData();
        setLisenter();

    }

    private void getData() {
        int secondCategoryId = getIntent().getIntExtra("secondCategoryId", -1);
        mGoodsList = new ArrayList<>();
        mGoodsList.add(new Goods(1, "121314123", "三间磨坊 薏仁粉 薏米红豆山药红枣粉600g 熟五谷杂粮", "http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg", 39.0, 12672));
        adapter = new GoodListAdapter(this, mGoodsList);
        init();

    }

    private void init() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter is always non-null here because `getData` assigns it just before calling
        // `init`.
        if (adapter != null) mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.good_list_divider_color).sizeResId(R.dimen.divider).build());
    }

    private void setLisenter() {
        mRecyclerView.enableLoadmore();
        // The footer shown while loading more is inflated with no parent and handed to the
        // adapter.
        adapter.setCustomLoadMoreView(LayoutInflater.from(this).inflate(R.layout.custom_bottom_progressbar, null));
        mRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // Logs the list's hash so it can be checked that the listener and adapter share
                // one list instance.
                MyLog.i("activity mGoodsList" + mGoodsList.hashCode());

                // `new Handler()` binds to the looper of the thread that calls `loadMore`, so the
                // `AsyncTask` is started from that thread's queue.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                try {
                                    // Delays by 500 ms off the UI thread; an interruption is only
                                    // printed and ends the wait early.
                                    Thread.currentThread().sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                // `ArrayList.addAll` copies its argument to an array first, so
                                // appending a list to itself doubles it: 1 entry becomes 2, then
                                // 4, then 8 on later loads.
                                mGoodsList.addAll(mGoodsList);
                                // Rebinds every row, since the whole list changed size.
                                adapter.notifyDataSetChanged();

                            }
                        }.execute();
                    }
                });
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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
