/*
 * Shows a confirmation dialog built from the dialog_sure layout with the message as its title,
 * which either button closes.
 */
package com.personal.jiantao.rtu5024.ui.helper;

import android.app.Activity;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.ui.dialog.OptionDialog;

public class UIHelper {

    public static void showConfirmDialog(Activity activity,String message){
        final OptionDialog optionDialog = new OptionDialog(activity)
                .builder().setContentView(R.layout.dialog_sure);
        optionDialog.setTitle(message);
        optionDialog.setCanceledOnTouchOutSide(false);
        // Both callbacks only dismiss the dialog, so the caller never learns which button was
        // pressed.
        optionDialog.setOnOptionChooseListener(new OptionDialog.OnOptionChooseListener() {
            @Override
            public void onClickSure() {
                optionDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                optionDialog.dismiss();
            }
        });
        optionDialog.show();
    }

}
