/*
 * Main control screen for one device, described by the UserModel passed in at launch under
 * "user_model". Most buttons send a fixed SMS command, the stored password followed by a short
 * code, to the device's phone through PhoneUtils.doSendSMSTo. The dial button shows a confirmation
 * dialog built once in doBusiness; confirming either calls the device right away when CALL_PHONE
 * is held, or requests that permission after a 500 ms delay. onRequestPermissionsResult hands
 * results to PermissionUtils, which runs the listener given with the request. The settings and
 * user-query buttons open other screens, passing the user model along.
 */
package com.personal.jiantao.rtu5024.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.dialog.OptionDialog;
import com.personal.jiantao.rtu5024.ui.helper.UIHelper;
import com.personal.jiantao.rtu5024.utils.PermissionUtils;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

public class BusinessActivity extends BaseActivity {

    private UserModel mUserModel;
    private OptionDialog optionDialog;
    /**
     * Launch bundle kept as received so it can be forwarded unchanged to QueryUserNumberActivity.
     */
    Bundle mBundle;
    /**
     * The same code is used when requesting and when forwarding results, so PermissionUtils can
     * match the two.
     */
    private final static int REQUEST_PERMISSION_CODE = 31;
    /**
     * Used only for postDelayed; handleMessage adds nothing beyond the default.
     */
    private static Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.main_green));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_green));
    }

    @Override
    public void initParams(Bundle params) {
        mBundle=params;
        // A missing "user_model" entry leaves mUserModel null and makes the toString call throw
        // NullPointerException.
        mUserModel= (UserModel) params.getSerializable("user_model");
        Log.e(TAG,mUserModel.toString());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_business;
    }

    @Override
    public void initView(View view) {
        mImgTopRight.setImageResource(R.mipmap.icon_setting);
        mImgEdit.setImageResource(R.mipmap.icon_edit);
        mImgSave.setImageResource(R.mipmap.icon_done_red);
        UiUtils.setVisibility(mLayEditSave,View.GONE);
        UiUtils.setVisibility(mImgEdit,View.GONE);
        // Shows the save icon and the settings icon; the edit controls and top-right text stay
        // hidden.
        UiUtils.setVisibility(mImgSave,View.VISIBLE);
        UiUtils.setVisibility(mImgTopRight,View.VISIBLE);
        UiUtils.setVisibility(mTxtTopRight,View.GONE);
        setActionBarTitle("");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The dialog is built once here, so onClickDial relies on doBusiness having run before the
        // dial button is pressed.
        optionDialog = new OptionDialog(this).builder().setContentView(R.layout.dialog_bind_mobile);
        // The bind_mobile string is filled with the device phone number to form the title.
        optionDialog.setTitle(String.format(mContext.getString(R.string.bind_mobile),mUserModel.getPhone()));
        optionDialog.setOnOptionChooseListener(new OptionDialog.OnOptionChooseListener() {
            @Override
            public void onClickSure() {
                optionDialog.dismiss();
                // With the permission held, the call is made only when PhoneUtils.isPhone returns
                // true; otherwise nothing happens.
                if(checkPermission(Manifest.permission.CALL_PHONE)){
                    Log.e(TAG, "权限已经被授予");
                    if(PhoneUtils.isPhone()){
                        PhoneUtils.call(mUserModel.getPhone());
                    }
                }else{
                    // request the CALL_PHONE permission
                    Log.e(TAG, "method doBusiness(),permission Denied");
                    // Waits 500 ms after dismissing the dialog before asking for the permission.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PermissionUtils.requestPermissions(BusinessActivity.this, REQUEST_PERMISSION_CODE,
                                    new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            Log.e(TAG, "onPermissionGranted");
                                            if(PhoneUtils.isPhone()){
                                                PhoneUtils.call(mUserModel.getPhone());
                                            }
                                        }

                                        @Override
                                        public void onPermissionDenied(String[] deniedPermissions) {
                                            Log.e(TAG, "onPermissionDenied");
                                            UIHelper.showConfirmDialog(BusinessActivity.this,"您拒绝了打电话的权限");
                                        }
                                    });
                        }
                    },500);
                }

            }

            @Override
            public void onCancelClick() {
                if(optionDialog!=null){
                    optionDialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.img_top_right)
    public void onClickTopRight(View view) {
        // Passes a new bundle with only the user model, not the full launch bundle.
        Bundle bundle=new Bundle();
        bundle.putSerializable("user_model",mUserModel);
        SettingActivity.startActivity(this,SettingActivity.class,bundle);
    }
    @OnClick(R.id.lay_calling)
    public void onClickDial(View view) {
        // Shows a message instead of the dialog when no user model is set.
        if(mUserModel==null){
            UIHelper.showConfirmDialog(this,"Wrong Phone Number");
            return;
        }
        optionDialog.show();
    }

    /**
     * 检查是否已经授予权限
     *
     * @param permission 权限
     * @return true/false
     */
    private boolean checkPermission(String permission) {
        // Starts false, so on API 23 and above the result is true only if the grant check
        // succeeds.
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 23) {
            /**
             * 第一步，判断是否已经有调用系统打电话的权限，PackageManager.PERMISSION_GRANTED：已经授予了该权限
             */
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("checkPermission", "PERMISSION_GRANTED" + ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE));
                result = true;
            } else {
                Log.e("checkPermission", "PERMISSION_DENIED" + ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE));
            }
        } else {
            Log.e("checkPermission", "M以下" + ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE));
            // Below API 23 permissions are granted at install, so the check counts as passed.
            result = true;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for the listener passed to PermissionUtils.requestPermissions to be
        // called.
        PermissionUtils.onRequestPermissionsResult(this, REQUEST_PERMISSION_CODE, permissions,
                grantResults);
    }

    @OnClick(R.id.lay_query_device_info)
    public void onClickQueryDevice(View view) {
       // Each SMS button here and below sends the stored password followed by its fixed code to
       // the device phone; no reply is read on this screen.
       PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),mUserModel.getPassword()+"EE");//查询设备信息
    }
    @OnClick(R.id.lay_switch_on)
    public void onClickSwitchOn(View view) {
        PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),mUserModel.getPassword()+"CD");//合通电
    }
    @OnClick(R.id.lay_switch_off)
    public void onClickSwitchOff(View view) {
        PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),mUserModel.getPassword()+"DD");//断电
    }
    @OnClick(R.id.lay_query_user_number)
    public void onClickQueryUser(View view) {
        // Forwards the launch bundle, so the next screen also finds the user model under
        // "user_model".
        QueryUserNumberActivity.startActivity(this,QueryUserNumberActivity.class,mBundle);//查询授权号码
    }
    @OnClick(R.id.lay_toggle_out)
    public void onClickToggleOut(View view) {
        PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),mUserModel.getPassword()+"CC");//翻转输出
    }
    @OnClick(R.id.lay_interval_reporting_time)
    public void onClickIntervalReporting(View view) {
        // The only code here that ends with "#"; the others are two letters with no separator.
        PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),mUserModel.getPassword()+"T#");//间隔上报时间
    }
}
