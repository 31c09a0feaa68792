/*
 * Converts dp to pixels by the display density. The added 0.5 stays in the float, so 10dp at
 * density 1.5 returns 15.5.
 */
package com.garbedor.zzhopen.utils;

import android.content.Context;

public class DpAndPxUtils {

    public static float dp2px(Context context, float dpValue) {

        float scale = context.getResources().getDisplayMetrics().density;

        return (float) (dpValue * scale + 0.5);

    }

}
