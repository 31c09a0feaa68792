/*
 * Shows a randomly chosen stored splash image and then hands control to the presenter's isLogging.
 * The presenter answers through the view callbacks: updateLayout(1) opens the main screen with the
 * user name from setUserName, and any other state opens login. initData creates the presenter and
 * starts a countdown, and either the countdown ending or a tap on the skip text calls isLogging.
 * Helpers also request storage permission and check for an app update, and the update check
 * finishes by calling isLogging when no update is installed.
 */
package com.garbedor.zzhopen.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.source.remote.update.OkGoUpdateHttpUtil;
import com.garbedor.zzhopen.data.source.remote.update.UpdateBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.usual.RuntimeRationale;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 启动屏
 */
public class SplashFragment extends BaseFragment implements SplashContract.View {

    Unbinder unbinder;
    @BindView(R.id.ivSplash)
    ImageView ivSplash;
    @BindView(R.id.ivSplashBg)
    ImageView ivSplashBg;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;

    private MyCountDown myCountDown;

    /**
     * Set only through setUserName and sent as the "userName" extra; if it was never set by then,
     * the extra is null.
     */
    private String mUserName;

    private SplashContract.Presenter mPresenter;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        unbinder = ButterKnife.bind(SplashFragment.this, view);
        List<String> fileNameList = new ArrayList<>();
        // The names are gathered in the same order as files, so an index found in fileNameList
        // also selects the matching File.
        String dir = mContext.getExternalFilesDir("splash").getAbsolutePath();
        File[] files = new File(dir).listFiles();
        for (File file : files) {
            fileNameList.add(file.getName());
        }
        if (files.length > 0) {
            SharedPreferences userInfo = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            String splashStr = userInfo.getString(Constants.SP_SPLASH, "");
            // The stored value is a list of file names separated by '|'. Example: "a.png|b.png"
            // gives two names, and nextInt(2) picks either 0 or 1.
            String[] splashArr = splashStr.split("\\|");
            Random random = new Random();
            int i = random.nextInt(splashArr.length);
            int index = fileNameList.indexOf(splashArr[i]);
            // A picked name that matches no stored file shows no image, and the layout's default
            // appearance stays.
            if (index >= 0) {
                File file = files[index];
                Glide.with(mContext).load(file).into(ivSplash);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                // The background takes the colour of pixel (1,1) so it blends with the image edge.
                // A file that does not decode leaves the background as it is; a decoded image must
                // be at least 2x2 pixels.
                if (bitmap != null) {
                    int color = bitmap.getPixel(1, 1);
                    ivSplashBg.setBackgroundColor(color);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops a later onFinish from calling isLogging after the view is
        // gone.
        mPresenter.onDestroy();
        myCountDown.cancel();
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests composed with this transformer are ended when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("userName", mUserName);
        startActivity(intent);
        // Finishing the host keeps the splash screen out of the back stack.
        getActivity().finish();
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void updateLayout(int loginState) {
        if (loginState == 1) {
            toMainActivity();
        } else {
            toLoginActivity();
        }
    }

    @Override
    public void setUserName(String userName) {
        mUserName = userName;
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initListener() {
        tvCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first and then calling onFinish directly runs isLogging right away,
                // and the timer cannot call it a second time.
                myCountDown.cancel();
                myCountDown.onFinish();
            }
        });
    }

    @Override
    protected void initData() {
        // 初始化 Presenter
        new SplashPresenter(mContext, this);
        // mPresenter is assigned only in setPresenter, so the presenter created above must have
        // called it by this point.
        mPresenter.getPigProduction();
        // With a total of 1 ms and an interval of 1 ms the timer finishes almost right after
        // start, and any onTick would show 1/1000 = 0 seconds.
        myCountDown = new MyCountDown(1L, 1L);
        myCountDown.start();
        // 先设置显示文字
        tvCountDown.setText("跳过 " + 2 + "s");
    }

    /**
     * Asks at runtime for storage read and write. Each denial shows a toast and asks again, and a
     * permanent denial also opens a message dialog whose buttons do nothing.
     */
    private void applyPermissions() {
        AndPermission
                .with(SplashFragment.this)
                .runtime()
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> permissions) {
                        showToast("存储空间权限是运行必须的");
                        applyPermissions();
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            // 权限被永久拒绝时，用对话框提示用户
                            Permission.transformText(mContext, permissions);
                            String message = mContext.getString(R.string.message_permission_always_failed);
                            DialogUtils.showQMessageDialog(
                                    mContext,
                                    getString(R.string.prompt_tips),
                                    message,
                                    new CommonDialogListener() {
                                        @Override
                                        public void onSuccess(String data, int code) {

                                        }

                                        @Override
                                        public void onFailed(String data, int code) {

                                        }
                                    }
                            );
                        }
                    }
                })
                .start();
    }

    /**
     * 检查项目更新
     */
    private void checkUpdate() {
        // Downloaded packages are kept under the app's external "apk" directory, the same one that
        // noNewApp clears.
        String path = mContext.getExternalFilesDir("apk").getAbsolutePath();
        String channel;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    mContext.getPackageName(), PackageManager.GET_META_DATA);
            // The channel comes from the manifest's CHANNEL metadata. Any exception, including a
            // null metaData when the manifest has no metadata, falls back to "zzh".
            channel = applicationInfo.metaData.getString("CHANNEL");
        } catch (Exception e) {
            channel = "zzh";
            e.printStackTrace();
        }
        // A one-element array lets the anonymous callback store the server version, since a
        // captured local must be effectively final.
        final String[] version = {""};
        new UpdateAppManager
                .Builder()
                .setActivity(getActivity())
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(Constants.UPDATE_URL + channel)
                .setPost(false)
                .setTargetPath(path)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        UpdateBean jsonInfo = new Gson().fromJson(json, UpdateBean.class);
                        UpdateBean.ResourceBean resource = jsonInfo.getResource();
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(MainActivity.compareVersion(AppUpdateUtils.getVersionName(mContext), resource.getNewVersion()) >= 0 ? "No" : "Yes")
                                //（必须）新版本号，
                                .setNewVersion(resource.getNewVersion())
                                //（必须）下载地址
                                .setApkFileUrl(resource.getApkFileUrl())
                                //（必须）更新内容
                                .setUpdateLog(resource.getUpdateLog())
                                //（必须）文件大小，根据需要自己传
                                .setTargetSize(resource.getTargetSize())
                                //（必须）安装包MD5校验
                                .setNewMd5(resource.getNewMd5());
                        //（必须）是否强制更新
                        if ("0".equals(resource.getIsUpdate())) {
                            updateAppBean.setConstraint(false);
                        } else if ("1".equals(resource.getIsUpdate())) {
                            updateAppBean.setConstraint(true);
                        }
                        version[0] = resource.getNewVersion();
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // The presenter is passed to the dialog along with the update details and
                        // whether the update is forced.
                        DialogUtils.showCheckUpdateDialog(
                                mContext, updateApp, updateAppManager,
                                updateApp.isConstraint(), mPresenter
                        );
                    }

                    /**
                     * 网络请求之后，无新版本，或者craeck出现异常，走此逻辑
                     *
                     * @param error 不为null，表示craeck异常
                     */
                    @Override
                    public void noNewApp(String error) {
                        // When there is no new version or the check fails, the stored packages and
                        // their directory are removed. A deletion error is only printed, so
                        // isLogging still runs afterwards.
                        try {
                            String path = mContext.getExternalFilesDir("apk").getAbsolutePath();
                            File file = new File(path);
                            if (file.exists()) {
                                File[] files = file.listFiles();
                                for (File f : files) {
                                    f.delete();
                                }
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mPresenter.isLogging();
                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Counts down on the label and calls isLogging when it ends, which is the same step the skip
     * tap triggers.
     */
    private class MyCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 1999 ms left shows 1s.
            long seconds = millisUntilFinished / 1000;
            tvCountDown.setText("跳过 " + seconds + "s");
        }

        @Override
        public void onFinish() {
            mPresenter.isLogging();
        }
    }
}
