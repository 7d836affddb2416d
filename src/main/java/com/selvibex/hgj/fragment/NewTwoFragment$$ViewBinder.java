/*
 * Binds the recycleview view from the source into NewTwoFragment's mRecycleview field, and clears
 * that field on unbind. ButterKnife.bind and ButterKnife.unbind in the fragment work through these
 * two methods.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class NewTwoFragment$$ViewBinder<T extends NewTwoFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        // castView assigns the found view to the UltimateRecyclerView field, and the field name is
        // reported if that fails.
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    }

    public void unbind(T target) {

        target.mRecycleview = null;
    }
}
