/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.util;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

/** Toasts, error texts, player view size and the on-screen time text. */
public class Utils {
    private Utils() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    /** The text followed by the error code. */
    public static void showToast(Context context, int resId, int errorCode) {
        Toast.makeText(context, getErrorTip(context, resId, errorCode), Toast.LENGTH_SHORT).show();
    }

    public static String getErrorTip(Context context, int resId, int errorCode) {
        return context.getString(resId) + " (" + errorCode + ")";
    }

    /**
     * Size of the player view: in portrait the full width at the picture's height/width ratio, in
     * landscape the largest box of that ratio that fits the screen.
     */
    public static RelativeLayout.LayoutParams getPlayViewLp(float ratio, int orientation, int portraitWidth,
                                                            int portraitHeight, int screenWidth, int screenHeight) {
        int width;
        int height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = portraitWidth;
            height = (int) (portraitWidth * ratio);
        } else {
            width = screenWidth;
            height = (int) (screenWidth * ratio);
            if (height > screenHeight) {
                height = screenHeight;
                width = (int) (screenHeight / ratio);
            }
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }

    /** The time as yyyy-MM-dd HH:mm:ss, or null. */
    public static String OSD2Time(Calendar c) {
        if (c == null) {
            return null;
        }
        return String.format(Locale.US, "%tF %<tT", c);
    }
}
