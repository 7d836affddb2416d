/*
 * Shows the goods a user follows, each row with an image, price, description and a checkbox whose
 * state is written back into the shared list. onBindViewHolder copies one element into the row,
 * including its checked flag. The holder listens to its own checkbox, stores the new state in the
 * element at its position, then asks the adapter to redraw all rows. The adapter's onBind flag,
 * set around each bind, links the two paths: setting the checkbox during a bind fires the same
 * listener, and the flag keeps that call from requesting a refresh in the middle of binding.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.UserAttentionGoodsBean;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class UserAttentionGoodsAdapter extends UltimateViewAdapter<UserAttentionGoodsAdapter.ViewHolder> {
    /**
     * The same list reference goes to every holder, which writes checkbox changes straight into
     * it.
     */
    private List<UserAttentionGoodsBean> mList;
    private DraweeController controller = null;
    private Context mContext;
    private boolean onBind;

    public UserAttentionGoodsAdapter(Context context, List<UserAttentionGoodsBean> addressList) {
        mContext = context;
        mList = addressList;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, mList, this, mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_attention_goods, parent, false);
        ViewHolder vh = new ViewHolder(v, mList, this, mContext);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        // The list must be non-null, since size() is called on it without a check.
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
        // Raised before setChecked below, because that call can reach UpdateAllData through the
        // holder's listener.
        onBind = true;
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(mList.get(position).getImageUrl()))
                .setTapToRetryEnabled(true).build();
        holder.ivImage.setController(controller);
        holder.tvMoney.setText("￥" + mList.get(position).getMoney());
        holder.tvDesc.setText(mList.get(position).getDesc());
        // If the state changes, setChecked fires onCheckedChanged. For example, a recycled row
        // showing checked and bound to an unchecked element runs the listener with false, which
        // writes false into the list and then stops at the onBind check instead of refreshing.
        holder.rbSelect.setChecked(mList.get(position).isCheck());
        onBind = false;
    }


    public static class ViewHolder extends UltimateRecyclerviewViewHolder
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        CheckBox rbSelect;
        SimpleDraweeView ivImage;
        TextView tvDesc, tvMoney;
        ImageView tvCar;
        private List<UserAttentionGoodsBean> aBeans = null;
        private UserAttentionGoodsAdapter adapter;
        private Context mContext;

        public ViewHolder(View itemView, List<UserAttentionGoodsBean> goods, UserAttentionGoodsAdapter adapter, Context mFragment) {
            super(itemView);
            this.aBeans = goods;
            this.adapter = adapter;
            this.mContext = mFragment;
            rbSelect = (CheckBox) itemView.findViewById(R.id.rb_select);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvMoney = (TextView) itemView.findViewById(R.id.money);
            tvCar = (ImageView) itemView.findViewById(R.id.tv_car);
            itemView.setTag(this);
            // onBindViewHolder installs no other listener, so the holder handles every change of
            // its checkbox.
            rbSelect.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The holder's current position picks the element, so the flag lands on the item the
            // row shows when it changes.
            aBeans.get(getPosition()).setIsCheck(isChecked);
            // After a user tap, all rows are redrawn from the stored flags; calls made during a
            // bind end at the onBind check.
            UpdateAllData();
        }

        private void UpdateAllData() {
            // The refresh is skipped while binding, as RecyclerView rejects change notices during
            // layout.
            if (!adapter.onBind)
                adapter.notifyDataSetChanged();
        }
    }
}
