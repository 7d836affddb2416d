/*
 * Wires AllComentsActivity to its inflated views. bind looks up three required views by id, casts
 * each into the matching field of the target and attaches a debounced click handler to the back
 * icon that calls returnToLast. unbind clears the same three fields so the activity stops
 * referencing its views.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class AllComentsActivity$$ViewBinder<T extends AllComentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error when the id is absent, and the quoted text
    // names the field and method in that message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'returnToLast'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener filters rapid repeated taps, so a burst of taps on the back icon
    // triggers returnToLast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.returnToLast();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mIvMore = null;
    target.mRecyclerview = null;
  }
}
