/*
 * Links the sticky list view of WhoReceiveActivity to its field for ButterKnife and clears the
 * link again on unbind.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WhoReceiveActivity_ViewBinding implements Unbinder {
  private WhoReceiveActivity target;

  @UiThread
  public WhoReceiveActivity_ViewBinding(WhoReceiveActivity target) {
    // With no explicit root, the view is looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhoReceiveActivity_ViewBinding(WhoReceiveActivity target, View source) {
    this.target = target;

    // Throws if source has no view with id sticky_list_view, or if that view is not a
    // StickyListHeadersListView.
    target.mStickyHeaderListView = Utils.findRequiredViewAsType(source, R.id.sticky_list_view, "field 'mStickyHeaderListView'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoReceiveActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyHeaderListView = null;
  }
}
