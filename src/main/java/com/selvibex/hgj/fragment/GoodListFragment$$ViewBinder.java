/*
 * ButterKnife binder for GoodListFragment: bind looks up the required recycler view in the source
 * and assigns it to mRecycleview, and unbind clears that field.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class GoodListFragment$$ViewBinder<T extends GoodListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    }

    @Override
    public void unbind(T target) {
        // This null is what GoodListFragment.init checks, so a response arriving after the view is
        // destroyed leaves the list untouched.
        target.mRecycleview = null;
    }
}
