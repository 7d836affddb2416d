/*
 * Shows up to three product comments in an UltimateRecyclerView, each with the user name, time,
 * text and a star rating. The item count caps the rows, so onBindViewHolder only reads positions 0
 * to 2 of the list. Holders are built by both onCreateViewHolder and getViewHolder with the same
 * arguments. The adapter sets no header rows. The onBind flag is set only while a bind runs.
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
import com.selvibex.hgj.util.MyLog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class SimpleCommentsAdapter extends UltimateViewAdapter<SimpleCommentsAdapter.ViewHolder> {
    private List<Comment> mCommentList;
    /**
     * True only between the first and last statements of onBindViewHolder, and false at every
     * other time.
     */
    private boolean onBind;

    public SimpleCommentsAdapter(List<Comment> commentList) {
        mCommentList = commentList;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds the same holder as onCreateViewHolder, but around a view the caller has already
        // inflated.
        return new ViewHolder(view, mCommentList, this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_detail_comments,
                viewGroup, false);
        return new ViewHolder(view, mCommentList,this);

    }

    @Override
    public int getAdapterItemCount() {
        // At most three rows: fewer when the list holds fewer comments, none for a null list.
        return mCommentList == null ? 0 : Math.min(3, mCommentList.size());
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The flag is raised before the views are filled and lowered after them, so it marks when
        // a bind is in progress.
        onBind = true;
        holder.tvUserName.setText(mCommentList.get(position).getUsername());

        holder.tvTime.setText(mCommentList.get(position).getTime());

        holder.tvContent.setText(mCommentList.get(position).getContent());

        // The rating bar takes getRatingProgress as it is, so its range must fit the bar's star
        // count.
        holder.mRatingBar.setRating(mCommentList.get(position).getRatingProgress());
        MyLog.i("testComment3");

        onBind = false;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * Static, so the holder reaches the adapter only through the reference passed in, not through
     * an implicit outer one.
     */
    public static class ViewHolder extends UltimateRecyclerviewViewHolder {
        TextView tvUserName;
        TextView tvTime;
        TextView tvContent;
        RatingBar mRatingBar;
        private List<Comment> mComments;
        private SimpleCommentsAdapter adapter;

        /**
         * Keeps references to the shared comment list and the adapter, then finds the four row
         * views once.
         */
        public ViewHolder(View itemView, List<Comment> commentList, SimpleCommentsAdapter adapter) {
            super(itemView);
            mComments = commentList;
            this.adapter = adapter;
            tvUserName = (TextView) itemView.findViewById(R.id.tv_username);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        }
    }
}
