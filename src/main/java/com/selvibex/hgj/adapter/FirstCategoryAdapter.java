package com.selvibex.hgj.adapter;

import android.content.Context;

import com.selvibex.hgj.R;
import com.selvibex.hgj.bean.CategoryFirst;

import java.util.ArrayList;

/**
 * First-level categories of the left list. The list is singleChoice: ListView checks the row
 * (a CheckedTextView), which then shows a white background and the app colour.
 */
public class FirstCategoryAdapter extends SecondCategoryAdapter {

    public FirstCategoryAdapter(Context context, ArrayList<CategoryFirst> list) {
        super(context, list, R.layout.item_category_first_row);
    }
}
