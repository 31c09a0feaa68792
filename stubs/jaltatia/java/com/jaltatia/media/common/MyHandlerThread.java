/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.media.common;

import android.os.Handler;
import android.os.HandlerThread;

/** A HandlerThread that publishes its Handler in mHandler once its looper runs. */
public class MyHandlerThread extends HandlerThread {
    public volatile Handler mHandler;

    public MyHandlerThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        mHandler = new Handler(getLooper());
    }
}
