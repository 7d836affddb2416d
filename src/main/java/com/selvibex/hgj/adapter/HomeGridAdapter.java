/*
 * Fills a grid of Cookbook tiles for an AdapterView, using the same tile layout and 1.25 height
 * ratio as GoodDetailCPTJAdapter. getView inflates a tile only when no recycled view is offered,
 * and caches its views in a ViewHolder stored as the view's tag. It then binds the entry at that
 * position and sizes the tile from the width computed in the constructor. A tap picks the target
 * screen from the entry's type, so one grid can lead to three different detail screens.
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
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.GoodDetailActivity;
import com.selvibex.hgj.activity.GoodDetail_Taocan_Activity;
import com.selvibex.hgj.activity.SetMealdetailsActivity;
import com.selvibex.hgj.bean.Cookbook;
import com.selvibex.hgj.util.DensityUtils;
import com.selvibex.hgj.util.ScreenUtils;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {
    private List<Cookbook> mCookbookList;
    private Context mContext;
    int mTotalWidth;

    static class ViewHolder {
        LinearLayout mRoot;
        SimpleDraweeView mIvImage;
        TextView mTvName;
        int mCookbookId;
    }

    public HomeGridAdapter(Context context, List<Cookbook> cookbookList) {
        mContext = context;
        mCookbookList = cookbookList;
        // Screen width minus 42dp, split into thirds in getView.
        mTotalWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 42);
    }

    @Override
    public int getCount() {
        return (mCookbookList.size() == 0) ? 0 : mCookbookList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Cookbook itself; an out-of-range position throws from the list.
        return mCookbookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // tile is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_detail_cptj, null);
            holder = new ViewHolder();
            holder.mIvImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mRoot = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mIvImage.setImageURI(Uri.parse(mCookbookList.get(position).getImageUrl()));
        holder.mTvName.setText(mCookbookList.get(position).getName());
        holder.mCookbookId = mCookbookList.get(position).getId();
        ViewGroup.LayoutParams layoutParams = holder.mRoot.getLayoutParams();
        layoutParams.width = mTotalWidth / 3;
        // Example: a usable width of 954px gives tiles 318px wide and 397px high.
        layoutParams.height = (int) (mTotalWidth / 3 * 1.25);
        holder.mRoot.setLayoutParams(layoutParams);
        // A new listener is set on every getView, so the captured position matches the entry now
        // shown in a recycled view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Types 1 and 2 send the int id as "ID"; type 3 sends it as a string under
                // "KEY_DATA", so the receiving screens read different extras.
                switch (mCookbookList.get(position).getType()) {
                    case 1:
                        intent = new Intent(mContext, GoodDetailActivity.class);
                        intent.putExtra("ID", mCookbookList.get(position).getId());
                        break;
                    case 2:
                        Toast.makeText(v.getContext(), "" + v.getId(), Toast.LENGTH_LONG);
                        intent = new Intent(mContext, GoodDetail_Taocan_Activity.class);
                        intent.putExtra("ID", mCookbookList.get(position).getId());
                        break;
                    case 3:
                        Toast.makeText(v.getContext(), "" + v.getId(), Toast.LENGTH_LONG);
                        intent = new Intent(mContext, SetMealdetailsActivity.class);
                        intent.putExtra("KEY_DATA", mCookbookList.get(position).getId() + "");
                        break;
                }
                // Unknown types have no target screen
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
