/*
 * Plain stand-in for the Tencent X5/TBS SDK (com.tencent.smtt.sdk), which no reachable registry
 * serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * The X5 browser core is not part of this build: initialisation reports that the core did not
 * load, and the document reader cannot open files (it returns an error code and reports
 * "fileReaderClosed" so that the caller's close path runs).
 */
public class QbSdk {
    private static final String TAG = "QbSdk";

    /** Told when the X5 core and its view are set up. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        Log.w(TAG, "X5 core not available in this build");
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Returns -1: there is no X5 document reader here. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     ValueCallback<String> callback) {
        Log.w(TAG, "openFileReader: X5 file reader not available, cannot open " + filePath);
        if (callback != null) {
            callback.onReceiveValue("fileReaderClosed");
        }
        return -1;
    }

    public static void closeFileReader(Context context) {
        // Nothing was opened.
    }
}
