/*
 * Feeds the points mall grid or list of an UltimateRecyclerView: each PointsMall item shows an
 * image, a title and its point price. The library calls onCreateViewHolder to inflate a row and
 * onBindViewHolder to fill it; this adapter defines no headers. Each holder keeps its own
 * reference to the adapter's list, so a tap can look up the item by the holder's position. It then
 * opens PointsMallDetailsActivity with that item's value parsed as an int.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.PointsMallDetailsActivity;
import com.selvibex.hgj.bean.PointsMall;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * Describe:积分商城适配器
 */

public class PointsMallAdapter extends UltimateViewAdapter<PointsMallAdapter.ViewHolder> {
    /**
     * Held by reference and also handed to every holder, so both read the same list.
     */
    private List<PointsMall> mPointsMalls;

    public PointsMallAdapter(List<PointsMall> pointsMall) {
        mPointsMalls = pointsMall;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pointsmall_list,viewGroup,false);
        // The holder receives the list so its click handler can find the tapped item without going
        // back through the adapter.
        return new ViewHolder(view,mPointsMalls);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as no items.
        return mPointsMalls == null ? 0 : mPointsMalls.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivImage.setImageURI(Uri.parse(mPointsMalls.get(position).getImg()));
        holder.tvName.setText(mPointsMalls.get(position).getTitle());
        // The point value is a String and goes into the HTML as it is, e.g. "200" reads "200积分".
        String points = mPointsMalls.get(position).getPoint();
        // The points appear in red and the 积分 label in black.
        holder.tvJifen.setText(Html.fromHtml("<font color=\"red\">" +  points + "</font>" +
                        "<font  color=\"black\">积分</font>"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Returning null here and 0 from generateHeaderId means the adapter supplies no header
        // rows.
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
    /**
     * Inner (non-static) class, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends UltimateRecyclerviewViewHolder{
        SimpleDraweeView ivImage;
        TextView tvName;
        LinearLayout root;
        TextView tvJifen;
        /**
         * Only written inside the click handler, and holds the value read for the most recent tap.
         */
        private String ID;
        List<PointsMall> mPointsMalls;
        public ViewHolder(View itemView,List<PointsMall> pointsMalls) {
            super(itemView);
            mPointsMalls = pointsMalls;
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            tvJifen = (TextView) itemView.findViewById(R.id.tv_jifen);
            // The holder is stored as the row's tag, so code holding only the view can get back to
            // it.
            itemView.setTag(this);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PointsMallDetailsActivity.class);
                 // getPosition gives the holder's position at tap time, not at bind time, so the
                 // lookup follows the row as it is now.
                 ID =    mPointsMalls.get(getPosition()).getUrl();
                    // The value from getUrl must be an integer string. Anything else makes
                    // Integer.parseInt throw NumberFormatException, and the activity does not
                    // start.
                    intent.putExtra("KEY_DATA", Integer.parseInt(ID));
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
