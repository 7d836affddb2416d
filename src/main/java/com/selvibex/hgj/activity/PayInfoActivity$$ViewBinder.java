/*
 * Looks up PayInfoActivity's four views by id in the source, casts each to its field's type and
 * stores it on the target; unbind nulls the same four fields.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class PayInfoActivity$$ViewBinder<T extends PayInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, with the quoted field name in its message, if the id is absent or the
    // view's type does not match the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tv_payinfo, "field 'mTvPayinfo'");
    target.mTvPayinfo = finder.castView(view, R.id.tv_payinfo, "field 'mTvPayinfo'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mIvMore = null;
    target.mTvPayinfo = null;
    target.mTvInfo = null;
  }
}
