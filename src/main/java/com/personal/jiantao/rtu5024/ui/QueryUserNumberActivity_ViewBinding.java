/*
 * Connects QueryUserNumberActivity to its layout through ButterKnife. It fills the two WheelView
 * fields and routes clicks on iv_sure to onClickImgSure. Utils.findRequired* requires each id to
 * exist in the given root view. unbind reverses this once and then refuses a second call.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.ui.widget.WheelView;

public class QueryUserNumberActivity_ViewBinding implements Unbinder {
  private QueryUserNumberActivity target;

  private View view2131492996;

  @UiThread
  public QueryUserNumberActivity_ViewBinding(QueryUserNumberActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryUserNumberActivity_ViewBinding(final QueryUserNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mWvLeft = Utils.findRequiredViewAsType(source, R.id.wv_left, "field 'mWvLeft'", WheelView.class);
    target.mWvRight = Utils.findRequiredViewAsType(source, R.id.wv_right, "field 'mWvRight'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onClickImgSure'");
    view2131492996 = view;
    // ButterKnife's DebouncingOnClickListener collapses clicks that arrive in quick succession,
    // which keeps a double tap from sending the SMS twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgSure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryUserNumberActivity target = this.target;
    // Clearing target first makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvLeft = null;
    target.mWvRight = null;

    // Removes the click listener, so the view no longer holds the activity through the anonymous
    // class.
    view2131492996.setOnClickListener(null);
    view2131492996 = null;
  }
}
