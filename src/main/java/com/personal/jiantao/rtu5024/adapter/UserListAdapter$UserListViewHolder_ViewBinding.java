/*
 * Binds a UserListViewHolder's three fields to the name text, the phone text and the row layout
 * inside an inflated item view, and clears them again on unbind.
 */
package com.personal.jiantao.rtu5024.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;

public class UserListAdapter$UserListViewHolder_ViewBinding implements Unbinder {
    private UserListAdapter.UserListViewHolder target;

    @UiThread
    public UserListAdapter$UserListViewHolder_ViewBinding(UserListAdapter.UserListViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // is not of the given type.
        target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTxtUserName'", TextView.class);
        target.mTxtUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTxtUserPhone'", TextView.class);
        target.mLayUserListItem = Utils.findRequiredViewAsType(source, R.id.lay_user_list_item, "field 'mLayUserListItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserListAdapter.UserListViewHolder target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the item view.
        target.mTxtUserName = null;
        target.mTxtUserPhone = null;
        target.mLayUserListItem = null;
    }
}
