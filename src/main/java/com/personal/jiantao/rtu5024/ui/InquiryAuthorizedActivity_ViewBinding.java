/*
 * Binds InquiryAuthorizedActivity's single text field and routes taps on the send icon to
 * onClickSend, with unbind undoing both. The field is assigned on the activity, while the icon is
 * kept here only so its listener can be removed.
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

public class InquiryAuthorizedActivity_ViewBinding implements Unbinder {
    private InquiryAuthorizedActivity target;

    private View view2131492989;

    @UiThread
    public InquiryAuthorizedActivity_ViewBinding(InquiryAuthorizedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryAuthorizedActivity_ViewBinding(final InquiryAuthorizedActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if et_content is missing or not an EditText.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        // The send icon is not stored on the activity; only this class keeps it, for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_send, "method 'onClickSend'");
        view2131492989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the activity's field be nulled after the target reference is
        // cleared; a second call throws.
        InquiryAuthorizedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;

        // Detaching the listener drops the anonymous class that holds the activity.
        view2131492989.setOnClickListener(null);
        view2131492989 = null;
    }
}
