/*
 * Connects AddAuthorizedNumberActivity's annotated fields and click methods to views in a given
 * root and undoes the connection in unbind. The constructor looks up each required view by id,
 * stores it in the matching activity field and, for the two time rows and the confirm button,
 * installs a DebouncingOnClickListener that calls the activity's handler. The three clickable
 * views are also kept here so unbind can remove their listeners. unbind can run only once per
 * instance.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.ui.view.SwitchButton;

public class AddAuthorizedNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private AddAuthorizedNumberActivity target;

  /**
   * Start-time row, kept only so unbind can detach its click listener; the next two fields do the
   * same for the end-time row and the confirm button.
   */
  private View view2131492968;

  private View view2131492971;

  private View view2131492973;

  @UiThread
  public AddAuthorizedNumberActivity_ViewBinding(AddAuthorizedNumberActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthorizedNumberActivity_ViewBinding(AddAuthorizedNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given type,
    // so a layout change surfaces here rather than as a later null field.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    View view;
    // The start row serves both as a field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.lay_start_time, "field 'mLayStartTime' and method 'onClickStartTime'");
    target.mLayStartTime = Utils.castView(view, R.id.lay_start_time, "field 'mLayStartTime'", LinearLayout.class);
    view2131492968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_end_time, "field 'mLayEndTime' and method 'onClickEndTime'");
    target.mLayEndTime = Utils.castView(view, R.id.lay_end_time, "field 'mLayEndTime'", LinearLayout.class);
    view2131492971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTime(p0);
      }
    });
    target.mEtSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'mEtSerialNum'", EditText.class);
    target.mEtAuthorizedNum = Utils.findRequiredViewAsType(source, R.id.et_authorized_number, "field 'mEtAuthorizedNum'", EditText.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTxtEndTime'", TextView.class);
    // The confirm button gets a click handler only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickTopRight'");
    view2131492973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthorizedNumberActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views.
    target.mSwitchButton = null;
    target.mLayStartTime = null;
    target.mLayEndTime = null;
    target.mEtSerialNum = null;
    target.mEtAuthorizedNum = null;
    target.mTxtStartTime = null;
    target.mTxtEndTime = null;

    // Removes each listener before dropping the view reference, so the views no longer call into
    // the activity.
    view2131492968.setOnClickListener(null);
    view2131492968 = null;
    view2131492971.setOnClickListener(null);
    view2131492971 = null;
    view2131492973.setOnClickListener(null);
    view2131492973 = null;
  }
}
