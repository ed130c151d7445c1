/*
 * Connects RelayControlActivity to its layout through ButterKnife. It fills mWheelView and routes
 * clicks on tv_confirm to onClickConfirm. Both ids must exist in the given root view or the
 * required lookups fail. unbind clears the field and the listener, and only one call is allowed.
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

public class RelayControlActivity_ViewBinding implements Unbinder {
  private RelayControlActivity target;

  private View view2131492973;

  @UiThread
  public RelayControlActivity_ViewBinding(RelayControlActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelayControlActivity_ViewBinding(final RelayControlActivity target, View source) {
    this.target = target;

    View view;
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view2131492973 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate SMS sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelayControlActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131492973.setOnClickListener(null);
    view2131492973 = null;
  }
}
