/*
 * Lists nutritionist entries in a ListView and opens detail screens when parts of a row are
 * tapped. getView recycles rows through a ViewHolder filled by ButterKnife. It fills each row from
 * the Nutrition at that position and its first two cook entries. The two cook containers share
 * this adapter as their click listener and carry the cook's cid as a view tag. onClick reads that
 * tag back to start SetMealdetailsActivity. The button opens NutritionInfoActivity with the
 * nutritionist's id.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.NutritionInfoActivity;
import com.selvibex.hgj.activity.SetMealdetailsActivity;
import com.selvibex.hgj.bean.Nutrition;

import java.util.List;

/**
 * 营养师适配器
 */
public class NutritionAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The caller's list is kept by reference, so changes to it show after the view refreshes.
     */
    private List<Nutrition> mList;

    public NutritionAdapter(List<Nutrition> list) {
        mList = list;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and tagged with its holder only when there is no view to recycle.
        // Otherwise the holder comes back from the tag, so each row view keeps exactly one holder.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_nutrition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置图片
        if (position == 0) {
            holder.mIvImage.setImageURI(Uri.parse("res://x/" + R.drawable.dietitian_photo_1));
        } else if (position == 1) {
            holder.mIvImage.setImageURI(Uri.parse("res://x/" + R.drawable.dietitian_photo_2));
        } else if (position == 2) {
            holder.mIvImage.setImageURI(Uri.parse("res://x/" + R.drawable.dietitian_photo_3));
        } else {
            // Clearing the image keeps a recycled row from still showing a photo from an earlier
            // position.
            holder.mIvImage.setImageURI(null);
        }

        holder.mTvName.setText(mList.get(position).getName());
        holder.mTvZhicheng.setText(mList.get(position).getZhicheng());
        holder.mTvMarjor.setText(mList.get(position).getZhuanyedesc());
        // Every Nutrition must have at least two cook entries: get(1) throws
        // IndexOutOfBoundsException on a shorter list.
        holder.mTvCake1.setText(mList.get(position).getCook().get(0).getTitle());
        holder.mTvCake2.setText(mList.get(position).getCook().get(1).getTitle());
        holder.mIvPhoto1.setImageURI(Uri.parse(mList.get(position).getCook().get(0).getThumboutlink()));
        holder.mIvPhoto2.setImageURI(Uri.parse(mList.get(position).getCook().get(1).getThumboutlink()));
        holder.mTvCakeInfo1.setText(mList.get(position).getCook().get(0).getAboutpreferentials());
        holder.mTvCakeInfo2.setText(mList.get(position).getCook().get(1).getAboutpreferentials());
        // The cid travels as the view tag because the shared onClick gets only the view. It is
        // later cast to String, so getCid must return a String.
        holder.mReCake1.setTag(mList.get(position).getCook().get(0).getCid());
        holder.mReCake2.setTag(mList.get(position).getCook().get(1).getCid());
        // One listener, this adapter, serves both containers and every row; the tag alone tells
        // the taps apart.
        holder.mReCake1.setOnClickListener(this);
        holder.mReCake2.setOnClickListener(this);

        // A new listener is made on each bind so it captures this call's final position, not one
        // from an earlier use of the recycled row.
        holder.mBtShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), NutritionInfoActivity.class);
                intent.putExtra("KEY_DATA", mList.get(position).getId());
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads the cid set in getView from the tapped container's tag and passes it under
        // KEY_DATA, the same key the button uses for the nutritionist id.
        Intent intent = new Intent(v.getContext(), SetMealdetailsActivity.class);
        String cid = (String) v.getTag();
        intent.putExtra("KEY_DATA", cid);
        v.getContext().startActivity(intent);
    }

    /**
     * Fields stay package-private so ButterKnife's binder can assign them directly.
     */
    static class ViewHolder {
         @Bind(R.id.iv_image)
         SimpleDraweeView mIvImage;
         @Bind(R.id.tv_name)
         TextView mTvName;
         @Bind(R.id.tv_zhicheng)
         TextView mTvZhicheng;
         @Bind(R.id.tv_marjor)
         TextView mTvMarjor;
         @Bind(R.id.bt_showinfo)
         Button mBtShow;
         @Bind(R.id.tv_cake_1)
         TextView mTvCake1;
         @Bind(R.id.iv_photo_1)
         SimpleDraweeView mIvPhoto1;
         @Bind(R.id.tv_cake_info1)
         TextView mTvCakeInfo1;
         @Bind(R.id.re_cake1)
         RelativeLayout mReCake1;
         @Bind(R.id.tv_cake_2)
         TextView mTvCake2;
         @Bind(R.id.iv_photo_2)
         SimpleDraweeView mIvPhoto2;
         @Bind(R.id.tv_cake_info2)
         TextView mTvCakeInfo2;
         @Bind(R.id.re_cake2)
         RelativeLayout mReCake2;
        ViewHolder(View view) {
            // Fills every @Bind field from the inflated row, and fails at once if one of the ids
            // is missing from the layout.
            ButterKnife.bind(this,view);
        }
     }
}
