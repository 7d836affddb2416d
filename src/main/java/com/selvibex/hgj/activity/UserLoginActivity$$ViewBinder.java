/*
 * Binds the eleven annotated fields of UserLoginActivity to views looked up by id in the source,
 * and unbind nulls each of them. Every id is required. Binding stops at the first missing id or
 * mismatched type, leaving the fields after it unset. UserLoginActivity calls bind in onCreate
 * before it registers any listener.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selvibex.hgj.R;

public class UserLoginActivity$$ViewBinder<T extends com.selvibex.hgj.activity.UserLoginActivity> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the field in the error message. The id names the view and
    // the field name is separate: id cancel goes to mCancel, and id txt goes to mTxt.
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.txt, "field 'mTxt'");
    target.mTxt = finder.castView(view, R.id.txt, "field 'mTxt'");
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.rlHeader, "field 'mRlHeader'");
    target.mRlHeader = finder.castView(view, R.id.rlHeader, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    // mUsername and mPswd are the EditTexts that checkView and getParams read. These ids must stay
    // on EditText views or castView fails.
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
    // mLogin is cast to Button. Its click listener is set right after bind, so bind has to finish
    // first.
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
  }

  /**
   * Clears every field that bind set. UserLoginActivity does this in onDestroy, so the views are
   * not held past the activity.
   */
  public void unbind(T target) {
    target.mCancel = null;
    target.mTxt = null;
    target.mRegister = null;
    target.mRlHeader = null;
    target.mTextView = null;
    target.mUsername = null;
    target.mTab1 = null;
    target.mTextView1 = null;
    target.mPswd = null;
    target.mTab2 = null;
    target.mLogin = null;
  }
}
