/*
 * Arithmetic on decimal strings through BigDecimal, plus lenient string-to-number parsers with
 * fixed fallbacks. The add, multiply and divide results are also stored in static fields, which
 * every caller shares and which hold only the latest result.
 */
package com.garbedor.zzhopen.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串类型计算
 */
public class CountUtils {
    public static String addValue;
    public static String multiplyValue;
    public static String divideValue;

    /**
     * @param value1 第一个加值
     * @param value2 第二个加值
     * @return 传入的两个数的和
     */
    public static String getAdd(String value1, String value2) {
        // A null or non-numeric argument makes BigDecimal throw. The sum is rounded to a whole
        // number with DecimalFormat's half-even mode, so "1.5" plus "1" gives "2".
        BigDecimal param1 = new BigDecimal(value1);
        BigDecimal param2 = new BigDecimal(value2);
        addValue = String.valueOf(new DecimalFormat("##").format(param1.add(param2).doubleValue()));
        return addValue;
    }

    /**
     * @param value1 被减数
     * @param value2 减数
     * @return 传入的两个参数的差
     */
    public static String getSubtract(String value1, String value2) {
        BigDecimal param1 = new BigDecimal(value1);
        BigDecimal param2 = new BigDecimal(value2);
        // Keeps up to three decimals and drops trailing zeros: "5" minus "1.25" gives "3.75".
        return String.valueOf(new DecimalFormat("##.###").format(param1.subtract(param2).doubleValue()));
    }

    /**
     * @param value1 第一个乘值
     * @param value2 第二个乘值
     * @return 传入的的两个参数的积
     */
    public static String getMultiply(String value1, String value2) {
        BigDecimal param1 = new BigDecimal(value1);
        BigDecimal param2 = new BigDecimal(value2);
        // Uses the double's own string form, so "2" times "3" gives "6.0".
        multiplyValue = String.valueOf(param1.multiply(param2).doubleValue());
        return multiplyValue;
    }

    //保留两位小数除法
    public static String getDivide(String value1, String value2) {
        // Only the exact string "0" short-cuts to "0". A zero written as "0.0" in value1 reaches
        // divide and makes it throw.
        if (TextUtils.equals(value1, "0") || TextUtils.equals(value2, "0")) {
            divideValue = "0";
        } else {
            BigDecimal param1 = new BigDecimal(value1);
            BigDecimal param2 = new BigDecimal(value2);
            // The quotient is value2 divided by value1, rounded half-up to two places:
            // getDivide("4", "1") gives "0.25".
            divideValue = String.valueOf(param2.divide(param1,2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        return divideValue;
    }

    public static int getIntegerByStr(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLong(String value) {
        if (TextUtils.isEmpty(value)) {
            // Unlike the other parsers, an empty or unparsable value maps to -1 rather than 0.
            return -1;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return -1;
        }
    }

    public static Double getDoubleByStr(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.00;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0.00;
        }
    }

    public static Float getFloatByStr(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.00f;
        }
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0.00f;
        }
    }

    /**
     * 小数转百分比字符串，保留两位小数
     */
    public static String transferStr(String oldStr) {
        // Turns a fraction into a percentage: "0.1234" gives 12.34, which is passed to
        // ArithUtil.round with two places before "%" is appended. Unparsable input counts as 0.
        double doelate_l = Double.valueOf(CountUtils.getDoubleByStr(oldStr));
        double doelate_r = doelate_l / 1.0f;
        return ArithUtil.round(doelate_r * 100, 2) + "%";
    }

    /**
     * 清空null 元素
     *
     * @param oldStr 原数组
     * @return 去掉空元素后的数组
     */
    public static String[] clearNullStr(String[] oldStr) {
        List oldStrList = Arrays.asList(oldStr);
        ArrayList newStrList = new ArrayList<String>(oldStrList);
        for (int i = 0; i < newStrList.size(); i++) {
            if (TextUtils.isEmpty((CharSequence) newStrList.get(i))) {
                // Stepping i back after a removal re-checks the element that slid into slot i.
                newStrList.remove(i);
                i--;
            }
        }
        return (String[]) newStrList.toArray(new String[0]);
    }

    /**
     * @param value
     * @return 传入的字符串（或者null）  如果是null则返回空串
     */
    public static String getStringByStr(String value) {
        if (value != null)
            return value;
        return "";
    }

}
