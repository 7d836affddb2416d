package com.selvibex.hgj.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.CategoryFirst;

import java.util.ArrayList;

/**
 * First-level categories of the left list. The list is singleChoice: ListView checks the row
 * (a CheckedTextView), which then shows a white background and the app colour.
 */
public class FirstCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CategoryFirst> mList;

    public FirstCategoryAdapter(Context context, ArrayList<CategoryFirst> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CategoryFirst getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView tvTitle;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_category_first_row, parent, false);
            tvTitle = (CheckedTextView) convertView;
            int[] checked = {android.R.attr.state_checked};
            StateListDrawable background = new StateListDrawable();
            background.addState(checked, new ColorDrawable(mContext.getResources().getColor(R.color.white)));
            background.addState(new int[0], new ColorDrawable(mContext.getResources().getColor(R.color.mise)));
            tvTitle.setBackgroundDrawable(background);
            tvTitle.setTextColor(new ColorStateList(new int[][]{checked, new int[0]},
                    new int[]{mContext.getResources().getColor(R.color.appcolor), 0xFF333333}));
        } else {
            tvTitle = (CheckedTextView) convertView;
        }
        tvTitle.setText(mList.get(position).getTitle());
        return convertView;
    }
}
