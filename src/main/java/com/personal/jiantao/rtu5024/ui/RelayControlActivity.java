/*
 * Sends a relay or security command by SMS after the user picks a state on one wheel. The wheel
 * offers ON and OFF, plus TOGGLE in toggle mode. The "request_mode" extra decides the title, the
 * list contents and the command format. mCurrItemStr is the state the wheel listeners share with
 * onClickConfirm, which builds the command from it and the UserModel password and sends it to the
 * UserModel phone number.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.config.AppConstants;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.widget.OnWheelChangedListener;
import com.personal.jiantao.rtu5024.ui.widget.OnWheelScrollListener;
import com.personal.jiantao.rtu5024.ui.widget.WheelView;
import com.personal.jiantao.rtu5024.ui.widget.adapters.AbstractWheelTextAdapter;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import java.util.ArrayList;

/**
 * 继电器控制界面
 */
public class RelayControlActivity extends BaseActivity {


    @BindView(R.id.wheel_view)
    WheelView mWheelView;

    private ArrayList<String> mDataList = new ArrayList<>();
    private final int MAX_TEXT_SIZE = 22;
    private final int MIN_TEXT_SIZE = 20;
    private StringWheelAdapter mAdapter;
    /**
     * Static and never reassigned here, so every instance starts at index 0, which shows "ON".
     */
    private static int mCurrItem = 0;
    private String mCurrItemStr;
    private UserModel mUserModel;
    /**
     * Expected to be MODE_ON_OFF, MODE_TOGGLE or MODE_SECURITY. Bundle.getInt returns 0 when the
     * key is missing.
     */
    private int mCurrRequestMode;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(RelayControlActivity.this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {

        mUserModel = (UserModel) params.getSerializable("user_model");
        mCurrRequestMode = params.getInt("request_mode");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_relay_control;
    }

    @Override
    public void initView(View view) {
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);
        UiUtils.setVisibility(mLayTopRight, View.GONE);


        // Any mode value outside the three cases leaves the title empty.
        String title = "";
        switch (mCurrRequestMode) {

            case AppConstants.MODE_ON_OFF:
                title = "Relay Control SMS Command Relay ON/OFF";

                break;
            case AppConstants.MODE_TOGGLE:

                title = "Control the relay ON/OFF/TOGGLE by SMS";
                break;

            case AppConstants.MODE_SECURITY:
                title = "Command Security Switch";

                break;
        }
        setActionBarTitle(title);

    }

    @Override
    public void setListener() {


    }

    @Override
    public void doBusiness(Context mContext) {

        mDataList.add("ON");
        mDataList.add("OFF");
        // Only toggle mode adds a third entry, giving ["ON", "OFF", "TOGGLE"]; the other modes get
        // two entries.
        if (mCurrRequestMode == AppConstants.MODE_TOGGLE) {

            mDataList.add("TOGGLE");
        }

        mAdapter = new StringWheelAdapter(RelayControlActivity.this, mDataList, 0, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        mWheelView.setCurrentItem(mCurrItem);
        mWheelView.setVisibleItems(3);//设置默认显示item 个数

        // Starts the selection at "ON", so confirming without scrolling sends the ON command.
        mCurrItemStr = mDataList.get(mCurrItem);

        mWheelView.setViewAdapter(mAdapter);
        setTextViewStyle(mCurrItemStr, mAdapter);

        initListener();

    }

    private void initListener() {


        mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Restyles the rows, then stores the new state that onClickConfirm reads.
                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mAdapter);

                mCurrItemStr = mDataList.get(wheel.getCurrentItem());
            }
        });

        mWheelView.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {


                String currentText = (String) mAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mAdapter);

            }

        });
    }

    /**
     * Same pattern as a plain list adapter, with rows from item_birth_year and text in tempValue.
     */
    private class StringWheelAdapter extends AbstractWheelTextAdapter {


        ArrayList<String> list;

        protected StringWheelAdapter(Context context, ArrayList<String> list, int currentItem,
                                     int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(final int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(View view) {

        // Shows a toast instead of sending when no state is recorded.
        if (TextUtils.isEmpty(mCurrItemStr)) {
            Toast.makeText(mContext, "Please Make a Choice!", Toast.LENGTH_SHORT).show();

        } else {
            // When the mode matches none of the cases, the instruction stays "" and is passed on
            // as is.
            String instruction = "";
            switch (mCurrRequestMode) {

                case AppConstants.MODE_ON_OFF:
                    // For example, password "1234" with ON gives "1234GON##".
                    instruction = mUserModel.getPassword() + "G" + mCurrItemStr + "##";
                    break;
                case AppConstants.MODE_TOGGLE:
                    // ON maps to "CD", OFF to "DD", and any other value, here TOGGLE, to "CC". For
                    // example, password "1234" with TOGGLE gives "1234CC".
                    if (mCurrItemStr.equals("ON")) {
                        instruction = mUserModel.getPassword() + "CD";

                    } else if (mCurrItemStr.equals("OFF")) {
                        instruction = mUserModel.getPassword() + "DD";

                    } else {
                        instruction = mUserModel.getPassword() + "CC";

                    }
                    break;

                case AppConstants.MODE_SECURITY:
                    // For example, password "1234" with OFF gives "1234KOFF".
                    instruction = mUserModel.getPassword() + "K" + mCurrItemStr;

                    break;
            }

            PhoneUtils.doSendSMSTo(RelayControlActivity.this, mUserModel.getPhone(), instruction);

        }
    }


    /**
     * Matches rows by their text. The selected row becomes large, bold and black, and the others
     * become smaller, normal weight and text_10. Every view the adapter holds must be a TextView.
     */
    public void setTextViewStyle(String curriteItemText, StringWheelAdapter adapter) {

        ArrayList<View> textViews = adapter.getTextViews();
        int size = textViews.size();

        for (int i = 0; i < size; i++) {

            TextView textvew = (TextView) textViews.get(i);
            String currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {

                textvew.setTextSize(MAX_TEXT_SIZE);
                textvew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textvew.setTextColor(mContext.getResources().getColor(R.color.black));

            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_10));

            }
        }
    }


}
