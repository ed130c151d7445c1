/*
 * Focuses the given field and asks the window to show the keyboard when it takes focus, as on
 * opening the screen.
 */
package com.personal.jiantao.rtu5024.utils;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.EditText;

public class InputMethodUtil {
    /** 让输入框获得焦点，并在界面打开时弹出软键盘 */
    public static void showInputMethod(Activity activity, EditText editText) {
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
