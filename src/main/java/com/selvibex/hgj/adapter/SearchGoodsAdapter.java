/*
 * Lists goods search results in an UltimateRecyclerView, one SearchGoods per card, and defines no
 * header rows. onBindViewHolder fills the thumbnail, title and a price-per-unit line. It also
 * attaches two click handlers that capture the bound position. A tap on the image opens
 * GoodDetailActivity with the item's id as an int, and the add button hands the id to a CarDao.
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
import com.selvibex.hgj.bean.SearchGoods;
import com.selvibex.hgj.util.CarDao;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class SearchGoodsAdapter extends UltimateViewAdapter<SearchGoodsAdapter.ViewHolder> {
    /**
     * Held by reference. Rows read it again at click time, so the list must still hold the same
     * items at those positions.
     */
    private List<SearchGoods> mSearchGoodses;

    public SearchGoodsAdapter(List<SearchGoods> searchGoodses) {
        mSearchGoodses = searchGoodses;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflates against the RecyclerView without attaching, which keeps its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_good_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as no results.
        return mSearchGoodses == null ? 0 : mSearchGoodses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any failure while setting the thumbnail, such as a null link making Uri.parse throw, is
        // swallowed and clears the picture a recycled row still shows. The rest of the row still
        // binds.
        try {
            holder.ivImage.setImageURI(Uri.parse(mSearchGoodses.get(position).getThumboutlink()));
        } catch (Exception e) {
            holder.ivImage.setImageURI(null);
        }

        // The listener captures the bound position, and the recycler replaces it whenever the view
        // is bound again.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GoodDetailActivity.class);
                // The id is a String parsed to int, so a non-numeric id throws
                // NumberFormatException on tap.
                intent.putExtra("ID", Integer.parseInt(mSearchGoodses.get(position).getId()));
                v.getContext().startActivity(intent);
            }
        });

        holder.tvName.setText(mSearchGoodses.get(position).getTitle());
        String money = mSearchGoodses.get(position).getSellmoney();
        String normal = mSearchGoodses.get(position).getNorm();
        // The price is red with a ¥ sign and the unit is black after a slash, e.g. money "12.5"
        // and norm "500g" read "¥12.5/500g".
        holder.tvPrice.setText(Html.fromHtml("<font color=\"red\">" + "¥" + money + "</font>" +
                "<font  color=\"black\">/" + normal + "</font>"));

        holder.btAddToCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CarDao is made on each tap from the clicked view's context. The id goes in
                // as the unparsed String, together with the literal 1.
                CarDao carDao = new CarDao(v.getContext());
                carDao.doGetCarInfo(mSearchGoodses.get(position).getId(), 1);
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    /**
     * Views are looked up once per holder in the constructor and reused on every rebind.
     */
    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        SimpleDraweeView ivImage;
        TextView tvName;
        TextView tvPrice;
        Button btAddToCar;
        CardView cardview_searchGood;
        RelativeLayout root;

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

}
