/*
 * Plain SwitchCompat whose only constructor takes attributes, so it is created from layout XML.
 */
package com.personal.jiantao.rtu5024.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关按钮：选中为开，未选中为关。
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
