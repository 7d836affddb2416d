/*
 * Copies view references from the activity's inflated layout into its annotated fields, and clears
 * them again. bind looks up each view by resource id in the source, casts it to the field's type
 * and assigns it. unbind sets the same thirteen fields back to null. bind only works once the
 * layout holding every one of these ids has been set, because each lookup is required.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class UserMyOrderDetailActivity$$ViewBinder<T extends UserMyOrderDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows the same pattern: a required lookup by id, then a cast to the
   * field's declared type. The quoted field description is the text ButterKnife puts in its error
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is kept.
    View view;
    view = finder.findRequiredView(source, R.id.return_back_go, "field 'mReturnBackGo'");
    target.mReturnBackGo = finder.castView(view, R.id.return_back_go, "field 'mReturnBackGo'");
    view = finder.findRequiredView(source, R.id.txt, "field 'mTxt'");
    target.mTxt = finder.castView(view, R.id.txt, "field 'mTxt'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.person, "field 'mPerson'");
    target.mPerson = finder.castView(view, R.id.person, "field 'mPerson'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    // The id rel feeds the field mRel1, so the id and field names differ here; a rename of either
    // must keep this pair matched.
    view = finder.findRequiredView(source, R.id.rel, "field 'mRel1'");
    target.mRel1 = finder.castView(view, R.id.rel, "field 'mRel1'");
    view = finder.findRequiredView(source, R.id.yuezhifu, "field 'mYuezhifu'");
    target.mYuezhifu = finder.castView(view, R.id.yuezhifu, "field 'mYuezhifu'");
    view = finder.findRequiredView(source, R.id.xiadan, "field 'mXiadan'");
    target.mXiadan = finder.castView(view, R.id.xiadan, "field 'mXiadan'");
    view = finder.findRequiredView(source, R.id.xiadandate, "field 'mXiadandate'");
    target.mXiadandate = finder.castView(view, R.id.xiadandate, "field 'mXiadandate'");
    view = finder.findRequiredView(source, R.id.state, "field 'mState'");
    target.mState = finder.castView(view, R.id.state, "field 'mState'");
    view = finder.findRequiredView(source, R.id.heji, "field 'mHeji'");
    target.mHeji = finder.castView(view, R.id.heji, "field 'mHeji'");
    view = finder.findRequiredView(source, R.id.tuihuo, "field 'mTuihuo'");
    target.mTuihuo = finder.castView(view, R.id.tuihuo, "field 'mTuihuo'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.mReturnBackGo = null;
    target.mTxt = null;
    target.mImg = null;
    target.mPerson = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mRel1 = null;
    target.mYuezhifu = null;
    target.mXiadan = null;
    target.mXiadandate = null;
    target.mState = null;
    target.mHeji = null;
    target.mTuihuo = null;
  }
}
