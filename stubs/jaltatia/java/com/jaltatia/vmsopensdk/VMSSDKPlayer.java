/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.vmsopensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.jaltatia.applibs.util.TPByteArrayJNI;

/**
 * A live or playback stream of one camera. Streaming and decoding are native and not in this
 * build: starting play reports status 0 (failed) with ERR_NOT_AVAILABLE on the main thread, after
 * the caller has set its callback, and a snapshot fails the same way.
 */
public class VMSSDKPlayer {

    /** Player events; every method returns 0. */
    public interface PlayerCallback {
        int onPlayStatusChange(int status, int error);

        int onDataRecv(TPByteArrayJNI data);

        int onDataStatistics(long dataLen, double downSpeed);

        int onPlayTimeUpdate(long playTime);

        int onRecordStatusChange(int status, int error, String filePath);

        int onRecordDurationUpdate(long recordDuration);

        int onSnapshot(int errCode, String picPath);

        int onChangeQuality(int quality);
    }

    private static final int STATUS_FAILED = 0;

    private final String mDevId;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private PlayerCallback mCallback;
    private boolean mReleased;

    VMSSDKPlayer(String devId) {
        mDevId = devId;
    }

    public void init(Context context) {
    }

    public void setViewHolder(ViewGroup holder) {
    }

    public void setPlayerCallback(PlayerCallback callback) {
        mCallback = callback;
    }

    public void startRealPlay(int quality) {
        reportFailed();
    }

    public void startPlayback(String storageDevId, int videoType, long startTime, long endTime) {
        reportFailed();
    }

    public void seek(long time) {
    }

    public void turnOnSound() {
    }

    public void turnOffSound() {
    }

    public void snapshot(final String path) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && !mReleased) {
                    mCallback.onSnapshot(VMSSDKContext.ERR_NOT_AVAILABLE, path);
                }
            }
        });
    }

    public void stop() {
        mMain.removeCallbacksAndMessages(null);
    }

    public void release() {
        mReleased = true;
        mMain.removeCallbacksAndMessages(null);
    }

    private void reportFailed() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && !mReleased) {
                    mCallback.onPlayStatusChange(STATUS_FAILED, VMSSDKContext.ERR_NOT_AVAILABLE);
                }
            }
        });
    }
}
