package com.personal.jiantao.rtu5024.base;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter base: holds the rows in datas and the inflater that subclasses build rows with.
 */
public abstract class RtuBaseAdapter<T> extends BaseAdapter {

    protected List<T> datas;
    protected LayoutInflater mInflater;

    public RtuBaseAdapter(LayoutInflater layoutInflater) {
        this.mInflater = layoutInflater;
    }

    /** 设置适配的数据 */
    public void setData(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
