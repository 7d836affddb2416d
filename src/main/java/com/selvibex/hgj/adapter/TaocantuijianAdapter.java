/*
 * Shows a list of recommended package goods and opens a detail screen when a row is tapped. The
 * adapter keeps the caller's list and reads it only on demand. getAdapterItemCount reports the
 * list's size, and onCreateViewHolder inflates a row whose views the ViewHolder looks up once.
 * onBindViewHolder copies one element's image, title, price and spec into those views. The click
 * handler reads the element again at tap time, so the list must still hold that position then.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.GoodDetail_Taocan_Activity;
import com.selvibex.hgj.bean.Taocantuijian;
import com.selvibex.hgj.util.MyLog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class TaocantuijianAdapter extends UltimateViewAdapter<TaocantuijianAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later edits are seen on the next bind.
     */
    private List<Taocantuijian> mSearchGoodses;

    public TaocantuijianAdapter(List<Taocantuijian> searchGoodses) {
        mSearchGoodses = searchGoodses;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        MyLog.e("onCreateViewHolder");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_taocantuijian_good_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so no row is bound before data is supplied.
        return mSearchGoodses == null ? 0 : mSearchGoodses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The thumbnail link is parsed into a Uri and handed to Fresco to load into the view.
        holder.simpleImage.setImageURI(Uri.parse(mSearchGoodses.get(position).getThumboutlink()));
        holder.tvName.setText(mSearchGoodses.get(position).getTitle());
        String money = mSearchGoodses.get(position).getSellmoney();
        // The price is wrapped in an HTML font tag so it renders black after a yen sign; for
        // example, sellmoney "12.5" shows as ¥12.5.
        holder.tvPrice.setText(Html.fromHtml("<font color=\"black\">¥" + money + "</font>"));
        holder.tvNorm.setText("规格:" + mSearchGoodses.get(position).getNorm());
        // A new listener is set on every bind and captures this bind's position, so a recycled row
        // opens the item it currently shows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(v.getContext(), GoodDetail_Taocan_Activity.class);
                // The detail screen receives the id as an Integer extra under the key "ID".
                it.putExtra("ID", Integer.valueOf(mSearchGoodses.get(position).getId()));
                v.getContext().startActivity(it);
            }
        });
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        SimpleDraweeView simpleImage;
        TextView tvName, tvPrice, tvNorm;
        RelativeLayout root;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            simpleImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            root = (RelativeLayout) itemView.findViewById(R.id.root);
            // tvNorm is bound to the view with id tv_total.
            tvNorm = (TextView) itemView.findViewById(R.id.tv_total);
            view = itemView;
        }
    }
}
