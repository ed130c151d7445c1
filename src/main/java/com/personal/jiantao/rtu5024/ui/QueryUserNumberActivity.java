/*
 * Lets the user pick two numbers from 1 to 999 on two wheels and, on confirm, texts the device's
 * phone number a command made from the stored password, "AL", the two numbers and "#" separators.
 * initParams reads the UserModel that supplies the password and phone number, and initView hides
 * the toolbar controls. doBusiness fills both number lists, attaches a NumberTextAdapter to each
 * wheel and registers the listeners. The listeners keep mLeftNumStr and mRightNumStr in step with
 * the wheels and restyle the visible items through setTextViewStyle, so the click handler only
 * reads those two strings.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.widget.OnWheelChangedListener;
import com.personal.jiantao.rtu5024.ui.widget.OnWheelScrollListener;
import com.personal.jiantao.rtu5024.ui.widget.WheelView;
import com.personal.jiantao.rtu5024.ui.widget.adapters.AbstractWheelTextAdapter;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.StringUtils;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import java.util.ArrayList;

/**
 * 查询主机用户绑定号码
 */
public class QueryUserNumberActivity extends BaseActivity {

    @BindView(R.id.wv_left)
    WheelView mWvLeft;
    @BindView(R.id.wv_right)
    WheelView mWvRight;

    private NumberTextAdapter mLeftAdapter, mRightAdapter;
    /**
     * The selected item is drawn at 18 and the others at 16; both values go to the adapters and to
     * setTextViewStyle.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;
    /**
     * Holds "1" to "999", so index i shows the number i + 1.
     */
    private ArrayList<String> mLeftNumbers = new ArrayList<>();
    private ArrayList<String> mRightNumbers = new ArrayList<>();
    /**
     * Both wheels start at index 0, which shows "1".
     */
    private int mLeftCurrentNumber = 0;
    private int mRightCurrentNumber = 0;
    private UserModel mUserModel;
    /**
     * Starts as "1" to match index 0, so confirming without scrolling sends 1; only the wheel's
     * onChanged listener replaces it.
     */
    private String mLeftNumStr = "1";
    private String mRightNumStr = "1";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(QueryUserNumberActivity.this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {

        // The bundle must carry a UserModel under "user_model", because the log line below calls
        // toString on it.
        mUserModel = (UserModel) params.getSerializable("user_model");
        Log.e(TAG, "QueryUserNumber mUserModel==" + mUserModel.toString());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_query_user_number;
    }

    @Override
    public void initView(View view) {

        // Hides the edit, save and top-right controls that the base activity supplies, leaving
        // only the title.
        UiUtils.setVisibility(mLayEditSave, View.GONE);
        UiUtils.setVisibility(mImgEdit, View.GONE);
        UiUtils.setVisibility(mImgSave, View.GONE);
        UiUtils.setVisibility(mImgTopRight, View.GONE);
        UiUtils.setVisibility(mTxtTopRight, View.GONE);

        UiUtils.setVisibility(mLayTopRight, View.GONE);
        setActionBarTitle("Query user number");

    }

    @Override
    public void setListener() {


    }

    @Override
    public void doBusiness(Context mContext) {

        initDatas();
        initListener();
    }

    private void initDatas() {

        // Runs for i = 1 to 999, so each list has 999 entries and no zero.
        for (int i = 1; i < 1000; i++) {
            mLeftNumbers.add(String.valueOf(i));
            mRightNumbers.add(String.valueOf(i));
        }

        mLeftAdapter = new NumberTextAdapter(mContext, mLeftNumbers, mLeftCurrentNumber, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        // Three rows are visible, so the selected row sits between one neighbour above and one
        // below.
        mWvLeft.setVisibleItems(3);//设置默认显示item 个数
        mWvLeft.setViewAdapter(mLeftAdapter);
        mWvLeft.setCurrentItem(mLeftCurrentNumber);
        // Highlights the starting value right away; otherwise no row would be styled until the
        // first wheel change.
        String mLeftCurrNum = mLeftNumbers.get(mLeftCurrentNumber);
        setTextViewStyle(mLeftCurrNum, mLeftAdapter);

        mRightAdapter = new NumberTextAdapter(mContext, mRightNumbers, mRightCurrentNumber, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        mWvRight.setViewAdapter(mRightAdapter);
        mWvRight.setVisibleItems(3);//设置默认显示item 个数
        mWvRight.setCurrentItem(mRightCurrentNumber);
        String mRightCurrNumStr = mRightNumbers.get(mRightCurrentNumber);
        setTextViewStyle(mRightCurrNumStr, mRightAdapter);

    }

    @OnClick(R.id.iv_sure)
    public void onClickImgSure(View view) {

        Log.e(TAG, "mLeftNumStr==" + mLeftNumStr);
        Log.e(TAG, "mRightNumStr==" + mRightNumStr);

        // Built as password + "AL" + formatted left number + "#" + formatted right number + "#",
        // with each number passed through StringUtils.formatToThreeBits. The numbers come from the
        // stored strings, not from the wheels directly.
        String mMsgContent = mUserModel.getPassword() + "AL" + StringUtils.formatToThreeBits(mLeftNumStr) + "#" + StringUtils.formatToThreeBits(mRightNumStr) + "#";

        Log.e(TAG, "mUserModel.getPhone()===" + mUserModel.getPhone());
        // Passes the command to PhoneUtils.doSendSMSTo, addressed to the phone number stored in
        // the UserModel.
        PhoneUtils.doSendSMSTo(QueryUserNumberActivity.this, mUserModel.getPhone(), mMsgContent);

    }

    /**
     * Wheel adapter backed by one of the number lists. Row views come from item_number, with the
     * text in tempValue. The starting item and the two text sizes are passed on to
     * AbstractWheelTextAdapter.
     */
    private class NumberTextAdapter extends AbstractWheelTextAdapter {


        ArrayList<String> list;

        protected NumberTextAdapter(Context context, ArrayList<String> list, int currentItem,
                                    int maxsize, int minsize) {
            super(context, R.layout.item_number, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(final int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Tells the wheel it has 999 rows when given one of the number lists.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }

    private void initListener() {


        // Reads wheel.getCurrentItem() rather than newValue. It restyles the rows first and then
        // records the chosen number for the click handler.
        mWvLeft.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mLeftAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mLeftAdapter);
                mLeftNumStr = mLeftNumbers.get(wheel.getCurrentItem());
            }
        });

        mWvLeft.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // Applies the highlight again once scrolling stops, but leaves the stored number
            // alone; only onChanged updates it.
            @Override
            public void onScrollingFinished(WheelView wheel) {


                String currentText = (String) mLeftAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mLeftAdapter);

            }

        });

        mWvRight.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mRightAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mRightAdapter);
                mRightNumStr = mRightNumbers.get(wheel.getCurrentItem());
            }
        });

        mWvRight.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mRightAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mRightAdapter);

            }

        });

    }


    /**
     * Walks every text view the adapter currently holds and compares each view's text with the
     * given value. A view whose text matches gets the large size and text_10, and every other view
     * gets the small size and text_11. Each view is cast to TextView, so the adapter must hold
     * only TextViews.
     */
    public void setTextViewStyle(String curriteItemText, NumberTextAdapter adapter) {

        ArrayList<View> textViews = adapter.getTextViews();
        int size = textViews.size();

        for (int i = 0; i < size; i++) {

            TextView textvew = (TextView) textViews.get(i);
            String currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {

                textvew.setTextSize(MAX_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_10));

            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_11));

            }
        }

    }

}
