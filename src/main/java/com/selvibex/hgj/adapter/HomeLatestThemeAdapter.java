/*
 * Feeds a list with one row per Cookbook. getView inflates a row or reuses one and reaches its
 * widgets through a ButterKnife-bound ViewHolder kept in the row's tag. It sizes the row from a
 * width computed once in the constructor, then fills in the image, name and subtitle. A tap on the
 * row opens LatestTopicActivity with that cookbook's id.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.LatestTopicActivity;
import com.selvibex.hgj.bean.Cookbook;
import com.selvibex.hgj.util.DensityUtils;
import com.selvibex.hgj.util.ScreenUtils;

import java.util.List;

public class HomeLatestThemeAdapter extends BaseAdapter {

    /**
     * Row width in pixels, worked out once from the screen width; getView reads it for every row.
     */
    int mTotalWidth;
    private Context mContext;
    private List<Cookbook> mCookbookList;

    public HomeLatestThemeAdapter(Context context,List<Cookbook> cookbookList) {
        mContext = context;
        mCookbookList = cookbookList;
        // Screen width less 32dp of margin. For example, if 32dp comes to 96px on a 1080px-wide
        // screen, the width is 984.
        mTotalWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 32);
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives zero rows; the list itself
        // must not be null.
        return mCookbookList.size() == 0 ? 0 : mCookbookList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCookbookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row can be reused, so one is inflated and its holder is
        // stored in the tag; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_latest_theme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.mRoot.getLayoutParams();
        layoutParams.width = mTotalWidth;
        // The height is a fifth of the width using integer division, so a width of 984 gives a
        // height of 196.
        layoutParams.height = mTotalWidth / 5;
        holder.mRoot.setLayoutParams(layoutParams);
        holder.mIvImage.setImageURI(Uri.parse(mCookbookList.get(position).getImageUrl()));
        holder.mTvTitle.setText(mCookbookList.get(position).getName());
        holder.mTvDesc.setText(mCookbookList.get(position).getSubtitle());
        // A new listener is set on every call, so a recycled row always opens the cookbook at its
        // current position. The id is sent as a string under KEY_DATA.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LatestTopicActivity.class);
                intent.putExtra("KEY_DATA", mCookbookList.get(position).getId() + "");
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.root)
        LinearLayout mRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
