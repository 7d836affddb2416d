/*
 * Shows a two-column grid of nutrition-advice entries built from fixed sample data. onCreate
 * inflates the layout, binds views, fills the grid in init and registers the activity itself as
 * the back icon's click listener, and any exception goes to ExceptionUtil. onClick maps the back
 * icon to normal back navigation, and onDestroy releases the bindings.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.DietaryAdapter;
import com.selvibex.hgj.bean.Dietary;
import com.selvibex.hgj.util.ExceptionUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;

/**
 * 营养顾问
 * <p>
 */
public class DietaryConsultantActvity extends Activity implements View.OnClickListener {
    private ArrayList<Dietary> mList;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.recycleview)
    UltimateRecyclerView mRecycleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_dietary_consultant_actvity);
            ButterKnife.bind(this);
            init();
            setLisenter();
        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
    }

    private void init() {
        mList = new ArrayList<>();
        // Starts at 1 and stops before 10, so nine entries numbered 1 to 9 are added, each with
        // the same image, title and date and with its number repeated as text in the last
        // argument.
        for (int i = 1; i < 10; i++) {
            mList.add(new Dietary(i, "http://b.hiphotos.baidu.com/image/pic/item/03087bf40ad162d9c3e0a51c13dfa9ec8a13cda0.jpg", "营养达人:教你如何健康生活", "2015-05-24", i + ""));
        }
        // Span count 2 with vertical orientation gives two entries per row, so the nine samples
        // fill four full rows and one half row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(gridLayoutManager);
        DietaryAdapter adapter = new DietaryAdapter(mList);
        if (adapter != null) {
            mRecycleview.setAdapter(adapter);
        }
    }

    private void setLisenter() {
        // Only the back icon is registered here; onClick tells views apart by their id.
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // onBackPressed by default finishes the activity, returning to the previous screen.
            case R.id.iv_back:
                onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            // Unbinding nulls the three view fields, and an exception here goes to ExceptionUtil
            // so super.onDestroy still runs.
            ButterKnife.unbind(this);

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
