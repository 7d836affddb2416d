/*
 * Copies the views of an inflated layout into the fields of a CarFragmentCode and clears them
 * again. bind looks up each of fifteen ids in the source through the finder and casts each result
 * to the type of its field, and unbind sets the same fifteen fields to null. bind must run before
 * the fields are used, and unbind must run after the view is gone so the fragment holds no stale
 * views.
 */
package com.selvibex.hgj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Generic in the target type, so the same binder serves CarFragmentCode and its subclasses; it
 * writes the fields directly, so they cannot be private.
 */
public class CarFragmentCode$$ViewBinder<T extends CarFragmentCode> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the inflated root view. findRequiredView throws if an id is missing, so a layout
   * without any one of these views fails here rather than later with a null field; the quoted text
   * names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair does a lookup and then a cast; castView fails if the view's class does not match
    // the field's type, for example if iv_more were not a TextView.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'mReTop'");
    target.mReTop = finder.castView(view, R.id.re_top, "field 'mReTop'");
    view = finder.findRequiredView(source, R.id.rb_selectall, "field 'mRbSelectall'");
    target.mRbSelectall = finder.castView(view, R.id.rb_selectall, "field 'mRbSelectall'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
    view = finder.findRequiredView(source, R.id.cb_delete, "field 'mCbDelete'");
    target.mCbDelete = finder.castView(view, R.id.cb_delete, "field 'mCbDelete'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete'");
    target.mBtDelete = finder.castView(view, R.id.bt_delete, "field 'mBtDelete'");
    view = finder.findRequiredView(source, R.id.re_delete, "field 'mReDelete'");
    target.mReDelete = finder.castView(view, R.id.re_delete, "field 'mReDelete'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'mLlCode'");
    target.mLlCode = finder.castView(view, R.id.ll_code, "field 'mLlCode'");
    view = finder.findRequiredView(source, R.id.tv_expressmoney, "field 'mTvExpressmoney'");
    target.mTvExpressmoney = finder.castView(view, R.id.tv_expressmoney, "field 'mTvExpressmoney'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit'");
    target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
    view = finder.findRequiredView(source, R.id.tv_expressmoney_tip, "field 'mTvExpressmoneyTip'");
    target.mTvExpressmoneyTip = finder.castView(view, R.id.tv_expressmoney_tip, "field 'mTvExpressmoneyTip'");
  }

  /**
   * Nulls every bound field so the fragment no longer keeps the destroyed view hierarchy alive;
   * fragment code that uses these fields after this point gets null.
   */
  @Override public void unbind(T target) {
    target.mIvMore = null;
    target.mReTop = null;
    target.mRbSelectall = null;
    target.mTvMoney = null;
    target.mBtPay = null;
    target.mRecycleview = null;
    target.mLlPay = null;
    target.mCbDelete = null;
    target.mBtDelete = null;
    target.mReDelete = null;
    target.mLlCode = null;
    target.mTvExpressmoney = null;
    target.mEtCode = null;
    target.mBtCommit = null;
    target.mTvExpressmoneyTip = null;
  }
}
