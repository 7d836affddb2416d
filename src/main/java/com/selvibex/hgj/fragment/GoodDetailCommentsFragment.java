/*
 * Shows product comments in an UltimateRecyclerView and opens AllComentsActivity when tv_more is
 * tapped. onCreateView binds the views first, then init() fills the list with 100 identical
 * Comment objects built locally. It then attaches a vertical LinearLayoutManager, the
 * SimpleCommentsAdapter and a divider decoration. No data is fetched, and onDestroyView only
 * unbinds the views.
 */
package com.selvibex.hgj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.AllComentsActivity;
import com.selvibex.hgj.adapter.SimpleCommentsAdapter;
import com.selvibex.hgj.bean.Comment;
import com.selvibex.hgj.util.MyLog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailCommentsFragment extends Fragment {


    @Bind(R.id.ultimate_recycler_view_comments)
    UltimateRecyclerView mUltimateRecyclerViewComments;

    private SimpleCommentsAdapter mCommentsAdapter;
    private List<Comment> mCommentList;

    /**
     * Wired by the binder's click listener rather than here, so the method must stay non-private
     * for the binder to call it.
     */
    @OnClick(R.id.tv_more)
    void turnToAllComments() {
        startActivity(new Intent(getActivity(), AllComentsActivity.class));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_good_detail_comments, null);
        ButterKnife.bind(this, v);
        MyLog.i("testComment1");
        init();
        return v;
    }

    private void init() {
        mCommentList = new ArrayList<>();
        // The same sample Comment is added 100 times, so the list shows 100 equal rows.
        for (int i = 0; i < 100; i++) {
            mCommentList.add(new Comment("赵日天", 2.5f, "2015-8-27", "这个北大荒珍珠米一直都想自己培养，终于有这个平台提供培养了，一米香平台真不错"));
        }
        mCommentsAdapter = new SimpleCommentsAdapter(mCommentList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mUltimateRecyclerViewComments.setLayoutManager(mLinearLayoutManager);
        if (mCommentsAdapter != null) {
            mUltimateRecyclerViewComments.setAdapter(mCommentsAdapter);
            MyLog.i("testComment2");
        }
        // Added once per onCreateView, and each call works on a freshly inflated view, so
        // decorations do not pile up.
        mUltimateRecyclerViewComments.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.good_list_divider_color).sizeResId(R.dimen.divider).build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
