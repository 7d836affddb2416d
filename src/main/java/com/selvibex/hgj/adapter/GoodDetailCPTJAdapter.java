/*
 * Lays out Cookbook entries as tiles in an UltimateRecyclerView, each a third of the usable screen
 * width; tapping a tile opens GoodDetailActivity for that entry's id. The constructor works out
 * the usable width once. onBindViewHolder fills each tile and sizes its root view from that width,
 * and the holder keeps the bound id for its click handler. getCookbookList hands out the same list
 * the adapter reads, so callers can edit it in place and then notify the adapter.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.bean.Cookbook;
import com.selvibex.hgj.util.DensityUtils;
import com.selvibex.hgj.util.ScreenUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class GoodDetailCPTJAdapter extends UltimateViewAdapter<GoodDetailCPTJAdapter.ViewHolder> {
    private List<Cookbook> mCookbookList;
    private Context mContext;
    int mTotalWidth;

    public GoodDetailCPTJAdapter(Context context, List<Cookbook> cookbookList) {
        mContext = context;
        mCookbookList = cookbookList;
        // Usable width is the screen width minus 42dp of margin. Example: a 1080px screen at
        // density 3 gives 1080 - 126 = 954px.
        mTotalWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 42);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mCookbookList, this, mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_good_detail_cptj, viewGroup, false);
        return new ViewHolder(itemView, mCookbookList, this, mContext);
    }

    @Override
    public int getAdapterItemCount() {
        return mCookbookList.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike the goods list adapters, this reads the list at position itself; no offset of one
        // is subtracted when a custom header is set.
        if (position < getItemCount() && (customHeaderView != null ? (position <= mCookbookList.size()) : position < mCookbookList.size()) && (customHeaderView == null || position > 0)) {
            holder.mIvImage.setImageURI(Uri.parse(mCookbookList.get(position).getImageUrl()));
            holder.mTvName.setText(mCookbookList.get(position).getName());
            holder.mCookbookId = mCookbookList.get(position).getId();
            ViewGroup.LayoutParams layoutParams = holder.mRoot.getLayoutParams();
            // Each tile is a third of the usable width and 1.25 times as tall. With 954px that is
            // 318px wide and (int) 397.5 = 397px high; the division is integer before the
            // multiply.
            layoutParams.width = mTotalWidth / 3;
            layoutParams.height = (int) (mTotalWidth / 3 * 1.25);
            holder.mRoot.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    public static class ViewHolder extends UltimateRecyclerviewViewHolder
            implements View.OnClickListener {
        private Context mContext;
        LinearLayout mRoot;
        SimpleDraweeView mIvImage;
        TextView mTvName;
        /**
         * Id of the last bound entry, read on click; it stays 0 for a holder that has not been
         * bound yet.
         */
        int mCookbookId;
        private List<Cookbook> goods;
        private GoodDetailCPTJAdapter adapter;

        public ViewHolder(View itemView, List<Cookbook> goods, GoodDetailCPTJAdapter adapter, Context context) {
            super(itemView);
            this.goods = goods;
            this.adapter = adapter;
            this.mContext = context;
            mIvImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mRoot = (LinearLayout) itemView.findViewById(R.id.root);
            // Tagging the row with its holder lets code that holds only the view get back to the
            // holder.
            itemView.setTag(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, GoodDetailActivity.class);
            intent.putExtra("ID", mCookbookId);
            mContext.startActivity(intent);
        }
    }

    public List<Cookbook> getCookbookList() {
        return mCookbookList;
    }
}
