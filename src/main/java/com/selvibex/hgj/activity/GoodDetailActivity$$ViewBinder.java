/*
 * Connects GoodDetailActivity's view fields to the views of its inflated layout, then clears them
 * again. bind resolves each field in two steps, findRequiredView by resource id and then castView
 * to the field's declared type, and writes the result straight into the package-visible field on
 * the target. unbind later sets the same 29 fields to null. GoodDetailActivity calls bind through
 * ButterKnife.bind(this) right after setContentView, so the layout must already be in place, and
 * it calls unbind through ButterKnife.unbind(this) in onDestroy.
 */
package com.selvibex.hgj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvibex.hgj.R;

/**
 * The bound T lets this binder serve GoodDetailActivity or a subclass of it, because every write
 * goes to fields declared on GoodDetailActivity itself.
 */
public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from source. A
        // layout that drops any one of these ids therefore stops binding at that line and leaves
        // every later field unset. The quoted text names the field, so the failure message points
        // at it. In GoodDetailActivity that failure lands in the catch of onCreate, before getData
        // and setLisenter run.
        View ivBannerView = (View) finder.findRequiredView(source,R.id.iv_banner,"field 'mIvBanner'");
        // castView checks the found view against the field's type, so an id reused on a different
        // widget class fails here rather than as a ClassCastException later in the activity.
        target.mIvBanner = (SimpleDraweeView) finder.castView(ivBannerView, R.id.iv_banner, "field 'mIvBanner'");
        View tvNameView = (View) finder.findRequiredView(source,R.id.tv_name,"field 'mTvName'");
        target.mTvName = (TextView) finder.castView(tvNameView, R.id.tv_name, "field 'mTvName'");
        View tvPriceView = (View) finder.findRequiredView(source,R.id.tv_price,"field 'mTvPrice'");
        target.mTvPrice = (TextView) finder.castView(tvPriceView, R.id.tv_price, "field 'mTvPrice'");

        // Binds the add-to-cart button, the collect icon and the text rows under the price. The
        // WebView bound at the end of this group later receives the product's HTML description in
        // parseJSON, and onDestroy destroys it before unbind runs.
        View btAddToCarView = (View) finder.findRequiredView(source,R.id.bt_add_to_car,"field 'mBtAddToCar'");
        target.mBtAddToCar = (Button) finder.castView(btAddToCarView, R.id.bt_add_to_car, "field 'mBtAddToCar'");
        View ivAddToCollectionView = (View) finder.findRequiredView(source,R.id.iv_add_to_collection,"field 'mIvAddToCollection'");
        target.mIvAddToCollection = (ImageView) finder.castView(ivAddToCollectionView, R.id.iv_add_to_collection, "field 'mIvAddToCollection'");
        View tvNormView = (View) finder.findRequiredView(source,R.id.tv_norm,"field 'mTvNorm'");
        target.mTvNorm = (TextView) finder.castView(tvNormView, R.id.tv_norm, "field 'mTvNorm'");
        View tvStateView = (View) finder.findRequiredView(source,R.id.tv_state,"field 'mTvState'");
        target.mTvState = (TextView) finder.castView(tvStateView, R.id.tv_state, "field 'mTvState'");
        View webViewView = (View) finder.findRequiredView(source,R.id.webView,"field 'mWebView'");
        target.mWebView = (WebView) finder.castView(webViewView, R.id.webView, "field 'mWebView'");
        View llTctjView = (View) finder.findRequiredView(source,R.id.ll_tctj,"field 'mLlTctj'");
        target.mLlTctj =(LinearLayout) finder.castView(llTctjView, R.id.ll_tctj, "field 'mLlTctj'");

        // First of three recipe slots. Each slot is an image, a title and the CardView that wraps
        // them, bound in that order. The suffix 1 to 3 matches the list index 0 to 2 that
        // parseJSONCaipu and onClick use for that slot.
        View simpleView_caipu1View = (View) finder.findRequiredView(source, R.id.SimpleView_caipu1, "field 'SimpleViewCaipu1'");
        target.SimpleViewCaipu1 = (SimpleDraweeView) finder.castView(simpleView_caipu1View, R.id.SimpleView_caipu1, "field 'SimpleViewCaipu1'");

        View tv_caipu1View = (View) finder.findRequiredView(source, R.id.tv_caipu1, "field 'tvCaipu1'");
        target.tvCaipu1 = (TextView) finder.castView(tv_caipu1View, R.id.tv_caipu1, "field 'tvCaipu1'");

        View cardview_caipu1View = (View) finder.findRequiredView(source, R.id.cardview_caipu1, "field 'cardviewCaipu1'");
        target.cardviewCaipu1 = (CardView) finder.castView(cardview_caipu1View, R.id.cardview_caipu1, "field 'cardviewCaipu1'");

        View simpleView_caipu2View = (View) finder.findRequiredView(source, R.id.SimpleView_caipu2, "field 'SimpleViewCaipu2'");
        target.SimpleViewCaipu2 = (SimpleDraweeView) finder.castView(simpleView_caipu2View, R.id.SimpleView_caipu2, "field 'SimpleViewCaipu2'");

        View tv_caipu2View = (View) finder.findRequiredView(source, R.id.tv_caipu2, "field 'tvCaipu2'");
        target.tvCaipu2 = (TextView) finder.castView(tv_caipu2View, R.id.tv_caipu2, "field 'tvCaipu2'");

        View cardview_caipu2View = (View) finder.findRequiredView(source, R.id.cardview_caipu2, "field 'cardviewCaipu2'");
        target.cardviewCaipu2 = (CardView) finder.castView(cardview_caipu2View, R.id.cardview_caipu2, "field 'cardviewCaipu2'");

        View simpleView_caipu3View = (View) finder.findRequiredView(source, R.id.SimpleView_caipu3, "field 'SimpleViewCaipu3'");
        target.SimpleViewCaipu3 = (SimpleDraweeView) finder.castView(simpleView_caipu3View, R.id.SimpleView_caipu3, "field 'SimpleViewCaipu3'");

        View tv_caipu3View = (View) finder.findRequiredView(source, R.id.tv_caipu3, "field 'tvCaipu3'");
        target.tvCaipu3 = (TextView) finder.castView(tv_caipu3View, R.id.tv_caipu3, "field 'tvCaipu3'");

        View cardview_caipu3View = (View) finder.findRequiredView(source, R.id.cardview_caipu3, "field 'cardviewCaipu3'");
        target.cardviewCaipu3 = (CardView) finder.castView(cardview_caipu3View, R.id.cardview_caipu3, "field 'cardviewCaipu3'");
        // The three set-meal slots follow the same image, title and card pattern, and
        // parseJSONTaocan fills them from list indexes 0 to 2.
        View simpleView_taocan1View = (View) finder.findRequiredView(source, R.id.SimpleView_taocan1, "field 'SimpleViewTaocan1'");
        target.SimpleViewTaocan1 = (SimpleDraweeView) finder.castView(simpleView_taocan1View, R.id.SimpleView_taocan1, "field 'SimpleViewTaocan1'");
        View tv_taocan1View = (View) finder.findRequiredView(source, R.id.tv_taocan1, "field 'tvTaocan1'");
        target.tvTaocan1 = (TextView) finder.castView(tv_taocan1View, R.id.tv_taocan1, "field 'tvTaocan1'");
        View cardview_taocan1View = (View) finder.findRequiredView(source, R.id.cardview_taocan1, "field 'cardviewTaocan1'");
        target.cardviewTaocan1 = (CardView) finder.castView(cardview_taocan1View, R.id.cardview_taocan1, "field 'cardviewTaocan1'");
        View simpleView_taocan2View = (View) finder.findRequiredView(source, R.id.SimpleView_taocan2, "field 'SimpleViewTaocan2'");
        target.SimpleViewTaocan2 = (SimpleDraweeView) finder.castView(simpleView_taocan2View, R.id.SimpleView_taocan2, "field 'SimpleViewTaocan2'");
        View tv_taocan2View = (View) finder.findRequiredView(source, R.id.tv_taocan2, "field 'tvTaocan2'");
        target.tvTaocan2 = (TextView) finder.castView(tv_taocan2View, R.id.tv_taocan2, "field 'tvTaocan2'");
        View cardview_taocan2View = (View) finder.findRequiredView(source, R.id.cardview_taocan2, "field 'cardviewTaocan2'");
        target.cardviewTaocan2 = (CardView) finder.castView(cardview_taocan2View, R.id.cardview_taocan2, "field 'cardviewTaocan2'");
        View simpleView_taocan3View = (View) finder.findRequiredView(source, R.id.SimpleView_taocan3, "field 'SimpleViewTaocan3'");
        target.SimpleViewTaocan3 = (SimpleDraweeView) finder.castView(simpleView_taocan3View, R.id.SimpleView_taocan3, "field 'SimpleViewTaocan3'");
        View tv_taocan3View = (View) finder.findRequiredView(source, R.id.tv_taocan3, "field 'tvTaocan3'");
        target.tvTaocan3 = (TextView) finder.castView(tv_taocan3View, R.id.tv_taocan3, "field 'tvTaocan3'");
        View cardview_taocan3View = (View) finder.findRequiredView(source, R.id.cardview_taocan3, "field 'cardviewTaocan3'");
        target.cardviewTaocan3 = (CardView) finder.castView(cardview_taocan3View, R.id.cardview_taocan3, "field 'cardviewTaocan3'");

        // The back arrow is handled by finish in onClick, and the share icon is used in the
        // activity only to be set INVISIBLE in onCreate.
        View iv_backView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) finder.castView(iv_backView, R.id.iv_back, "field 'mIvBack'");
        View iv_shareView = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = (ImageView) finder.castView(iv_shareView, R.id.iv_share, "field 'ivShare'");
    }

    /**
     * Nulls each of the 29 fields that bind set, in the same order, which drops the activity's
     * references to its views. GoodDetailActivity runs this from onDestroy after its own teardown
     * of the WebView.
     */
    @Override
    public void unbind(T target) {
        target.mIvBanner = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mBtAddToCar = null;
        target.mIvAddToCollection = null;
        target.mTvNorm = null;
        target.mTvState = null;
        // By the time this runs, onDestroy has already destroyed the WebView and set this field to
        // null, so this line repeats that assignment.
        target.mWebView = null;
        target.mLlTctj = null;
        target.SimpleViewCaipu1 = null;
        target.tvCaipu1 = null;
        target.cardviewCaipu1 = null;
        target.SimpleViewCaipu2 = null;
        target.tvCaipu2 = null;
        target.cardviewCaipu2 = null;
        target.SimpleViewCaipu3 = null;
        target.tvCaipu3 = null;
        target.cardviewCaipu3 = null;
        target.SimpleViewTaocan1 = null;
        target.tvTaocan1 = null;
        target.cardviewTaocan1 = null;
        target.SimpleViewTaocan2 = null;
        target.tvTaocan2 = null;
        target.cardviewTaocan2 = null;
        target.SimpleViewTaocan3 = null;
        target.tvTaocan3 = null;
        target.cardviewTaocan3 = null;
        target.mIvBack = null;
        target.ivShare = null;

    }

}
