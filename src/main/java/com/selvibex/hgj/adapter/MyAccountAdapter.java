/*
 * Shows a list of MyAccount records in an UltimateRecyclerView, one item_myaccount row per record.
 * Each row holds four date and value pairs: xiaofeijifen, getjifen, xiaofeijine and chongzhijine.
 * onCreateViewHolder inflates the row and builds a ViewHolder that caches its eight TextViews.
 * onBindViewHolder copies the record at that position into those views. The list is set in the
 * constructor and read by every other method; no headers are generated.
 */
package com.selvibex.hgj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.UserMyAccountActivity;
import com.selvibex.hgj.bean.MyAccount;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class MyAccountAdapter extends UltimateViewAdapter<MyAccountAdapter.ViewHolder> {
    private UserMyAccountActivity mUserMyAccountActivity;

    /**
     * carList is kept by reference as mMyAccounts. The activity is passed on to every ViewHolder
     * this adapter builds.
     */
    public MyAccountAdapter(UserMyAccountActivity UserMyAccountActivity, List<MyAccount> carList) {
        super();
        mUserMyAccountActivity = UserMyAccountActivity;
        mMyAccounts = carList;

    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds the same kind of holder as onCreateViewHolder, but around a view the caller
        // already has.
        return new ViewHolder(view, mMyAccounts, this, mUserMyAccountActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myaccount, viewGroup, false);
        ViewHolder vh = new ViewHolder(view, mMyAccounts, this, mUserMyAccountActivity);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return mMyAccounts == null ? 0 : mMyAccounts.size();
    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each value is read from the record at the position. Numbers become text by concatenating
        // an empty string, so 15 shows as "15".
        holder.xiaofeijifenDate.setText(mMyAccounts.get(position).getJifenDate());
        holder.xiaofeijifen.setText(mMyAccounts.get(position).getXiaofeijifen()+"");
        holder.getjifenDate.setText(mMyAccounts.get(position).getGetScoreDate());
        holder.getjifen.setText( mMyAccounts.get(position).getGetjifen()+"");
        holder.xiaofeijineDate.setText(mMyAccounts.get(position).getXiaofeiDate());
        holder.xiaofeijine.setText(mMyAccounts.get(position).getXiaofeijine()+"");
        holder.chongzhijineDate.setText(mMyAccounts.get(position).getChongzhiDate());
        holder.chongzhijine.setText( mMyAccounts.get(position).getChongzhijine()+"");
    }

    /**
     * Shared with each holder through its constructor; it is declared here but assigned in the
     * constructor.
     */
    private List<MyAccount> mMyAccounts;

    public static class ViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {
        private MyAccountAdapter adapter;
        private List<MyAccount> MyAccounts;
        TextView xiaofeijifenDate;
        TextView xiaofeijifen;
        TextView getjifenDate;
        TextView getjifen;
        TextView xiaofeijineDate;
        TextView xiaofeijine;
        TextView chongzhijine;
        TextView chongzhijineDate;
        private UserMyAccountActivity mFragment;
        public ViewHolder(View itemView, List<MyAccount> MyAccounts, MyAccountAdapter adapter,
                            UserMyAccountActivity mFragment) {
            super(itemView);
            this.adapter = adapter;
            this.mFragment = mFragment;
            // The field names and the layout ids differ, so each field is matched to its view only
            // by these lookups.
            xiaofeijifenDate = (TextView) itemView.findViewById(R.id.jifenDate);
            xiaofeijifen = (TextView) itemView.findViewById(R.id.jifenxiaofei);
            getjifenDate = (TextView) itemView.findViewById(R.id.getjifenDate);
            getjifen = (TextView) itemView.findViewById(R.id.jifenget);
            xiaofeijineDate = (TextView) itemView.findViewById(R.id.xiaofeiDate);
            xiaofeijine = (TextView) itemView.findViewById(R.id.jinexiaofei);
            chongzhijine = (TextView) itemView.findViewById(R.id.chongzhi);
            chongzhijineDate = (TextView) itemView.findViewById(R.id.chongzhiDate);
            // Stores the holder on its row view so code holding only the view can get the holder
            // back.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }
}
