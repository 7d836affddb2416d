/*
 * Feeds subcategories to an UltimateRecyclerView grid of three tiles per row. The constructor
 * works out the usable width once, and onCreateViewHolder sizes every inflated tile from it.
 * onBindViewHolder loads the picture through Fresco, sets the name and attaches a click that
 * starts the detail activity from the stored context. The header methods return null or 0 and bind
 * nothing.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.ProductCustomizationDetailActivity;
import com.selvibex.hgj.bean.SecondCategory;
import com.selvibex.hgj.util.DensityUtils;
import com.selvibex.hgj.util.ScreenUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;

/**
 * Subcategories in a three-column grid: picture and name. A tap opens
 * ProductCustomizationDetailActivity with the id as an int under "ID".
 */
public class ProductCustomizationAdapter extends UltimateViewAdapter<ProductCustomizationAdapter.ViewHolder> {
    private ArrayList<SecondCategory> mList;
    private Context mContext;
    /**
     * Screen width less 20 dp; on a 1080 px screen at density 3 that is 1080 − 60 = 1020 px.
     */
    private int mTotalWidth;

    public ProductCustomizationAdapter(ArrayList<SecondCategory> list, Context context) {
        mList = list;
        mContext = context;
        // Computed only once here, so a later change in screen width does not resize new tiles.
        mTotalWidth = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders are built in onCreateViewHolder; this hook only returns null.
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Uses the same tile layout as CaipuAdapter and inflates with the stored context; passing
        // the parent gives the root layout params to change.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_detail_cptj, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        // In the example, 1020 / 3 = 340 px; the integer division drops any remainder, so 1000 px
        // would give 333.
        layoutParams.width = mTotalWidth / 3;
        // The division happens before multiplying: 340 × 1.25 = 425 px, and 333 × 1.25 = 416.25,
        // which is cut to 416.
        layoutParams.height = (int) (mTotalWidth / 3 * 1.25);
        holder.root.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives an empty grid.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ivImage.setImageURI(Uri.parse(mList.get(position).getImageUrl()));
        holder.tvName.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductCustomizationDetailActivity.class);
                // The id is put with the type getId returns under "ID", not as a String under
                // "KEY_DATA" like the recipe grid.
                intent.putExtra("ID", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int i) {
        return 0;
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        SimpleDraweeView ivImage;
        TextView tvName;
        /**
         * Its width and height are replaced in onCreateViewHolder.
         */
        LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            root = (LinearLayout) itemView.findViewById(R.id.root);
        }
    }
}
