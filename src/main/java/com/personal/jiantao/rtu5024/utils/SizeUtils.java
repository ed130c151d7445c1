/*
 * Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, which gives 5 px.
 */
package com.personal.jiantao.rtu5024.utils;

import android.content.res.Resources;

public class SizeUtils {
    /** dp 转 px，按屏幕密度四舍五入 */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
