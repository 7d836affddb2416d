/*
 * Lists the items of one order. For each MyorderDetailBean it loads the thumbnail through Fresco
 * and shows the title, item count, price and a total line that includes freight. The adapter
 * passes its list, itself and the hosting activity to each ViewHolder, which finds the row's views
 * and keeps them for the bind to fill.
 */
package com.selvibex.hgj.adapter;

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
import com.selvibex.hgj.activity.UserMyOrderDetailActivity;
import com.selvibex.hgj.bean.MyorderDetailBean;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class MyOrderDetailAdapter extends UltimateViewAdapter<MyOrderDetailAdapter.ViewHolder> {
    private UserMyOrderDetailActivity mActivity;
    /**
     * The same list reference is given to every ViewHolder.
     */
    private List<MyorderDetailBean> morderList;
    private DraweeController controller = null;

    public MyOrderDetailAdapter(List<MyorderDetailBean> addressList, UserMyOrderDetailActivity mActivity) {
        this.morderList = addressList;
        this.mActivity = mActivity;
    }

    @Override
    public MyOrderDetailAdapter.ViewHolder getViewHolder(View view) {
        return new MyOrderDetailAdapter.ViewHolder(view, morderList, this, mActivity);
    }

    @Override
    public MyOrderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_myoder_detail, viewGroup, false);
        return new MyOrderDetailAdapter.ViewHolder(view, morderList, this, mActivity);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows.
        return morderList == null ? 0 : morderList.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new Fresco controller is built on each bind. Tap-to-retry lets the user tap a failed
        // thumbnail to load it again. The field only ever keeps the latest controller.
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(morderList.get(position).getThumboutlink()))
                .setTapToRetryEnabled(true)
                .build();
        holder.ivImage.setController(controller);
        holder.ivImage.setImageURI(Uri.parse(morderList.get(position).getThumboutlink()));
        holder.tvDesc.setText(morderList.get(position).getTitle());
        // The order-number getter supplies the item count both here and in tvcount below. E.g. 3
        // gives "共3件商品" here and "3" there.
        holder.tvnumber.setText("共"+morderList.get(position).getOrdernumeber()+"件商品");
        holder.tvprice.setText(morderList.get(position).getPrice());
        holder.tvcount.setText(""+morderList.get(position).getOrdernumeber());
        // The total and the freight come straight from the bean, with the freight in parentheses
        // after the total.
        holder.tvmoney.setText("合计:￥"+morderList.get(position).getTotleprice()+"(含运费"+morderList.get(position).getYunfei()+")");

    }
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    /**
     * Looks up the row's image and text views once, when the row is created, so each bind can set
     * them directly.
     */
    public static class ViewHolder extends UltimateRecyclerviewViewHolder
            implements View.OnClickListener {
        private UserMyOrderDetailActivity mActivity;
        private List<MyorderDetailBean> Cars;
        private MyOrderDetailAdapter adapter;
        SimpleDraweeView ivImage;
        TextView tvDesc,tvnumber,tvprice,tvcount,tvDate,tvmoney;

        public ViewHolder(View itemView, List<MyorderDetailBean> MyorderDetailBeans, MyOrderDetailAdapter adapter, UserMyOrderDetailActivity mActivity) {
            super(itemView);
            this.Cars = MyorderDetailBeans;
            this.adapter = adapter;
            this.mActivity = mActivity;
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvnumber = (TextView) itemView.findViewById(R.id.number);
            tvmoney = (TextView) itemView.findViewById(R.id.money);
            tvprice = (TextView) itemView.findViewById(R.id.price);
            tvcount = (TextView) itemView.findViewById(R.id.count);

            // Tagging the row view with its holder lets code that has only the view get back to
            // the holder.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }
}
