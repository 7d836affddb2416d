/*
 * Binds the nine annotated fields of UserMyAccountActivity: a back ImageView, five TextViews for
 * account figures, and three RelativeLayout rows. unbind nulls each of them. Binding stops at the
 * first missing id or mismatched type.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.selvibex.hgj.R;

public class UserMyAccountActivity$$ViewBinder<T extends com.selvibex.hgj.activity.UserMyAccountActivity> implements ViewBinder<T> {
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field only for the error message. For example, id back1 fills
    // mBack1.
    view = finder.findRequiredView(source, R.id.back1, "field 'mBack1'");
    target.mBack1 = finder.castView(view, R.id.back1, "field 'mBack1'");
    // These five TextViews are filled by getNetData's response handler. Their ids must stay on
    // TextView views or castView fails.
    view = finder.findRequiredView(source, R.id.yue, "field 'mYue'");
    target.mYue = finder.castView(view, R.id.yue, "field 'mYue'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'mJifen'");
    target.mJifen = finder.castView(view, R.id.jifen, "field 'mJifen'");
    view = finder.findRequiredView(source, R.id.zuijinxiaofei, "field 'mZuijinxiaofei'");
    target.mZuijinxiaofei = finder.castView(view, R.id.zuijinxiaofei, "field 'mZuijinxiaofei'");
    view = finder.findRequiredView(source, R.id.xiaofeizonge, "field 'mXiaofeizonge'");
    target.mXiaofeizonge = finder.castView(view, R.id.xiaofeizonge, "field 'mXiaofeizonge'");
    view = finder.findRequiredView(source, R.id.xiaofeijifen, "field 'mXiaofeijifen'");
    target.mXiaofeijifen = finder.castView(view, R.id.xiaofeijifen, "field 'mXiaofeijifen'");
    // All three rows get the same click handling in UserMyAccountActivity, each opening the order
    // screen.
    view = finder.findRequiredView(source, R.id.rel1, "field 'rel1'");
    target.rel1 = finder.castView(view, R.id.rel1, "field 'rel1'");
    view = finder.findRequiredView(source, R.id.rel3, "field 'rel3'");
    target.rel3 = finder.castView(view, R.id.rel3, "field 'rel3'");
    view = finder.findRequiredView(source, R.id.rel4, "field 'rel4'");
    target.rel4 = finder.castView(view, R.id.rel4, "field 'rel4'");
  }

  /**
   * Called from onDestroy, after which every bound field is null.
   */
  public void unbind(T target) {
    target.mBack1 = null;
    target.mYue = null;
    target.mJifen = null;
    target.mZuijinxiaofei = null;
    target.mXiaofeizonge = null;
    target.mXiaofeijifen = null;
    target.rel1 = null;
    target.rel3 = null;
    target.rel4 = null;
  }
}
