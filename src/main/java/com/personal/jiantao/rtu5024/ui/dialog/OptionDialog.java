/*
 * Wraps a plain Dialog that shows a caller-supplied layout with an optional title and yes/no
 * buttons near the top of the screen. builder() must run first, because it creates the Dialog and
 * positions its window. setContentView then inflates the layout, finds tv_title, btn_cancel and
 * btn_sure, and attaches click handlers that forward to OnOptionChooseListener.
 */
package com.personal.jiantao.rtu5024.ui.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.utils.SizeUtils;

public class OptionDialog {

    private Context mContext;
    private Dialog mOptionDialog;
    private TextView mTvTitle;
    private AppCompatButton mBtnYes, mBtnNo;
    private OnOptionChooseListener mOnOptionChooseListener;

    private String mTitle;
    private int mLayoutId;
    private View mDialogView;

    public OptionDialog(Activity context) {
        this.mContext = context;
    }

    public OptionDialog builder() {
        mOptionDialog = new Dialog(mContext, R.style.daily_reward_dialog);
        setDialogPosition();
        return this;
    }

    public void setOnOptionChooseListener(OnOptionChooseListener onOptionChooseListener) {
        mOnOptionChooseListener = onOptionChooseListener;
    }

    public OptionDialog setContentView(int layoutId) {
        mLayoutId = layoutId;
        initView();
        return this;
    }

    /**
     * Can be called before or after setContentView. Before, the title is stored and applied when
     * the layout is inflated; after, it is written to the view directly.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (mTvTitle != null) {
            mTvTitle.setText(mTitle);
        }
    }

    /**
     * Needs builder() to have run first; mOptionDialog is used here without a null check.
     */
    public void setCanceledOnTouchOutSide(boolean flag) {
        mOptionDialog.setCanceledOnTouchOutside(flag);
    }

    public void show() {
        if (mOptionDialog != null) {
            mOptionDialog.show();
        }
    }

    public void dismiss() {
        if (mOptionDialog != null && mOptionDialog.isShowing()) {
            mOptionDialog.dismiss();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {

        mDialogView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mOptionDialog.setContentView(mDialogView);

        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mBtnNo = mDialogView.findViewById(R.id.btn_cancel);
        mBtnYes = mDialogView.findViewById(R.id.btn_sure);

        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        initClick();
    }

    private void initClick() {
        // Both buttons are optional: a layout without btn_sure or btn_cancel gets no handler for
        // that button. The listener is read at click time, so it may be set after the layout is
        // inflated. Neither handler dismisses the dialog, so the listener has to call dismiss when
        // needed.
        if (mBtnYes != null) {
            mBtnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOptionChooseListener != null) {
                        mOnOptionChooseListener.onClickSure();
                    }
                }
            });
        }
        if (mBtnNo != null) {
            mBtnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOptionChooseListener != null)
                        mOnOptionChooseListener.onCancelClick();
                }
            });
        }
    }

    private void setDialogPosition() {
        Window dialogWindow = mOptionDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setWindowAnimations(R.style.alpha_in_out); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is anchored to the top, moved down 240dp and sized 287 by 120 dp, with each
        // value converted to pixels by SizeUtils.dp2px.
        lp.y = SizeUtils.dp2px(240);
        lp.width = SizeUtils.dp2px(287);
        lp.height = SizeUtils.dp2px(120);
        dialogWindow.setAttributes(lp);
    }

    public interface OnOptionChooseListener {
        void onClickSure();

        void onCancelClick();
    }

}
