/*
 * Adapts a list of strings for a sticky-header list, splitting the rows into five fixed groups by
 * position and showing one child text per row. getHeaderId and setHeaderTitle use the same
 * position ranges (0, 1–3, 4–9, 10–12, and 13 onward), so each group's header id matches the title
 * it shows. Rows and headers reuse inflated views through holders stored as view tags. A row tap
 * is passed as its position to the registered OnChildItemClickListener.
 */
package com.personal.jiantao.rtu5024.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.personal.jiantao.rtu5024.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SettingAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context mContext;
    LayoutInflater mInflater;
    /**
     * Row texts. While this is null, getCount reports 0 and the list shows no rows.
     */
    private List<String> mDatas;
    /**
     * Header titles, chosen by group number modulo the size of this list.
     */
    private List<String> mHeadersList;
    /** 子项点击的监听器 */
    private OnChildItemClickListener mOnChildItemClickListener;

    public SettingAdapter(Context context, LayoutInflater inflater) {
        this.mContext = context;
        this.mInflater = inflater;
    }

    /** 设置适配的数据 */
    public void setDatas(List<String> datas) {
        this.mDatas = datas;
    }

    /** 设置头部标题数据 */
    public void setHeaderList(List<String> headerList) {
        this.mHeadersList = headerList;
    }

    /** 设置头部标题 */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder;

        if (convertView == null) {
            // A header view is inflated only when none is recycled. Its holder is stored as the
            // tag so later calls skip the view lookups.
            convertView = mInflater.inflate(R.layout.sticky_list_header, parent, false);
            headerViewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }

        setHeaderTitle(position, headerViewHolder);
        return convertView;
    }

    private void setHeaderTitle(int position, HeaderViewHolder headerViewHolder) {
        // With no header list the title text is left unchanged, so a recycled header keeps
        // whatever text it last showed.
        String headerTitle = "";

        /* 设置Header 标题 */
        if (mHeadersList != null) {
            if (position == 0) {
                // The modulo wraps the group number when fewer titles are given. With three
                // titles, position 11 is group 3 and shows title 3 % 3 = 0, the first one.
                headerTitle = mHeadersList.get(0 % mHeadersList.size());
            } else if(position >= 1 && position < 4) {
                headerTitle = mHeadersList.get(1 % mHeadersList.size());
            } else if (position >= 4 && position < 10) {
                headerTitle = mHeadersList.get(2 % mHeadersList.size());
            } else if (position >= 10 && position < 13) {
                headerTitle = mHeadersList.get(3 % mHeadersList.size());
            } else {
                headerTitle = mHeadersList.get(4 % mHeadersList.size());
            }
            headerViewHolder.mHeaderTitle.setText(headerTitle);
        }
    }

    /** 设置头部的类型 */
    @Override
    public long getHeaderId(int position) {
        // Must use the same ranges as setHeaderTitle. For example, position 5 gets id 2 here and
        // title 2 there. Consecutive rows that share an id are shown under one header.
        long headerId = 0;

        if (position == 0) {
            headerId = 0;
        } else if(position >= 1 && position < 4) {
            headerId = 1;
        } else if (position >= 4 && position < 10) {
            headerId = 2;
        } else if (position >= 10 && position < 13) {
            headerId = 3;
        } else {
            headerId = 4;
        }
        return headerId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot and not to a particular
        // string.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.sticky_list_child, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on every bind because it captures this position, and a
        // recycled row must report its new position.
        initClick(viewHolder, position);

        viewHolder.mTxtChild.setText(mDatas.get(position));
        return convertView;
    }

    private void initClick(ViewHolder viewHolder, final int position) {
        viewHolder.mLayChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener registered after the rows were bound still
                // receives their taps.
                if (mOnChildItemClickListener != null) {
                    mOnChildItemClickListener.onChildItemClick(position);
                }
            }
        });
    }

    public class HeaderViewHolder {
        public TextView mHeaderTitle;

        public HeaderViewHolder(View convertView) {
            // Looks up the title view once per inflated header; later binds reuse it through the
            // tag.
            mHeaderTitle = convertView.findViewById(R.id.tv_header_title);
        }
    }

    public class ViewHolder {
        public TextView mTxtChild;
        public RelativeLayout mLayChild;

        public ViewHolder(View convertView) {
            mTxtChild = convertView.findViewById(R.id.tv_child_item);
            mLayChild = convertView.findViewById(R.id.lay_child_item);
        }
    }

    public interface OnChildItemClickListener {
        public void onChildItemClick(int position);
    }

    /** 子项点击的监听器。 */
    public void setOnChildItemClickListener(OnChildItemClickListener mOnChildItemClickListener) {
        this.mOnChildItemClickListener = mOnChildItemClickListener;
    }
}
