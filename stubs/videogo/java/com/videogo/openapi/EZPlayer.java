/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

import java.util.Calendar;

/**
 * A live stream of one camera. The camera cloud and the decoder are not part of this build:
 * starting play posts message 103 (play failed) with ErrorInfo ERROR_CONNECT_DEVICE to the app's
 * handler, starting talk posts 114 (talk failed), and capture and recording return nothing.
 */
public class EZPlayer {
    private static final String TAG = "EZPlayer";
    /** Message what of a failed play, as the app's handler reads it. */
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    /** Message what of a failed talk, as the app's handler reads it. */
    public static final int MSG_REALPLAY_VOICETALK_FAIL = 114;
    /** Message what of a failed playback of recordings, as camera.activity.PlayBackListActivity reads it. */
    public static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;
    /** Error code reported for play: the device cannot be connected (one the app maps to a text). */
    public static final int ERROR_CONNECT_DEVICE = 400034;
    /** Error code reported for talk. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final String mDeviceSerial;
    private final int mCameraNo;
    private Handler mHandler;

    public EZPlayer(String deviceSerial, int cameraNo) {
        mDeviceSerial = deviceSerial;
        mCameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
    }

    public void setPlayVerifyCode(String code) {
    }

    public boolean startRealPlay() {
        Log.w(TAG, "camera " + mDeviceSerial + "/" + mCameraNo + " cannot be played in this build");
        post(MSG_REALPLAY_PLAY_FAIL, new ErrorInfo(ERROR_CONNECT_DEVICE, "device not reachable"));
        return true;
    }

    /** Plays the recordings between the two times: posts MSG_REMOTEPLAYBACK_PLAY_FAIL here. */
    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        Log.w(TAG, "recordings of " + mDeviceSerial + "/" + mCameraNo + " cannot be played in this build");
        post(MSG_REMOTEPLAYBACK_PLAY_FAIL, new ErrorInfo(ERROR_CONNECT_DEVICE, "device not reachable"));
        return true;
    }

    public boolean stopPlayback() {
        return true;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean openSound() {
        return false;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean startVoiceTalk() {
        post(MSG_REALPLAY_VOICETALK_FAIL, new ErrorInfo(ERROR_NOT_AVAILABLE, "talk not available"));
        return true;
    }

    public boolean stopVoiceTalk() {
        return true;
    }

    public void setVoiceTalkStatus(boolean talking) {
    }

    /** No picture: nothing is playing. */
    public Bitmap capturePicture() {
        return null;
    }

    /** Returns false: nothing is playing, so nothing can be recorded. */
    public boolean startLocalRecordWithFile(String path) {
        return false;
    }

    public boolean stopLocalRecord() {
        return true;
    }

    /** The stream's on-screen time, or null when there is no stream. */
    public Calendar getOSDTime() {
        return null;
    }

    /** Bytes received so far. */
    public long getStreamFlow() {
        return 0L;
    }

    public boolean release() {
        mHandler = null;
        return true;
    }

    private void post(int what, ErrorInfo info) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, info).sendToTarget();
        }
    }
}
