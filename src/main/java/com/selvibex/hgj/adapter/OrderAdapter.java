/*
 * Shows the items of an order or cart in a ListView, one ShoppingCar per row, with a picture,
 * description, count and price. Rows are recycled through a holder whose views are found once and
 * stored as the view's tag. Type 2 items are priced in points and the rest in yuan, and each
 * currency gets its own text layout. Pictures load through a Fresco controller that allows tap to
 * retry.
 */
package com.selvibex.hgj.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.ShoppingCar;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private List<ShoppingCar> mList;
    /**
     * Rebuilt on every getView call, so after the last bind it holds only the controller of the
     * most recently bound row.
     */
    private DraweeController controller;

    public OrderAdapter(List<ShoppingCar> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView never touch it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and false applies the ListView's layout params without
            // adding the row to it yet.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_order, parent, false);
            holder.ivImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
            holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置数据
        controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(mList.get(position).getImageUrl())).
                setTapToRetryEnabled(true).build();
        // The controller built above loads the item's image URL and lets the user tap to retry a
        // failed load.
        holder.ivImage.setController(controller);
        holder.tvDesc.setText(mList.get(position).getDesc());
        // The count is shown after an X, e.g. a count of 3 reads "X3".
        holder.tvCount.setText("X" + mList.get(position).getCount());
        // The price view is cleared first because the lines below append, and a recycled row still
        // holds its old text.
        holder.tvMoney.setText("");
        // For type 2 the money is cast to int and shown red with a 积分 suffix, so 12.9 reads
        // "12积分". Any other type shows ¥ followed by the money unchanged in red, e.g. "¥12.5".
        if (mList.get(position).getType() == 2) {
            holder.tvMoney.append(Html.fromHtml("<font color=#ff0000>" + (int) mList.get(position).getMoney() + "</font>"));
            holder.tvMoney.append("积分");
        } else {
            holder.tvMoney.append("¥");
            holder.tvMoney.append(Html.fromHtml("<font color=#ff0000>" + mList.get(position).getMoney() + "</font>"));
        }

        return convertView;
    }

    private static class ViewHolder {
        public SimpleDraweeView ivImage;
        public TextView tvDesc;
        public TextView tvMoney;
        public TextView tvCount;
    }
}
