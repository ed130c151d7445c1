/*
 * Screen with three text fields, each paired with a send icon, for setting custom SMS command
 * texts on the device. The UserModel from the "user_model" extra provides the phone number and
 * password used by all three senders. Tapping an icon checks that its own field is non-blank, then
 * sends one SMS built from that field's format string with the password and the trimmed text. The
 * three handlers differ only in the field and format resource they use.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.helper.UIHelper;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

public class CustomizedActivity extends BaseActivity {

    /**
     * Field one pairs with iv_one and on_text_one_formatter; two and three pair the same way.
     */
    @BindView(R.id.et_one)
    EditText mEtOne;
    @BindView(R.id.et_two)
    EditText mEtTwo;
    @BindView(R.id.et_thr)
    EditText mEtThr;
    @BindView(R.id.iv_one)
    ImageView mImgOne;
    @BindView(R.id.iv_two)
    ImageView mImgTwo;
    @BindView(R.id.iv_thr)
    ImageView mImgThr;

    /**
     * Must be set by initParams before any send icon is tapped, since every handler reads its
     * phone and password.
     */
    private UserModel mUserModel;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));

    }

    @Override
    public void initParams(Bundle params) {
        mUserModel = (UserModel) params.getSerializable("user_model");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customized_sms;
    }

    @Override
    public void initView(View view) {
        // Every top-right control of the base action bar is hidden; this screen sends only from
        // the per-row icons.
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.GONE);
        setActionBarTitle("Customized SMS Command Text Setting ");

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @OnClick(R.id.iv_one)
    public void onClickSendOne(View view) {
        if (checkContent(mEtOne)) {
            String content = mEtOne.getText().toString().trim();
            // The password fills the first placeholder and the row's text the second.
            PhoneUtils.doSendSMSTo(this, mUserModel.getPhone(), String.format(getString(R.string.on_text_one_formatter), mUserModel.getPassword(), content));
        }
    }

    /**
     * Returns false and shows a dialog when the field is null or holds only whitespace, for
     * example "  " trims to empty; the same message is used for all three rows.
     */
    private boolean checkContent(EditText et) {
        if (et == null || TextUtils.isEmpty(et.getText().toString().trim())) {
            UIHelper.showConfirmDialog(this, "Please Input OFF-TEXT");
            return false;
        }
        return true;
    }

    @OnClick(R.id.iv_two)
    public void onClickSendTwo(View view) {
        if (checkContent(mEtTwo)) {
            String content = mEtTwo.getText().toString().trim();
            // Same flow as row one but with on_text_two_formatter.
            PhoneUtils.doSendSMSTo(this, mUserModel.getPhone(), String.format(getString(R.string.on_text_two_formatter), mUserModel.getPassword(), content));
        }
    }

    @OnClick(R.id.iv_thr)
    public void onClickSendThr(View view) {
        if (checkContent(mEtThr)) {
            String content = mEtThr.getText().toString().trim();
            // Same flow as row one but with on_text_thr_formatter.
            PhoneUtils.doSendSMSTo(this, mUserModel.getPhone(), String.format(getString(R.string.on_text_thr_formatter), mUserModel.getPassword(), content));
        }
    }
}
