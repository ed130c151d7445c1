/*
 * Screen that takes a new password and sends it to the device's phone number as an SMS command.
 * initParams must run first, because it loads the UserModel whose phone number and current
 * password the send handler reads. The top-right image acts as the send button: clicking it
 * validates the typed password and, only if it passes, fills the change_pwd_formatter string with
 * the old and new passwords.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.helper.UIHelper;
import com.personal.jiantao.rtu5024.utils.CheckUtil;
import com.personal.jiantao.rtu5024.utils.InputMethodUtil;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;

    /**
     * Comes from the "user_model" extra; supplies the destination phone number and the current
     * password embedded in the command.
     */
    UserModel mUserModel;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));

    }

    @Override
    public void initParams(Bundle params) {
        mUserModel = (UserModel) params.getSerializable("user_model");
        // Calls toString on the model, so the extra must be present before this line runs.
        Log.e(TAG, mUserModel.toString());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView(View view) {
        // Hides the base action bar's edit and save controls and shows only the top-right image,
        // which becomes the send icon set just below.
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.VISIBLE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.VISIBLE);
        mImgTopRight.setImageResource(R.mipmap.icon_send);
        setActionBarTitle("Change Password ");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Opens the soft keyboard on the new-password field as soon as the screen starts.
        InputMethodUtil.showInputMethod(this, mEtNewPwd);
    }

    @OnClick(R.id.img_top_right)
    public void onClickTopRight(View view) {
        // Trimming means input made only of spaces counts as empty and gets the first dialog.
        String newPwd = mEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            UIHelper.showConfirmDialog(this, "Please Input Password!ß");
        } else if (!CheckUtil.checkPassword(newPwd)) {
            UIHelper.showConfirmDialog(this, "Password:0000~9999！");
        } else {
            // The format arguments go in order: current password first, then the new one, matching
            // the placeholders in change_pwd_formatter.
            PhoneUtils.doSendSMSTo(this, mUserModel.getPhone(), String.format(getString(R.string.change_pwd_formatter), mUserModel.getPassword(), newPwd));
        }
    }
}
