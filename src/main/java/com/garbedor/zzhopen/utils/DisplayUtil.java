/*
 * Converts between dp, sp and px using the display metrics of the given context.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;

/**
 * dp / sp / px conversions.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * The +0.5f stays in the float result so an int cast rounds: at density 1.5, 3 dp gives 5.0.
     */
    public static float dip2px(Context context, float dipValue) {
        return dipValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float px2dip(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float px2sp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }
}
