/*
 * Attaches the views of the info screen's layout to the matching fields of a UserMyInfoActivity,
 * and detaches them again. bind looks up each view id inside source and stores the result on
 * target. unbind sets each of those same fields back to null, so the two methods must be changed
 * together whenever a field is added or removed. Only fields are assigned here; no listeners are
 * registered, so click handling is left to the activity.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

/**
 * Because the type parameter accepts UserMyInfoActivity or any subclass, and every assignment goes
 * through target, the same binder serves a subclass that inherits these fields.
 */
public class UserMyInfoActivity$$ViewBinder<T extends UserMyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each pair of lines finds a view and
        // then assigns it. If a lookup throws, binding stops at that field and every field after
        // it stays unset.
        View view;
        // findRequiredView throws when source holds no view with this id, and the quoted text
        // names the field so the error says which binding failed. castView then converts the found
        // view to the field's declared type, here an image view for the back button.
        view = finder.findRequiredView(source, R.id.back1, "field 'mBack1'");
        target.mBack1 = finder.castView(view, R.id.back1, "field 'mBack1'");
        view = finder.findRequiredView(source, R.id.txt, "field 'mTxt'");
        target.mTxt = finder.castView(view, R.id.txt, "field 'mTxt'");
        view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
        target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
        view = finder.findRequiredView(source, R.id.rlHeader, "field 'mRlHeader'");
        target.mRlHeader = finder.castView(view, R.id.rlHeader, "field 'mRlHeader'");
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        // A plain View field needs no conversion, so the found view is stored directly without
        // castView. The same holds for the other five fields whose names are mView followed by
        // digits.
        view = finder.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mView1 = view;
        view = finder.findRequiredView(source, R.id.faren, "field 'mFaren'");
        target.mFaren = finder.castView(view, R.id.faren, "field 'mFaren'");
        view = finder.findRequiredView(source, R.id.phonenumber, "field 'mPhonenumber'");
        target.mPhonenumber = finder.castView(view, R.id.phonenumber, "field 'mPhonenumber'");
        view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mView2 = view;
        view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
        view = finder.findRequiredView(source, R.id.email, "field 'mEmail'");
        target.mEmail = finder.castView(view, R.id.email, "field 'mEmail'");
        view = finder.findRequiredView(source, R.id.view3, "field 'mView3'");
        target.mView3 = view;
        view = finder.findRequiredView(source, R.id.adr, "field 'mAdr'");
        target.mAdr = finder.castView(view, R.id.adr, "field 'mAdr'");
        view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.tab1, "field 'mTab1'");
        target.mTab1 = finder.castView(view, R.id.tab1, "field 'mTab1'");
        view = finder.findRequiredView(source, R.id.shouhuo, "field 'mShouhuo'");
        target.mShouhuo = finder.castView(view, R.id.shouhuo, "field 'mShouhuo'");
        view = finder.findRequiredView(source, R.id.shouhuop, "field 'mShouhuop'");
        target.mShouhuop = finder.castView(view, R.id.shouhuop, "field 'mShouhuop'");
        view = finder.findRequiredView(source, R.id.view11, "field 'mView11'");
        target.mView11 = view;
        view = finder.findRequiredView(source, R.id.faren11, "field 'mFaren11'");
        target.mFaren11 = finder.castView(view, R.id.faren11, "field 'mFaren11'");
        view = finder.findRequiredView(source, R.id.shouhuophone, "field 'mShouhuophone'");
        target.mShouhuophone = finder.castView(view, R.id.shouhuophone, "field 'mShouhuophone'");
        view = finder.findRequiredView(source, R.id.view21, "field 'mView21'");
        target.mView21 = view;
        view = finder.findRequiredView(source, R.id.textView21, "field 'mTextView21'");
        target.mTextView21 = finder.castView(view, R.id.textView21, "field 'mTextView21'");
        view = finder.findRequiredView(source, R.id.view31, "field 'mView31'");
        target.mView31 = view;
        view = finder.findRequiredView(source, R.id.adr11, "field 'mAdr11'");
        target.mAdr11 = finder.castView(view, R.id.adr11, "field 'mAdr11'");
        view = finder.findRequiredView(source, R.id.shouhuoadr, "field 'mShouhuoadr'");
        target.mShouhuoadr = finder.castView(view, R.id.shouhuoadr, "field 'mShouhuoadr'");
        view = finder.findRequiredView(source, R.id.tab2, "field 'mTab2'");
        target.mTab2 = finder.castView(view, R.id.tab2, "field 'mTab2'");
        // Like every other lookup here, this one is required. A layout without the empty_cart_view
        // id makes bind throw instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.empty_cart_view, "field 'mEmptyCartView'");
        target.mEmptyCartView = finder.castView(view, R.id.empty_cart_view, "field 'mEmptyCartView'");
        view = finder.findRequiredView(source, R.id.shouhuonumber, "field 'mShouhuonumber'");
        target.mShouhuonumber = finder.castView(view, R.id.shouhuonumber, "field 'mShouhuonumber'");
    }

    /**
     * Clearing the fields drops the activity's references to its views once it is destroyed. Any
     * code that reads these fields after unbind gets null, so callbacks that write to them must
     * not run afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mBack1 = null;
        target.mTxt = null;
        target.mEdit = null;
        target.mRlHeader = null;
        target.mTextView = null;
        target.mName = null;
        target.mView1 = null;
        target.mFaren = null;
        target.mPhonenumber = null;
        target.mView2 = null;
        target.mTextView2 = null;
        target.mEmail = null;
        target.mView3 = null;
        target.mAdr = null;
        target.mAddress = null;
        target.mTab1 = null;
        target.mShouhuo = null;
        target.mShouhuop = null;
        target.mView11 = null;
        target.mFaren11 = null;
        target.mShouhuophone = null;
        target.mView21 = null;
        target.mTextView21 = null;
        target.mView31 = null;
        target.mAdr11 = null;
        target.mShouhuoadr = null;
        target.mTab2 = null;
        target.mEmptyCartView = null;
        target.mShouhuonumber = null;
    }
}
