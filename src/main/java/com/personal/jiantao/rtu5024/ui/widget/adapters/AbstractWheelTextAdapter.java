/*
 * Supplies rows to WheelView, which asks for them through getItem and getEmptyItem and passes old
 * rows back as convertView. The wheel also registers with the DataSetObservable, so
 * notifyDataChangedEvent makes it rebuild. Subclasses supply the text through getItemText.
 */
package com.personal.jiantao.rtu5024.ui.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter whose items are the layout itemResource with getItemText(index) in its TextView
 * itemTextResource: maxsize for currentItem, minsize for the others. Every such TextView it
 * inflates stays in getTextViews(), so callers can restyle them by text.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private final LayoutInflater mInflater;
    private final int mItemResource;
    private final int mItemTextResource;
    /**
     * Fixed at construction: the large size goes to this index, not to whatever the wheel
     * currently shows.
     */
    private final int mCurrentItem;
    private final int mMaxSize;
    private final int mMinSize;
    private final ArrayList<View> mTextViews = new ArrayList<>();
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxsize, int minsize) {
        mInflater = LayoutInflater.from(context);
        mItemResource = itemResource;
        mItemTextResource = itemTextResource;
        mCurrentItem = currentItem;
        mMaxSize = maxsize;
        mMinSize = minsize;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResource, parent, false);
            // Only freshly inflated rows are recorded, so the list holds one TextView per inflated
            // row however often rows are reused.
            mTextViews.add(convertView.findViewById(mItemTextResource));
        }
        TextView textView = convertView.findViewById(mItemTextResource);
        textView.setText(getItemText(index));
        // The size is set on every call, so a reused row does not keep the size it had at its old
        // index.
        textView.setTextSize(index == mCurrentItem ? mMaxSize : mMinSize);
        return convertView;
    }

    /** An item past either end: the item layout with no text. */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // A reused empty row is returned untouched; WheelView passes back here only rows that came
        // from getEmptyItem.
        return convertView != null ? convertView : mInflater.inflate(mItemResource, parent, false);
    }

    public ArrayList<View> getTextViews() {
        return mTextViews;
    }

    /** 数据变化后通知滚轮重绘 */
    public void notifyDataChangedEvent() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Android's DataSetObservable throws if the same observer is registered twice, so a wheel
        // unregisters from an adapter before registering again.
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
