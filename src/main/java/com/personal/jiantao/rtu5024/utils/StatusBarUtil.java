/*
 * Colours the status bar from Android 5.0 on; the flag lets the window draw the bar's background
 * itself, which setStatusBarColor needs to show.
 */
package com.personal.jiantao.rtu5024.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtil {
    /** 设置状态栏颜色；Android 5.0 以下保持系统默认 */
    public static void setColorfulStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
