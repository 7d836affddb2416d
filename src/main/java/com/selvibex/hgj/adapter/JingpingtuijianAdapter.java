/*
 * Adapts a list of Jingpintuijian products to an UltimateRecyclerView, with one item_good_list row
 * per product. Each row shows the image, the title, and a price/norm line. Tapping the image opens
 * GoodDetailActivity with the product id parsed to an int. The add button hands the id to CarDao.
 * No headers are produced: generateHeaderId is constant and the header factory returns null.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.bean.Jingpintuijian;
import com.selvibex.hgj.util.CarDao;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class JingpingtuijianAdapter extends UltimateViewAdapter<JingpingtuijianAdapter.ViewHolder> {

    private List<Jingpintuijian> mSearchGoodses;

    /**
     * The list is kept by reference, not copied, so later changes to it show after the adapter is
     * notified.
     */
    public JingpingtuijianAdapter(List<Jingpintuijian> searchGoodses) {
        super();
        mSearchGoodses = searchGoodses;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero items.
        return mSearchGoodses == null ? 0 : mSearchGoodses.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ivImage.setImageURI(Uri.parse(mSearchGoodses.get(position).getImgUrl()));
        // The listener captures the position it was bound with, and it is replaced each time the
        // holder is rebound.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GoodDetailActivity.class);
                // The string id must parse as an int; otherwise parseInt throws
                // NumberFormatException on the tap.
                intent.putExtra("ID", Integer.parseInt(mSearchGoodses.get(position).getId()));
                v.getContext().startActivity(intent);
            }
        });
        holder.tvName.setText(mSearchGoodses.get(position).getTitle());
        String money = mSearchGoodses.get(position).getPrice();
        String normal =mSearchGoodses.get(position).getNorm();
        // Renders the price in red after a ¥ sign and the norm in black after a slash. For
        // example, a price of "12" and a norm of "kg" show as ¥12/kg.
        holder.tvPrice.setText(Html.fromHtml("<font color=\"red\">¥" +
                money + "</font><font  color=\"black\">/" + normal+ "</font>"));
        holder.btAddToCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CarDao is built from the clicked view's context on every tap.
                CarDao dao = new CarDao(v.getContext());
                dao.doGetCarInfo(mSearchGoodses.get(position).getId(), 1);
            }
        });

    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * contents.
     */
    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        SimpleDraweeView ivImage;
        TextView tvName;
        TextView tvPrice;
        Button btAddToCar;
        RelativeLayout root;
        CardView cardview_searchGood;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            btAddToCar = (Button) itemView.findViewById(R.id.bt_add_to_car);
            root = (RelativeLayout) itemView.findViewById(R.id.root);
            cardview_searchGood = (CardView) itemView.findViewById(R.id.cardview_searchGood);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }
}
