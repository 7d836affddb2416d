/*
 * Looks up the twenty views of NutritionInfoActivity by id in the given source, casts each to its
 * field's declared type and stores it on the target; unbind sets the same twenty fields back to
 * null. Every lookup follows the same two-call pattern. The quoted field name is used in the error
 * raised when an id is absent or the view has the wrong type, so a layout change shows up at bind
 * time rather than as a later null.
 */
package com.selvibex.hgj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class NutritionInfoActivity$$ViewBinder<T extends NutritionInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept on the target.
    View view;
    // The back arrow and the RelativeLayout bar are bound first, ahead of the profile views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.re_top, "field 'mReTop'");
    target.mReTop = finder.castView(view, R.id.re_top, "field 'mReTop'");
    // Profile views: a SimpleDraweeView for the photo and the text fields that parseUserInfo fills
    // from one Dietitian bean.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_englishname, "field 'mTvEnglishname'");
    target.mTvEnglishname = finder.castView(view, R.id.tv_englishname, "field 'mTvEnglishname'");
    view = finder.findRequiredView(source, R.id.tv_zhicheng, "field 'mTvZhicheng'");
    target.mTvZhicheng = finder.castView(view, R.id.tv_zhicheng, "field 'mTvZhicheng'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'mTvQq'");
    target.mTvQq = finder.castView(view, R.id.tv_qq, "field 'mTvQq'");
    // This list receives the ArticleAdapter built in parseNewsList.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, R.id.lv_content, "field 'mLvContent'");
    view = finder.findRequiredView(source, R.id.tv_article_more, "field 'mTvArticleMore'");
    target.mTvArticleMore = finder.castView(view, R.id.tv_article_more, "field 'mTvArticleMore'");
    // Three image and name pairs make up the dish slots, which parseCookList fills by list
    // position 0, 1 and 2 and tags with dish ids for the click handler.
    view = finder.findRequiredView(source, R.id.iv_cake_1, "field 'mIvCake1'");
    target.mIvCake1 = finder.castView(view, R.id.iv_cake_1, "field 'mIvCake1'");
    view = finder.findRequiredView(source, R.id.tv_cakename_1, "field 'mTvCakename1'");
    target.mTvCakename1 = finder.castView(view, R.id.tv_cakename_1, "field 'mTvCakename1'");
    view = finder.findRequiredView(source, R.id.iv_cake_2, "field 'mIvCake2'");
    target.mIvCake2 = finder.castView(view, R.id.iv_cake_2, "field 'mIvCake2'");
    view = finder.findRequiredView(source, R.id.tv_cakename_2, "field 'mTvCakename2'");
    target.mTvCakename2 = finder.castView(view, R.id.tv_cakename_2, "field 'mTvCakename2'");
    view = finder.findRequiredView(source, R.id.iv_cake_3, "field 'mIvCake3'");
    target.mIvCake3 = finder.castView(view, R.id.iv_cake_3, "field 'mIvCake3'");
    view = finder.findRequiredView(source, R.id.tv_cakename_3, "field 'mTvCakename3'");
    target.mTvCakename3 = finder.castView(view, R.id.tv_cakename_3, "field 'mTvCakename3'");
    view = finder.findRequiredView(source, R.id.tv_cake_more, "field 'mTvCakeMore'");
    target.mTvCakeMore = finder.castView(view, R.id.tv_cake_more, "field 'mTvCakeMore'");
    // castView takes its target type from the field, so if the layout changes container to another
    // widget class, binding fails here.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  /**
   * Clearing every field lets the view tree be released after onDestroy. This list must stay in
   * step with bind, since any field left set keeps its view reachable.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mReTop = null;
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvEnglishname = null;
    target.mTvZhicheng = null;
    target.mTvDesc = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvQq = null;
    target.mLvContent = null;
    target.mTvArticleMore = null;
    target.mIvCake1 = null;
    target.mTvCakename1 = null;
    target.mIvCake2 = null;
    target.mTvCakename2 = null;
    target.mIvCake3 = null;
    target.mTvCakename3 = null;
    target.mTvCakeMore = null;
    target.mContainer = null;
  }
}
