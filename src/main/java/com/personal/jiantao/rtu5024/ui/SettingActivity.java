/*
 * Shows a sticky-header list of SMS setting commands for one relay unit and turns each tap into
 * either a detail screen or an SMS. The UserModel and the launch bundle arrive through initParams,
 * initView fills the list and adapter, and the adapter's child click callback passes the tapped
 * position to dealClickEvent. Items that need more input open another screen with the same bundle,
 * sometimes after a request_mode key is written into it. Simple commands are built as the stored
 * password plus a fixed suffix and sent to the unit's phone number.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.adapter.SettingAdapter;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.config.AppConstants;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.list)
    StickyListHeadersListView mStickyHeaderListView;
    private UserModel mUserModel;
    private Bundle mBundle;
    private String mMsgContent;
    /**
     * Item texts in display order. The case numbers in dealClickEvent follow this order, so
     * inserting or reordering an entry changes which action each row triggers.
     */
    String[] mSettingConfigs = new String[]{
            "Change Password",
            "Add authorized number",
            "Inquiry the Authorized number's position",
            "Delete the Authorized Number",
            "Allow all numbers can call in to control",
            "Allow only the authorized numbers can call in to control(Caller-ID for security, default)",
            "How long time the relay keep close(ON) after phone call in (unit second)",
            "Who will receive the conformation SMS when the relay is ON/OFF",
            "Relay Control SMS Command Relay ON/OFF",
            "Control the relay ON/OFF/TOGGLE by SMS command",
            "Customized SMS Command Text Setting",
            "Command Security Switch",
            "Query the Customized SMS Text",
            "Self-check auto report SMS to the 1st number.(unit:hour)",
            "Inquiry Current status",
            "Inquiry the GSM Modules' IMEI code and firmware version"
    };
    private List<String> mSettingList = new ArrayList<>();
    /**
     * Section titles given to the adapter: five headers for sixteen items, so SettingAdapter
     * decides which rows fall under which header.
     */
    private List<String> mHeadersList = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {
        // The bundle must carry a UserModel under "user_model". The log line right after calls
        // toString on it, so a missing model fails here with a NullPointerException.
        mUserModel = (UserModel) params.getSerializable("user_model");
        Log.e(TAG, mUserModel.toString());
        // Kept so every screen launched from dealClickEvent receives the same extras, including
        // the user model.
        mBundle = params;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view) {
        // Hides the edit, save and top-right action-bar controls, which this screen does not use.
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.GONE);
        setActionBarTitle("Setting by SMS Commands");

        // Copies the array into the list that is handed to the adapter.
        for (int i = 0; i < mSettingConfigs.length; i++) {
            mSettingList.add(mSettingConfigs[i]);
        }


        mHeadersList.add("Change Password");
        mHeadersList.add("Authorized management");
        mHeadersList.add("Relay Control setting");
        mHeadersList.add("Customized SMS Command Setting");
        mHeadersList.add("Others");

        SettingAdapter mAdapter = new SettingAdapter(this, getLayoutInflater());
        mAdapter.setDatas(mSettingList);
        mAdapter.setHeaderList(mHeadersList);

        mStickyHeaderListView.setAdapter(mAdapter);
        // Registered after setAdapter; the callback passes the tapped item position straight to
        // dealClickEvent.
        mAdapter.setOnChildItemClickListener(new SettingAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(int position) {
                dealClickEvent(position);
            }
        });


    }

    /**
     * Opens the matching settings screen, or sends the command SMS directly
     * for items that need no further input.
     */
    private void dealClickEvent(int position) {
        // Cases that open a screen return early. Cases 4, 5, 12, 14 and 15 break out with
        // mMsgContent set and reach the send call at the end. With password "1234", position 4
        // sends "1234ALL#" and position 15 sends "1234IMEI#".
        switch (position) {
            case 0:
                ChangePasswordActivity.startActivity(this, ChangePasswordActivity.class, mBundle);
                return;
            case 1:
                AddAuthorizedNumberActivity.startActivity(this, AddAuthorizedNumberActivity.class, mBundle);
                return;
            case 2:
                // Positions 2, 3, 6 and 13 all open InquiryAuthorizedActivity and differ only in
                // the request_mode written into the shared bundle just before launch. Positions 8,
                // 9 and 11 do the same for RelayControlActivity.
                mBundle.putInt("request_mode", AppConstants.MODE_INQUIRY);
                InquiryAuthorizedActivity.startActivity(this, InquiryAuthorizedActivity.class, mBundle);
                return;
            case 3:
                mBundle.putInt("request_mode", AppConstants.MODE_DELETE);
                InquiryAuthorizedActivity.startActivity(this, InquiryAuthorizedActivity.class, mBundle);
                return;
            case 4:
                mMsgContent = mUserModel.getPassword() + "ALL#";
                break;
            case 5:
                mMsgContent = mUserModel.getPassword() + "AUT#";
                break;
            case 6:
                mBundle.putInt("request_mode", AppConstants.MODE_TIME);
                InquiryAuthorizedActivity.startActivity(this, InquiryAuthorizedActivity.class, mBundle);
                return;
            case 7:
                WhoReceiveActivity.startActivity(this, WhoReceiveActivity.class, mBundle);
                return;
            case 8:
                mBundle.putInt("request_mode", AppConstants.MODE_ON_OFF);
                RelayControlActivity.startActivity(this, RelayControlActivity.class, mBundle);
                return;
            case 9:
                mBundle.putInt("request_mode", AppConstants.MODE_TOGGLE);
                RelayControlActivity.startActivity(this, RelayControlActivity.class, mBundle);
                return;
            case 10:
                CustomizedActivity.startActivity(this, CustomizedActivity.class, mBundle);
                return;
            case 11:
                mBundle.putInt("request_mode", AppConstants.MODE_SECURITY);
                RelayControlActivity.startActivity(this, RelayControlActivity.class, mBundle);
                return;
            case 12:
                mMsgContent = mUserModel.getPassword() + "QUE-TEST?";
                break;
            case 13:
                mBundle.putInt("request_mode", AppConstants.MODE_CHECK_SELF);
                InquiryAuthorizedActivity.startActivity(this, InquiryAuthorizedActivity.class, mBundle);
                return;
            case 14:
                mMsgContent = mUserModel.getPassword() + "EE";
                break;
            case 15:
                mMsgContent = mUserModel.getPassword() + "IMEI#";
                break;
            default:
                break;
        }
        // Passes the user model's phone number and the built command text to
        // PhoneUtils.doSendSMSTo.
        PhoneUtils.doSendSMSTo(this, mUserModel.getPhone(), mMsgContent);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts with no message text before any item has been tapped.
        mMsgContent = "";


    }
}
