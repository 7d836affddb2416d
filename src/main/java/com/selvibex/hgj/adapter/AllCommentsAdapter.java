/*
 * Shows a list of Comment objects as rows in an UltimateRecyclerView, each with user name, time,
 * text and a rating. onCreateViewHolder inflates the row layout, and the nested ViewHolder finds
 * its four views once. onBindViewHolder then copies the comment at the given position into those
 * views. The adapter keeps a reference to the caller's list rather than a copy, so edits to that
 * list appear on the next bind, and it supplies no header view.
 */
package com.selvibex.hgj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.Comment;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class AllCommentsAdapter extends UltimateViewAdapter<AllCommentsAdapter.ViewHolder> {
    private List<Comment> mCommentList;
    private boolean onBind;

    public AllCommentsAdapter(List<Comment> commentList) {
        mCommentList = commentList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mCommentList, this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_detail_comments_2, viewGroup, false);
        return new ViewHolder(itemView, mCommentList, this);
    }

    @Override
    public int getAdapterItemCount() {
        // Row count is the list size, so an empty list shows no rows.
        return mCommentList.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is used directly as the list index, with no shift for a header, so it must be
        // below the list size.
        onBind = true;
        holder.tvUserName.setText(mCommentList.get(position).getUsername());
        holder.tvTime.setText(mCommentList.get(position).getTime());
        holder.tvContent.setText(mCommentList.get(position).getContent());
        holder.mRatingBar.setRating(mCommentList.get(position).getRatingProgress());
        onBind = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Returns null, so this adapter offers no header row of its own.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    public static class ViewHolder extends UltimateRecyclerviewViewHolder {
        TextView tvUserName;
        TextView tvTime;
        TextView tvContent;
        RatingBar mRatingBar;
        private List<Comment> mComments;
        private AllCommentsAdapter adapter;


        public ViewHolder(View itemView, List<Comment> comments, AllCommentsAdapter adapter) {
            super(itemView);
            mComments = comments;
            this.adapter = adapter;
            tvUserName = (TextView) itemView.findViewById(R.id.tv_username);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        }
    }
}
