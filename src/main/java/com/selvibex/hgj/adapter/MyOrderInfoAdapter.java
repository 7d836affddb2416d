/*
 * Shows one summary row per order of the user: order id, item count, amount paid, quantity and a
 * colored delivery state. Every row shows the same fixed image, whatever its order. The ViewHolder
 * finds the row's views and registers itself on the delete button. The adapter's bind fills those
 * views from the MyOrderInfo list that adapter and holders share.
 */
package com.selvibex.hgj.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.UserMyOrderActivity;
import com.selvibex.hgj.bean.MyOrderInfo;
import com.selvibex.hgj.util.MyLog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class MyOrderInfoAdapter extends UltimateViewAdapter<MyOrderInfoAdapter.ViewHolder> {
    /**
     * The same list reference is handed to every ViewHolder.
     */
    private List<MyOrderInfo> MyOrderInfoList;
    private UserMyOrderActivity mMyOrderInfoActivity;
    public MyOrderInfoAdapter(List<MyOrderInfo> MyOrderInfoList, UserMyOrderActivity mActivity) {
        this.MyOrderInfoList = MyOrderInfoList;
        this.mMyOrderInfoActivity = mActivity;

    }
    @Override
    public MyOrderInfoAdapter.ViewHolder getViewHolder(View view) {
        return new MyOrderInfoAdapter.ViewHolder(view, mMyOrderInfoActivity, MyOrderInfoList);
    }

    @Override
    public MyOrderInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myorder, viewGroup, false);
        return new MyOrderInfoAdapter.ViewHolder(view, mMyOrderInfoActivity,MyOrderInfoList);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return MyOrderInfoList == null ? 0 : MyOrderInfoList.size();
    }

    @Override
    public void onBindViewHolder(MyOrderInfoAdapter.ViewHolder holder, int position) {
        // Logs the list size on every bind.
        MyLog.e(MyOrderInfoList.size()+"------------------------------");
                // One fixed image address for all rows, independent of the order at this position.
                holder.mDraweeView.setImageURI(Uri.parse("http://d.hiphotos.baidu.com/image/pic/item/267f9e2f07082838dc76bbc7bc99a9014d08f1ee.jpg"));
        holder.ordernum1.setText(MyOrderInfoList.get(position).getPorderid());
        holder.count1.setText("共有"+MyOrderInfoList.get(position).getNumber()+"件商品");
        // Appending an empty string turns the paid amount into text before it is shown.
        holder.money1.setText(MyOrderInfoList.get(position).getPaymoney()+"");
        // The item count appears twice, as a sentence in count1 and with an "x" prefix here. E.g.
        // 2 gives "共有2件商品" and "x2".
        holder.shuliang1.setText("x"+MyOrderInfoList.get(position).getNumber());
        // The completion field is compared with the literal text "null". That text shows a red
        // in-delivery label; any other text shows a green completed label.
        if (MyOrderInfoList.get(position).getIscomplated().equals("null")){
            holder.state1.setTextColor(Color.RED);
            holder.state1.setText("配送中");
        }else{
            holder.state1.setTextColor(Color.GREEN);
            holder.state1.setText("完成");
        }

    }

    /**
     * No section headers: every row has header id 0 and no header holder is created.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    /**
     * Finds the row's views once and listens for taps on the delete button.
     */
    public static class ViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener{
        private UserMyOrderActivity mActivity;
        private final List<MyOrderInfo> MyOrderInfoList;
        Button deleteButton1;
        TextView tv_desc1;
        SimpleDraweeView mDraweeView;
        TextView count1;
        TextView textView8;
        TextView ordernum1;
        TextView money1;
        TextView shuliang1;
        TextView state1;

        public ViewHolder(View itemView, UserMyOrderActivity mActivity, List<MyOrderInfo> MyOrderInfoList) {
            super(itemView);
            this.mActivity=mActivity;
            this.MyOrderInfoList =MyOrderInfoList;
            tv_desc1 = (TextView) itemView.findViewById(R.id.tv_desc);
            mDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            count1 = (TextView) itemView.findViewById(R.id.count);
            textView8 = (TextView) itemView.findViewById(R.id.textView8);
            ordernum1 = (TextView) itemView.findViewById(R.id.ordernum);
            money1 = (TextView) itemView.findViewById(R.id.money);
            shuliang1 = (TextView) itemView.findViewById(R.id.shuliang);
            state1 = (TextView) itemView.findViewById(R.id.state);
            deleteButton1=(Button) itemView.findViewById(R.id.delbut);
            deleteButton1.setOnClickListener(this);
            // The row view is tagged with its holder so the holder can be found from the view.
            itemView.setTag(this);
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {


            }
        }
    }
}
