/*
 * Connects eight clickable rows and icons in a BusinessActivity layout to that activity's click
 * handlers, and detaches them again in unbind. The constructor looks up each view by resource id,
 * keeps it in a field and installs a listener that forwards to the matching target method. unbind
 * must run at most once after construction: it clears the target, then removes every listener and
 * view reference the constructor stored. No activity fields are assigned here; the binding only
 * routes clicks.
 */
package com.personal.jiantao.rtu5024.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.jiantao.rtu5024.R;

public class BusinessActivity_ViewBinding implements Unbinder {
    private BusinessActivity target;

    /**
     * Each of these fields keeps one view that received a listener, so unbind can remove that
     * listener later; nothing else reads them.
     */
    private View view2131493069;
    private View view2131493014;
    private View view2131493016;
    private View view2131493021;
    private View view2131493022;
    private View view2131493018;
    private View view2131493023;
    private View view2131493024;

    @UiThread
    public BusinessActivity_ViewBinding(BusinessActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is absent from the source tree; the quoted
        // text names the binding in that error, so a missing view fails here at bind time rather
        // than later on a tap.
        view = Utils.findRequiredView(source, R.id.img_top_right, "method 'onClickTopRight'");
        view2131493069 = view;
        // The debouncing listener ignores a further click until the main thread has looped once,
        // so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopRight(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_calling, "method 'onClickDial'");
        view2131493014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDial(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_query_device_info, "method 'onClickQueryDevice'");
        view2131493016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQueryDevice(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_switch_on, "method 'onClickSwitchOn'");
        view2131493021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchOn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_switch_off, "method 'onClickSwitchOff'");
        view2131493022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchOff(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_query_user_number, "method 'onClickQueryUser'");
        view2131493018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQueryUser(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_toggle_out, "method 'onClickToggleOut'");
        view2131493023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToggleOut(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_interval_reporting_time, "method 'onClickIntervalReporting'");
        view2131493024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIntervalReporting(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws instead of silently running again; the null target is the
        // marker that unbinding already happened.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class, which holds the activity, so a view
        // that outlives the activity no longer keeps it reachable.
        view2131493069.setOnClickListener(null);
        view2131493069 = null;
        view2131493014.setOnClickListener(null);
        view2131493014 = null;
        view2131493016.setOnClickListener(null);
        view2131493016 = null;
        view2131493021.setOnClickListener(null);
        view2131493021 = null;
        view2131493022.setOnClickListener(null);
        view2131493022 = null;
        view2131493018.setOnClickListener(null);
        view2131493018 = null;
        view2131493023.setOnClickListener(null);
        view2131493023 = null;
        view2131493024.setOnClickListener(null);
        view2131493024 = null;
    }
}
