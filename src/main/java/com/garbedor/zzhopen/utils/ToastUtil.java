package com.garbedor.zzhopen.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

/**
 * 吐司
 */
public class ToastUtil {

    private ToastUtil() {
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * A long toast in the middle of the screen.
     */
    public static void showCenterLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Whether the user allows this app's notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
