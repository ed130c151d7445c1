/*
 * Holds integer operation-mode codes and the Bundle keys that screens use to pass a user entry and
 * its mode; AddAccessControlActivity reads USER_MODEL and OPERATION_MODE and compares against
 * MODE_EDIT.
 */
package com.personal.jiantao.rtu5024.config;

public class AppConstants {
    public static final int MODE_EDIT = 100;
    public static final int MODE_SAVE = 101;
    public static final int MODE_INQUIRY = 103;
    public static final int MODE_DELETE = 104;
    public static final int MODE_TIME = 105;
    public static final int MODE_ON_OFF = 106;
    public static final int MODE_TOGGLE = 107;
    public static final int MODE_SECURITY = 108;
    public static final int MODE_CHECK_SELF = 109;
    public static final int MODE_INQUIRY_AUTHORIZED = 110;

    public static final String USER_MODEL = "user_model";
    public static final String OPERATION_MODE = "operation_mode";
    public static final String REQUEST_MODE = "request_mode";
    /**
     * NAME, PHONE and PASSWORD also serve as column keys in the update values of
     * AddAccessControlActivity, so they must match the stored UserModel columns.
     */
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
}
