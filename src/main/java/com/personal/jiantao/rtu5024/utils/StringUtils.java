/*
 * Digit check and zero padding for numeric text.
 */
package com.personal.jiantao.rtu5024.utils;

public class StringUtils {
    /** 是否全为数字；空串为 false */
    public static boolean isNumeric(String str) {
        // Only ASCII 0 to 9 match, so signs and spaces fail.
        return str != null && str.matches("[0-9]+");
    }

    /** 补零到两位："7" -> "07" */
    public static String formatToTwoBits(String number) {
        // Non-numeric text throws NumberFormatException; longer numbers are not cut, "123" stays
        // "123".
        return String.format("%02d", Integer.parseInt(number));
    }

    /** 补零到三位："7" -> "007" */
    public static String formatToThreeBits(String number) {
        return String.format("%03d", Integer.parseInt(number));
    }
}
