/*
 * Shows a user's expense records as rows with an image, amount, description and date. The adapter
 * and every view holder share one list reference. onCreateViewHolder and getViewHolder both build
 * a holder around a row view, and onBindViewHolder fills it from the element at the given
 * position. Each bind builds a new Fresco controller so a failed image can be tapped to load
 * again. The onBind flag is true only while a row is being filled, and the holder's UpdateAllData
 * checks it before asking for a full refresh.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.UserExpenseBean;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class UserAddExpenseAdapter extends UltimateViewAdapter<UserAddExpenseAdapter.ViewHolder> {
    /**
     * Passed by reference to each holder; it must be non-null because getAdapterItemCount calls
     * size() on it directly.
     */
    private List<UserExpenseBean> mList;
    /**
     * Keeps only the controller from the most recent bind; each row keeps its own through
     * setController.
     */
    private DraweeController controller = null;
    private Context mContext;
    private boolean onBind;

    public UserAddExpenseAdapter(Context context, List<UserExpenseBean> addressList) {
        mContext = context;
        mList = addressList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mList, this, mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_add_expense, parent, false);
        ViewHolder vh = new ViewHolder(v, mList, this, mContext);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        return mList.size();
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
        // Stays true for the whole bind, so a refresh requested from inside it is skipped by
        // UpdateAllData.
        onBind = true;
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(mList.get(position).getImageUrl()))
                .setTapToRetryEnabled(true).build();
        holder.ivImage.setController(controller);
        // The amount follows a full-width yen sign; for example, money 30 shows as ￥30.
        holder.tvMoney.setText("￥" + mList.get(position).getMoney());
        holder.tvDesc.setText(mList.get(position).getDesc());
        holder.date.setText(mList.get(position).getDate());
        onBind = false;
    }


    public static class ViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {
        SimpleDraweeView ivImage;
        TextView tvDesc, tvMoney, date;
        private List<UserExpenseBean> aBeans = null;
        private UserAddExpenseAdapter adapter;
        private Context mContext;

        public ViewHolder(View itemView, List<UserExpenseBean> goods, UserAddExpenseAdapter adapter, Context mFragment) {
            super(itemView);
            this.aBeans = goods;
            this.adapter = adapter;
            this.mContext = mFragment;
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvMoney = (TextView) itemView.findViewById(R.id.money);
            date = (TextView) itemView.findViewById(R.id.date);
            // The holder is stored as the row's tag, so code that has only the view can reach it.
            itemView.setTag(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        private void UpdateAllData() {
            // The refresh is skipped while a bind is running, because RecyclerView does not accept
            // change notices while it is laying out and binding rows.
            if (!adapter.onBind)
                adapter.notifyDataSetChanged();
        }
    }
}
