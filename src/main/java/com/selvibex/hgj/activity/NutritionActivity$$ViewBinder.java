/*
 * Looks up each of NutritionActivity's three views by id in the source, casts it to the field's
 * type and stores it on the target; unbind nulls the same three fields.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class NutritionActivity$$ViewBinder<T extends NutritionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view whose type does not match the field, makes binding fail, and the
    // quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.lv_article, "field 'mLvArticle'");
    target.mLvArticle = finder.castView(view, R.id.lv_article, "field 'mLvArticle'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mRecycleview = null;
    target.mLvArticle = null;
  }
}
