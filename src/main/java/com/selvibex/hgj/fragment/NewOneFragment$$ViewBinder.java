/*
 * Finds the view with id recycleview in the source and stores it in NewOneFragment's mRecycleview
 * field, and sets that field back to null on unbind. ButterKnife.bind and ButterKnife.unbind in
 * the fragment act through this class.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class NewOneFragment$$ViewBinder<T extends NewOneFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the layout has no view with this id, and the quoted field
        // name goes into that error.
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    }

    public void unbind(T target) {

        target.mRecycleview = null;
    }
}
