/*
 * Lets the user authorize a number on the device by building an SMS command and passing it to
 * PhoneUtils.doSendSMSTo, addressed to the phone of the UserModel received at launch. The switch
 * picks the command form: when checked, the time rows are hidden and only the serial and
 * authorized numbers are sent; when unchecked, a start and an end time are also required. Each
 * time row opens a fresh DateChooseBottomDialog whose callback fills the shown text, the
 * digit-only instruction string and a chosen flag. onClickTopRight reads those fields, so the
 * instruction strings must be set by a callback before a time-limited send.
 */
package com.personal.jiantao.rtu5024.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.jiantao.rtu5024.R;
import com.personal.jiantao.rtu5024.base.BaseActivity;
import com.personal.jiantao.rtu5024.model.UserModel;
import com.personal.jiantao.rtu5024.ui.dialog.DateChooseBottomDialog;
import com.personal.jiantao.rtu5024.ui.helper.UIHelper;
import com.personal.jiantao.rtu5024.ui.view.SwitchButton;
import com.personal.jiantao.rtu5024.utils.CheckUtil;
import com.personal.jiantao.rtu5024.utils.InputMethodUtil;
import com.personal.jiantao.rtu5024.utils.PhoneUtils;
import com.personal.jiantao.rtu5024.utils.StatusBarUtil;
import com.personal.jiantao.rtu5024.utils.StringUtils;
import com.personal.jiantao.rtu5024.utils.UiUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddAuthorizedNumberActivity extends BaseActivity {

    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.lay_start_time)
    LinearLayout mLayStartTime;
    @BindView(R.id.lay_end_time)
    LinearLayout mLayEndTime;
    @BindView(R.id.et_serial_number)
    EditText mEtSerialNum;
    @BindView(R.id.et_authorized_number)
    EditText mEtAuthorizedNum;
    @BindView(R.id.tv_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTxtEndTime;

    /**
     * Display texts for the chosen times; only shown in the time rows, never sent.
     */
    private String mStartTime;
    private String mEndTime;
    UserModel mUserModel;
    /**
     * Digit-only time strings that go into the time-limited SMS, set by whichever dialog callback
     * runs.
     */
    private String mStartInstruction;
    private String mEndInstruction;

    /**
     * Set by either dialog callback and never reset, so one choice stays valid for every later
     * confirm on this screen.
     */
    private boolean hasStartTimeChoose=false;
    private boolean hasEndTimeChoose=false;
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorfulStatusBar(this, getResources().getColor(R.color.dark_gray));
        setActionBarBackgroundColor(getResources().getColor(R.color.main_gray));
    }

    @Override
    public void initParams(Bundle params) {
        // The launch bundle must carry a UserModel under "user_model"; without one mUserModel is
        // null and the toString call throws NullPointerException.
        mUserModel= (UserModel) params.getSerializable("user_model");
        Log.e(TAG,mUserModel.toString());
    }

    @Override
    public View bindView() {
        // Returning null leaves the screen to be built from bindLayout.
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_authorized_number;
    }

    @Override
    public void initView(View view) {
        setActionBarTitle("Add Authorized Number");
        // These top-bar controls are not declared here, so they come from BaseActivity; all of
        // them are hidden because this screen uses its own confirm button.
        UiUtils.setVisibility(mLayEditSave,View.GONE);
        mImgTopRight.setImageResource(R.mipmap.icon_add);
        UiUtils.setVisibility(mImgEdit,View.GONE);
        UiUtils.setVisibility(mImgSave,View.GONE);
        UiUtils.setVisibility(mImgTopRight,View.GONE);
        UiUtils.setVisibility(mTxtTopRight,View.GONE);
        UiUtils.setVisibility(mLayTopRight,View.GONE);

    }

    @Override
    public void setListener() {
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means no time window, so the time rows are hidden; onClickTopRight reads
                // the same isChecked state to choose the command.
                if (isChecked) {
                    UiUtils.setVisibility(mLayStartTime,View.GONE);
                    UiUtils.setVisibility(mLayEndTime,View.GONE);
                } else {
                    UiUtils.setVisibility(mLayStartTime,View.VISIBLE);
                    UiUtils.setVisibility(mLayEndTime,View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Opens the soft keyboard on the serial field so typing can start at once.
        InputMethodUtil.showInputMethod(this,mEtSerialNum);
    }


    @OnClick(R.id.lay_start_time)
    public void onClickStartTime(View view) {
        Bundle bundle=new Bundle();
        // The title tells the shared dialog which time is being picked; "EndTime" is used for the
        // end row.
        bundle.putString("title","StartTime");
        DateChooseBottomDialog mBottomDialog = new DateChooseBottomDialog();
        mBottomDialog.setArguments(bundle);
        // Only one of the two callbacks is needed per pick; both set the same three fields.
        mBottomDialog.setOnDateChooseListener(new DateChooseBottomDialog.DateChooseInterface() {
            @Override
            public void getDate(Calendar mCalendar) {
                // Uses the default locale, e.g. "yyyy-MM-dd HH:mm" gives four-digit year,
                // dash-separated date and a 24-hour time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mStartTime =sdf.format(mCalendar.getTime());
                mTxtStartTime.setText(mStartTime);

                // The values from here down to dateStr are only logged and feed nothing else.
                int year=mCalendar.get(Calendar.YEAR);
                int month=mCalendar.get(Calendar.MONTH);
                int day=mCalendar.get(Calendar.DAY_OF_MONTH);
                int hour=mCalendar.get(Calendar.HOUR);
                int minute=mCalendar.get(Calendar.MINUTE);
                Log.e(TAG,"year=="+year);
                Log.e(TAG,"month=="+month);
                Log.e(TAG,"day=="+day);
                Log.e(TAG,"hour=="+hour);
                Log.e(TAG,"minute=="+minute);
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.US);
                String dateStr=dateFormat.format(mCalendar.getTime());
                Log.e(TAG,"dateStr=="+dateStr);
                hasStartTimeChoose=true;

                // Gives a 12-digit instruction: four-digit year, then month, day, hour and minute,
                // each two digits.
                SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmm");
                mStartInstruction=format.format(mCalendar.getTime());
                Log.e(TAG,"mStartInstruction=="+mStartInstruction);
            }

            @Override
            public void getDateTimeTwo(String yearStr, String dataStr, String hourStr, String minuteStr, boolean mLongTmieChecked) {
                // Pads a single-digit hour, e.g. "9" becomes "09", so the instruction keeps fixed
                // widths.
                if(hourStr.length()==1){
                    hourStr="0"+hourStr;
                }
                if(minuteStr.length()==1){
                    minuteStr="0"+minuteStr;
                }
                // The shown text keeps the year and date strings as passed in and adds 时 and 分
                // after hour and minute.
                mStartTime=yearStr+dataStr+hourStr+"时"+minuteStr+"分";
                // Strips the 年/月/日 markers so only digits remain, month and day padded to two
                // digits as in the end callback. substring(2,4) keeps the last two year digits and
                // needs at least 4 characters.
                yearStr=yearStr.replace("年","");
                // Index [1] needs a 月 in dataStr; without one the split yields a single element
                // and this throws ArrayIndexOutOfBoundsException.
                String[] monthDay=dataStr.replace("日","").split("月");
                String mounStr=StringUtils.formatToTwoBits(monthDay[0])+StringUtils.formatToTwoBits(monthDay[1]);
                // Gives 10 digits: last two year digits, then two each for month, day, hour and
                // minute, e.g. hour "09" and minute "07" end the string with "0907".
                mStartInstruction=yearStr.substring(2,4)+mounStr+hourStr+minuteStr;
                hasStartTimeChoose=true;
                mTxtStartTime.setText(mStartTime);
            }
        });
        mBottomDialog.show(getSupportFragmentManager(), DateChooseBottomDialog.class.getSimpleName());
    }

    @OnClick(R.id.lay_end_time)
    public void onClickEndTime(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("title","EndTime");
        DateChooseBottomDialog mBottomDialog = new DateChooseBottomDialog();
        mBottomDialog.setArguments(bundle);
        mBottomDialog.setOnDateChooseListener(new DateChooseBottomDialog.DateChooseInterface() {
            @Override
            public void getDate(Calendar mCalendar) {
                // Same steps as the start callback, writing to the end fields instead.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                mEndTime =sdf.format(mCalendar.getTime());
                mTxtEndTime.setText(mEndTime);
                int year=mCalendar.get(Calendar.YEAR);
                int month=mCalendar.get(Calendar.MONTH);
                int day=mCalendar.get(Calendar.DAY_OF_MONTH);
                int hour=mCalendar.get(Calendar.HOUR);
                int minute=mCalendar.get(Calendar.MINUTE);
                Log.e(TAG,"year=="+year);
                Log.e(TAG,"month=="+month);
                Log.e(TAG,"day=="+day);
                Log.e(TAG,"hour=="+hour);
                Log.e(TAG,"minute=="+minute);
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINA);
                String dateStr=dateFormat.format(mCalendar.getTime());
                Log.e(TAG,"dateStr=="+dateStr);
                hasEndTimeChoose=true;

                SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmm");
                mEndInstruction=format.format(mCalendar.getTime());
                Log.e(TAG,"mStartInstruction=="+mEndInstruction);
            }

            @Override
            public void getDateTimeTwo(String yearStr, String dataStr, String hourStr, String minuteStr, boolean mLongTmieChecked) {
                if(hourStr.length()==1){
                    hourStr="0"+hourStr;
                }
                if(minuteStr.length()==1){
                    minuteStr="0"+minuteStr;
                }
                // This text is replaced below once month and day are padded.
                mEndTime=yearStr+dataStr+hourStr+"时"+minuteStr+"分";
                String mYearStr=yearStr.replace("年","");
                String mounStr=dataStr.replace("日","");
                // Splitting on 月 gives month then day; the day read needs a 月 in dataStr.
                String mounth=mounStr.split("月")[0];
                String day=mounStr.split("月")[1];
                String mounthStr=StringUtils.formatToTwoBits(mounth);
                String dayStr=StringUtils.formatToTwoBits(day);
                // The shown end text keeps the 年-marked year but uses the padded month and day
                // digits without their 月 and 日 markers.
                mEndTime=yearStr+mounthStr+dayStr+hourStr+"时"+minuteStr+"分";
                // Same 10-digit layout as the start instruction: two year digits plus two each for
                // month, day, hour and minute.
                mEndInstruction=mYearStr.substring(2,4)+StringUtils.formatToTwoBits(mounth)+StringUtils.formatToTwoBits(day)
                        +hourStr+minuteStr;
                hasEndTimeChoose=true;
                mTxtEndTime.setText(mEndTime);
            }
        });
        mBottomDialog.show(getSupportFragmentManager(), DateChooseBottomDialog.class.getSimpleName());
    }

    @OnClick(R.id.tv_confirm)
    public void onClickTopRight(View view) {
        String mSerialNum=mEtSerialNum.getText().toString().trim();
        String mAuthorizedNum=mEtAuthorizedNum.getText().toString().trim();
        if(TextUtils.isEmpty(mSerialNum)){
            UIHelper.showConfirmDialog(this,"Please Input Serial Number!");
            return;
        }
        if(TextUtils.isEmpty(mAuthorizedNum)){
            UIHelper.showConfirmDialog(this,"Please Input Authorized Number!");
            return;
        }
        // CheckUtil.checkoutNumber decides the accepted serial format; the message shown names the
        // range 000 to 999.
        if(!CheckUtil.checkoutNumber(mSerialNum)){
            UIHelper.showConfirmDialog(this,"Serial Number : 000~999");
            return;
        }
        if (mSwitchButton.isChecked()) {
            // Permanent form: password, "A", the serial padded by formatToThreeBits, then the
            // authorized number, each number ending in "#"; no time check is needed here.
            PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),mUserModel.getPassword()+"A"+StringUtils.formatToThreeBits(mSerialNum)+"#"+mAuthorizedNum+"#");
        } else {
            // The time flags are checked only here, so a permanent send works without ever opening
            // the dialogs.
            if(!hasStartTimeChoose){
                UIHelper.showConfirmDialog(this,"Please Choose Start Time!");
                return;
            }
            if(!hasEndTimeChoose){
                UIHelper.showConfirmDialog(this,"Please Choose End Time!");
                return;
            }

            // Time-limited authorization: serial number, authorized number, start and end time
            String content=mUserModel.getPassword()+String.format(getString(R.string.serial_number_formatter), StringUtils.
                    formatToThreeBits(mSerialNum))+mAuthorizedNum+"#"+mStartInstruction+"#"+mEndInstruction+"#";
            PhoneUtils.doSendSMSTo(this,mUserModel.getPhone(),content);
        }
    }
}
