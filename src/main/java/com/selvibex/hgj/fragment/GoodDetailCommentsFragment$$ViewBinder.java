/*
 * Binds GoodDetailCommentsFragment's recycler view field and routes clicks on tv_more to
 * turnToAllComments through a DebouncingOnClickListener, which drops rapid repeat clicks. The
 * tv_more view is not stored in a field, so unbind() clears only the recycler field and the click
 * listener stays on the view.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class GoodDetailCommentsFragment$$ViewBinder<T extends GoodDetailCommentsFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view_comments, "field 'mUltimateRecyclerViewComments'");
    target.mUltimateRecyclerViewComments = finder.castView(view, R.id.ultimate_recycler_view_comments, "field 'mUltimateRecyclerViewComments'");
    // The description names the method, so a missing tv_more fails with a message about
    // turnToAllComments.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'turnToAllComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.turnToAllComments();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUltimateRecyclerViewComments = null;
  }
}
