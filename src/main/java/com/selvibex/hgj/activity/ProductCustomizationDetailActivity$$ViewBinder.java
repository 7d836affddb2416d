/*
 * Connects ProductCustomizationDetailActivity's seven @Bind fields to views in its layout. bind
 * finds each required id in source, casts the view to the declared type (RadioButton, ScrollView,
 * TextView, SimpleDraweeView or ImageView) and assigns it to the target. unbind sets the same
 * fields back to null. The activity triggers bind from onCreate after setContentView, and unbind
 * from onDestroy.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;

public class ProductCustomizationDetailActivity$$ViewBinder<T extends ProductCustomizationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field name if the layout lacks the id. Each
    // castView fails the same way if the view is not of the declared type.
    view = finder.findRequiredView(source, R.id.rb_intro, "field 'mRbIntro'");
    target.mRbIntro = finder.<RadioButton>castView(view, R.id.rb_intro, "field 'mRbIntro'");
    view = finder.findRequiredView(source, R.id.rb_comments, "field 'mRbComments'");
    target.mRbComments = finder.<RadioButton>castView(view, R.id.rb_comments, "field 'mRbComments'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.<ScrollView>castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.returnTop, "field 'mReturnTop'");
    target.mReturnTop = finder.<TextView>castView(view, R.id.returnTop, "field 'mReturnTop'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.<SimpleDraweeView>castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.<ImageView>castView(view, R.id.iv_more, "field 'mIvMore'");
  }

  /**
   * Drops every reference taken in bind, so nothing here keeps the destroyed activity's views.
   */
  @Override public void unbind(T target) {
    target.mRbIntro = null;
    target.mRbComments = null;
    target.mScrollView = null;
    target.mReturnTop = null;
    target.mIvImage = null;
    target.mIvBack = null;
    target.mIvMore = null;
  }
}
