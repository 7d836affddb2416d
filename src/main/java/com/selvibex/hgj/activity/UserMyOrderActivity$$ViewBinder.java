/*
 * Attaches the back image, tab strip and page container of the order screen to a
 * UserMyOrderActivity, and clears them again. Each lookup throws when the layout lacks its id, and
 * unbind nulls the same three fields that bind set.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class UserMyOrderActivity$$ViewBinder<T extends UserMyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field mBack is bound to the id back1, so the field name and the id differ here.
        view = finder.findRequiredView(source, R.id.back1, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.back1, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.tb_layout, "field 'mTbLayout'");
        target.mTbLayout = finder.castView(view, R.id.tb_layout, "field 'mTbLayout'");
        view = finder.findRequiredView(source, R.id.vpager, "field 'mVpager'");
        target.mVpager = finder.castView(view, R.id.vpager, "field 'mVpager'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTbLayout = null;
        target.mVpager = null;
    }
}
