/*
 * Connects AddAccessControlActivity's three text fields and its top-right icon click to the views
 * of a layout, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the source. Clicks pass through a debouncing listener to onClickAddAccess.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;

public class AddAccessControlActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private AddAccessControlActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131493069;

  @UiThread
  public AddAccessControlActivity_ViewBinding(AddAccessControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccessControlActivity_ViewBinding(final AddAccessControlActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must hold all three fields.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_top_right, "method 'onClickAddAccess'");
    view2131493069 = view;
    // DebouncingOnClickListener merges rapid repeated clicks into one, which keeps a double tap
    // from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAccess(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccessControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtPwd = null;

    view2131493069.setOnClickListener(null);
    view2131493069 = null;
  }
}
