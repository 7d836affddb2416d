/*
 * Fills eleven view fields of a UserMyCollectActivity from its layout and clears them again. bind
 * looks each id up in the source as a required view and casts it to the field's declared type,
 * while unbind sets the same eleven fields back to null, so the two methods must list the same
 * fields.
 */
package com.selvibex.hgj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * The bound on T lets this binder write the package-visible fields of UserMyCollectActivity and of
 * any subclass of it.
 */
public class UserMyCollectActivity$$ViewBinder<T extends UserMyCollectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of steps first finds the view by id as a required view and then casts it to the
     * field type. The quoted field name is the description ButterKnife reports when an id is
     * missing or a cast fails, so a layout without one of these ids makes binding fail instead of
     * leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back1, "field 'mBack1'");
        target.mBack1 = (ImageView) finder.castView(view, R.id.back1, "field 'mBack1'");
        view = (View) finder.findRequiredView(source, R.id.txt, "field 'mTxt'");
        target.mTxt = (TextView) finder.castView(view, R.id.txt, "field 'mTxt'");
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
        target.mEdit = (TextView) finder.castView(view, R.id.edit, "field 'mEdit'");
        view = (View) finder.findRequiredView(source, R.id.rlHeader, "field 'mRlHeader'");
        target.mRlHeader = (RelativeLayout) finder.castView(view, R.id.rlHeader, "field 'mRlHeader'");
        view = (View) finder.findRequiredView(source, R.id.rb_selectall, "field 'mRbSelectall'");
        target.mRbSelectall = (CheckBox) finder.castView(view, R.id.rb_selectall, "field 'mRbSelectall'");
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
        target.mDelete = (Button) finder.castView(view, R.id.delete, "field 'mDelete'");
        view = (View) finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
        target.mLlPay = (LinearLayout) finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
        view = (View) finder.findRequiredView(source, R.id.re_bottom, "field 'mReBottom'");
        target.mReBottom = (FrameLayout) finder.castView(view, R.id.re_bottom, "field 'mReBottom'");
        view = (View) finder.findRequiredView(source, R.id.ll_code, "field 'mLlCode'");
        target.mLlCode = (LinearLayout) finder.castView(view, R.id.ll_code, "field 'mLlCode'");
        view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
        target.mRecycleview = (UltimateRecyclerView) finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
        view = (View) finder.findRequiredView(source, R.id.noattenrel, "field 'mNoattenrel'");
        target.mNoattenrel = (RelativeLayout) finder.castView(view, R.id.noattenrel, "field 'mNoattenrel'");
    }

    /**
     * Nulls every field set in bind so the activity stops holding its views; after this call any
     * access to these fields from a callback sees null.
     */
    @Override
    public void unbind(T target) {
        target.mBack1 = null;
        target.mTxt = null;
        target.mEdit = null;
        target.mRlHeader = null;
        target.mRbSelectall = null;
        target.mDelete = null;
        target.mLlPay = null;
        target.mReBottom = null;
        target.mLlCode = null;
        target.mRecycleview = null;
        target.mNoattenrel = null;
    }
}
