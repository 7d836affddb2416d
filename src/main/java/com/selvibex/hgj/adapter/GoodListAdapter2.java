/*
 * Shows SearchGoods items in an UltimateRecyclerView with image, title and selling price, using
 * the same row layout as GoodListAdapter plus an add-to-cart button. Tapping a row opens
 * GoodDetailActivity with the item id; tapping the button passes the item's id to a CarDao through
 * doGetCarInfo. onBindViewHolder maps positions to list indexes with the header in mind, fills the
 * views and stores the id for the row click. It also attaches a fresh button listener each time.
 * getGoodsList exposes the live list the adapter reads.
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
import com.selvibex.hgj.bean.SearchGoods;
import com.selvibex.hgj.util.CarDao;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class GoodListAdapter2 extends UltimateViewAdapter<GoodListAdapter2.ViewHolder> {
    private List<SearchGoods> mGoodsList;
    private Context mContext;

    public GoodListAdapter2(Context context, List<SearchGoods> goodsList) {
        mContext = context;
        mGoodsList = goodsList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new GoodListAdapter2.ViewHolder(view, mGoodsList, this, mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_good_list, viewGroup, false);
        return new GoodListAdapter2.ViewHolder(itemView, mGoodsList, this, mContext);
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binds only when the position is in range for the list. When a custom header is set,
        // position 0 is skipped, positions up to the list size are accepted and each shows the
        // item one before it.
        if (position < getItemCount() && (customHeaderView != null ? (position <= mGoodsList.size()) : position < mGoodsList.size()) && (customHeaderView == null || position > 0)) {
            // Example: with a header, position 2 reads item 1. The variable is final so the button
            // listener below can capture it.
            final int index = customHeaderView != null ? position - 1 : position;
            holder.ivImage.setImageURI(Uri.parse(mGoodsList.get(index).getThumboutlink()));
            holder.tvName.setText(mGoodsList.get(index).getTitle());
            holder.tvPrice.setText("￥" + mGoodsList.get(index).getSellmoney());
            // Stored as an int so the row click can put it in the "ID" extra, as GoodListAdapter
            // does.
            holder.goodId = Integer.valueOf(mGoodsList.get(index).getId());

            // A new listener replaces the old one on every bind, so a recycled row's button acts
            // on the item it now shows, not the one it was created for.
            holder.btAddToCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new CarDao is made on each tap from the button's context.
                    CarDao carDao = new CarDao(v.getContext());
                    // index is captured at bind time. If the list changes without a rebind,
                    // this reads whatever item now sits at that index, or throws if the list has
                    // shrunk below it.
                    carDao.doGetCarInfo(mGoodsList.get(index).getId(), 1);
                }
            });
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
        /**
         * Add-to-cart button. Its listener is set in onBindViewHolder rather than here because it
         * needs the bound index.
         */
        Button btAddToCar;
        int goodId;
        private List<SearchGoods> goods;
        private GoodListAdapter2 adapter;

        public ViewHolder(View itemView, List<SearchGoods> goods, GoodListAdapter2 adapter, Context context) {
            super(itemView);
            this.goods = goods;
            this.adapter = adapter;
            this.mContext = context;
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            btAddToCar = (Button) itemView.findViewById(R.id.bt_add_to_car);
            itemView.setTag(this);
            // The button handles its own taps, so only taps elsewhere on the row reach onClick
            // below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, GoodDetailActivity.class);
            intent.putExtra("ID", goodId);
            mContext.startActivity(intent);
        }
    }

    /**
     * Same live list the adapter reads; edit it and then notify the adapter to refresh.
     */
    public List<SearchGoods> getGoodsList() {
        return mGoodsList;
    }
}
