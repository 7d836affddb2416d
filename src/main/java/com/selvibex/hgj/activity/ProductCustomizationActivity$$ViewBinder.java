/*
 * Connects ProductCustomizationActivity's @Bind fields to views in its content. bind looks up each
 * required id in source, casts the view to the field's type and stores it on the target. unbind
 * clears the same seven fields. ButterKnife.bind in the activity's onCreate leads to bind after
 * setContentView, and ButterKnife.unbind in onDestroy leads to unbind.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ProductCustomizationActivity$$ViewBinder<T extends ProductCustomizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the view
    // tree. A renamed or removed view therefore stops the screen while it is binding, instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.<ImageView>castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.rb_rice, "field 'mRbRice'");
    target.mRbRice = finder.<RadioButton>castView(view, R.id.rb_rice, "field 'mRbRice'");
    view = finder.findRequiredView(source, R.id.rb_vegetables, "field 'mRbVegetables'");
    target.mRbVegetables = finder.<RadioButton>castView(view, R.id.rb_vegetables, "field 'mRbVegetables'");
    view = finder.findRequiredView(source, R.id.rb_fruit, "field 'mRbFruit'");
    target.mRbFruit = finder.<RadioButton>castView(view, R.id.rb_fruit, "field 'mRbFruit'");
    view = finder.findRequiredView(source, R.id.rb_sucking_pigs, "field 'mRbSuckingPigs'");
    target.mRbSuckingPigs = finder.<RadioButton>castView(view, R.id.rb_sucking_pigs, "field 'mRbSuckingPigs'");
    view = finder.findRequiredView(source, R.id.rb_tea, "field 'mRbTea'");
    target.mRbTea = finder.<RadioButton>castView(view, R.id.rb_tea, "field 'mRbTea'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.<UltimateRecyclerView>castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  /**
   * Releases every view reference set in bind, so the destroyed activity's fields no longer hold
   * its views.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mRbRice = null;
    target.mRbVegetables = null;
    target.mRbFruit = null;
    target.mRbSuckingPigs = null;
    target.mRbTea = null;
    target.mRecyclerview = null;
  }
}
