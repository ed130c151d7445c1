/*
 * One screen serving four SMS requests, chosen by the "request_mode" extra: inquire or delete an
 * authorized number's position, set how long the relay stays closed, or the self-check report.
 * initParams reads the mode and model, initView picks the title, hint and format string for that
 * mode, and onClickSend checks the entered number and sends one SMS. The format string set in
 * initView is the one later used by onClickSend, so initView must run before any send. The command
 * always carries the stored password first and the processed number second.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.config.AppConstants;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.helper.UIHelper;
import com.personal.jiantao.rtu5024.utils.CheckUtil;
import com.personal.jiantao.rtu5024.utils.InputMethodUtil;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.StringUtils;
import com.personal.jiantao.rtu5024.utils.UiUtils;

public class InquiryAuthorizedActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * Holds one of the AppConstants MODE_ values; a missing extra reads as 0 from Bundle.getInt.
     */
    private int mRequestMode;//请求模式

    UserModel mUserModel;

    /**
     * Starts as the inquiry format in initParams and is replaced per mode in initView; if the mode
     * matches no case, the inquiry format stays and the title is empty.
     */
    String mContentFormatter = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));

    }

    @Override
    public void initParams(Bundle params) {
        mContentFormatter = getString(R.string.inquiry_authorized_formatter);
        mUserModel = (UserModel) params.getSerializable("user_model");
        Log.e(TAG, mUserModel.toString());
        mRequestMode = params.getInt("request_mode");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_inquiry_authorized;
    }

    @Override
    public void initView(View view) {
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.GONE);
        String title = "";
        // Each case sets the title and format string together, so the mode decides which command
        // the send button produces.
        switch (mRequestMode) {
            case AppConstants.MODE_INQUIRY:
                title = "Inquiry the Authorized number's position ";
                mEtContent.setHint("001~999");
                mContentFormatter = getString(R.string.inquiry_authorized_formatter);
                break;
            case AppConstants.MODE_DELETE:
                title = "delete the Authorized number's position ";
                mEtContent.setHint("001~999");
                mContentFormatter = getString(R.string.delete_authorized_formatter);
                break;
            case AppConstants.MODE_TIME:
                title = "How long time the reply keep close(ON) ";
                mEtContent.setHint("000~999");
                mContentFormatter = getString(R.string.how_long_time_formatter);
                break;

            // No hint is set for self-check, so the field keeps whatever hint the layout gives it.
            case AppConstants.MODE_CHECK_SELF:
                title = "Self-check auto report SMS to 1st ..";
                mContentFormatter = getResources().getString(R.string.check_self_formatter);
                break;
        }
        setActionBarTitle(title);

        // Numeric input type makes the keyboard offer digits, for every mode.
        mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        InputMethodUtil.showInputMethod(this, mEtContent);
    }

    @OnClick(R.id.iv_send)
    public void onClickSend(View view) {
        String content = mEtContent.getText().toString().trim();
        // Whitespace-only input trims to empty and stops here with a dialog.
        if (TextUtils.isEmpty(content)) {// 内容不能为空
            UIHelper.showConfirmDialog(this, "Content cannot be null!");
        } else {
            // 校验输入条件
            switch (mRequestMode) {
                case AppConstants.MODE_INQUIRY:
                case AppConstants.MODE_DELETE:
                case AppConstants.MODE_TIME:
                case AppConstants.MODE_CHECK_SELF:
                    // Input that CheckUtil.checkoutNumber rejects returns early, so no SMS is
                    // sent.
                    if (!CheckUtil.checkoutNumber(content)) {
                        UIHelper.showConfirmDialog(this, "Input number : 000~999");
                        return;
                    }
                    break;
            }
            // The entered number goes through StringUtils.formatToThreeBits before being placed
            // after the password in the mode's format string.
            PhoneUtils.doSendSMSTo(this, mUserModel.getPhone(), String.format(mContentFormatter, mUserModel.getPassword(), StringUtils.formatToThreeBits(content)));
        }
    }
}
