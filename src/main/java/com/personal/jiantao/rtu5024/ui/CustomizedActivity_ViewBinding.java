/*
 * Binds CustomizedActivity's three EditText fields and three ImageView fields and routes taps on
 * the image views to the three send handlers. Each image view is looked up once and used twice:
 * cast into the activity field and kept here so its listener can be removed later. unbind nulls
 * the six activity fields and then detaches the three listeners; calling it a second time throws.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;

public class CustomizedActivity_ViewBinding implements Unbinder {
    private CustomizedActivity target;

    /**
     * These hold the three send icons so unbind can remove their listeners; each one matches one
     * of the ImageView fields.
     */
    private View view2131492983;
    private View view2131492985;
    private View view2131492987;

    @UiThread
    public CustomizedActivity_ViewBinding(CustomizedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomizedActivity_ViewBinding(final CustomizedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view is not an
        // EditText.
        target.mEtOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'mEtOne'", EditText.class);
        target.mEtTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'mEtTwo'", EditText.class);
        target.mEtThr = Utils.findRequiredViewAsType(source, R.id.et_thr, "field 'mEtThr'", EditText.class);
        // The description names both the field and the method, so a missing view is reported
        // against both bindings.
        view = Utils.findRequiredView(source, R.id.iv_one, "field 'mImgOne' and method 'onClickSendOne'");
        // castView checks the type for the field assignment, while the raw View stays in the local
        // variable for the listener below.
        target.mImgOne = Utils.castView(view, R.id.iv_one, "field 'mImgOne'", ImageView.class);
        view2131492983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendOne(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_two, "field 'mImgTwo' and method 'onClickSendTwo'");
        target.mImgTwo = Utils.castView(view, R.id.iv_two, "field 'mImgTwo'", ImageView.class);
        view2131492985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendTwo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_thr, "field 'mImgThr' and method 'onClickSendThr'");
        target.mImgThr = Utils.castView(view, R.id.iv_thr, "field 'mImgThr'", ImageView.class);
        view2131492987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendThr(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the activity reachable for nulling its fields after this.target is
        // cleared.
        CustomizedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.mEtOne = null;
        target.mEtTwo = null;
        target.mEtThr = null;
        target.mImgOne = null;
        target.mImgTwo = null;
        target.mImgThr = null;

        // Removing each listener drops the anonymous class that holds the activity.
        view2131492983.setOnClickListener(null);
        view2131492983 = null;
        view2131492985.setOnClickListener(null);
        view2131492985 = null;
        view2131492987.setOnClickListener(null);
        view2131492987 = null;
    }
}
