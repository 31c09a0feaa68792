/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.util;

import android.util.Log;

/** Logging, passed to android.util.Log. */
public class LogUtil {
    private LogUtil() {
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void infoLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
