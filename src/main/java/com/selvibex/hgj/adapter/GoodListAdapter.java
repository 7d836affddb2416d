/*
 * Shows Goods items in an UltimateRecyclerView with image, name and price; tapping a row opens
 * GoodDetailActivity with that item's id under the extra "ID". onCreateViewHolder inflates the
 * row, and the holder finds its views and registers itself as the row's click listener.
 * onBindViewHolder fills the views and stores the item id in the holder for that click. The
 * adapter reads the caller's list by reference, and getGoodsList returns that same list for
 * in-place edits followed by a notify.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.bean.Goods;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class GoodListAdapter extends UltimateViewAdapter<GoodListAdapter.ViewHolder> {
    private List<Goods> mGoodsList;
    private Context mContext;

    public GoodListAdapter(Context context, List<Goods> goodsList) {
        mContext = context;
        mGoodsList = goodsList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new GoodListAdapter.ViewHolder(view, mGoodsList, this, mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_good_list, viewGroup, false);
        return new GoodListAdapter.ViewHolder(itemView, mGoodsList, this, mContext);
    }

    @Override
    public int getAdapterItemCount() {
        return mGoodsList.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds only when the position is in range for the list. When a custom header is set,
        // position 0 is skipped, positions up to the list size are accepted and each shows the
        // item one before it.
        if (position < getItemCount() && (customHeaderView != null ? (position <= mGoodsList.size()) : position < mGoodsList.size()) && (customHeaderView == null || position > 0)) {
            // Example: with a header, position 1 shows item 0 and position 3 shows item 2; without
            // one, position and index match.
            int index = customHeaderView != null ? position - 1 : position;
            holder.ivImage.setImageURI(Uri.parse(mGoodsList.get(index).getImageUri()));
            holder.tvName.setText(mGoodsList.get(index).getName());
            // The price is appended after the yuan sign exactly as the item returns it, with no
            // formatting.
            holder.tvPrice.setText("￥" + mGoodsList.get(index).getPrice());
            // When the range check fails, the holder keeps the views and id from its previous
            // bind.
            holder.goodId = mGoodsList.get(index).getId();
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
        SimpleDraweeView ivImage;
        TextView tvName;
        TextView tvPrice;
        Button btAdd;
        /**
         * Item id of the current bind, sent as the "ID" extra on click.
         */
        int goodId;
        private List<Goods> goods;
        private GoodListAdapter adapter;

        public ViewHolder(View itemView, List<Goods> goods, GoodListAdapter adapter, Context context) {
            super(itemView);
            this.goods = goods;
            this.adapter = adapter;
            this.mContext = context;
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            itemView.setTag(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the context given to the adapter, not the clicked view's context.
            Intent intent = new Intent(mContext, GoodDetailActivity.class);
            intent.putExtra("ID", goodId);
            mContext.startActivity(intent);
        }
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it show only after the
     * adapter is notified.
     */
    public List<Goods> getGoodsList() {
        return mGoodsList;
    }
}
