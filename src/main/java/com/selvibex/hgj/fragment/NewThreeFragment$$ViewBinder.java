package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class NewThreeFragment$$ViewBinder<T extends NewThreeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // Resolves the required view with id recycleview from the source, casts it and assigns it
        // to the target's mRecycleview.
        View view;
        view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    }

    public void unbind(T target) {

        // Drops the reference to the view, so the fragment does not keep it after its view is
        // destroyed.
        target.mRecycleview = null;
    }
}
