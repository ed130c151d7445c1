/*
 * Sets a view's visibility, doing nothing when the view is null.
 */
package com.personal.jiantao.rtu5024.utils;

import android.view.View;

public class UiUtils {
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
