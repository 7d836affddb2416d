/*
 * Connects the order-form layout to the view fields of WriteOrderActivty. bind looks up each view
 * by resource id in the source and casts it to the field's declared type. unbind sets the same
 * fields back to null. Both methods cover the same twenty-one fields, so a field added to or
 * removed from one needs the matching line in the other. Because views are looked up in the
 * source, binding must happen after the activity's content view has been set.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.selvibex.hgj.view.ListViewForScrollView;

/**
 * Typed to T so one binder serves WriteOrderActivty and any subclass. Every field is assigned
 * directly through target, so the activity's bound fields must stay visible from this package and
 * cannot be private.
 */
public class WriteOrderActivty$$ViewBinder<T extends WriteOrderActivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works the same way: findRequiredView fails if the id is not in the source,
   * and castView fails if the view's class does not match the field. A wrong layout therefore
   * stops at the first mismatched field instead of leaving a null behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the field assignment keeps each view.
    View view;
    // The quoted text names the field being filled, so a failure message points back to the field
    // that could not be bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'mReTop'");
    target.mReTop = finder.castView(view, R.id.re_top, "field 'mReTop'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.re_address, "field 'mReAddress'");
    target.mReAddress = finder.castView(view, R.id.re_address, "field 'mReAddress'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.cb_pay, "field 'mCbPay'");
    target.mCbPay = finder.castView(view, R.id.cb_pay, "field 'mCbPay'");
    view = finder.findRequiredView(source, R.id.cb_send, "field 'mCbSend'");
    target.mCbSend = finder.castView(view, R.id.cb_send, "field 'mCbSend'");
    // The activity attaches its change listener to this group rather than to cb_pay or cb_send,
    // and maps the checked id to its delivery choice.
    view = finder.findRequiredView(source, R.id.rg_type, "field 'mRgType'");
    target.mRgType = finder.castView(view, R.id.rg_type, "field 'mRgType'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'mLlPayType'");
    target.mLlPayType = finder.castView(view, R.id.ll_pay_type, "field 'mLlPayType'");
    view = finder.findRequiredView(source, R.id.tv_express_time, "field 'mTvExpressTime'");
    target.mTvExpressTime = finder.castView(view, R.id.tv_express_time, "field 'mTvExpressTime'");
    view = finder.findRequiredView(source, R.id.re_sendtime, "field 'mReSendtime'");
    target.mReSendtime = finder.castView(view, R.id.re_sendtime, "field 'mReSendtime'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'mEtRemarks'");
    target.mEtRemarks = finder.castView(view, R.id.et_remarks, "field 'mEtRemarks'");
    view = finder.findRequiredView(source, R.id.re_yunfei, "field 'mReYunfei'");
    target.mReYunfei = finder.castView(view, R.id.re_yunfei, "field 'mReYunfei'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'mTvAllmoney'");
    target.mTvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'mTvAllmoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_expressmoney, "field 'mTvExpressmoney'");
    target.mTvExpressmoney = finder.castView(view, R.id.tv_expressmoney, "field 'mTvExpressmoney'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'mBtPay'");
    target.mBtPay = finder.castView(view, R.id.bt_pay, "field 'mBtPay'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
  }

  /**
   * Only drops the references held by the activity's fields. Listeners, adapters and popups
   * attached to those views are not touched here, and any code reading these fields afterwards
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mReTop = null;
    target.mTvAddress = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mReAddress = null;
    target.mRecycleview = null;
    target.mCbPay = null;
    target.mCbSend = null;
    target.mRgType = null;
    target.mLlPayType = null;
    target.mTvExpressTime = null;
    target.mReSendtime = null;
    target.mEtRemarks = null;
    target.mReYunfei = null;
    target.mTvCount = null;
    target.mTvAllmoney = null;
    target.mTvMoney = null;
    target.mTvExpressmoney = null;
    target.mBtPay = null;
    target.mLlPay = null;
  }
}
