// Stand-in for the wheel library (com.lee.wheel.widget), written from the app's calls (view.AddressWheelView):
// a vertical scrolling list of the adapter's item views whose middle row is the selected item. When the user's
// scroll or fling stops, the list settles so that one item sits in the middle, then OnEndFlingListener fires.
package com.lee.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class TosGallery extends ScrollView {

    public interface OnEndFlingListener {
        void onEndFling(TosGallery v);
    }

    /** Size of an item view, set on the views the adapter makes. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }

    /** Rows shown when the layout does not fix the height. */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DELAY = 50;

    private LinearLayout mItems;
    private BaseAdapter mAdapter;
    private OnEndFlingListener mOnEndFlingListener;
    int mItemHeight;
    private int mSelected;
    private boolean mPendingScroll;
    private boolean mTouching;
    private boolean mMoved;
    private boolean mSilent;

    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    private Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (mTouching || !mMoved || mItemHeight <= 0 || mItems.getChildCount() == 0) {
                return;
            }
            int pos = Math.round((float) getScrollY() / mItemHeight);
            pos = Math.max(0, Math.min(pos, mItems.getChildCount() - 1));
            mSilent = true;
            scrollTo(0, pos * mItemHeight);
            mSilent = false;
            mMoved = false;
            mSelected = pos;
            if (mOnEndFlingListener != null) {
                mOnEndFlingListener.onEndFling(TosGallery.this);
            }
        }
    };

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        addView(mItems, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillItems();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    private void fillItems() {
        mItems.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            mItems.addView(mAdapter.getView(i, null, mItems));
        }
        mPendingScroll = true;
        requestLayout();
    }

    public void setOnEndFlingListener(OnEndFlingListener listener) {
        mOnEndFlingListener = listener;
    }

    /** Puts the item in the middle row; fires no listener. */
    public void setSelection(int position, boolean animate) {
        mSelected = position;
        mMoved = false;
        removeCallbacks(mSettle);
        mPendingScroll = true;
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return Math.min(mSelected, mItems.getChildCount() - 1);
    }

    private int itemHeight() {
        if (mItems.getChildCount() == 0) {
            return mItemHeight;
        }
        View item = mItems.getChildAt(0);
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return lp.height;
        }
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return item.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mItemHeight = itemHeight();
        if (mItemHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mode != MeasureSpec.EXACTLY) {
                int wanted = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
                height = mode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            // Room above the first and below the last item, so that each of them can reach the middle row.
            int inner = height - getPaddingTop() - getPaddingBottom();
            int top = Math.max(0, (inner - mItemHeight) / 2);
            int bottom = Math.max(0, inner - mItemHeight - top);
            if (mItems.getPaddingTop() != top || mItems.getPaddingBottom() != bottom) {
                mItems.setPadding(0, top, 0, bottom);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mSilent = true;
        super.onLayout(changed, l, t, r, b);
        if (mPendingScroll) {
            mPendingScroll = false;
            scrollTo(0, Math.max(0, getSelectedItemPosition()) * mItemHeight);
        }
        mSilent = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            removeCallbacks(mSettle);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            removeCallbacks(mSettle);
            postDelayed(mSettle, SETTLE_DELAY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSilent) {
            return;
        }
        mMoved = true;
        if (!mTouching) {
            removeCallbacks(mSettle);
            postDelayed(mSettle, SETTLE_DELAY);
        }
    }
}
