/*
 * Connects the feedback screen to its layout: the more icon, the cancel icon and the next button.
 * Each is found by id, cast to its field type and stored in the target. unbind clears them.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class MyServiceOptionBackActivity$$ViewBinder<T extends MyServiceOptionBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivmore, "field 'mIvmore'");
    target.mIvmore = finder.castView(view, R.id.ivmore, "field 'mIvmore'");
    // The cancel id is cast to an ImageView and next to a Button to match the fields. A different
    // widget type in the layout fails inside castView.
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
  }

  @Override public void unbind(T target) {
    target.mIvmore = null;
    target.mCancel = null;
    target.mNext = null;
  }
}
