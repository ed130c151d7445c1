/*
 * Starts messaging and calling through system intents, using LitePal's application context where
 * no activity is given.
 */
package com.personal.jiantao.rtu5024.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import org.litepal.LitePalApplication;

public class PhoneUtils {
    /** 调起系统短信界面，发给 phone，内容为 message */
    public static void doSendSMSTo(Activity activity, String phone, String message) {
        // SENDTO with an smsto URI opens a messaging app with the number and body filled in; the
        // user still sends the message.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        activity.startActivity(intent);
    }

    /** 设备是否能打电话 */
    public static boolean isPhone() {
        TelephonyManager telephony = (TelephonyManager) LitePalApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /** 直接拨打 phone，需要 CALL_PHONE 权限 */
    public static void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Needed because the application context is not an activity, and starting an activity from
        // it requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LitePalApplication.getContext().startActivity(intent);
    }
}
