/*
 * Lists the two relay notify commands, switch ON and switch OFF, each under its own sticky header,
 * and sends the chosen one as an SMS to the relay unit. initParams takes the UserModel from the
 * launch bundle, and initView only trims the action bar. doBusiness fills the header and data
 * lists, then wires the adapter's send callback.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.adapter.WhoReceiveAdapter;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WhoReceiveActivity extends BaseActivity {
    @BindView(R.id.sticky_list_view)
    StickyListHeadersListView mStickyHeaderListView;
    private List<String> mHeaderList = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();

    UserModel mUserModel;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {
        // The bundle must hold a UserModel under "user_model". The log line calls toString on it,
        // and the send callback later reads its phone and password.
        mUserModel = (UserModel) params.getSerializable("user_model");
        Log.e(TAG, mUserModel.toString());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_who_receive;
    }

    @Override
    public void initView(View view) {
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.GONE);
        setActionBarTitle("Who will Receive the confirmation SMS ");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Headers and data entries are added in matching order: first the ON header and "GON",
        // then the OFF header and "GOFF".
        mHeaderList.add("Relay Closed (Switch ON) SMS notify");
        mHeaderList.add("Relay Opened (Switch OFF) SMS notify");

        mDataList.add("GON");
        mDataList.add("GOFF");


        WhoReceiveAdapter mAdapter = new WhoReceiveAdapter(this, getLayoutInflater());
        mAdapter.setHeaderList(mHeaderList);
        mAdapter.setDatas(mDataList);

        mStickyHeaderListView.setAdapter(mAdapter);
        mAdapter.setOnSendClickListener(new WhoReceiveAdapter.OnSendMsgClickListener() {
            @Override
            public void onSendBtnClick(String content, int position) {
                // Puts the stored password in front of the content the adapter reports. With
                // password "1234" and content "GON", the SMS text is "1234GON".
                PhoneUtils.doSendSMSTo(WhoReceiveActivity.this, mUserModel.getPhone(), mUserModel.getPassword() + content);

            }
        });


    }
}
