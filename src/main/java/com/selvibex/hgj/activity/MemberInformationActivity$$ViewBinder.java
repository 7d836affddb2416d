/*
 * Binds six view fields of MemberInformationActivity by id and nulls them on unbind. Each lookup
 * uses findRequiredView, which fails and names the field if the id is absent. The content view the
 * activity sets must therefore contain all six ids, even though the activity attaches listeners to
 * only two of them.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class MemberInformationActivity$$ViewBinder<T extends MemberInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts each view to the field's declared type: ImageView for back, TextView for
    // info. A widget of any other type under one of these ids fails here.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.zhao, "field 'mZhao'");
    target.mZhao = finder.castView(view, R.id.zhao, "field 'mZhao'");
    view = finder.findRequiredView(source, R.id.code, "field 'mCode'");
    target.mCode = finder.castView(view, R.id.code, "field 'mCode'");
    view = finder.findRequiredView(source, R.id.dengjizheng, "field 'mDengjizheng'");
    target.mDengjizheng = finder.castView(view, R.id.dengjizheng, "field 'mDengjizheng'");
    view = finder.findRequiredView(source, R.id.kaihuzheng, "field 'mKaihuzheng'");
    target.mKaihuzheng = finder.castView(view, R.id.kaihuzheng, "field 'mKaihuzheng'");
  }

  /**
   * Clears all six references that bind set.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mInfo = null;
    target.mZhao = null;
    target.mCode = null;
    target.mDengjizheng = null;
    target.mKaihuzheng = null;
  }
}
