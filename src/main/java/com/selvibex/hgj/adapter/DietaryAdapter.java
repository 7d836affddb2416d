/*
 * Binds Dietary cards to an UltimateRecyclerView. onCreateViewHolder inflates item_dietary_grid,
 * and onBindViewHolder fills the picture through Fresco, then the title and the date, for each
 * position. No click listener is set, so tapping a tile does nothing. The header methods return
 * null or 0 and bind nothing, and the card's read count is not shown.
 */
package com.selvibex.hgj.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.Dietary;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;

/**
 * Nutrition consultant entries in a grid: picture, title and date.
 */
public class DietaryAdapter extends UltimateViewAdapter<DietaryAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference; the caller's changes show after it notifies the
     * adapter.
     */
    private ArrayList<Dietary> mList;

    public DietaryAdapter(ArrayList<Dietary> list) {
        mList = list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders come from onCreateViewHolder; this hook only returns null.
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dietary_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero items, so the grid stays empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null imageUrl makes Uri.parse throw; any non-null string goes to Fresco as it is.
        holder.ivImage.setImageURI(Uri.parse(mList.get(position).getImageUrl()));
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvDate.setText(mList.get(position).getDate());
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int i) {
        // All items share header id 0.
        return 0;
    }

    /**
     * Looks up the three views once per inflated tile, so later binds skip findViewById.
     */
    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        SimpleDraweeView ivImage;
        TextView tvTitle;
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_dietary_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_dietary_title);
            tvDate = (TextView) itemView.findViewById(R.id.tv_dietary_date);
        }
    }
}
