package com.personal.jiantao.rtu5024.utils;

public class CheckUtil {
    //验证 流水号
    public static boolean checkoutNumber(String mSerialNum) {
        boolean isRight = false;
        // More than three digits after the leading zeros is out of range and never parsed, so it
        // cannot overflow an int.
        if (StringUtils.isNumeric(mSerialNum) && mSerialNum.replaceFirst("^0+", "").length() <= 3) {
            int serialNumber = Integer.parseInt(mSerialNum);
            // Leading zeros pass, so "007" is accepted as 7.
            if (serialNumber < 1000 && serialNumber >= 0) {
                isRight = true;
            }
        }
        return isRight;
    }


    //验证 密码
    public static boolean checkPassword(String pwd) {
        boolean isRight = false;
        // Exactly four digits are required, so "0042" passes while "42" fails.
        if (StringUtils.isNumeric(pwd) && pwd.length() == 4) {
            int serialNumber = Integer.parseInt(pwd);
            if (serialNumber < 10000 && serialNumber >= 0) {
                isRight = true;
            }
        }
        return isRight;
    }
}
