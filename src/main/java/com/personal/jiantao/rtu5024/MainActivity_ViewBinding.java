/*
 * Connects MainActivity's annotated fields and click methods to views found under a source view,
 * and disconnects them again later. The constructor assigns the list view and the refresh layout.
 * It then attaches ButterKnife debouncing click listeners to the add-device and order-more views,
 * which call onClickAddDevice and onClickOrderMore. unbind undoes exactly these steps and can run
 * only once.
 */
package com.personal.jiantao.rtu5024;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Keep the two clicked views so that unbind can remove the listeners set on them.
     */
    private View view2131492993;
    private View view2131492992;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit source, views are looked up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field or method if the id is missing
        // or the view has the wrong type.
        target.mSwipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipe_menu_list_view, "field 'mSwipeMenuListView'", SwipeMenuListView.class);
        target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.bga_refresh, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_add_device, "method 'onClickAddDevice'");
        view2131492993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddDevice(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_order_more, "method 'onClickOrderMore'");
        view2131492992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrderMore(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeMenuListView = null;
        target.mBGARefreshLayout = null;

        // Removing the listeners drops their references to the activity, whose field was already
        // cleared above.
        view2131492993.setOnClickListener(null);
        view2131492993 = null;
        view2131492992.setOnClickListener(null);
        view2131492992 = null;
    }
}
