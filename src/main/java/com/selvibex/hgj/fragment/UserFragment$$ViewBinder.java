/*
 * Connects UserFragment's annotated view fields to the views of an inflated layout, and releases
 * them again. bind finds each id through the ButterKnife Finder and casts it to the field's
 * declared type. The Finder fails when a required id is absent from the layout. unbind nulls every
 * field that bind sets, so the fragment stops holding the view tree. bind must run before any of
 * these fields is read.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class UserFragment$$ViewBinder<T extends com.selvibex.hgj.fragment.UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.mTopRelative = null;
    target.mJiaoyiimage = null;
    target.mJiaoyitxt = null;
    target.mLook33 = null;
    target.mView133 = null;
    target.mMyinforel = null;
    target.mServiceimage = null;
    target.mServicetxt = null;
    target.mLook44 = null;
    target.mView144 = null;
    target.mMyaccountrel = null;
    target.mPayfangshiimage = null;
    target.mPayfangshitxt = null;
    target.mLook55 = null;
    target.mView177 = null;
    target.mMyorderrel = null;
    target.mScang = null;
    target.mCat = null;
    target.mLook77 = null;
    target.mMyscrel = null;
    target.mHuiyuanimage = null;
    target.mJifen = null;
    target.mLook66 = null;
    target.mMyjifenrel = null;
    target.mRelative = null;
    target.mScrollView1 = null;
    target.mEmptyCartView = null;
    target.btCellphone = null;
    target.mLianxikefu = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_relative, "field 'mTopRelative'");
    target.mTopRelative = finder.castView(view, R.id.top_relative, "field 'mTopRelative'");
    view = finder.findRequiredView(source, R.id.jiaoyiimage, "field 'mJiaoyiimage'");
    target.mJiaoyiimage = finder.castView(view, R.id.jiaoyiimage, "field 'mJiaoyiimage'");
    view = finder.findRequiredView(source, R.id.jiaoyitxt, "field 'mJiaoyitxt'");
    target.mJiaoyitxt = finder.castView(view, R.id.jiaoyitxt, "field 'mJiaoyitxt'");
    view = finder.findRequiredView(source, R.id.look33, "field 'mLook33'");
    target.mLook33 = finder.castView(view, R.id.look33, "field 'mLook33'");
    view = finder.findRequiredView(source, R.id.view133, "field 'mView133'");
    // The field is declared as a plain View, so the found view is assigned without a cast. The
    // same holds for mView144 and mView177 below.
    target.mView133 = view;
    view = finder.findRequiredView(source, R.id.myinforel, "field 'mMyinforel'");
    target.mMyinforel = finder.castView(view, R.id.myinforel, "field 'mMyinforel'");
    view = finder.findRequiredView(source, R.id.serviceimage, "field 'mServiceimage'");
    target.mServiceimage = finder.castView(view, R.id.serviceimage, "field 'mServiceimage'");
    view = finder.findRequiredView(source, R.id.servicetxt, "field 'mServicetxt'");
    target.mServicetxt = finder.castView(view, R.id.servicetxt, "field 'mServicetxt'");
    view = finder.findRequiredView(source, R.id.look44, "field 'mLook44'");
    target.mLook44 = finder.castView(view, R.id.look44, "field 'mLook44'");
    view = finder.findRequiredView(source, R.id.view144, "field 'mView144'");
    target.mView144 = view;
    view = finder.findRequiredView(source, R.id.myaccountrel, "field 'mMyaccountrel'");
    target.mMyaccountrel = finder.castView(view, R.id.myaccountrel, "field 'mMyaccountrel'");
    view = finder.findRequiredView(source, R.id.payfangshiimage, "field 'mPayfangshiimage'");
    target.mPayfangshiimage = finder.castView(view, R.id.payfangshiimage, "field 'mPayfangshiimage'");
    view = finder.findRequiredView(source, R.id.payfangshitxt, "field 'mPayfangshitxt'");
    target.mPayfangshitxt = finder.castView(view, R.id.payfangshitxt, "field 'mPayfangshitxt'");
    view = finder.findRequiredView(source, R.id.look55, "field 'mLook55'");
    target.mLook55 = finder.castView(view, R.id.look55, "field 'mLook55'");
    view = finder.findRequiredView(source, R.id.view177, "field 'mView177'");
    target.mView177 = view;
    view = finder.findRequiredView(source, R.id.myorderrel, "field 'mMyorderrel'");
    target.mMyorderrel = finder.castView(view, R.id.myorderrel, "field 'mMyorderrel'");
    view = finder.findRequiredView(source, R.id.scang, "field 'mScang'");
    target.mScang = finder.castView(view, R.id.scang, "field 'mScang'");
    view = finder.findRequiredView(source, R.id.cat, "field 'mCat'");
    target.mCat = finder.castView(view, R.id.cat, "field 'mCat'");
    view = finder.findRequiredView(source, R.id.look77, "field 'mLook77'");
    target.mLook77 = finder.castView(view, R.id.look77, "field 'mLook77'");
    view = finder.findRequiredView(source, R.id.myscrel, "field 'mMyscrel'");
    target.mMyscrel = finder.castView(view, R.id.myscrel, "field 'mMyscrel'");
    view = finder.findRequiredView(source, R.id.huiyuanimage, "field 'mHuiyuanimage'");
    target.mHuiyuanimage = finder.castView(view, R.id.huiyuanimage, "field 'mHuiyuanimage'");
    // The id here is tv_jifen and does not follow the field name. The mapping comes from the id in
    // the field's @Bind annotation, not from the field's name.
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'mJifen'");
    target.mJifen = finder.castView(view, R.id.tv_jifen, "field 'mJifen'");
    view = finder.findRequiredView(source, R.id.look66, "field 'mLook66'");
    target.mLook66 = finder.castView(view, R.id.look66, "field 'mLook66'");
    view = finder.findRequiredView(source, R.id.myjifenrel, "field 'mMyjifenrel'");
    target.mMyjifenrel = finder.castView(view, R.id.myjifenrel, "field 'mMyjifenrel'");
    view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
    target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollView1'");
    target.mScrollView1 = finder.castView(view, R.id.scrollView1, "field 'mScrollView1'");
    view = finder.findRequiredView(source, R.id.empty_cart_view, "field 'mEmptyCartView'");
    target.mEmptyCartView = finder.castView(view, R.id.empty_cart_view, "field 'mEmptyCartView'");
    view = finder.findRequiredView(source, R.id.bt_cellphone, "field 'btCellphone'");
    target.btCellphone = finder.castView(view, R.id.bt_cellphone, "field 'btCellphone'");
    view = finder.findRequiredView(source, R.id.lianxikefu, "field 'mLianxikefu'");
    target.mLianxikefu = finder.castView(view, R.id.lianxikefu, "field 'mLianxikefu'");
  }
}
