/*
 * Connects ChangePasswordActivity to its layout. The constructor looks up the new-password
 * EditText and the top-right icon in source, and stores the icon so unbind can detach its
 * listener. unbind clears both and the stored target, so a second unbind throws.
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

/**
 * Binds ChangePasswordActivity's new-password field and wires the top-right send icon to
 * onClickTopRight.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewImgTopRight;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Without an explicit root, the window's decor view is searched, and it holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_top_right, "method 'onClickTopRight'");
    viewImgTopRight = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run a
    // reset posted after the first one.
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
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPwd = null;

    viewImgTopRight.setOnClickListener(null);
    viewImgTopRight = null;
  }
}
