/*
 * Keeps one pending request in the two static fields. requestPermissions stores the code and
 * listener only when a permission is missing, and onRequestPermissionsResult answers that listener
 * once and then forgets it. A second request before the first answer replaces the stored listener.
 */
package com.personal.jiantao.rtu5024.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions; the activity hands its onRequestPermissionsResult on, and the
 * waiting listener hears whether all were granted.
 */
public class PermissionUtils {

    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    /** 已全部授予时立即回调 onPermissionGranted，否则向系统申请 */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.isEmpty()) {
            // Nothing is stored here, and the listener runs at once, before this method returns.
            listener.onPermissionGranted();
        } else {
            mRequestCode = requestCode;
            mOnPermissionListener = listener;
            // Only the missing permissions are asked for, so the result arrays cover just those.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Another screen's request code, or a result after the listener was already answered, is
        // ignored.
        if (mOnPermissionListener == null || requestCode != mRequestCode) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        OnPermissionListener listener = mOnPermissionListener;
        // Cleared before the call, so a listener that starts a new request keeps its new listener
        // stored.
        mOnPermissionListener = null;
        // An interrupted request comes back with empty arrays: that grants nothing.
        if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            // Receives only the refused permissions; after an interrupted request the array is
            // empty.
            listener.onPermissionDenied(deniedPermissions.toArray(new String[0]));
        }
    }

    private static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }
}
