/*
 * Small formatters that turn values into display strings, using "-" for empty text, or into
 * request values, using null for empty text.
 */
package com.garbedor.zzhopen.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class CustomTextUtils {

    public static String getUsefulDoubleValue(double value) {
        // Keeps up to two decimals, half-even, with trailing zeros dropped: 2.50 gives "2.5" and
        // 3.0 gives "3".
        return new DecimalFormat("#.##").format(value);
    }

    public static String getUsefulStringValue(String value) {
        return !TextUtils.isEmpty(value) ? value : "-";
    }

    public static String getUsefulIntValue(int value) {
        return String.valueOf(value);
    }

    public static String getUsefulPostStringValue(String value) {
        return !TextUtils.isEmpty(value) ? value : null;
    }

    public static int getUsefulPostIntValue(int value) {
        return value != 0 ? value : 0;
    }

}
