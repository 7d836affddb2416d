/*
 * Lists the user's orders in one of two layouts, chosen by mType. Type 0 uses the completed-order
 * layout, which has return and delete buttons; type 1 uses the in-delivery layout, which has none.
 * The same mType goes to each ViewHolder, which looks up that layout's view ids, and the bind
 * fills in the order number and total. Tapping a row's root container opens
 * UserMyOrderDetailActivity with the order's id in the "orderID" extra. Return and delete taps are
 * handed to MyOrderFragment along with the row position.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.MyOrderFragment;
import com.selvibex.hgj.activity.UserMyOrderDetailActivity;
import com.selvibex.hgj.bean.Myorder;
import com.selvibex.hgj.util.MyLog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class MyorderRecelyeAdapter extends UltimateViewAdapter<MyorderRecelyeAdapter.ViewHolder> {
    private List<Myorder> orderList;
    private MyOrderFragment orderFargment;
    /**
     * Fixed for the adapter's whole life. It picks the layout, the view ids and the bind branch,
     * so all rows share one layout.
     */
    private int mType;
    View view = null;
    MyOrderFragment mFargment;

    public MyorderRecelyeAdapter(List<Myorder> orderList, MyOrderFragment mFargment, int mType) {
        this.orderList = orderList;
        orderFargment = mFargment;
        this.mType = mType;

    }

    @Override
    public MyorderRecelyeAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, orderFargment, orderList, mType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Only types 0 and 1 have a layout to inflate here.
        if (mType == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_myorder_completed, viewGroup, false);
        } else if (mType == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_myorder_psing, viewGroup, false);
        }
        return new ViewHolder(view, orderFargment, orderList, mType);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields zero rows.
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mType == 0) {
            MyLog.e("------------------------------------第一个");
            holder.ordernum.setText("订单号:" + orderList.get(position).getPorderid());
            // The total line puts the paid points in parentheses after the money paid.
            holder.price.setText("合计:￥" + orderList.get(position).getPaymoney() + "(积分:" + orderList.get(position).getPayintegral() + ")");
            MyLog.e("=========================共多少件商品===" + orderList.get(position).getNumber());
            // A new listener is set on every bind. It reads the order id for the detail screen at
            // the position captured when the row was bound.
            holder.rootrel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), UserMyOrderDetailActivity.class);
                    intent.putExtra("orderID", orderList.get(position).getId());
                    v.getContext().startActivity(intent);
                }
            });
        }
        if (mType == 1) {
            MyLog.e("------------------------------------第二个");
            holder.ordernum.setText("订单号:" + orderList.get(position).getPorderid());
            holder.price.setText("合计:￥" + orderList.get(position).getPaymoney() + "(积分:" + orderList.get(position).getPayintegral() + ")");
            // Type 1 rows listen on root1, the root container id of the in-delivery layout.
            holder.rootrel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), UserMyOrderDetailActivity.class);
                    intent.putExtra("orderID", orderList.get(position).getId());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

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
     * Keeps only the views of its own layout. Type 0 fills ordernum, price, both buttons, the
     * image and rootrel. Type 1 fills ordernum, price, the image and rootrel1, and leaves the
     * buttons null.
     */
    public static class ViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {
        private MyOrderFragment mFargment;
        private RelativeLayout rootrel2;
        private RelativeLayout rootrel;
        private RelativeLayout rootrel1;
        private int orderID;
        private final List<Myorder> orderList;
        private TextView ordernum;
        private TextView state;
        private TextView price;
        private Button delbtn;
        private Button tuihuobtn;
        private SimpleDraweeView mDraweeView;

        public ViewHolder(View itemView, MyOrderFragment mFargment, List<Myorder> orderList, int mType) {
            super(itemView);
            this.mFargment = mFargment;
            this.orderList = orderList;
            if (mType == 0) {
                ordernum = (TextView) itemView.findViewById(R.id.ordernumber);
                price = (TextView) itemView.findViewById(R.id.hejimoney);
                delbtn = (Button) itemView.findViewById(R.id.delbut);
                tuihuobtn = (Button) itemView.findViewById(R.id.tuihuo);
                mDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
                rootrel = (RelativeLayout) itemView.findViewById(R.id.root);
                // Only type 0 rows register the holder as a click listener, so onClick is reached
                // only from the return and delete buttons of completed orders.
                tuihuobtn.setOnClickListener(this);
                delbtn.setOnClickListener(this);
                itemView.setTag(this);
            }
            if (mType == 1) {//配送中
                ordernum = (TextView) itemView.findViewById(R.id.ordernumber1);
                price = (TextView) itemView.findViewById(R.id.hejimoney1);
                mDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.iv_image1);
                rootrel1 = (RelativeLayout) itemView.findViewById(R.id.root1);
                itemView.setTag(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the tapped row's position to the fragment, whose ItemCALL and ItemDel decide
            // what return and delete do.
            switch (v.getId()) {
                case R.id.tuihuo:
                    mFargment.ItemCALL(getPosition());
                    break;
                case R.id.delbut:
                    mFargment.ItemDel(getPosition());
                    break;
            }
        }
    }
}
