/*
 * Looks up the thirteen views of a nutrition list row by id and stores each one, cast to its
 * field's type, in the matching field of a NutritionAdapter.ViewHolder. unbind clears the same
 * fields. ButterKnife calls bind with a Finder that searches the source view. findRequiredView
 * fails with the given field description when an id is missing, and castView fails when the found
 * view is not of the field's type.
 */
package com.selvibex.hgj.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;

/**
 * The type bound T lets one binder fill any ViewHolder subtype, since it only touches fields
 * declared on NutritionAdapter.ViewHolder.
 */
public class NutritionAdapter$ViewHolder$$ViewBinder<T extends NutritionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that the holder's constructor passes to ButterKnife.bind, and every
   * lookup runs inside it. The quoted field name is used only in error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: find the view, then cast it into its field. The order of
    // the pairs does not matter because each id is looked up on its own.
    view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (SimpleDraweeView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhicheng, "field 'mTvZhicheng'");
    target.mTvZhicheng = (TextView) finder.castView(view, R.id.tv_zhicheng, "field 'mTvZhicheng'");
    view = (View) finder.findRequiredView(source, R.id.tv_marjor, "field 'mTvMarjor'");
    target.mTvMarjor = (TextView) finder.castView(view, R.id.tv_marjor, "field 'mTvMarjor'");
    view = (View) finder.findRequiredView(source, R.id.bt_showinfo, "field 'mBtShow'");
    target.mBtShow = (Button) finder.castView(view, R.id.bt_showinfo, "field 'mBtShow'");
    view = (View) finder.findRequiredView(source, R.id.tv_cake_1, "field 'mTvCake1'");
    target.mTvCake1 = (TextView) finder.castView(view, R.id.tv_cake_1, "field 'mTvCake1'");
    view = (View) finder.findRequiredView(source, R.id.iv_photo_1, "field 'mIvPhoto1'");
    target.mIvPhoto1 = (SimpleDraweeView) finder.castView(view, R.id.iv_photo_1, "field 'mIvPhoto1'");
    view = (View) finder.findRequiredView(source, R.id.tv_cake_info1, "field 'mTvCakeInfo1'");
    target.mTvCakeInfo1 = (TextView) finder.castView(view, R.id.tv_cake_info1, "field 'mTvCakeInfo1'");
    // The two RelativeLayout containers later receive the click listener and the cid tag in the
    // adapter, so the row layout must contain both ids.
    view = (View) finder.findRequiredView(source, R.id.re_cake1, "field 'mReCake1'");
    target.mReCake1 = (RelativeLayout) finder.castView(view, R.id.re_cake1, "field 'mReCake1'");
    view = (View) finder.findRequiredView(source, R.id.tv_cake_2, "field 'mTvCake2'");
    target.mTvCake2 = (TextView) finder.castView(view, R.id.tv_cake_2, "field 'mTvCake2'");
    view = (View) finder.findRequiredView(source, R.id.iv_photo_2, "field 'mIvPhoto2'");
    target.mIvPhoto2 = (SimpleDraweeView) finder.castView(view, R.id.iv_photo_2, "field 'mIvPhoto2'");
    view = (View) finder.findRequiredView(source, R.id.tv_cake_info2, "field 'mTvCakeInfo2'");
    target.mTvCakeInfo2 = (TextView) finder.castView(view, R.id.tv_cake_info2, "field 'mTvCakeInfo2'");
    view = (View) finder.findRequiredView(source, R.id.re_cake2, "field 'mReCake2'");
    target.mReCake2 = (RelativeLayout) finder.castView(view, R.id.re_cake2, "field 'mReCake2'");
  }

  /**
   * Sets every field filled in bind back to null so the holder stops referencing the row's views.
   * The fields must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvName = null;
    target.mTvZhicheng = null;
    target.mTvMarjor = null;
    target.mBtShow = null;
    target.mTvCake1 = null;
    target.mIvPhoto1 = null;
    target.mTvCakeInfo1 = null;
    target.mReCake1 = null;
    target.mTvCake2 = null;
    target.mIvPhoto2 = null;
    target.mTvCakeInfo2 = null;
    target.mReCake2 = null;
  }
}
