/*
 * Shows a layout chosen by the caller as a full-width dialog pinned to the bottom of the screen.
 * onCreate inflates the layout whose id arrives in the arguments under LAYOUT_ID. onCreateView
 * then styles the dialog window and returns that view.
 */
package com.personal.jiantao.rtu5024.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.personal.jiantao.rtu5024.R;

public class BottomDialogFragment extends DialogFragment {

    private View mContentView;
    public static final String LAYOUT_ID = "resId";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created. An id of 0 leaves mContentView
        // null, so onCreateView returns no content.
        int resId = getArguments().getInt(LAYOUT_ID);
        if (resId != 0) {
            mContentView = getActivity().getLayoutInflater().inflate(resId, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested first, before the returned view is attached as the
        // dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Zero decor padding and a plain ColorDrawable background let the MATCH_PARENT width reach
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        return mContentView;
    }

}
