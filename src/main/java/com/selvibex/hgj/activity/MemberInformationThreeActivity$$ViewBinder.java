/*
 * Binds MemberInformationThreeActivity's back image from id back2 and its submit button from
 * membersubmit, and nulls both on unbind. Either id missing from the content view makes
 * findRequiredView fail.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class MemberInformationThreeActivity$$ViewBinder<T extends MemberInformationThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back2, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back2, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.membersubmit, "field 'membersubmit'");
    target.membersubmit = finder.castView(view, R.id.membersubmit, "field 'membersubmit'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.membersubmit = null;
  }
}
