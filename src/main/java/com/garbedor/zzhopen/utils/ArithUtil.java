package com.garbedor.zzhopen.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的十进制运算 (BigDecimal), rounding half up.
 */
public class ArithUtil {

    private ArithUtil() {
    }

    private static BigDecimal decimal(Number value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return BigDecimal.valueOf(value.longValue());
        }
        return new BigDecimal(Double.toString(value.doubleValue()));
    }

    private static boolean isFinite(Number value) {
        return value != null && !Double.isNaN(value.doubleValue()) && !Double.isInfinite(value.doubleValue());
    }

    private static BigDecimal divide(Number v1, Number v2, int scale) {
        BigDecimal divisor = decimal(v2);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP);
        }
        return decimal(v1).divide(divisor, scale, RoundingMode.HALF_UP);
    }

    /**
     * v1 / v2 to scale decimals; 0 when v2 is 0.
     */
    public static double div(Number v1, Number v2, int scale) {
        if (!isFinite(v1) || !isFinite(v2)) {
            return 0;
        }
        return divide(v1, v2, scale).doubleValue();
    }

    /**
     * Integer quotient v1 / v2 to scale decimals; 0 when v2 is 0. E.g. 120 / 10 gives 12.0.
     */
    public static double divInt(Number v1, Number v2, int scale) {
        return divide(v1, v2, scale).doubleValue();
    }

    public static double divDoubleInt(Number v1, Number v2, int scale) {
        return div(v1, v2, scale);
    }

    /**
     * v1 / v2 as text with exactly scale decimals, e.g. 24 / 2 gives "12.00"; 0 / 0 gives "0.00".
     */
    public static String divIntToString(Number v1, Number v2, int scale) {
        return divide(v1, v2, scale).toPlainString();
    }

    /**
     * v1 * v2.
     */
    public static double mul(Number v1, Number v2) {
        if (!isFinite(v1) || !isFinite(v2)) {
            return 0;
        }
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * v1 * v2 as text, rounded to scale decimals without trailing zeros, e.g. 2.5 * 4 gives "10".
     */
    public static String mul(Number v1, Number v2, int scale) {
        if (!isFinite(v1) || !isFinite(v2)) {
            return "0";
        }
        return replaceStr(decimal(v1).multiply(decimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * v rounded to scale decimals.
     */
    public static double round(double v, int scale) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return v;
        }
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Drops the trailing zeros of a decimal number text, and the point when nothing is left after
     * it: "12.50" gives "12.5", "3.0" gives "3".
     */
    public static String replaceStr(String str) {
        if (str == null || str.indexOf('.') < 0) {
            return str;
        }
        return str.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
