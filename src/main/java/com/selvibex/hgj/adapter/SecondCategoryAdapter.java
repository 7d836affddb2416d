/*
 * ListView adapter over CategoryFirst titles with a row layout that can be swapped. The public
 * constructor uses the second-level row, and the protected one lets FirstCategoryAdapter pass its
 * own row. getView reuses convertView and only changes its text.
 */
package com.selvibex.hgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.CategoryFirst;

import java.util.ArrayList;

/**
 * Second-level categories of the selected first-level one: one title per row (a TextView).
 */
public class SecondCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CategoryFirst> mList;
    private int mLayout;

    public SecondCategoryAdapter(Context context, ArrayList<CategoryFirst> list) {
        this(context, list, R.layout.item_category_second_row);
    }

    /**
     * The layout's root must be a TextView or a subclass of it, such as the CheckedTextView of the
     * first-level rows.
     */
    protected SecondCategoryAdapter(Context context, ArrayList<CategoryFirst> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CategoryFirst getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getTitle());
        return convertView;
    }
}
