/*
 * Attaches the success screen's back image, title text, info image, status text and description
 * text to the target activity's fields. bind finds each required view by resource id in source
 * through the Finder and casts it, reporting the quoted field description when one is missing.
 * unbind nulls all five fields again.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class SuccessUtilActivity$$ViewBinder<T extends com.selvibex.hgj.activity.SuccessUtilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gotoback, "field 'gotoback'");
    target.gotoback = (ImageView) finder.castView(view, R.id.gotoback, "field 'gotoback'");
    view = finder.findRequiredView(source, R.id.txt, "field 'mTxt'");
    target.mTxt = (TextView) finder.castView(view, R.id.txt, "field 'mTxt'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = (ImageView) finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.shuoming, "field 'shuoming'");
    target.shuoming = (TextView) finder.castView(view, R.id.shuoming, "field 'shuoming'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is cleared here; a field left out would keep its view after unbind.
    target.gotoback = null;
    target.mTxt = null;
    target.mInfo = null;
    target.mTextView = null;
    target.shuoming = null;
  }
}
