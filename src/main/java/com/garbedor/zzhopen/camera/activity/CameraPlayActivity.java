/*
 * Shows a live camera stream on a SurfaceView and controls it through the videogo EZPlayer and the
 * app's OpenSDK instance: pan/tilt/zoom, two-way talk, snapshots, local recording and stream
 * quality. Each onResume runs getDeviceInfoTask, which loads the device and camera info off the UI
 * thread and, when the device is online, calls startRealPlay. The player then reports progress,
 * success, failure and talk events as Message codes to handleMessage on mHandler. mStatus is
 * shared by the lifecycle methods, the screen-off receiver and the click handlers, and it decides
 * whether play may start or must stop. While playing, a one-second Timer posts MSG_PLAY_UI_UPDATE
 * to refresh the flow rate and the recording clock.
 */
package com.garbedor.zzhopen.camera.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZConstants.EZPTZAction;
import com.videogo.openapi.EZConstants.EZPTZCommand;
import com.videogo.openapi.EZConstants.EZTalkbackCapability;
import com.videogo.openapi.EZConstants.EZVideoLevel;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.camera.ActivityUtils;
import com.garbedor.zzhopen.camera.AudioPlayUtil;
import com.garbedor.zzhopen.camera.EZUtils;
import com.garbedor.zzhopen.camera.LoadingTextView;
import com.garbedor.zzhopen.camera.ScreenOrientationHelper;
import com.garbedor.zzhopen.camera.WaitDialog;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CameraPlayActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback, Handler.Callback{
    private static final String TAG = "RealPlayerActivity";


    /**
     * Last pan/tilt direction started by the drag knob: 0 left, 1 up, 2 down, 3 right, -1 none. A
     * START command is sent only when this value changes, and ACTION_UP sends the matching STOP
     * and resets it to -1.
     */
    private int directionFlag = -1;
    /**
     * Parent of the SurfaceView. setRealPlaySvLayout gives it the same size as the video using
     * LinearLayout params. It is found in initLoadingUI, which must run before the first
     * setRealPlaySvLayout.
     */
    private RelativeLayout rvSurface;

    private AudioPlayUtil mAudioPlayUtil = null;
    private LocalInfo mLocalInfo = null;
    /**
     * Created in initData and handed to EZPlayer in startRealPlay, so player callbacks, quality
     * results and timer ticks all arrive in handleMessage. onDestroy sets it to null, and the
     * timer task checks for that before posting.
     */
    private Handler mHandler = null;
    // Constants
    private float mRealRatio = 0.5625f;
    /**
     * Message codes owned by this activity; the bare numbers handled in handleMessage come from
     * the player.
     */
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;
    public static final int MSG_AUTO_START_PLAY = 202;
    public static final int MSG_CLOSE_PTZ_PROMPT = 203;
    public static final int MSG_HIDE_PTZ_DIRECTION = 204;
    public static final int MSG_HIDE_PAGE_ANIM = 205;
    public static final int MSG_PLAY_UI_REFRESH = 206;
    public static final int MSG_PLAY_UI_UPDATE = 200;
    public static final int MSG_PREVIEW_START_PLAY = 207;
    /**
     * Play state, one of the REALPLAY_STATUS_* constants: NONE before the first play, START after
     * startRealPlay, PLAY after message 102, STOP after a stop or failure, and BACKSTAGE briefly
     * on screen off. startRealPlay runs only outside START and PLAY, and the play button acts only
     * in STOP.
     */
    private int mStatus = REALPLAY_STATUS_NONE;
    /**
     * Set when onStop stops an active stream, and cleared again after the next successful device
     * info load.
     */
    private boolean mIsOnStop = false;
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Orientation forced by setForceOrientation; 0 means none. While it is non-zero,
     * setOrientation ignores every request.
     */
    private int mForceOrientation = 0;
    // Realplay title bar
    private Button mTiletRightBtn = null;
    // Realplay content
    private SurfaceView mRealPlaySv = null;
    private SurfaceHolder mRealPlaySh = null;
    private ImageView mPageAnimIv = null;
    private TextView mRealPlayPreviewTv = null;
    private EZPlayer mEZPlayer = null;
    private CheckTextButton mFullscreenButton;

    // Realplay control
    private LinearLayout mRealPlayControlRl = null;// 操作条背景
    private ImageView mRealPlaySoundBtn = null;
    private TextView mRealPlayFlowTv = null;
    /**
     * Reset to 0 by the snapshot and record clicks, and wrapped back to 0 at 5 in
     * updateRealPlayUI.
     */
    private int mControlDisplaySec = 0;

    // Realplay video
    private boolean mIsRecording = false;
    /**
     * Last OSD time string seen by the timer. Each new string counts one more recorded second in
     * mRecordSecond.
     */
    private String mRecordTime = null;
    private int mRecordSecond = 0;
    /**
     * Replaced in startUpdateTimer, and cancelled in stopUpdateTimer and onDestroy.
     */
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;

    //云台控制
    private boolean mIsOnPtz = false;
    private LinearLayout mPtzControlLy = null;
    ImageButton center_yuntai;
    /**
     * Direction highlight images inside lin_yuntaibg. The handlers make at most one of them
     * VISIBLE, matching the direction currently being sent; on release all four are hidden.
     */
    ImageView up_yuntaibg, left_yuntaibg, right_yuntaibg, down_yuntaibg;
    /**
     * linDjAnim holds the animation shown while the talk button is held; linTalk is the talk
     * button's container and receives the press-and-hold touches.
     */
    LinearLayout lin_yuntaibg, linDjAnim, linTalk;

    ImageView iv_record, ivDjAnim;

    @Override
    protected void onResume() {
        super.onResume();
        // Created once and kept until onDestroy clears it; it needs mFullscreenButton, which
        // initView finds.
        if (mScreenOrientationHelper == null) {
            mScreenOrientationHelper = new ScreenOrientationHelper(this, mFullscreenButton, null);
        }
        // Device info is fetched again on every resume. Its onPostExecute decides whether to start
        // playback, which is how play comes back after onStop set STOP.
        new getDeviceInfoTask().execute();
        // Start of the visible interval that onPause reports.
        mStartTimeL=System.currentTimeMillis();
    }

    private long mStartTimeL;

    @Override
    public void onPause() {
        super.onPause();
        // Reports the interval from mStartTimeL to now through AppUeAssist, under the page code
        // passed here.
        new AppUeAssist().appUeAssist(this, "1C001",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mScreenOrientationHelper != null) {
            mScreenOrientationHelper.postOnStop();
        }
        // A pending auto-start must not fire while the activity is stopped.
        mHandler.removeMessages(MSG_AUTO_START_PLAY);

        // Without camera info no stream can have started, so there is nothing to stop or redraw.
        if (mCameraInfo == null) {
            return;
        }
        // A loading or playing stream is stopped and shown as stopped; setRealPlayStopUI sets
        // STOP, so the next resume starts play again. A stream already in STOP only gets the
        // play-button view.
        if (mStatus != REALPLAY_STATUS_STOP) {
            mIsOnStop = true;
            stopRealPlay();
            setRealPlayStopUI();
        } else {
            setStopLoading();
        }
        // Hidden while stopped; onPostExecute makes the surface visible again on the next
        // successful load.
        mRealPlaySv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Timer and player are shut down before mHandler is dropped; a tick still in flight
        // afterwards sees the null handler and skips posting.
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
        }
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask.cancel();
        }
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        mHandler = null;
        // Undoes the registration made in initData, and clears the field so this runs once.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        mScreenOrientationHelper = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back first returns to portrait; only a portrait Back closes the page.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            mScreenOrientationHelper.portrait();
        } else {
            finish();
        }
    }

    MyApplication application;
    CameraShot resourceBean;
    String mLoginToken;

    @Override
    protected void initData() {
        // Used as the context for AudioPlayUtil below.
        application = (MyApplication) getApplication();
        Intent intent = getIntent();
        // resourceBean supplies the device sequence, channel number, display name and auth code
        // used by getDeviceInfoTask, initUI and onPostExecute.
        resourceBean = intent.getParcelableExtra("mCameraInfo");
        mLoginToken = intent.getParcelableExtra("loginToken");
        // Init the util tool
        mAudioPlayUtil = AudioPlayUtil.getInstance(application);

        // The activity itself is the Handler.Callback, so every message on this handler lands in
        // handleMessage on the main thread.
        mHandler = new Handler(this);
        mBroadcastReceiver = new RealPlayBroadcastReceiver();

        // Register the broadcastreceiver
        IntentFilter filter = new IntentFilter();
        // Both actions are registered, but RealPlayBroadcastReceiver reacts only to
        // ACTION_SCREEN_OFF.
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, filter);
    }

    ConstraintLayout mPortraitTitleBar;
    TextView tv_camrea;
    TextView tvConfirm;

    LinearLayout lin_back2;

    private void initTitleBar() {
        mPortraitTitleBar = findViewById(R.id.lin_title);
        tv_camrea = findViewById(R.id.tv_camrea);

        tvConfirm = findViewById(R.id.tv_confirm);

        // The right-hand title action opens the recording list through initListener and playBack.
        tvConfirm.setText("历史回放");

        // back_lin2 is shown only in landscape (see updateOperatorUI). It rotates to portrait
        // instead of leaving the page.
        lin_back2 = findViewById(R.id.back_lin2);
        lin_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScreenOrientationHelper.portrait();
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_camrea_play;
    }

    @Override
    public void initView() {
        // initLoadingUI must run before setRealPlaySvLayout further down, because that method
        // sizes rvSurface, which initLoadingUI looks up.
        initTitleBar();
        initLoadingUI();
        mRealPlaySv = (SurfaceView) findViewById(R.id.realplay_sv);
        mRealPlaySh = mRealPlaySv.getHolder();
        // The activity gets the surface create/destroy callbacks and attaches or detaches the
        // player's surface in them.
        mRealPlaySh.addCallback(this);
        mRealPlayControlRl = (LinearLayout) findViewById(R.id.realplay_control_rl);

        mRealPlaySoundBtn = (ImageView) findViewById(R.id.realplay_full_sound_btn);

        mRealPlayFlowTv = (TextView) findViewById(R.id.realplay_flow_tv);
        // Initial rate text; updateRealPlayFlowTv overwrites it on each tick while playing.
        mRealPlayFlowTv.setText("0k/s");
        mRealPlayQualityBtn = (TextView) findViewById(R.id.realplay_quality_btn);
        mFullscreenButton = (CheckTextButton) findViewById(R.id.fullscreen_button);
        // linControl is the portrait control area that fullScreen hides in landscape and shows
        // again in portrait.
        linControl = findViewById(R.id.realplay_control);
        initOperateBarUI();

        // Screen size and a bar height of ceil(25 * density) are stored in LocalInfo, and
        // setRealPlaySvLayout reads them back. At density 3.0 the bar height is 75 px.
        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        mLocalInfo.setScreenWidthHeight(displaysMetrics.widthPixels, displaysMetrics.heightPixels);
        mLocalInfo.setNavigationBarHeight((int) Math.ceil((25 * this.getResources().getDisplayMetrics().density)));
        setRealPlaySvLayout();

        // Non-cancelable dialog shown while a quality change runs on its worker thread. Both
        // result handlers dismiss it.
        mWaitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);

        mRealPlayRecordLy = (LinearLayout) findViewById(R.id.realplay_record_ly);
        mRealPlayRecordIv = (ImageView) findViewById(R.id.realplay_record_iv);
        mRealPlayRecordTv = (TextView) findViewById(R.id.realplay_record_tv);
        iv_record = findViewById(R.id.realplay_video_start_btn);
        // Wires the PTZ drag knob, the four direction buttons and the two zoom buttons once, at
        // setup.
        openPtzPopupWindow();

        linDjAnim = findViewById(R.id.lin_dj_anim);
        ivDjAnim = findViewById(R.id.iv_dj_anim);
        // Scale animation played on ivDjAnim while the talk button is held.
        animation = AnimationUtils.loadAnimation(this, R.anim.iv_img_scaleset);
        linTalk = findViewById(R.id.realplay_talk_btn_ly);
        linQuentySelect = findViewById(R.id.lin_quenty_select);

        // Talk is press-and-hold: mOnTouchListener starts talk on ACTION_DOWN and stops it on
        // ACTION_UP.
        linTalk.setOnTouchListener(mOnTouchListener);
    }

    LinearLayout linControl;

    /**
     * Wraps sensor-driven and forced rotation. It is null until the first onResume and again after
     * onDestroy.
     */
    private ScreenOrientationHelper mScreenOrientationHelper;

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBack();
            }
        });

    }

    /**
     * Opens PlayBackListActivity for the current date with the loaded device and camera info. Both
     * are null until getDeviceInfoTask has succeeded.
     */
    private void playBack() {
        Intent intent = new Intent(this, PlayBackListActivity.class);
        intent.putExtra("queryDate", DateTimeUtil.getNow());
        intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", mDeviceInfo);
        intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", mCameraInfo);
        startActivity(intent);
    }

    /**
     * Returns 1 when a player exists and the device supports PTZ or zoom. Otherwise, including
     * when the player or device info is missing, it returns 0.
     */
    private int getSupportPtz() {
        if (null == mEZPlayer || null == mDeviceInfo) {
            return 0;
        }
        int supportPtz = 0;
        if (mDeviceInfo.isSupportPTZ() || mDeviceInfo.isSupportZoom()) {
            supportPtz = 1;
        }

        return supportPtz;
    }

    /**
     * Refreshes the title, sound icon, quality label and talk button from the loaded info; all of
     * this is skipped while mCameraInfo is null. In landscape it also reapplies the operator
     * layout. Called after the device load, on play success and on MSG_PLAY_UI_REFRESH.
     */
    private void initUI() {
        if (mCameraInfo != null) {
            // 标题栏
            tv_camrea.setText(resourceBean.getName());
            //title
            setCameraInfoTiletRightBtn();
            if (mLocalInfo.isSoundOpen()) {
                mRealPlaySoundBtn.setImageResource(R.mipmap.voiceon_press);
            } else {
                mRealPlaySoundBtn.setImageResource(R.mipmap.novoice_press);
            }

            mRealPlayQualityBtn.setVisibility(View.VISIBLE);
            updateUI();
        }
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateOperatorUI();
        }
    }

    /**
     * Shows the title button only for a device with status 1, the value this class treats as
     * online. Nothing changes while the button or the device info is null.
     */
    private void setCameraInfoTiletRightBtn() {
        if (mTiletRightBtn != null && mDeviceInfo != null) {
            if (mDeviceInfo.getStatus() == 1) {
                mTiletRightBtn.setVisibility(View.VISIBLE);
            } else {
                mTiletRightBtn.setVisibility(View.GONE);
            }
        }

    }

    private ImageView mRealPlayTalkBtn = null;
    private ImageView mRealPlayCaptureBtn = null;
    private TextView mRealPlayQualityBtn = null;

    /**
     * The talk button starts disabled. setRealPlayTalkUI, handlePlaySuccess and the talk result
     * handlers enable it later.
     */
    private void initOperateBarUI() {
        mRealPlayTalkBtn = (ImageView) findViewById(R.id.realplay_talk_btn);
        mRealPlayCaptureBtn = (ImageView) findViewById(R.id.realplay_previously_btn);

        mRealPlayTalkBtn.setEnabled(false);
    }

    /**
     * Writes mCurrentQulityMode into the camera info and shows the matching label. The button is
     * usable only when the device is online. Nothing changes until camera info, player and device
     * info all exist.
     */
    private void setVideoLevel() {

        if ((mCameraInfo == null) || (mEZPlayer == null) || (mDeviceInfo == null)) {
            return;
        }

        if (mDeviceInfo.getStatus() == 1) {
            mRealPlayQualityBtn.setEnabled(true);
        } else {
            mRealPlayQualityBtn.setEnabled(false);
        }
        mCameraInfo.setVideoLevel(mCurrentQulityMode.getVideoLevel());
        if (mCurrentQulityMode.getVideoLevel() == EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            mRealPlayQualityBtn.setText(R.string.quality_flunet);
        } else if (mCurrentQulityMode.getVideoLevel() == EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            mRealPlayQualityBtn.setText(R.string.quality_balanced);
        } else if (mCurrentQulityMode.getVideoLevel() == EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            mRealPlayQualityBtn.setText(R.string.quality_hd);
        }
    }

    /**
     * mOrientation is updated first because onOrientationChanged and every layout method read it.
     * Landscape stretches the loading overlay over the whole view; portrait gives it a fixed 200
     * dp height, e.g. 600 px at density 3.0.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        mOrientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.alignWithParent = true;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mRealPlayLoadingRl.setLayoutParams(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip2px(this, 200));
            mRealPlayLoadingRl.setLayoutParams(params);
        }
        onOrientationChanged();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Chooses between sensor rotation and a portrait lock. During talk, a device without talk
     * support forces portrait, while a supporting device allows sensor rotation. Active play also
     * allows the sensor. Otherwise a portrait screen is locked to portrait and a landscape screen
     * keeps the sensor.
     */
    private void updateOrientation() {

        if (mIsOnTalk) {
            if (mEZPlayer == null || mDeviceInfo == null || mDeviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
                setForceOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else if (mStatus == REALPLAY_STATUS_PLAY) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    /**
     * Portrait shows the title bar and control row and hides the landscape back control; landscape
     * does the reverse and goes full screen. Only the portrait branch recalculates rotation.
     */
    private void updateOperatorUI() {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreen(false);

            updateOrientation();
            mPortraitTitleBar.setVisibility(View.VISIBLE);//竖屏显示标题栏
            lin_back2.setVisibility(View.GONE);
            mRealPlayControlRl.setVisibility(View.VISIBLE);//显示预览分辨率
        } else {
            fullScreen(true);
            mPortraitTitleBar.setVisibility(View.GONE);
            lin_back2.setVisibility(View.VISIBLE);
            mRealPlayControlRl.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while talk is active and the screen is portrait. Posting runs the popup after the
     * current message, which is the configuration change.
     */
    private void updateTalkUI() {
        if (!mIsOnTalk) {
            return;
        }
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    openTalkPopupWindow();
                }
            });
        }
    }

    /**
     * Landscape hides linControl, resets ImmersionBar and sets FLAG_FULLSCREEN plus
     * FLAG_LAYOUT_NO_LIMITS, so the video can cover the system bars. Portrait runs BaseActivity's
     * dealCommon and clears both flags again.
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            linControl.setVisibility(View.GONE);
            ImmersionBar.with(this).reset().init();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            dealCommon();
            linControl.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Resizes the video first, then swaps the bars, then re-shows the talk popup; the later steps
     * read the new mOrientation.
     */
    private void onOrientationChanged() {
        setRealPlaySvLayout();
        updateOperatorUI();
        updateTalkUI();
    }

    /**
     * The surface and the player can appear in either order. Whichever comes second attaches the
     * surface, either here or in startRealPlay through mRealPlaySh.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null != mEZPlayer) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Detaching keeps the player from drawing into a released surface. mRealPlaySh stays null, so
     * startRealPlay passes null until the next surfaceCreated.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != mEZPlayer) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * Records which action waits for the permission result: 1 means talk, 2 means recording. Both
     * requests use request code 1.
     */
    int permissionsFlag = -1;

    public void takeVoice() {
        // Talk needs microphone access. Without it the permission request is made, and
        // onRequestPermissionsResult continues with startVoiceTalk.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionsFlag = 1;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            startVoiceTalk(); // 开启对讲
        }
    }

    public void takeRecord() {
        // Recording writes to external storage, so the write and read storage permissions are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsFlag = 2;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            onRecordBtnClick(); // 开始录像
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked: RECORD_AUDIO for talk, WRITE_EXTERNAL_STORAGE for
        // recording. Any other outcome shows the denial toast.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionsFlag == 1) {
                startVoiceTalk(); // 开启对讲
            } else if (permissionsFlag == 2) {
                onRecordBtnClick(); // 开始录像
            }
        } else {
            ToastUtil.showCenter(this, "用户拒绝了权限");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to the snapshot, record, sound, play and quality actions.
        switch (view.getId()) {
            case R.id.realplay_previously_btn_ly:// 截图
                onCapturePicBtnClick();
                break;
            case R.id.realplay_video_start_btn://录屏记录（开始录屏）
                // The icon is swapped here, before stopRealPlayRecord or takeRecord runs; neither
                // of those methods changes the icon.
                if (mIsRecording) {
                    iv_record.setImageResource(R.mipmap.icon_lx_press);
                    stopRealPlayRecord();
                } else {
                    iv_record.setImageResource(R.mipmap.icon_lx_pressed);
                    takeRecord();
                }
                break;
            case R.id.realplay_full_sound_ly:
            case R.id.replay_full_sound_ly:// 声音
                onSoundBtnClick();
                break;
            case R.id.realplay_play_iv:
            case R.id.realplay_full_play_ly:
            case R.id.realplay_sv:// 播放摄像头按钮
                // Tapping the video or the play icon restarts only from STOP. During loading or
                // play it does nothing.
                if (mStatus == REALPLAY_STATUS_STOP) {
                    startRealPlay(null);
                }
                break;
            case R.id.realplay_quality_lin:// 播放画质按钮
                // Shows the quality choices. openQualityPopupWindow returns without showing
                // anything until a player exists.
                openQualityPopupWindow(mRealPlayQualityBtn,0);
                break;
        }

    }

    // 声音
    private void onSoundBtnClick() {
        // Flips the sound preference stored in LocalInfo, updates the icon and applies the change
        // to a running player. initUI and handleVoiceTalkStoped read the same preference.
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);
            mRealPlaySoundBtn.setImageResource(R.mipmap.novoice_press);
        } else {
            mLocalInfo.setSoundOpen(true);
            mRealPlaySoundBtn.setImageResource(R.mipmap.voiceon_press);
        }
        setRealPlaySound();
    }

    private void setRealPlaySound() {
        if (null != mEZPlayer) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * Marks talk as active before starting, so updateOrientation can lock portrait for devices
     * without talk support. Playback sound is closed so it does not mix with talk. The talk button
     * stays disabled until the player reports 113, 114 or 115.
     */
    private void startVoiceTalk() {
        LogUtil.debugLog(TAG, "startVoiceTalk");

        if (null == mEZPlayer) {
            LogUtil.debugLog(TAG, "EZPlaer is null");
            return;
        }
        if (null == mCameraInfo) {
            return;
        }

        mIsOnTalk = true;
        updateOrientation();
        Utils.showToast(this, R.string.start_voice_talk);

        mRealPlayTalkBtn.setEnabled(false);
        if (mEZPlayer != null) {
            mEZPlayer.closeSound();
        }
        mEZPlayer.startVoiceTalk();
    }

    /**
     * Stops talk on the player and runs handleVoiceTalkStoped right away to restore sound and
     * indicators. A later 115 message runs that handler again.
     */
    private void stopVoiceTalk() {
        if (null == mCameraInfo) {
            return;
        }

        if (null != mEZPlayer) {
            mEZPlayer.setVoiceTalkStatus(false);
            mEZPlayer.stopVoiceTalk();
            handleVoiceTalkStoped();
        }
    }

    /**
     * Sends one PTZ command on a new thread, keeping controlPTZ off the UI thread. Direction and
     * zoom controls send START on press and STOP on release. The last argument is always 1.
     */
    private void ptzOption(final EZPTZCommand command, final EZPTZAction action)
    {
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    MyApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command, action, 1);
                }
                catch (final Exception e)
                {
                    // Failures are shown through BaseActivity's showToast and logged; no retry is
                    // made.
                    showToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }
    // 播放状态
    private static final int REALPLAY_STATUS_NONE = 0x00;
    private static final int REALPLAY_STATUS_START = 0x01;
    private static final int REALPLAY_STATUS_STOP = 0x02;
    private static final int REALPLAY_STATUS_PLAY = 0x03;
    private static final int REALPLAY_STATUS_BACKSTAGE = 0x04;
    //视频画质切换
    private void setQualityMode(final EZConstants.EZVideoLevel mode) {
        // Checks the network and the player, shows the wait dialog, then sets the level on a
        // worker thread. Success stores the new mode and sends MSG_SET_VEDIOMODE_SUCCESS. A
        // BaseException falls back to VIDEO_LEVEL_FLUNET and sends MSG_SET_VEDIOMODE_FAIL with
        // arg1 left at 0. Both messages are handled on the UI thread.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            Utils.showToast(this, R.string.realplay_set_fail_network);
            return;
        }

        if (null == mEZPlayer) {
            return;
        }
        mWaitDialog.setWaitText(getString(R.string.setting_video_level));
        mWaitDialog.show();

        new Thread() {
            @Override
            public void run() {
                try {
                    // mCurrentQulityMode changes only after the SDK call returns without throwing.
                    MyApplication.getOpenSDK().setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), mode.getVideoLevel());
                    mCurrentQulityMode = mode;
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                    mHandler.sendMessage(msg);
                    LogUtil.i(TAG, "setQualityMode success");
                } catch (BaseException e) {
                    mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                    e.printStackTrace();
                    Message msg=Message.obtain();
                    msg.what=MSG_SET_VEDIOMODE_FAIL;
                    mHandler.sendMessage(msg);
                    LogUtil.i(TAG,"setQualityMode fail");
                    return;
                }

            }
        }.start();
    }

    // 开启对讲弹出框
    private void openTalkPopupWindow() {

        if ((mEZPlayer == null) && (mDeviceInfo == null)) {
            return;
        }

        if (mDeviceInfo.isSupportTalk() == EZTalkbackCapability.EZTalkbackFullDuplex) {

        }
    }

    Animation animation;

    /**
     * Finds the PTZ views and installs their listeners: a draggable center knob that picks a
     * direction from the drag, plus four direction buttons and two zoom buttons handled by
     * mOnTouchListener.
     */
    private void openPtzPopupWindow() {
        mIsOnPtz = true;
        mPtzControlLy = findViewById(R.id.ptz_control_ly);
        up_yuntaibg = findViewById(R.id.iv_upyuntaibg);
        left_yuntaibg = findViewById(R.id.iv_leftyuntaibg);
        center_yuntai = findViewById(R.id.ptz_flip_btn);
        center_yuntai.setOnTouchListener(new View.OnTouchListener() {
            // lastX and lastY hold the previous raw touch point. viewLeft and viewTop hold the
            // knob's resting top-left once a touch begins.
            int lastX;
            int lastY;
            int viewTop;
            int viewLeft;
            // Side of the square the knob moves in: 173 dp, e.g. 346 px at density 2.0 (173 * 2 +
            // 0.5, truncated). Its center is layoutHight / 2 = 173 px.
            int layoutHight = dip2px(CameraPlayActivity.this, 173);
            private String scal;

            {
                // The instance initializer puts the reference at the pad center; ACTION_DOWN turns
                // it into the resting top-left edge.
                viewLeft = layoutHight / 2;
                viewTop = layoutHight / 2;
            }

            @Override
            public boolean onTouch(View v, MotionEvent motionevent) {
                int ea = motionevent.getAction();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) motionevent.getRawX();// 获取触摸事件触摸位置的原始X坐标
                        lastY = (int) motionevent.getRawY();
                        // With a 346 px pad and a 60 px knob this gives viewLeft = 173 - 30 = 143,
                        // the left edge of the centered knob. ACTION_UP restores the center value,
                        // so every press starts from the same reference.
                        viewLeft = viewLeft - v.getWidth() / 2;
                        viewTop = viewTop - v.getHeight() / 2;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves the knob by the finger's movement since the last event. left -
                        // viewLeft and top - viewTop are then the knob's offset from rest.
                        int dx = (int) motionevent.getRawX() - lastX;
                        int dy = (int) motionevent.getRawY() - lastY;
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        // scal is the vertical offset divided by the horizontal one, both taken as
                        // absolute values. On the left side scal > 1 selects Left; otherwise the
                        // sign of the vertical offset selects Up or Down. The right side does the
                        // same with Right. Example: offset (-10, -30) gives scal 3, so Left; (-30,
                        // -10) gives 0.33, so Up. A zero offset on either axis selects nothing.
                        if (left - viewLeft < 0) {//左边
                            if (top - viewTop < 0) {//上面
                                scal = CountUtils.getDivide(String.valueOf(Math.abs(top - viewTop)), String.valueOf(Math.abs(left - viewLeft)));
                                if (Double.parseDouble(scal) > 1) {//超过1：1，左
                                    lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.GONE);
                                    left_yuntaibg.setVisibility(View.VISIBLE);
                                    right_yuntaibg.setVisibility(View.GONE);
                                    down_yuntaibg.setVisibility(View.GONE);
                                    // START is sent only when the direction differs from
                                    // directionFlag, so a long drag in one direction issues a
                                    // single command.
                                    if (directionFlag != 0) {
                                        Log.d("---------","左*"+scal);
                                        directionFlag = 0;
                                        ptzOption(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTART);
                                    }
                                } else {//不超过1：1，上
                                     lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.VISIBLE);
                                    left_yuntaibg.setVisibility(View.GONE);
                                    right_yuntaibg.setVisibility(View.GONE);
                                    down_yuntaibg.setVisibility(View.GONE);
                                    if (directionFlag != 1) {
                                        Log.d("---------","上*"+scal);
                                        directionFlag = 1;
                                        ptzOption(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTART);
                                    }
                                }
                            } else if (top - viewTop > 0) {//下面
                                scal = CountUtils.getDivide(String.valueOf(Math.abs(top - viewTop)), String.valueOf(Math.abs(left - viewLeft)));
                                if (Double.parseDouble(scal) > 1) {//超过1：1，左
                                    lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.GONE);
                                    left_yuntaibg.setVisibility(View.VISIBLE);
                                    right_yuntaibg.setVisibility(View.GONE);
                                    down_yuntaibg.setVisibility(View.GONE);
                                    if (directionFlag != 0) {
                                        directionFlag = 0;
                                        ptzOption(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTART);
                                        Log.d("---------","左*"+scal);
                                    }
                                } else {//不超过1：1，下
                                    lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.GONE);
                                    left_yuntaibg.setVisibility(View.GONE);
                                    right_yuntaibg.setVisibility(View.GONE);
                                    down_yuntaibg.setVisibility(View.VISIBLE);
                                    if (directionFlag != 2) {
                                        Log.d("---------","下*"+scal);
                                        directionFlag = 2;
                                        ptzOption(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTART);
                                    }
                                }
                            }
                        } else if (left - viewLeft > 0) {//右边
                            if (top - viewTop < 0) {//上面
                                scal = CountUtils.getDivide(String.valueOf(Math.abs(top - viewTop)), String.valueOf(Math.abs(left - viewLeft)));
                                if (Double.parseDouble(scal) > 1) {//超过1：1，右
                                     lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.GONE);
                                    left_yuntaibg.setVisibility(View.GONE);
                                    right_yuntaibg.setVisibility(View.VISIBLE);
                                    down_yuntaibg.setVisibility(View.GONE);
                                    if (directionFlag != 3) {
                                        Log.d("---------","右"+scal);
                                        directionFlag = 3;
                                        ptzOption(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTART);
                                    }
                                } else {//不超过1：1，上
                                     lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.VISIBLE);
                                    left_yuntaibg.setVisibility(View.GONE);
                                    right_yuntaibg.setVisibility(View.GONE);
                                    down_yuntaibg.setVisibility(View.GONE);
                                    if (directionFlag != 1) {
                                        Log.d("---------","上"+scal);
                                        directionFlag = 1;
                                        ptzOption(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTART);
                                    }
                                }
                            } else if (top - viewTop > 0) {//下面
                                scal = CountUtils.getDivide(String.valueOf(Math.abs(top - viewTop)), String.valueOf(Math.abs(left - viewLeft)));
                                if (Double.parseDouble(scal) > 1) {//超过1：1，右
                                     lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.GONE);
                                    left_yuntaibg.setVisibility(View.GONE);
                                    right_yuntaibg.setVisibility(View.VISIBLE);
                                    down_yuntaibg.setVisibility(View.GONE);

                                    if (directionFlag != 3) {
                                        Log.d("---------","右"+scal);
                                        directionFlag = 3;
                                        ptzOption(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTART);
                                    }
                                } else {//不超过1：1，下
                                    lin_yuntaibg.setVisibility(View.VISIBLE);
                                    up_yuntaibg.setVisibility(View.GONE);
                                    left_yuntaibg.setVisibility(View.GONE);
                                    right_yuntaibg.setVisibility(View.GONE);
                                    down_yuntaibg.setVisibility(View.VISIBLE);
                                    if (directionFlag != 2) {
                                        Log.d("---------","下"+scal);
                                        directionFlag = 2;
                                        ptzOption(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTART);
                                    }
                                }
                            }
                        }

                        // Clamps the knob inside the 0..layoutHight square and keeps its size at
                        // an edge. Example: with layoutHight 346 and width 60, a right edge of 360
                        // becomes 346 and the left edge 286.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (right > layoutHight) {
                            right = layoutHight;
                            left = right - v.getWidth();
                        }
                        if (bottom > layoutHight) {
                            bottom = layoutHight;
                            top = bottom - v.getHeight();
                        }
                        // The last raw point becomes the reference for the next ACTION_MOVE.
                        v.layout(left, top, right, bottom);
                        lastX = (int) motionevent.getRawX();
                        lastY = (int) motionevent.getRawY();
                        v.postInvalidate();
                        break;

                    case MotionEvent.ACTION_UP:
                        // Release sends STOP for the last started direction, hides every direction
                        // highlight and re-centers the knob. If no direction was started (-1),
                        // nothing is sent.
                        switch (directionFlag) {
                            case 0:
                                Log.d("----", "--左停");
                                lin_yuntaibg.setVisibility(View.VISIBLE);
                                up_yuntaibg.setVisibility(View.GONE);
                                left_yuntaibg.setVisibility(View.GONE);
                                right_yuntaibg.setVisibility(View.GONE);
                                down_yuntaibg.setVisibility(View.GONE);
                                ptzOption(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTOP);
                                break;
                            case 1:
                                Log.d("----", "--上停");
                                lin_yuntaibg.setVisibility(View.VISIBLE);
                                up_yuntaibg.setVisibility(View.GONE);
                                left_yuntaibg.setVisibility(View.GONE);
                                right_yuntaibg.setVisibility(View.GONE);
                                down_yuntaibg.setVisibility(View.GONE);
                                ptzOption(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTOP);
                                break;
                            case 2:
                                Log.d("----", "--下停");
                                lin_yuntaibg.setVisibility(View.VISIBLE);
                                up_yuntaibg.setVisibility(View.GONE);
                                left_yuntaibg.setVisibility(View.GONE);
                                right_yuntaibg.setVisibility(View.GONE);
                                down_yuntaibg.setVisibility(View.GONE);
                                ptzOption(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTOP);
                                break;
                            case 3:
                                Log.d("----", "--右停");
                                lin_yuntaibg.setVisibility(View.VISIBLE);
                                up_yuntaibg.setVisibility(View.GONE);
                                left_yuntaibg.setVisibility(View.GONE);
                                right_yuntaibg.setVisibility(View.GONE);
                                down_yuntaibg.setVisibility(View.GONE);
                                ptzOption(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTOP);
                                break;
                        }
                        directionFlag = -1;

                        viewLeft = layoutHight / 2;
                        viewTop = layoutHight / 2;
                        // Centers the knob on the pad, e.g. 143..203 for a 346 px pad and a 60 px
                        // knob.
                        int l = layoutHight / 2 - v.getWidth() / 2;
                        int t = layoutHight / 2 - v.getWidth() / 2;
                        int r = layoutHight / 2 + v.getWidth() / 2;
                        int b = layoutHight / 2 + v.getWidth() / 2;
                        v.layout(l, t, r, b);
                        v.postInvalidate();

                        break;
                }

                // Returning false does not consume the event, so the click listener set on this
                // same button can still run.
                return false;
            }
        });
        right_yuntaibg = findViewById(R.id.iv_rightyuntaibg);
        down_yuntaibg = findViewById(R.id.iv_downyuntaibg);
        lin_yuntaibg = findViewById(R.id.lin_yuntaibg);


        LinearLayout up_ptz = findViewById(R.id.realplay_talk_btn_up);
        up_ptz.setOnTouchListener(mOnTouchListener);
        LinearLayout down_ptz = findViewById(R.id.realplay_talk_btn_dowm);
        down_ptz.setOnTouchListener(mOnTouchListener);
        LinearLayout left_ptz = findViewById(R.id.realplay_talk_btn_left);
        left_ptz.setOnTouchListener(mOnTouchListener);
        LinearLayout right_ptz = findViewById(R.id.realplay_talk_btn_right);
        right_ptz.setOnTouchListener(mOnTouchListener);

        // Same view as the drag knob; its click goes to mOnPopWndClickListener.
        ImageButton ptz_zoom_in_btn = (ImageButton) findViewById(R.id.ptz_flip_btn);
        ptz_zoom_in_btn.setOnClickListener(mOnPopWndClickListener);
        // Zoom is press-and-hold: START on ACTION_DOWN, STOP on ACTION_UP, both in
        // mOnTouchListener.
        findViewById(R.id.btnZoomIn).setOnTouchListener(mOnTouchListener);
        findViewById(R.id.btnZoomOut).setOnTouchListener(mOnTouchListener);
    }

    /**
     * Quality panel: shown by openQualityPopupWindow and hidden when a quality result arrives.
     */
    LinearLayout linQuentySelect;//分辨率选择界面

    /**
     * Makes the quality panel visible and reattaches the three level buttons to
     * mOnPopWndClickListener each time it opens.
     */
    private void openQualityPopupWindow(View anchor, int whereFrom) {

        if (null == mEZPlayer) {
            return;
        }
        linQuentySelect.setVisibility(View.VISIBLE);
        Button mQualityHDBtn = (Button) findViewById(R.id.quality_hd_btn);
        mQualityHDBtn.setOnClickListener(mOnPopWndClickListener);
        Button mQualityVgaBtn = (Button) findViewById(R.id.quality_balanced_btn);
        mQualityVgaBtn.setOnClickListener(mOnPopWndClickListener);
        Button mQualityD1Btn = (Button) findViewById(R.id.quality_flunet_btn);
        mQualityD1Btn.setOnClickListener(mOnPopWndClickListener);
    }

    /**
     * Hidden with INVISIBLE, so the panel keeps its space in the layout.
     */
    private void closeQualityPopupWindow() {
        linQuentySelect.setVisibility(View.INVISIBLE);
    }
    /**
     * Level shown and requested. It is replaced by the camera's stored level after the device
     * load, by a successful setQualityMode, and by VIDEO_LEVEL_FLUNET on failure. Both
     * setQualityMode writes happen on a worker thread.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    //分辨率选择
    private View.OnClickListener mOnPopWndClickListener = new View.OnClickListener() {
        // Each choice calls setQualityMode; the panel closes only when the result message arrives.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.quality_hd_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    break;
                case R.id.quality_balanced_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    break;
                case R.id.quality_flunet_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    break;
            }
        }
    };

    // 云台方向、缩放及对讲按钮：按下开始，抬起停止
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        // Press-and-hold handling: ACTION_DOWN starts a zoom, direction or talk action, and
        // ACTION_UP stops the same one and updates the direction highlight. No other action is
        // handled.
        @Override
        public boolean onTouch(View view, MotionEvent motionevent) {
            int action = motionevent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    switch (view.getId()) {
                        case R.id.btnZoomIn:
                            ptzOption(EZPTZCommand.EZPTZCommandZoomIn, EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.btnZoomOut:
                            ptzOption(EZPTZCommand.EZPTZCommandZoomOut, EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.realplay_talk_btn_dowm:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.VISIBLE);
                            ptzOption(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.realplay_talk_btn_left:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.VISIBLE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.realplay_talk_btn_right:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.VISIBLE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.realplay_talk_btn_up:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.VISIBLE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTART);
                            break;
                        // The talk animation and pressed icon appear before takeVoice checks the
                        // microphone permission and starts talk.
                        case R.id.realplay_talk_btn_ly:
                            mIsOnTalk = true;
                            linDjAnim.setVisibility(View.VISIBLE);
                            ivDjAnim.startAnimation(animation);
                            mRealPlayTalkBtn.setImageResource(R.mipmap.icon_dj_pressed);
                            takeVoice();
                            break;
                        default:
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    switch (view.getId()) {
                        case R.id.btnZoomIn:
                            ptzOption(EZPTZCommand.EZPTZCommandZoomIn, EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.btnZoomOut:
                            ptzOption(EZPTZCommand.EZPTZCommandZoomOut, EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.realplay_talk_btn_dowm:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandDown, EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.realplay_talk_btn_left:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandLeft, EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.realplay_talk_btn_right:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandRight, EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.realplay_talk_btn_up:
                            lin_yuntaibg.setVisibility(View.VISIBLE);
                            up_yuntaibg.setVisibility(View.GONE);
                            left_yuntaibg.setVisibility(View.GONE);
                            right_yuntaibg.setVisibility(View.GONE);
                            down_yuntaibg.setVisibility(View.GONE);
                            ptzOption(EZPTZCommand.EZPTZCommandUp, EZPTZAction.EZPTZActionSTOP);
                            break;
                        // mIsOnTalk is cleared only after stopVoiceTalk. That way
                        // handleVoiceTalkStoped still sees talk as active and releases the forced
                        // orientation.
                        case R.id.realplay_talk_btn_ly:
                            ivDjAnim.clearAnimation();
                            linDjAnim.setVisibility(View.GONE);
                            mRealPlayTalkBtn.setImageResource(R.mipmap.icon_dj_press);
                            stopVoiceTalk();
                            mIsOnTalk = false;
                            break;
                        default:
                            break;
                    }
                    break;
            }
            // Returning true consumes the gesture, so the later ACTION_UP reaches this listener.
            return true;
        }
    };
    private ImageView mRealPlayPlayIv;
    private LoadingTextView mRealPlayPlayLoading;
    private RelativeLayout mRealPlayLoadingRl;
    private LinearLayout mRealPlayPlayPrivacyLy;
    private TextView mRealPlayTipTv;
    /**
     * Cumulative byte count read on the previous timer tick. The difference to the next reading
     * gives the rate shown in mRealPlayFlowTv.
     */
    private long mStreamFlow = 0;
    /**
     * Requires usable storage with at least 10 * 1024 * 1024 = 10485760 of remaining size, then
     * captures on a worker thread. The file name is built from hour, minute, second and
     * millisecond under '/相机/', e.g. 14:05:09.123 gives 140509123.jpg. The file is saved, scanned
     * for the gallery and announced by a toast on the UI thread.
     */
    private void onCapturePicBtnClick() {
        mControlDisplaySec = 0;

        // 检查sd卡是否存在，是否可存取设备
        if (!SDCardUtil.isSDCardUseable()) {
            Utils.showToast(this, R.string.remoteplayback_SDCard_disable_use);
            return;
        }

        // 检查SD卡是否有空间
        if (10 * 1024 * 1024 > SDCardUtil.getSDCardRemainSize()) {
            Utils.showToast(this, R.string.remoteplayback_capture_fail_for_memory);
            return;
        }

        if (null != mEZPlayer) {
            new Thread() {
                @Override
                public void run() {
                    Bitmap bmp = mEZPlayer.capturePicture();
                    try {
                        if (null != bmp) {
                            Date date = new Date();
                            String bmpName = Environment.getExternalStorageDirectory().getPath() + "/相机/" + String.format("%tH", date) + String.format("%tM", date) + String.format("%tS", date) + String.format("%tL", date) + ".jpg";
                            if (TextUtils.isEmpty(bmpName)) {
                                return;
                            }
                            EZUtils.saveCapturePictrue(bmpName, bmp);
                            new MediaScanner(CameraPlayActivity.this).scanFile(bmpName, "jpg");
                            final String finalBmpName = bmpName;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showCenter(CameraPlayActivity.this,getResources().getString(R.string.already_saved_to_volume)+finalBmpName);
                                }
                            });
                        }
                    } catch (InnerException e) {
                        e.printStackTrace();
                    } finally {
                        // Recycling in finally frees the pixels even when saving throws
                        // InnerException.
                        if (bmp != null) {
                            bmp.recycle();
                        }
                    }
                    super.run();
                }
            }.start();
        }
    }

    /**
     * Starts play unless a stream is already loading or playing. Without network it shows the fail
     * UI. Otherwise the loading UI appears, the player is created on first use, and the verify
     * code is applied when one is given. If the player or the device info is missing, the method
     * returns with mStatus unchanged and the loading UI still shown.
     */
    private void startRealPlay(String VerifyCode)
    {
        LogUtil.debugLog(TAG, "startRealPlay*****"+mStatus);

        if ((mStatus != REALPLAY_STATUS_START) && (mStatus != REALPLAY_STATUS_PLAY))
        {
            if(!ConnectionDetector.isNetworkAvailable(this))
            {
                setRealPlayFailUI(getString(R.string.realplay_play_fail_becauseof_network));
                return;
            }

            setRealPlayLoadingUI();

            if (null != mCameraInfo)
            {
                if (mEZPlayer == null)
                {
                    // Cached stream info is cleared only right before a new player is created.
                    MyApplication.getOpenSDK().clearStreamInfoCache();
                    mEZPlayer = MyApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
                }

                if (null == mEZPlayer)
                {
                    return;
                }

                if (null == mDeviceInfo)
                {
                    return;
                }

                if (VerifyCode != null)
                {
                    mEZPlayer.setPlayVerifyCode(VerifyCode);
                }

                // The handler is set before startRealPlay so that the player's progress, success
                // and failure codes reach handleMessage.
                mEZPlayer.setHandler(mHandler);
                mEZPlayer.setSurfaceHold(mRealPlaySh);

                mEZPlayer.startRealPlay();

                mStatus = REALPLAY_STATUS_START;
            }

            // Resets the displayed progress to 0%. This runs even when camera info is null.
            updateLoadingProgress(0);
        }
    }

    /**
     * Stops the tick timer and the player stream and zeroes the flow baseline. mStatus is left for
     * the caller to set.
     */
    private void stopRealPlay()
    {
        LogUtil.debugLog(TAG, "stopRealPlay");
        stopUpdateTimer();
        if (null != mEZPlayer)
        {
            mEZPlayer.stopRealPlay();
            Log.d("正在播放","设置停止");
        }
        mStreamFlow = 0;
    }

    /**
     * Shows the loading spinner. Snapshot stays disabled until play succeeds, and the quality
     * button follows the device's online status.
     */
    private void setRealPlayLoadingUI()
    {
        mRealPlaySv.setVisibility(View.INVISIBLE);
        mRealPlaySv.setVisibility(View.VISIBLE);
        setStartloading();

        if ((mCameraInfo == null) || (mDeviceInfo == null))
        {
            return;
        }

        // 分辨率按钮
        mRealPlayCaptureBtn.setEnabled(false);
        if (mDeviceInfo.getStatus() == 1 )
        {
            mRealPlayQualityBtn.setEnabled(true);
        }
        else
        {
            mRealPlayQualityBtn.setEnabled(false);
        }
    }

    private void setRealPlayStopUI()
    {
        // Besides this method, a play failure and a quality change also enter STOP. The play
        // button in onClick only works from this state.
        mStatus = REALPLAY_STATUS_STOP;
        // Stopping the timer keeps flow and record updates from running while in STOP.
        stopUpdateTimer();

        updateOrientation();

        setRealPlaySvLayout();
        setStopLoading();

        if ((mCameraInfo == null) || (mDeviceInfo == null))
        {
            return;
        }

        // 分辨率按钮
        mRealPlayCaptureBtn.setEnabled(false);
        if (mDeviceInfo.getStatus() == 1 )
        {
            mRealPlayQualityBtn.setEnabled(true);
        }
        else
        {
            mRealPlayQualityBtn.setEnabled(false);
        }
    }


    /**
     * Shows errorStr over the video. Unlike the other states, the quality button here is enabled
     * only when the device is online and no player exists yet.
     */
    private void setRealPlayFailUI(String errorStr)
    {
        stopUpdateTimer();

        updateOrientation();

        setLoadingFail(errorStr);

        if ((mCameraInfo == null) || (mDeviceInfo == null))
        {
            return;
        }

        // 分辨率按钮
        mRealPlayCaptureBtn.setEnabled(false);
        if ((mDeviceInfo.getStatus() == 1) && (mEZPlayer == null))
        {
            mRealPlayQualityBtn.setEnabled(true);
        }
        else
        {
            mRealPlayQualityBtn.setEnabled(false);
        }
    }

    /**
     * Hides the overlay, enables snapshot with its icon and starts the one-second timer that
     * drives flow and record updates.
     */
    private void setRealPlaySuccessUI()
    {
        updateOrientation();

        setLoadingSuccess();

        if ((mCameraInfo == null) || (mDeviceInfo == null))
        {
            return;
        }

        mRealPlayCaptureBtn.setEnabled(true);
        mRealPlayCaptureBtn.setBackgroundResource(R.mipmap.icon_photo_press);
        if (mDeviceInfo.getStatus() == 1 )
        {
            mRealPlayQualityBtn.setEnabled(true);
        }
        else
        {
            mRealPlayQualityBtn.setEnabled(false);
        }

        startUpdateTimer();
    }

    /**
     * Reads the player's cumulative byte count only while the flow label is visible.
     */
    private void checkRealPlayFlow()
    {
        if ((mEZPlayer == null) || (mRealPlayFlowTv.getVisibility() != View.VISIBLE))
        {
            return;
        }
        long streamFlow = mEZPlayer.getStreamFlow();

        updateRealPlayFlowTv(streamFlow);
    }

    /**
     * Rate = bytes since the previous tick / 1024, with one tick per second. Example: previous
     * 1000000, now 1051200 gives 51200 / 1024 = 50.00 k/s. A count lower than the baseline shows
     * 0.
     */
    private void updateRealPlayFlowTv(long streamFlow)
    {
        long lastFlow = streamFlow - mStreamFlow;
        if (lastFlow < 0)
        {
            lastFlow = 0;
        }
        float fLastFlow = lastFlow / (float) 1024;
        String strLastFlow = String.format("%.2f k/s ", fLastFlow);
        mRealPlayFlowTv.setText(strLastFlow);

        mStreamFlow = streamFlow;
    }

    /**
     * True from the talk button press until release. updateOrientation, updateTalkUI and the
     * record indicator logic read it.
     */
    private boolean mIsOnTalk = false; // 是否开启对讲

    /**
     * SCREEN_ORIENTATION_SENSOR enables sensor rotation and any other value disables it. Nothing
     * happens while an orientation is forced or before the helper exists.
     */
    private void setOrientation(int orientation)
    {
        if (0 != mForceOrientation)
        {
            LogUtil.debugLog(TAG, "setOrientation mForceOrientation:" + mForceOrientation);
            return;
        }

        if (null != mScreenOrientationHelper)
        {
            if (ActivityInfo.SCREEN_ORIENTATION_SENSOR == orientation)
            {
                mScreenOrientationHelper.enableSensorOrientation();
            }
            else
            {
                mScreenOrientationHelper.disableSensorOrientation();
            }
        }
    }

    /**
     * A non-zero value forces portrait or landscape, rotates only if the current orientation
     * differs, and disables the sensor. 0 releases the force and re-evaluates through
     * updateOrientation. Repeating the current value is ignored.
     */
    public void setForceOrientation(int forceOrientation)
    {
        if (mForceOrientation == forceOrientation)
        {
            LogUtil.debugLog(TAG, "setForceOrientation no change");
            return;
        }

        mForceOrientation = forceOrientation;

        if (0 != forceOrientation)
        {
            if (forceOrientation != mOrientation)
            {
                if (Configuration.ORIENTATION_PORTRAIT == forceOrientation)
                {
                    mScreenOrientationHelper.portrait();
                }
                else
                {
                    mScreenOrientationHelper.landscape();
                }
            }

            mScreenOrientationHelper.disableSensorOrientation();
        }
        else
        {
            updateOrientation();
        }
    }

    /**
     * Runs on the UI thread for both the player's numeric codes and this activity's MSG_* codes.
     * Messages that arrive while the activity is finishing are dropped, and the method always
     * returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        LogUtil.infoLog(TAG, "handleMessage:" + msg.what);
        // 如果退出，则不处理handler消息
        if (isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case 102:// 播放成功
                // A success that arrives after the stream was stopped is ignored, so a stopped
                // view is not switched to PLAY.
                if (mStatus != REALPLAY_STATUS_STOP) {
                    handlePlaySuccess(msg);
                }
                break;
            case 103:// 播放失败
                handlePlayFail(msg.obj);
                break;

            case 133:// 播放停止
                setRealPlayStopUI();
                break;
            case 100:// 获取摄像头信息成功
                // Loading progress steps: 0 at start, 20 here, then 40, 60 and 80 on messages 125,
                // 126 and 127.
                updateLoadingProgress(20);
                handleGetCameraInfoSuccess();
                break;
            case MSG_SET_VEDIOMODE_SUCCESS:
                handleSetVedioModeSuccess();
                break;
            case MSG_SET_VEDIOMODE_FAIL:
                handleSetVedioModeFail(msg.arg1);
                break;
            case MSG_PLAY_UI_UPDATE:
                updateRealPlayUI();
                break;

            case MSG_PLAY_UI_REFRESH:
                initUI();
                break;
            case 113:// 对讲开启成功
                handleVoiceTalkSucceed();
                break;
            case 114:// 对讲开启失败
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
            case 115:// 对讲停止
                handleVoiceTalkStoped();
                break;
            case MSG_PREVIEW_START_PLAY:
                // 隐藏预览按钮，并开始播放
                mPageAnimIv.setVisibility(View.GONE);
                mRealPlayPreviewTv.setVisibility(View.GONE);
                // Resets the state to NONE so that startRealPlay's START/PLAY guard lets play
                // begin.
                mStatus = REALPLAY_STATUS_NONE;
                startRealPlay(null);
                break;
            case MSG_AUTO_START_PLAY:
                startRealPlay(null);
                break;
            case 125:
                updateLoadingProgress(40);
                break;
            case 126:
                updateLoadingProgress(60);
                break;
            case 127:
                updateLoadingProgress(80);
                break;
            case 124:// 云台控制失败
                handlePtzControlFail(msg);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Maps the PTZ error code in msg.arg1 to a toast. Several listed codes show nothing, and
     * unlisted codes get the generic failure toast with the code.
     */
    private void handlePtzControlFail(Message msg) {
        LogUtil.debugLog(TAG, "handlePtzControlFail:" + msg.arg1);
        switch (msg.arg1) {
            case 380500:
                Utils.showToast(this, R.string.camera_lens_too_busy, msg.arg1);
                break;
            case 380501:
                break;
            case 380502:
                Utils.showToast(this, R.string.ptz_control_timeout_cruise_track_failed, msg.arg1);
                break;
            case 380503:
                Utils.showToast(this, R.string.ptz_preset_invalid_position_failed, msg.arg1);
                break;
            case 380504:
                Utils.showToast(this, R.string.ptz_preset_current_position_failed, msg.arg1);
                break;
            case 380505:
                Utils.showToast(this, R.string.ptz_preset_sound_localization_failed, msg.arg1);
                break;
            case 380506:
                Utils.showToast(this, R.string.ptz_is_preseting, msg.arg1);
                break;
            case 380507:
            case 380508:
                Utils.showToast(this, R.string.ptz_operation_too_frequently, msg.arg1);
                break;
            case 380509:
                break;
            case 380510:
                Utils.showToast(this, R.string.ptz_preset_exceed_maxnum_failed, msg.arg1);
                break;
            case 380511:
                Utils.showToast(this, R.string.ptz_privacying_failed, msg.arg1);
                break;
            case 380512:
                Utils.showToast(this, R.string.ptz_operation_too_frequently, msg.arg1);
                break;
            case 380513:
                break;
            case 380514:
                Utils.showToast(this, R.string.ptz_mirroring_failed, msg.arg1);
                break;
            case 380515:
                break;
            case 380516:
                break;
            case 380517:
                break;
            case 380518:
                break;
            default:
                Utils.showToast(this, R.string.ptz_operation_failed, msg.arg1);
                break;
        }
    }

    /**
     * Returns early, leaving the button as it was, when there is no player, no device info or no
     * talk support. Otherwise it enables the button only for an online device with camera info.
     */
    private void setRealPlayTalkUI() {
        // 对讲按钮
        if ((mEZPlayer == null) || (mDeviceInfo == null) || mDeviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
            return;
        }

        if ((mCameraInfo == null) || (mDeviceInfo.getStatus() != 1)) {
            mRealPlayTalkBtn.setEnabled(false);
        } else {
            // 支持对讲并开启对讲
            mRealPlayTalkBtn.setEnabled(true);
        }
    }

    /**
     * Shared refresh for the talk button and the quality label, run after the device load and in
     * initUI.
     */
    private void updateUI() {
        setRealPlayTalkUI();
        setVideoLevel();
    }

    private void handleGetCameraInfoSuccess() {
        LogUtil.infoLog(TAG, "handleGetCameraInfoSuccess");
        updateUI();
    }

    /**
     * Re-enables the talk button and shows the talk indicator, keeping the record timer visible if
     * recording. It then tells the player that talk is on.
     */
    private void handleVoiceTalkSucceed() {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            openTalkPopupWindow();
        }
        mRealPlayTalkBtn.setEnabled(true);

        // 对讲支持的情况下，不管本地是否录像中，都只是显示“对讲中”字眼
        // 如果本地存在正在录像的的情况下，则不显示“录像”字眼
        // 如果本地不存在正在录像的的情况下，则显示“对讲中”字眼
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        if (mIsRecording) {
            mRealPlayRecordLy.setBackgroundResource(R.drawable.play_video_time_bg);
            mRealPlayPlayIv.setVisibility(View.VISIBLE);
            mRealPlayRecordTv.setVisibility(View.VISIBLE);
        } else {
            mRealPlayRecordLy.setBackgroundResource(R.drawable.speaking);
            mRealPlayRecordIv.setVisibility(View.GONE);
            mRealPlayRecordTv.setVisibility(View.GONE);
        }
        mEZPlayer.setVoiceTalkStatus(true);
    }

    /**
     * Maps talk error codes to toasts, several codes per message. Unlisted codes show the generic
     * talk failure with the code.
     */
    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        LogUtil.debugLog(TAG, "Talkback failed. " + errorInfo.toString());
        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                Utils.showToast(this, R.string.realplay_play_talkback_request_timeout, errorInfo.errorCode);
                break;
            case 382101:
            case 382102:
            case 382103:
                Utils.showToast(this, R.string.realplay_play_talkback_network_exception, errorInfo.errorCode);
                break;
            // 设备不在线
            case 400901:
                Utils.showToast(this, R.string.realplay_fail_device_not_exist);
                break;
            case 400904:
                Utils.showToast(this, R.string.realplay_play_talkback_fail_ison);
                break;
            // 设备被私密
            case 400905:
                Utils.showToast(this, R.string.realplay_play_talkback_fail_privacy);
                break;
            default:
                Utils.showToast(this, R.string.realplay_play_talkback_fail, errorInfo.errorCode);
                break;
        }
    }

    /**
     * Releases the forced orientation once, and restores sound from the saved preference while
     * playing. It then shows or hides the record indicator depending on mIsRecording.
     */
    private void handleVoiceTalkStoped() {
        if (mIsOnTalk) {
            mIsOnTalk = false;
            setForceOrientation(0);
        }
        mRealPlayTalkBtn.setEnabled(true);

        if ((mStatus == REALPLAY_STATUS_PLAY) && (mEZPlayer != null)) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
        // 对讲结束时，判断本地是否已经录像，如果已经录像则显示“录像”,如果没有录像则隐藏“录像”字眼
        if (mIsRecording) {
            mRealPlayRecordLy.setVisibility(View.VISIBLE);
            mRealPlayRecordLy.setBackgroundResource(R.drawable.play_video_time_bg);
            mRealPlayPlayIv.setVisibility(View.VISIBLE);
            mRealPlayRecordTv.setVisibility(View.VISIBLE);
        } else {
            mRealPlayRecordLy.setVisibility(View.INVISIBLE);
        }
        mEZPlayer.setVoiceTalkStatus(false);
    }

    /**
     * Updates the label and closes the dialog; a playing stream is restarted so the new level is
     * used.
     */
    private void handleSetVedioModeSuccess() {
        closeQualityPopupWindow();
        setVideoLevel();
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A playing stream is stopped and started again so the new level takes effect.
        if (mStatus == REALPLAY_STATUS_PLAY) {
            // Setting STOP after stopRealPlay lets startRealPlay pass its START/PLAY guard at
            // once.
            stopRealPlay();
            mStatus = REALPLAY_STATUS_STOP;
            startRealPlay(null);
        }
    }

    /**
     * The label refresh shows VIDEO_LEVEL_FLUNET, which the worker stored on failure.
     */
    private void handleSetVedioModeFail(int errorCode) {
        closeQualityPopupWindow();
        setVideoLevel();
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.showToast(this, R.string.realplay_set_vediomode_fail, errorCode);
    }

    /**
     * Runs once per timer tick on the UI thread: updates the flow rate and, while recording, the
     * blinking dot and the time text.
     */
    private void updateRealPlayUI() {
        if (mControlDisplaySec == 5) {
            mControlDisplaySec = 0;
        }

        checkRealPlayFlow();

        if (mIsRecording) {
            updateRecordTime();
        }
    }

    /**
     * Toggling the dot on each tick makes it blink once per second. The text shows minutes and
     * seconds within the hour: mRecordSecond 3725 → 3725 % 3600 = 125 → 02:05.
     */
    private void updateRecordTime() {

        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }

        int hour = mRecordSecond % 3600;
        int minS = hour / 60;
        int secS = hour % 60;
        String strMin = String.format("%02d", minS);
        String strSec = String.format("%02d", secS);
        mRealPlayRecordTv.setText(strMin + ":" + strSec);
    }

    /**
     * Marks PLAY, applies sound, refreshes the controls, sizes the video and starts the timer
     * through setRealPlaySuccessUI. The talk button then follows talk support alone. Taking the
     * flow baseline here makes the first tick show only traffic since play began.
     */
    private void handlePlaySuccess(Message msg) {
        LogUtil.d(TAG, "handlePlaySuccess");
        mStatus = REALPLAY_STATUS_PLAY;
        setRealPlaySound();
        mRealRatio = 0.5625f;

        initOperateBarUI();
        initUI();

        if (mRealRatio <= 0.5625f) {
            setBigScreenOperateBtnLayout();
        }
        setRealPlaySvLayout();
        setRealPlaySuccessUI();
        updateTalkUI();

        if ((mDeviceInfo == null) || (mDeviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport)) {
            mRealPlayTalkBtn.setEnabled(false);
        } else {
            mRealPlayTalkBtn.setEnabled(true);
        }
        if (mEZPlayer != null) {
            mStreamFlow = mEZPlayer.getStreamFlow();
        }
    }

    /**
     * Gets the video size from the fixed ratio (0.5625 = 9/16), the orientation and the screen
     * size through Utils.getPlayViewLp; portrait subtracts the stored bar height. The default
     * height is width * 0.5625, e.g. 1080 px wide → 607 px. rvSurface and the SurfaceView get the
     * same size.
     */
    private void setRealPlaySvLayout() {
        int screenWidth = mLocalInfo.getScreenWidth();
        int screenHeight = mOrientation == Configuration.ORIENTATION_PORTRAIT ? mLocalInfo.getScreenHeight() - mLocalInfo.getNavigationBarHeight() : mLocalInfo.getScreenHeight();

        RelativeLayout.LayoutParams realPlaySvLp = Utils.getPlayViewLp(mRealRatio, mOrientation,
                mLocalInfo.getScreenWidth(), (int) (mLocalInfo.getScreenWidth() * 0.5625f), screenWidth, screenHeight);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(realPlaySvLp.width, realPlaySvLp.height);
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(realPlaySvLp.width, realPlaySvLp.height);
        rvSurface.setLayoutParams(params1);
        mRealPlaySv.setLayoutParams(params);
    }

    /**
     * Takes the error code (0 when obj is null), stops the stream, sets STOP and lets
     * updateRealPlayFailUI pick the message.
     */
    private void handlePlayFail(Object obj) {
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
            LogUtil.debugLog(TAG, "handlePlayFail:" + ((ErrorInfo) obj).errorCode);
        }
        stopRealPlay();
        mStatus = REALPLAY_STATUS_STOP;
        updateRealPlayFailUI(errorCode);
    }

    /**
     * A code with a message shows setRealPlayFailUI; null or empty text shows the plain stopped
     * view with the play button. 400036 shows a toast and then continues into the null case.
     * 400902 leaves through goToLoginAgain without changing the UI. 400901 also clears the shared
     * flag on the camera.
     */
    private void updateRealPlayFailUI(int errorCode) {
        String strException = null;
        switch (errorCode) {
            case 380045:
                strException = getString(R.string.remoteplayback_over_link);
                break;
            case 400034:
                strException = getString(R.string.realplay_fail_connect_device);
                break;
            case 400036:
                ToastUtil.showCenter(this, "验证码错误");
            case 101011:
            case 120005:
                strException = null;
                break;
            case 400902:
                ActivityUtils.goToLoginAgain(this);
                return;
            case 400903:
                strException = "请在萤石客户端关闭终端绑定";
                break;
            case 400901:
                if (null != mCameraInfo) {
                    mCameraInfo.setIsShared(0);
                }
                strException = getString(R.string.realplay_fail_device_not_exist);
                break;
            default:
                strException = Utils.getErrorTip(this, R.string.realplay_play_fail, errorCode);
                break;
        }
        if (!TextUtils.isEmpty(strException)) {
            setRealPlayFailUI(strException);
        } else {
            setRealPlayStopUI();
        }
    }

    /**
     * Stops any existing timer first, so only one runs at a time. Ticks start at once and repeat
     * every 1000 ms on the Timer thread; UI work is passed to handleMessage through
     * MSG_PLAY_UI_UPDATE.
     */
    private void startUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                if ((mEZPlayer != null) && mIsRecording) {
                    // Counts a recorded second only when the device's OSD time text changes, so
                    // mRecordSecond follows the stream's clock rather than the number of ticks.
                    Calendar c = mEZPlayer.getOSDTime();
                    if (c != null) {
                        String str = Utils.OSD2Time(c);
                        if (!TextUtils.equals(str, mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = str;
                        }
                    }
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_PLAY_UI_UPDATE);
                }
            }
        };
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * Removes queued UI updates, then cancels and clears the timer and the task. The try block
     * also covers mHandler being null after onDestroy.
     */
    private void stopUpdateTimer() {
        try {
            mHandler.removeMessages(MSG_PLAY_UI_UPDATE);
            if (mUpdateTimer != null) {
                mUpdateTimer.cancel();
                mUpdateTimer = null;
            }

            if (mUpdateTimerTask != null) {
                mUpdateTimerTask.cancel();
                mUpdateTimerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // loading相关代码
    private void initLoadingUI() {
        // Looks up the loading overlay views and rvSurface. This must run before the first
        // setRealPlaySvLayout.
        mRealPlayLoadingRl = (RelativeLayout) findViewById(R.id.realplay_loading_rl);
        mRealPlayTipTv = (TextView) findViewById(R.id.realplay_tip_tv);
        mRealPlayPlayIv = (ImageView) findViewById(R.id.realplay_play_iv);
        mRealPlayPlayLoading = (LoadingTextView) findViewById(R.id.realplay_loading);
        mRealPlayPlayPrivacyLy = (LinearLayout) findViewById(R.id.realplay_privacy_ly);
        mPageAnimIv = (ImageView) findViewById(R.id.realplay_page_anim_iv);

        rvSurface = (RelativeLayout) findViewById(R.id.rvSurface);
    }

    /**
     * Shows localProgress% and stores the value in the view tag. After 500 ms, if no newer step
     * has replaced the tag, it adds a random 0–19; e.g. step 40 may show 40% and then 53%.
     */
    private void updateLoadingProgress(final int localProgress) {
        try {
            mRealPlayPlayLoading.setTag(localProgress);
            mRealPlayPlayLoading.setText(localProgress + "%");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRealPlayPlayLoading != null) {
                        Integer progress = (Integer) mRealPlayPlayLoading.getTag();
                        if ((progress != null) && (progress.intValue() == localProgress)) {
                            Random rand = new Random();
                            mRealPlayPlayLoading.setText((localProgress + rand.nextInt(20)) + "%");
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading state: overlay with only the progress text.
     */
    private void setStartloading() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.VISIBLE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }

    /**
     * Stopped state: overlay with only the play icon, which the play click handler reacts to in
     * STOP.
     */
    public void setStopLoading() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.GONE);
        mRealPlayPlayIv.setVisibility(View.VISIBLE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }

    /**
     * Converts dp to px with rounding: 200 dp at density 3.0 → 200 * 3 + 0.5 = 600.5 → 600.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Failed state: overlay with only the tip text.
     */
    public void setLoadingFail(String failTip) {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setText(failTip);
        mRealPlayPlayLoading.setVisibility(View.GONE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }

    /**
     * Playing state: the overlay is hidden and its children are reset.
     */
    private void setLoadingSuccess() {
        mRealPlayLoadingRl.setVisibility(View.INVISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.GONE);
        mRealPlayPlayIv.setVisibility(View.GONE);
    }

    //录屏——start
    private LinearLayout mRealPlayRecordLy = null;
    /**
     * Record indicator: container, blinking dot and mm:ss text. During talk the container shows
     * the talk background instead.
     */
    private ImageView mRealPlayRecordIv = null;
    private TextView mRealPlayRecordTv = null;
    private RealPlayBroadcastReceiver mBroadcastReceiver = null;

    /**
     * Toggles recording. A start requires usable storage with 10485760 of remaining size, plays
     * the record sound and records to '/相机/video_' plus hour, minute, second and millisecond, e.g.
     * video_140509123.mp4. Success shows the indicator; failure shows a toast.
     */
    private void onRecordBtnClick() {
        mControlDisplaySec = 0;

        if (mIsRecording) {
            stopRealPlayRecord();
            return;
        }

        // 检查sd卡是否存在，是否可存取设备
        if (!SDCardUtil.isSDCardUseable()) {
            Utils.showToast(this, R.string.remoteplayback_SDCard_disable_use);
            return;
        }

        // 检查SD卡是否有空间
        if (10 * 1024 * 1024 > SDCardUtil.getSDCardRemainSize()) {
            Utils.showToast(this, R.string.remoteplayback_record_fail_for_memory);
            return;
        }

        if (null != mEZPlayer) {
            // 开始录像
            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
            Date date = new Date();

            String result = Environment.getExternalStorageDirectory().getPath() + "/相机/" + "video_" + String.format("%tH", date) + String.format("%tM", date) + String.format("%tS", date) + String.format("%tL", date) + ".mp4";
            if (mEZPlayer.startLocalRecordWithFile(result)) {
                // The path is scanned for media right after recording starts.
                MediaScannerConnection.scanFile(this, new String[]{result}, null, null);
                handleRecordSuccess(result);

            } else {
                handleRecordFail();
            }
        }
    }

    /**
     * 停止录像
     */
    private void stopRealPlayRecord() {
        if ((null == mEZPlayer) || (!mIsRecording)) {
            return;
        }
        // The saved toast and the sound come before stopLocalRecord. If talk is on, the indicator
        // switches to the talk background instead of hiding.
        ToastUtil.showCenter(this,getResources().getString(R.string.already_saved_to_volume));

        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        mEZPlayer.stopLocalRecord();
        if (mIsOnTalk) {
            mRealPlayRecordLy.setVisibility(View.VISIBLE);
            mRealPlayRecordLy.setBackgroundResource(R.drawable.speaking);
            mRealPlayRecordIv.setVisibility(View.GONE);
            mRealPlayRecordTv.setVisibility(View.GONE);
        } else {
            mRealPlayRecordLy.setVisibility(View.GONE);
        }
        mIsRecording = false;
    }

    /**
     * Starts the record clock at 00:00; the timer then advances mRecordSecond as the stream's time
     * changes.
     */
    private void handleRecordSuccess(String recordFilePath) {
        if (null == mCameraInfo) {
            return;
        }

        mIsRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordLy.setBackgroundResource(R.drawable.play_video_time_bg);
        mRealPlayRecordTv.setVisibility(View.VISIBLE);
        mRealPlayRecordIv.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        mRecordSecond = 0;
    }

    /**
     * Shows the failure toast and stops any recording already marked active.
     */
    private void handleRecordFail() {
        Utils.showToast(this, R.string.remoteplayback_record_fail);

        if (mIsRecording) {
            stopRealPlayRecord();
        }
    }

    /**
     * 发送broad给系统生成视频列表
     */
    private void updateGallery(String fileName) {
        new MediaScanner(this).scanFile("flie://" + fileName, "mp4");

    }

    //屏幕锁屏
    private class RealPlayBroadcastReceiver extends BroadcastReceiver {
        /**
         * On screen off, an active stream is stopped; setRealPlayStopUI then sets STOP, so the
         * BACKSTAGE value lasts only between these calls. If the state is already STOP, screen off
         * is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if (mStatus == REALPLAY_STATUS_STOP) {
                    return;
                }

                stopRealPlay();
                mStatus = REALPLAY_STATUS_BACKSTAGE;
                setRealPlayStopUI();
            }
        }
    }

    /**
     * Shrinks the view's height to 0 over 200 ms, then sets it to GONE.
     */
    private void animateClose(final View view) {

        ValueAnimator closeAnime = createDropAnimator(view, view.getHeight(), 0);
        closeAnime.setDuration(200);
        closeAnime.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        closeAnime.start();
    }

    /**
     * Animates layoutParams.height from start to end, applying the new height on every frame.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Shows the view and grows its height from 0 to 120 px over 200 ms.
     */
    private void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, 120);
        animator.setDuration(200);
        animator.start();
    }

    private void setBigScreenOperateBtnLayout() {
    }

    /**
     * 获取设备信息 Task
     */
    private class getDeviceInfoTask extends AsyncTask<Boolean, Void, Boolean> {
        /**
         * Runs on a worker thread and writes its results straight into mDeviceInfo, mCameraInfo
         * and mCurrentQulityMode; onPostExecute reads them on the UI thread.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        /**
         * Loads the device by the resourceBean sequence and picks the camera at channelNo - 1,
         * e.g. channel 1 → index 0. Returns true when device info was loaded; a BaseException
         * gives false.
         */
        @Override
        protected Boolean doInBackground(Boolean... params) {
            try {
                mDeviceInfo = MyApplication.getOpenSDK().getDeviceInfo(resourceBean.getSequence());
                mCameraInfo = EZUtils.getCameraInfoFromDevice(mDeviceInfo, resourceBean.getChannelNo() - 1);
                if (null != mCameraInfo) {
                    // The camera's stored level becomes the current quality.
                    mCurrentQulityMode = mCameraInfo.getVideoLevel();
                }
                return mDeviceInfo != null ? true : false;
            } catch (BaseException e) {

            }

            return false;
        }

        /**
         * In landscape a successful result is ignored and the play state is left as it is.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return;
                }

                // Hides the keyboard 200 ms later, using the surface's window token.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRealPlaySv != null) {
                            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            manager.hideSoftInputFromWindow(mRealPlaySv.getWindowToken(), 0);
                        }
                    }
                }, 200);

                initUI();
                mRealPlaySv.setVisibility(View.VISIBLE);
                LogUtil.infoLog(TAG, "onResume real play status:" + mStatus);

                // An offline device shows the fail tip and a toast instead of starting play.
                if ((mCameraInfo != null) && (mDeviceInfo != null) && (mDeviceInfo.getStatus() != 1)){
                    if (mStatus != REALPLAY_STATUS_STOP) {
                        stopRealPlay();
                    }
                    setRealPlayFailUI(getString(R.string.realplay_fail_device_not_exist));
                    showToast("设备不在线");
                } else {
                    // Play restarts from NONE, BACKSTAGE, STOP or 5 using the auth code; in START
                    // or PLAY the running stream is left alone.
                    if (mStatus == REALPLAY_STATUS_NONE || mStatus == REALPLAY_STATUS_BACKSTAGE || mStatus == 5 || mStatus == REALPLAY_STATUS_STOP) {
                        // 开始播放
                        startRealPlay(resourceBean.getAuthCode());
                    }
                }
                mIsOnStop = false;
            } else {
                // When the device cannot be loaded, a dialog only offers leaving: both callbacks
                // finish the page.
                try {
                    if (!isFinishing()) {
                        DialogUtils.showUsualDialog(CameraPlayActivity.this, "摄像头不在线", 0, new CommonDialogListener() {
                            @Override
                            public void onSuccess(String data, int position) {
                                finish();
                            }

                            @Override
                            public void onFailed(String data, int position) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Filled by getDeviceInfoTask on a worker thread; both stay null until the first load
     * succeeds.
     */
    private EZDeviceInfo mDeviceInfo = null;
    private EZCameraInfo mCameraInfo = null;
    /**
     * Wait dialog for quality changes, created in initView.
     */
    private WaitDialog mWaitDialog = null;
}
