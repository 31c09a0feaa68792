/*
 * Runs the Wi-Fi binding step for one camera. onCreate reads the login token, the camera resource
 * and the Wi-Fi name and password from the host activity's intent. initData then creates the
 * presenter, restarts the SDK's Wi-Fi configuration for the camera's sequence, and starts a framed
 * animation and a one-minute CountTimer together. Each timer tick advances the progress view and,
 * on every tenth count, asks the presenter to probe the device. toBindSucessActivity and
 * toBindFailActivity both open CameraPlayActivity and finish the host activity. The timer also
 * calls toBindFailActivity itself. onDestroy cancels the timer.
 */
package com.garbedor.zzhopen.camera.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.camera.activity.CameraPlayActivity;
import com.garbedor.zzhopen.camera.contract.BindCameraContract;
import com.garbedor.zzhopen.camera.presenter.BindCameraPresenter;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.widget.CustomProgressView;

/**
 * 绑定设备
 */
public class BindCameraFragment extends BaseFragment implements BindCameraContract.View {
    private BindCameraContract.Presenter mPresenter;
    private String mLoginToken;
    /**
     * Camera resource from the "mCameraInfo" extra. Its sequence drives both the Wi-Fi
     * configuration and every probe, and it is forwarded to CameraPlayActivity on either outcome.
     */
    CameraBean.ResourceBean resourceBean;
    /**
     * Created only in initData. onDestroy cancels it.
     */
    CountTimer countTimer;
    @BindView(R.id.iv_camrea)
    ImageView iv_camrea;
    @BindView(R.id.cus_pro)
    CustomProgressView cus_pro;
    Unbinder unbinder;
    private String ssId;
    private String wifiPwd;
    /**
     * Frame animation built in initData. It is stopped on success, on failure and when the timer
     * finishes.
     */
    AnimationDrawable drawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the host activity's intent, not from fragment arguments, so the
        // launching intent must carry all four keys.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            resourceBean = intent.getParcelableExtra("mCameraInfo");
            ssId = intent.getStringExtra("mssid");
            wifiPwd = intent.getStringExtra("mwifipwd");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bindcamrea, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static BindCameraFragment newInstance() {
        return new BindCameraFragment();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks, which would otherwise keep updating the progress view and calling
        // the presenter. This relies on initData having run first, since countTimer is only
        // created there.
        countTimer.cancel();
        super.onDestroy();

    }

    @Override
    public void setPresenter(BindCameraContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams bound with this transformer stop at PAUSE rather than at destroy.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The presenter is not kept here. mPresenter is set only through setPresenter, and
        // onTick's probes depend on it being set.
        new BindCameraPresenter(mLoginToken, this);
        // 60,000 ms in total with a tick every 600 ms gives about 100 ticks, which lines up with
        // the 0–100 progress scale.
        countTimer = new CountTimer(1000 * 60, 600);
        drawable = new AnimationDrawable();

        // i runs from 0 to 100, giving 101 frames that cycle camrea1 to camrea4 by i % 4. At 600
        // ms each that is about 60.6 s, close to the timer's minute.
        for (int i = 0; i <= 100; i++) {
            int mod = i % 4;
            if (mod == 0) {
                int resouceid = getResources().getIdentifier("camrea1", "drawable", mContext.getPackageName());
                Drawable drawable1 = ContextCompat.getDrawable(mContext, resouceid);
                drawable.addFrame(drawable1, 600);
            } else if (mod == 1) {
                int resouceid = getResources().getIdentifier("camrea2", "drawable", mContext.getPackageName());
                Drawable drawable1 = ContextCompat.getDrawable(mContext, resouceid);
                drawable.addFrame(drawable1, 600);

            } else if (mod == 2) {
                int resouceid = getResources().getIdentifier("camrea3", "drawable", mContext.getPackageName());
                Drawable drawable1 = ContextCompat.getDrawable(mContext, resouceid);
                drawable.addFrame(drawable1, 600);

            } else if (mod == 3) {
                int resouceid  = getResources().getIdentifier("camrea4","drawable",mContext.getPackageName());
                Drawable drawable1 = ContextCompat.getDrawable(mContext, resouceid);
                drawable.addFrame(drawable1, 600);
            }
        }
        // Plays the frames once and stops on the last one instead of looping.
        drawable.setOneShot(true);
        // Stops any Wi-Fi configuration already running before starting one for this camera's
        // sequence with the SSID and password from the intent.
        MyApplication.getOpenSDK().stopConfigWiFi();
        MyApplication.getOpenSDK().startConfigWifi(mContext, resourceBean.getSequence(), ssId, wifiPwd, null);
        iv_camrea.setBackgroundDrawable(drawable);
        drawable.start();
        countTimer.start();
    }

    @Override
    public void toBindSucessActivity() {
        // Resets the progress view before leaving for the play screen.
        cus_pro.setmFirstValue(0);
        drawable.stop();
        Intent intent = new Intent(mContext, CameraPlayActivity.class);
        intent.putExtra("mCameraInfo", resourceBean);
        startActivity(intent);

        // Finishing the host activity keeps the binding step out of the back stack.
        getActivity().finish();
    }

    @Override
    public void toBindFailActivity() {
        // Uses the same steps as the success path: it stops the animation, resets progress, opens
        // CameraPlayActivity with the same resource and finishes the host.
        drawable.stop();
        cus_pro.setmFirstValue(0);
       Intent intent = new Intent(mContext, CameraPlayActivity.class);
        intent.putExtra("mCameraInfo", resourceBean);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void handleQueryCameraFail(int errCode, String msg) {
        // Error code 120020 is handled as a successful bind. Every other code is ignored, and the
        // timer keeps running.
        if (errCode == 120020) {
            toBindSucessActivity();
        }
    }

    /**
     * Posts each configuration status to the UI thread via runOnUiThread and logs three of them:
     * connecting, connected and platform-registered. Other statuses are ignored.
     */
    EZOpenSDKListener.EZStartConfigWifiCallback mEZStartConfigWifiCallback = new EZOpenSDKListener.EZStartConfigWifiCallback() {
        @Override
        public void onStartConfigWifiCallback(String s, final EZConstants.EZWifiConfigStatus ezWifiConfigStatus) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING) {
                        Log.d("正在连接", "-----");
                    } else if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED) {
                        Log.d("链接成功", "------");
                    } else if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED) {
                        Log.d("注册成功", "----");
                    }
                }
            });
        }
    };

    /**
     * Turns the remaining time into a count that drives the progress value, the periodic probes
     * and the failure cutoff.
     */
    class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // With l near 60,000, round(100) - 1 gives 99. With l near 6,600 it gives 10, and with
            // l near 1,200 it gives 1.
            int time = (int) (Math.round(l / 600.0) - 1);
            // A count of 1 means about 1.2 s remain, and at that point the bind is treated as
            // failed.
            if (time == 1) {
                toBindFailActivity();

            } else {
                // Counts that are multiples of ten (90, 80 and so on) probe the device by the
                // camera's sequence, roughly every 6 s.
                if (time % 10 == 0) {

                    mPresenter.probeDeviceInfo(resourceBean.getSequence());

                }
            }
            // Progress is 100 - time, so a count of 99 shows 1 and a count of 1 shows 99. This
            // also runs on the tick that triggers failure.
            cus_pro.setmFirstValue(100 - time);
        }

        @Override
        public void onFinish() {
            // When the minute runs out, the animation stops and progress is filled to 100.
            drawable.stop();

            cus_pro.setmFirstValue(100);
        }
    }

}
