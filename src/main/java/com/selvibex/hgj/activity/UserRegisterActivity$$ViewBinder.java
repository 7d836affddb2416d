/*
 * Connects the registration activity's 22 view fields to the views in its content layout, and
 * later clears them. ButterKnife.bind(this) in the activity's onCreate reaches bind, which fills
 * each field in the order the activity declares them. ButterKnife.unbind in its onDestroy reaches
 * unbind, which sets the same fields back to null. The activity must call setContentView before
 * binding, because the lookups search views already in place. Its listener setup must come after
 * bind, because the fields are null until then.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class UserRegisterActivity$$ViewBinder<T extends UserRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With ButterKnife.bind(activity), source is the activity itself, so each lookup searches its
    // window's views.
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.txt, "field 'mTxt'");
    target.mTxt = finder.castView(view, R.id.txt, "field 'mTxt'");
    view = finder.findRequiredView(source, R.id.rlHeader, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.rlHeader, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'mTab1'");
    target.mTab1 = finder.castView(view, R.id.tab1, "field 'mTab1'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'mTextView1'");
    target.mTextView1 = finder.castView(view, R.id.textView1, "field 'mTextView1'");
    view = finder.findRequiredView(source, R.id.pswd, "field 'mPswd'");
    target.mPswd = finder.castView(view, R.id.pswd, "field 'mPswd'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'mTab2'");
    target.mTab2 = finder.castView(view, R.id.tab2, "field 'mTab2'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.surepswd, "field 'mSurepswd'");
    target.mSurepswd = finder.castView(view, R.id.surepswd, "field 'mSurepswd'");
    view = finder.findRequiredView(source, R.id.tab3, "field 'mTab3'");
    target.mTab3 = finder.castView(view, R.id.tab3, "field 'mTab3'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    target.mTextView3 = finder.castView(view, R.id.textView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.tab4, "field 'mTab4'");
    target.mTab4 = finder.castView(view, R.id.tab4, "field 'mTab4'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
    target.mTextView4 = finder.castView(view, R.id.textView4, "field 'mTextView4'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.tab5, "field 'mTab5'");
    target.mTab5 = finder.castView(view, R.id.tab5, "field 'mTab5'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'mTextView5'");
    target.mTextView5 = finder.castView(view, R.id.textView5, "field 'mTextView5'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tab6, "field 'mTab6'");
    target.mTab6 = finder.castView(view, R.id.tab6, "field 'mTab6'");
    // mCancel and mSubmit are the only bound views that the activity gives click listeners.
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
  }

  /**
   * Nulls exactly the 22 fields that bind assigns, dropping the activity's references to its views
   * while leaving the views themselves as they are. A field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mCancel = null;
    target.mTxt = null;
    target.mRlHeader = null;
    target.mTextView = null;
    target.mUsername = null;
    target.mTab1 = null;
    target.mTextView1 = null;
    target.mPswd = null;
    target.mTab2 = null;
    target.mTextView2 = null;
    target.mSurepswd = null;
    target.mTab3 = null;
    target.mTextView3 = null;
    target.mAddress = null;
    target.mTab4 = null;
    target.mTextView4 = null;
    target.mPhone = null;
    target.mTab5 = null;
    target.mTextView5 = null;
    target.mName = null;
    target.mTab6 = null;
    target.mSubmit = null;
  }
}
