/*
 * Rebuilds the children through buildItems on each change of the current item, whether from
 * setCurrentItem or from a drag. buildItems hands the old children back to the adapter for reuse,
 * and the changing listeners are then told the old and new index. The adapter's data-set observer
 * also calls buildItems, so a notify from the adapter redraws the rows without moving the index.
 * Scroll listeners hear only when a drag passes the touch slop and when it ends.
 */
package com.personal.jiantao.rtu5024.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.personal.jiantao.rtu5024.ui.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows visibleItems rows of the adapter centred on the current item, with
 * empty items past either end. A vertical drag moves the current item one row per item height;
 * every change of the current item is told to the changing listeners.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter mViewAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem = 0;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    /** The children that show empty items; the others show adapter items. */
    private final List<View> mEmptyViews = new ArrayList<>();

    /**
     * Finger position and current item at ACTION_DOWN; each move is measured from these, so
     * rounding does not build up over many moves.
     */
    private float mDownY;
    private int mDownItem;
    private boolean mScrolling;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildItems();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        buildItems();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            // Detaching from the old adapter keeps its later notifies from rebuilding this wheel.
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        mViewAdapter.registerDataSetObserver(mDataObserver);
        // Views of another adapter are not handed to this one.
        removeAllViews();
        mEmptyViews.clear();
        buildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // The index is taken as given: with 5 items, current 10 and 3 visible, rows 9 to 11 are
        // all empty.
        if (index == mCurrentItem) {
            return;
        }
        int oldValue = mCurrentItem;
        mCurrentItem = index;
        buildItems();
        // Listeners run after the rebuild, so they see the new rows; a listener may move another
        // wheel, as the date dialog's year listener does.
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, oldValue, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /** Lays out the visible rows again, handing the current children back to the adapter. */
    private void buildItems() {
        if (mViewAdapter == null) {
            return;
        }
        List<View> itemViews = new ArrayList<>();
        List<View> emptyViews = new ArrayList<>();
        // Old children are split by kind, so item views go back to getItem and empty views to
        // getEmptyItem as convertViews.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            (mEmptyViews.contains(child) ? emptyViews : itemViews).add(child);
        }
        removeAllViews();
        mEmptyViews.clear();
        // Rows start half the visible count above the current item: with 3 visible and current 0,
        // the rows are -1, 0 and 1, and -1 becomes an empty item.
        int first = mCurrentItem - mVisibleItems / 2;
        for (int index = first; index < first + mVisibleItems; index++) {
            View view;
            if (index >= 0 && index < mViewAdapter.getItemsCount()) {
                view = mViewAdapter.getItem(index, itemViews.isEmpty() ? null : itemViews.remove(0), this);
            } else {
                view = mViewAdapter.getEmptyItem(emptyViews.isEmpty() ? null : emptyViews.remove(0), this);
                mEmptyViews.add(view);
            }
            addView(view);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewAdapter == null || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownItem = mCurrentItem;
                // Keeps a parent scrolling container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = mDownY - event.getY();
                // Small finger jitters below the touch slop do not start a scroll.
                if (!mScrolling && Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                int itemHeight = getChildAt(0).getHeight();
                if (mScrolling && itemHeight > 0) {
                    // Dragging up brings the next items up: the index grows.
                    int item = mDownItem + Math.round(distance / itemHeight);
                    setCurrentItem(Math.max(0, Math.min(mViewAdapter.getItemsCount() - 1, item)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
