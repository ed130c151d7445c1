/*
 * Renders each UserModel as a row showing its name and phone, and reuses inflated rows through a
 * UserListViewHolder stored as the row's tag, whose fields ButterKnife fills. The data list and
 * the inflater come from RtuBaseAdapter as datas and mInflater. A per-row click listener is
 * attached only once an OnUserListItemCLickListener has been registered, and it reports the row's
 * model and position.
 */
package com.personal.jiantao.rtu5024.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.RtuBaseAdapter;
import com.personal.jiantao.rtu5024.model.UserModel;

public class UserListAdapter extends RtuBaseAdapter<UserModel> {

    /** 用户列表项点击事件监听器 */
    private OnUserListItemCLickListener mOnUserListItemClickListener;

    public UserListAdapter(LayoutInflater layoutInflater) {
        super(layoutInflater);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (datas == null) return null;
        UserModel model = datas.get(position);
        UserListViewHolder holder;

        if (convertView == null) {
            // Inflation and the holder's view lookups happen only for new rows; recycled rows read
            // the holder back from their tag.
            convertView = mInflater.inflate(R.layout.item_user_list, parent, false);
            holder = new UserListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserListViewHolder) convertView.getTag();
        }
        holder.mTxtUserName.setText(model.getName());
        holder.mTxtUserPhone.setText(model.getPhone());
        // A row listener makes the row clickable, which takes its taps from the list's item click.
        if (mOnUserListItemClickListener != null) {
            setOnItemClick(holder, position);
        }
        return convertView;
    }

    private void setOnItemClick(UserListViewHolder holder, final int position) {
        // The model is captured when the row is bound, so a tap reports the user shown at that
        // moment. A null entry gets no row listener.
        final UserModel model = datas.get(position);
        if (model != null) {
            holder.mLayUserListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, so clearing the listener silences rows that were
                    // already bound.
                    if (mOnUserListItemClickListener != null) {
                        mOnUserListItemClickListener.onUserListItemClick(model, position);
                    }
                }
            });
        }
    }

    public class UserListViewHolder {
        /** 用户列表项的父布局 */
        @BindView(R.id.lay_user_list_item)
        RelativeLayout mLayUserListItem;
        /** 用户名 */
        @BindView(R.id.tv_user_name)
        public TextView mTxtUserName;
        /** 用户的手机号码 */
        @BindView(R.id.tv_user_phone)
        public TextView mTxtUserPhone;

        public UserListViewHolder(View contentView) {
            // Fills the three annotated fields from contentView through the matching view binding
            // class.
            ButterKnife.bind(this, contentView);
        }
    }

    public interface OnUserListItemCLickListener {
        void onUserListItemClick(UserModel model, int itemPosition);
    }

    /** 用户列表点击事件 */
    public void setOnUserListItemClickListener(OnUserListItemCLickListener mOnUserListItemClickListener) {
        this.mOnUserListItemClickListener = mOnUserListItemClickListener;
    }
}
