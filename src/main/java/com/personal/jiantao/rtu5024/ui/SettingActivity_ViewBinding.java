/*
 * Connects SettingActivity's list field to the view with id list in source, failing if that view
 * is missing or is not a StickyListHeadersListView; unbind nulls the field and the target, so
 * calling it twice throws.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds SettingActivity's sticky-header list.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view spans the whole window, so the list is found wherever the layout puts it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mStickyHeaderListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mStickyHeaderListView'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderListView = null;
  }
}
