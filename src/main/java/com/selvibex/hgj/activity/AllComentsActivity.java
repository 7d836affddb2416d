/*
 * Shows a title-less screen with a vertical list of comments. onCreate inflates the layout, lets
 * ButterKnife bind the views and the back-icon click, then init builds 100 identical sample
 * Comment objects and gives them to an AllCommentsAdapter in a single-column list with horizontal
 * dividers. onDestroy releases the bindings before the superclass teardown.
 */
package com.selvibex.hgj.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvibex.hgj.R;
import com.selvibex.hgj.adapter.AllCommentsAdapter;
import com.selvibex.hgj.bean.Comment;
import com.selvibex.hgj.util.ExceptionUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllComentsActivity extends Activity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.recyclerview)
    UltimateRecyclerView mRecyclerview;
    @Bind(R.id.iv_more)
    ImageView mIvMore;

    /**
     * Runs through the binder's click listener on iv_back; finishing the activity returns to the
     * previous screen.
     */
    @OnClick(R.id.iv_back)
    void returnToLast() {
        finish();
    }

    private AllCommentsAdapter mAdapter;
    private List<Comment> mCommentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_all_coments);
        // Binding has to follow setContentView so the ids can be found, and init depends on
        // mRecyclerview being assigned here.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mCommentList = new ArrayList<>();
        // Adds 100 copies of one fixed sample comment, and this list is the data handed to the
        // adapter.
        for (int i = 0; i < 100; i++) {
            Comment comment = new Comment("赵日天", 2.5f, "2015-8-27", "这个北大荒珍珠米一直都想自己培养，终于有这个平台提供培养了，一米香平台真不错");
            mCommentList.add(comment);
        }
        mAdapter = new AllCommentsAdapter(mCommentList);
        // A RecyclerView lays out nothing without a layout manager; LinearLayoutManager stacks the
        // comments in one vertical column.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.good_list_divider_color)
                .sizeResId(R.dimen.divider)
                .build());
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, and any exception goes to ExceptionUtil so
        // super.onDestroy still runs.
        try {
            ButterKnife.unbind(this);

        } catch (Exception e) {
            ExceptionUtil.handleException(e);
        }
        super.onDestroy();
    }
}
