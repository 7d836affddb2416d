/*
 * Shows a user's collected goods with image, title and collect time, and opens the goods detail
 * screen when a row is tapped. A per-row checkbox appears only for elements whose show flag is
 * set. Toggling it stores the choice in that element of the list, which the adapter shares with
 * the holders and the caller. onBindViewHolder fills a row, then installs fresh click and check
 * listeners that capture the bound position. The onBind flag spans the whole bind, so setting the
 * checkbox there does not write back through a listener left from an earlier bind.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.activity.UserMyCollectActivity;
import com.selvibex.hgj.bean.MyCollect;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class UserMyCollectAdapter extends UltimateViewAdapter<UserMyCollectAdapter.ViewHolder> {

    /**
     * Shared by reference with every holder; a null list counts as zero rows.
     */
    private List<MyCollect> mCarList;
    private DraweeController controller = null;
    /**
     * Serves as the Context for the detail intent and also starts that activity.
     */
    private UserMyCollectActivity mUserMyCollectActivity;
    private boolean onBind;

    public UserMyCollectAdapter(List<MyCollect> addressList, UserMyCollectActivity mActivity) {
        mCarList = addressList;
        this.mUserMyCollectActivity = mActivity;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mCarList, this, mUserMyCollectActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycollect, parent, false);
        ViewHolder vh = new ViewHolder(v, mCarList, this, mUserMyCollectActivity);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return mCarList == null ? 0 : mCarList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Must be set before setChecked below, since a listener left from a previous bind checks
        // it.
        onBind = true;
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(mCarList.get(position).getThumboutlink()))
                .setTapToRetryEnabled(true).build();
        holder.ivImage.setController(controller);
        holder.tvDesc.setText(mCarList.get(position).getTitle());
        // A label prefix followed by ctime exactly as the element returns it.
        holder.tvDate.setText("收藏于:" + mCarList.get(position).getCtime());
        // This runs before the new check listener is installed, so any callback it fires goes to
        // the listener left from an earlier bind, or to the holder itself on the first bind.
        holder.rbSelect.setChecked(mCarList.get(position).isCheckd());
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mUserMyCollectActivity, GoodDetailActivity.class);
                // The id is passed as getId returns it, under the key "ID".
                intent.putExtra("ID", mCarList.get(position).getId());
                mUserMyCollectActivity.startActivity(intent);
            }
        });
        // Elements without the show flag hide the checkbox with GONE, which also frees its layout
        // space.
        if (mCarList.get(position).isShow()) {
            holder.rbSelect.setVisibility(View.VISIBLE);
        } else {
            holder.rbSelect.setVisibility(View.GONE);
        }
        // Each bind sets a new listener capturing this position, replacing both the holder's own
        // listener and the one from the previous bind.
        holder.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A listener from an earlier bind holds an older position; while the next bind
                // calls setChecked, onBind is true and this guard keeps the new row's state out of
                // that older element.
                if (!onBind) {
                    mCarList.get(position).setIsCheckd(isChecked);
                }
            }
        });
        onBind = false;
    }


    public static class ViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        CheckBox rbSelect;
        SimpleDraweeView ivImage;
        TextView tvDesc, tvDate;
        RelativeLayout relative;
        private List<MyCollect> Cars = null;
        private UserMyCollectAdapter adapter;
        private UserMyCollectActivity mFragment;

        public ViewHolder(View itemView, List<MyCollect> MyCollects, UserMyCollectAdapter adapter, UserMyCollectActivity mFragment) {
            super(itemView);
            this.Cars = MyCollects;
            this.adapter = adapter;
            this.mFragment = mFragment;
            rbSelect = (CheckBox) itemView.findViewById(R.id.sc_select);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.img);
            tvDesc = (TextView) itemView.findViewById(R.id.desc);
            tvDate = (TextView) itemView.findViewById(R.id.date);
            itemView.setTag(this);
            // The holder handles checkbox changes only until the first bind replaces it with that
            // bind's own listener.
            rbSelect.setOnCheckedChangeListener(this);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Writes to the element at the holder's current position; this is reached only through
            // a setChecked call made before the first bind's listener is installed, or through a
            // user toggle before any bind.
            Cars.get(getPosition()).setIsCheckd(isChecked);
        }
    }
}
