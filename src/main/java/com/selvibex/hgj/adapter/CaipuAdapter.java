/*
 * Feeds recipes to an UltimateRecyclerView grid. onCreateViewHolder inflates the shared tile
 * layout and sizes its root from the screen width. onBindViewHolder loads the picture through a
 * Fresco SimpleDraweeView, sets the title and attaches the click. The header methods return null
 * or 0 and bind nothing.
 */
package com.selvibex.hgj.adapter;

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
import com.selvibex.hgj.activity.SetMealdetailsActivity;
import com.selvibex.hgj.bean.Caipu;
import com.selvibex.hgj.util.DensityUtils;
import com.selvibex.hgj.util.ScreenUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * Recipes in a two-column grid: picture and title. A tap opens SetMealdetailsActivity with the
 * recipe id as a String under "KEY_DATA".
 */
public class CaipuAdapter extends UltimateViewAdapter<CaipuAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, so the caller's changes appear after it notifies the
     * adapter.
     */
    private List<Caipu> mList;

    public CaipuAdapter(List<Caipu> list) {
        mList = list;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders are built in onCreateViewHolder; this hook only returns null.
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_detail_cptj, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Two tiles per row, a bit taller than wide, as in the sibling grids.
        int width = (ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(parent.getContext(), 10)) / 2;
        // The params exist because inflate was given the parent; they are changed and then set
        // back on the root.
        ViewGroup.LayoutParams layoutParams = holder.root.getLayoutParams();
        layoutParams.width = width;
        // Continuing the example, the height is 525 × 1.25 = 656.25, which is cut to 656 px.
        layoutParams.height = (int) (width * 1.25);
        holder.root.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public int getAdapterItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The link must be a non-null string, because Uri.parse throws on null.
        holder.ivImage.setImageURI(Uri.parse(mList.get(position).getThumboutlink()));
        holder.tvName.setText(mList.get(position).getTitle());
        // The listener keeps the position it had at bind time, so the grid must be rebound after
        // items move for a click to open the right recipe.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SetMealdetailsActivity.class);
                intent.putExtra("KEY_DATA", mList.get(position).getId() + "");
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int i) {
        // Every item reports header id 0.
        return 0;
    }

    /**
     * Caches the tile's picture, its title and the root whose size onCreateViewHolder sets.
     */
    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        SimpleDraweeView ivImage;
        TextView tvName;
        LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            root = (LinearLayout) itemView.findViewById(R.id.root);
        }
    }
}
