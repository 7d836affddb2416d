/*
 * Copies the home screen's views into the matching fields of a HomeFragment, and clears them
 * again. bind looks up each view by its resource id in the given source, casts it to the field's
 * type and stores it. unbind sets the same twenty-two fields back to null. Both methods list the
 * same fields, so a field added to one has to be added to the other, with its description string
 * kept in step.
 */
package com.selvibex.hgj.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selvibex.hgj.R;

public class HomeFragment$$ViewBinder<T extends com.selvibex.hgj.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout, with source as the root view. Each pair of lines first finds
   * the view. findRequiredView fails with an error naming the quoted field when the id is absent,
   * so every one of these ids must exist in the layout passed in. castView then converts the view
   * to the field's declared type, and it also names the field if the types do not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local holds only the view just found. The order of the pairs does not matter,
    // since each pair writes a different field.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.gv_good_recommend, "field 'mGvGoodRecommend'");
    target.mGvGoodRecommend = finder.castView(view, R.id.gv_good_recommend, "field 'mGvGoodRecommend'");
    view = finder.findRequiredView(source, R.id.gv_package_recommend, "field 'mGvPackageRecommend'");
    target.mGvPackageRecommend = finder.castView(view, R.id.gv_package_recommend, "field 'mGvPackageRecommend'");
    view = finder.findRequiredView(source, R.id.gv_recipe_recommend, "field 'mGvRecipeRecommend'");
    target.mGvRecipeRecommend = finder.castView(view, R.id.gv_recipe_recommend, "field 'mGvRecipeRecommend'");
    view = finder.findRequiredView(source, R.id.lv_latest_theme, "field 'mLvLatestTheme'");
    target.mLvLatestTheme = finder.castView(view, R.id.lv_latest_theme, "field 'mLvLatestTheme'");
    view = finder.findRequiredView(source, R.id.ll_navigation_nutrition, "field 'mLlNavigationNutrition'");
    target.mLlNavigationNutrition = finder.castView(view, R.id.ll_navigation_nutrition, "field 'mLlNavigationNutrition'");
    view = finder.findRequiredView(source, R.id.iv_navigation_all, "field 'ivNavigationAll'");
    target.ivNavigationAll = finder.castView(view, R.id.iv_navigation_all, "field 'ivNavigationAll'");
    view = finder.findRequiredView(source, R.id.iv_navigation_new, "field 'ivNavigationNew'");
    target.ivNavigationNew = finder.castView(view, R.id.iv_navigation_new, "field 'ivNavigationNew'");
    view = finder.findRequiredView(source, R.id.iv_navigation_nutrition, "field 'ivNavigationNutrition'");
    target.ivNavigationNutrition = finder.castView(view, R.id.iv_navigation_nutrition, "field 'ivNavigationNutrition'");
    view = finder.findRequiredView(source, R.id.iv_navigation_score, "field 'ivNavigationScore'");
    target.ivNavigationScore = finder.castView(view, R.id.iv_navigation_score, "field 'ivNavigationScore'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_package_recommend_more, "field 'ivPackageRecommendMore'");
    target.ivPackageRecommendMore = finder.castView(view, R.id.iv_package_recommend_more, "field 'ivPackageRecommendMore'");
    view = finder.findRequiredView(source, R.id.iv_recipe_recommend_more, "field 'ivRecipeRecommendMore'");
    target.ivRecipeRecommendMore = finder.castView(view, R.id.iv_recipe_recommend_more, "field 'ivRecipeRecommendMore'");
    view = finder.findRequiredView(source, R.id.tuijianmore, "field 'tuijianmore'");
    target.tuijianmore = finder.castView(view, R.id.tuijianmore, "field 'tuijianmore'");
    view = finder.findRequiredView(source, R.id.taocanmore, "field 'taocanmore'");
    target.taocanmore = finder.castView(view, R.id.taocanmore, "field 'taocanmore'");
    view = finder.findRequiredView(source, R.id.caiputuijian, "field 'caiputuijian'");
    target.caiputuijian = finder.castView(view, R.id.caiputuijian, "field 'caiputuijian'");
    view = finder.findRequiredView(source, R.id.iv_good_recommend_more, "field 'ivGoodRecommendMore'");
    target.ivGoodRecommendMore = finder.castView(view, R.id.iv_good_recommend_more, "field 'ivGoodRecommendMore'");
    view = finder.findRequiredView(source, R.id.bt_cellphone, "field 'btCellphone'");
    target.btCellphone = finder.castView(view, R.id.bt_cellphone, "field 'btCellphone'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // tv_bell and infolay are filled later from the announcement part of the home request, so both
    // must be bound before that response arrives.
    view = finder.findRequiredView(source, R.id.tv_bell, "field 'tv_bell'");
    target.tv_bell = finder.castView(view, R.id.tv_bell, "field 'tv_bell'");
    view = finder.findRequiredView(source, R.id.infolay, "field 'infolay'");
    target.infolay = finder.castView(view, R.id.infolay, "field 'infolay'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. Nulling every field lets
   * the destroyed view tree be released while the fragment instance lives on; any use of these
   * fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.mConvenientBanner = null;
    target.mGvGoodRecommend = null;
    target.mGvPackageRecommend = null;
    target.mGvRecipeRecommend = null;
    target.mLvLatestTheme = null;
    target.mLlNavigationNutrition = null;
    target.ivNavigationAll = null;
    target.ivNavigationNew = null;
    target.ivNavigationNutrition = null;
    target.ivNavigationScore = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivPackageRecommendMore = null;
    target.ivRecipeRecommendMore = null;
    target.tuijianmore = null;
    target.taocanmore = null;
    target.caiputuijian = null;
    target.ivGoodRecommendMore = null;
    target.btCellphone = null;
    target.tvLogin = null;
    target.tv_bell = null;
    target.infolay = null;
  }
}
