/*
 * Reads the device and camera from the intent, builds a one-day window from the query date, and
 * plays that window through an EZPlayer drawn onto playback_sv. Player messages arrive on a
 * main-looper handler, which reacts only to remote-playback failure by showing its error code.
 * onDestroy stops and releases the player and drops pending messages.
 */
package com.garbedor.zzhopen.camera.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.widget.TextView;

import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.Calendar;
import java.util.Date;

/**
 * 回放: plays one EZVIZ camera's recordings of the day given in "queryDate", for the device and
 * camera passed by CameraPlayActivity.
 */
public class PlayBackListActivity extends BaseActivity {

    private EZPlayer mPlayer;
    private TextView tvPlaybackTip;

    /**
     * Bound to the main looper, so the text update runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EZPlayer.MSG_REMOTEPLAYBACK_PLAY_FAIL) {
                // Without an ErrorInfo payload, the message shows code 0.
                int code = msg.obj instanceof ErrorInfo ? ((ErrorInfo) msg.obj).errorCode : 0;
                tvPlaybackTip.setText(getString(R.string.realplay_play_fail, code));
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_playback_list;
    }

    @Override
    public void initView() {
        tvPlaybackTip = findViewById(R.id.tvPlaybackTip);
    }

    @Override
    protected void initData() {
        EZDeviceInfo deviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        EZCameraInfo cameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        // The live screen passes null for both until its device query has answered.
        if (deviceInfo == null || cameraInfo == null) {
            finish();
            return;
        }
        setActivityTitle(cameraInfo.getCameraName());
        Date queryDate = (Date) getIntent().getSerializableExtra("queryDate");
        Calendar start = Calendar.getInstance();
        // Without a date, the window is today's.
        if (queryDate != null) {
            start.setTime(queryDate);
        }
        // Moves the start to midnight. For example, 14:30 on a day gives the window from 00:00:00
        // that day to 00:00:00 the next.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        // The end is exactly one calendar day after the start.
        end.add(Calendar.DAY_OF_MONTH, 1);

        // The player is keyed by the device serial and the channel number.
        mPlayer = MyApplication.getOpenSDK().createPlayer(cameraInfo.getDeviceSerial(), cameraInfo.getCameraNo());
        // The handler and the surface are set before playback starts, so failures and frames reach
        // them.
        mPlayer.setHandler(mHandler);
        mPlayer.setSurfaceHold(((SurfaceView) findViewById(R.id.playback_sv)).getHolder());
        mPlayer.startPlayback(start, end);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The player is null when initData finished early because the extras were missing.
        if (mPlayer != null) {
            mPlayer.stopPlayback();
            mPlayer.release();
        }
        // Drops queued messages, so handleMessage no longer touches the view after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
