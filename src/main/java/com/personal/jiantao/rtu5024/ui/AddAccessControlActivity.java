/*
 * Screen for creating or editing one access entry with name, phone number and password. initParams
 * takes an optional UserModel and mode from the launch Bundle, and doBusiness fills the fields
 * from that model. Tapping the top-right add icon checks the three trimmed fields in order and
 * shows a dialog for the first problem. In MODE_EDIT it then updates the matching stored rows
 * through LitePal; in any other mode it saves a new UserModel. Success returns
 * RESULT_CODE_ADD_ACCESS and closes the screen.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.config.AppConstants;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.helper.UIHelper;
import com.personal.jiantao.rtu5024.utils.CheckUtil;
import com.personal.jiantao.rtu5024.utils.InputMethodUtil;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import org.litepal.crud.DataSupport;

public class AddAccessControlActivity extends BaseActivity {
    @BindView(R.id.et_name) EditText mEtName;
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.et_pwd) EditText mEtPwd;

    /**
     * The entry being edited, or null for a new one; updateUser reads its values, so MODE_EDIT
     * needs USER_MODEL in the Bundle.
     */
    private UserModel mUserModel;

    /**
     * Trimmed field values captured by preSaveUser and read by saveUser or updateUser.
     */
    private String mUserName;
    private String mUserPhone;
    private String mUserPwd;

    /**
     * Each launch starts in MODE_SAVE; a launch with params sets the mode it was given.
     */
    private int mCurrMode = AppConstants.MODE_SAVE;

    /**
     * Set after a successful save and after every update attempt.
     */
    public static final int RESULT_CODE_ADD_ACCESS = 13;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {
        // A launch without a Bundle keeps MODE_SAVE and no model.
        if (params != null) {
            mUserModel = (UserModel) params.getSerializable(AppConstants.USER_MODEL);
            // A Bundle without this key yields 0, which is not MODE_EDIT, so the entry is saved as
            // new.
            mCurrMode = params.getInt(AppConstants.OPERATION_MODE);
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_access_control;
    }

    /**
     * Shows only the add icon in the top-right area; its click reaches onClickAddAccess through
     * the view binding.
     */
    @Override
    public void initView(View view) {
        // 设置titleBar显示
        setActionBarTitle("Add Access Control");
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        mImgTopRight.setImageResource(R.mipmap.icon_add);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.VISIBLE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.VISIBLE);
    }

    @Override
    public void setListener() {}

    @Override
    public void doBusiness(Context mContext) {
        if (mUserModel != null) {
            mEtName.setText(mUserModel.getName());
            mEtPhone.setText(mUserModel.getPhone());
            mEtPwd.setText(mUserModel.getPassword());
        }
        // Opens the keyboard on the name field, whether the fields were prefilled or not.
        InputMethodUtil.showInputMethod(this, mEtName);
    }

    @OnClick(R.id.img_top_right)
    public void onClickAddAccess(View v) {
        preSaveUser();
    }

    /**
     * 保存用户之前的校验
     */
    private void preSaveUser() {
        mUserName = mEtName.getText().toString().trim();
        mUserPhone= mEtPhone.getText().toString().trim();
        mUserPwd = mEtPwd.getText().toString().trim();
        // Only the first failing check shows a dialog. Because values are trimmed, whitespace-only
        // input counts as empty.
        if (TextUtils.isEmpty(mUserName)) {
            UIHelper.showConfirmDialog(this, "Please Input Access Name!");
        } else if (TextUtils.isEmpty(mUserPhone)) {
            UIHelper.showConfirmDialog(this, "Please Input Access NO.!");
        } else if (TextUtils.isEmpty(mUserPwd)) {
            UIHelper.showConfirmDialog(this, "Please Input Password!");
        } else if (!CheckUtil.checkPassword(mUserPwd)) {
            UIHelper.showConfirmDialog(this, "Password: 0000~9999！");
        } else {
            // Any mode other than MODE_EDIT, including 0, takes the save path.
            if (mCurrMode == AppConstants.MODE_EDIT) {
                updateUser();
            } else {
                saveUser();
            }
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUser() {
        UserModel userModel = new UserModel(mUserName, mUserPhone, mUserPwd);
        try {
            // If save returns false or a constraint fails, the screen stays open with a toast and
            // no result.
            boolean result = userModel.save();
            if (result) {
                Toast.makeText(mContext, "save success!!!", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CODE_ADD_ACCESS);
                finish();
            } else {
                Toast.makeText(mContext, "save failed!!!", Toast.LENGTH_SHORT).show();
            }
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "save failed!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUser() {
        ContentValues values = new ContentValues();
        values.put(AppConstants.NAME, mUserName);
        values.put(AppConstants.PHONE, mUserPhone);
        values.put(AppConstants.PASSWORD, mUserPwd);
        // Rows are matched by the name, phone and password the entry had when opened, so a renamed
        // entry is still found and another entry with the same name is left as it is.
        int result = DataSupport.updateAll(UserModel.class, values, "name = ? and phone = ? and password = ?",
                mUserModel.getName(), mUserModel.getPhone(), mUserModel.getPassword());
        // A count of 0 shows no toast but still returns the result code, so the caller sees no
        // difference between an update and no match.
        if (result > 0) {
            Toast.makeText(mContext, "update success!!!", Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_CODE_ADD_ACCESS);
        finish();
    }
}
