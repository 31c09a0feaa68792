package com.garbedor.zzhopen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.garbedor.zzhopen.base.DisposableManager;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.main.MainService;
import com.garbedor.zzhopen.data.source.remote.main.PushMessageQuantityBean;
import com.garbedor.zzhopen.data.source.remote.update.OkGoUpdateHttpUtil;
import com.garbedor.zzhopen.data.source.remote.update.UpdateBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.main.fragment.ChatFragment;
import com.garbedor.zzhopen.main.fragment.MineFragment;
import com.garbedor.zzhopen.main.fragment.SmartPigFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.PigProductionFragment;
import com.garbedor.zzhopen.piglinkdevice.fragment.SafeFragment;
import com.garbedor.zzhopen.push.PushSet;
import com.garbedor.zzhopen.usual.RuntimeRationale;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.TabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Hosts the five bottom tabs. Each tab's fragment is created on first selection and is then only
 * hidden and shown, so fragment state survives tab switches.
 */
public class MainActivity extends AppCompatActivity {


    @BindView(R.id.fram_main)
    FrameLayout framMain;
    @BindView(R.id.ctl_main)
    public CommonTabLayout ctlMain;
    @BindView(R.id.ivMineSetting)
    ImageView ivMineSetting;
    @BindView(R.id.tvPigfarmLocation)
    TextView tvPigfarmLocation;
    @BindView(R.id.llPigfarmLocation)
    LinearLayout llPigfarmLocation;
    @BindView(R.id.tvMainTitle)
    TextView tvMainTitle;
    @BindView(R.id.ivMainTitle)
    ImageView ivMainTitle;
    @BindView(R.id.clTitle)
    ConstraintLayout clTitle;

    //查询登录用户信息
    User user;
    private String mUserName;

    private String TAG;

    public PigProductionFragment pigProductionFragment;
    public com.garbedor.zzhopen.main.fragment.PigProductionFragment pigProductionFragmentOld;
    public ChatFragment chatFragment;
    public SmartPigFragment smartPigFragment;

    public SafeFragment safeFragment;

    public MineFragment mineFragment;

    public static boolean isTouchable = true;

    public int pushMessageQuantity;

    public String pigframId;
    public String loginToken;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The titles and both icon arrays are read by the same index in initData and must stay the
     * same length. Index i here must match case i in changeFragment, and index 2 is the tab that
     * carries the message badge.
     */
    private String[] mTitles = {"猪智汇", "猪生产", "消息", "生物安全", "我"};
    private int[] mIconSelectedIds = {R.mipmap.smartpig_selected, R.mipmap.pigproduction_selected,
            R.mipmap.chat_selected, R.mipmap.safe_selected, R.mipmap.me_selected};
    private int[] mIconUnSelectedIds = {R.mipmap.smartpig_unselected, R.mipmap.pigproduction_unselected,
            R.mipmap.chat_unselected, R.mipmap.safe_unselected, R.mipmap.me_unselected};
    private MainService service;

    //qq
    public static Tencent mTencent;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    /**
     * Index of the tab last passed to changeFragment.
     */
    private int framePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initView and initData, which touch ctlMain and the title
        // views.
        ButterKnife.bind(this);
        TAG = this.getClass().getName();
        Intent intent = getIntent();
        mUserName = intent.getStringExtra("userName");
        mTencent = Tencent.createInstance(Constants.QQAppid, this);
        // Checked for null before the crash report and push tag steps below.
        user = UserRepository.getInstance(this).loadUserInfo();
        initView();
        // initData sets service, loginToken and pigframId, which onResume needs for the badge
        // request.
        initData();
        String channel = "zzh";
        if (user != null) {
            // Crash reports are keyed by account and farm id joined with "---".
            CrashReport.setUserId(user.getUserAccount() + "---" + user.getPigframId());
            new PushSet().setPushTag(this, user);
        }

        // Bundle.getString gives null when the key is absent, so "zzh" is kept only when the
        // lookup throws.
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(channel);  //设置渠道
        strategy.setAppVersion("2.0.2.7"); //App的版本
        CrashReport.initCrashReport(this, strategy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //升级检查
        checkUpdate();
        //获取推送消息数量
        if (!TextUtils.isEmpty(pigframId)){
            getPushMessageQuantity();
        } else {
            // Falls back to the farm id stored with the user when none has been set through
            // setPigframId.
            pigframId = user.getPigframId();
            getPushMessageQuantity();
        }
        //检查推送通知开关
        openNotification(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTabEntities.clear();
        // Drops the subscriptions registered under this class's name.
        DisposableManager.getInstance().clear(TAG);
        ImmersionBar.with(this).destroy();
    }

    public void getPushMessageQuantity() {
        // Requires service, so initData must have run first.
        service.getPushMessageQuantity(loginToken, pigframId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PushMessageQuantityBean>() {
                    @Override
                    public void accept(PushMessageQuantityBean data) throws Exception {
                        int messageQ = data.getResource().getCount();
                        pushMessageQuantity = messageQ;
                        // Index 2 is the message tab; a zero count removes the badge instead of
                        // showing 0.
                        if (messageQ == 0) {
                            ctlMain.hideMsg(2);
                        } else {
                            ctlMain.showMsg(2, messageQ);
                            //小圆点位置
                            if (messageQ > 99) {
                                ctlMain.setMsgMargin(2, -10f, 5f);
                            } else {
                                ctlMain.setMsgMargin(2, -5f, 5f);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Having an error consumer keeps a failed request away from RxJava's global
                    // error handler. On failure the badge and pushMessageQuantity keep their
                    // previous values.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void initView() {
        setTitleColor(R.color.colorWhite);
    }

    protected void initData() {
        service = NetWorkApi.getMainService();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectedIds[i], mIconUnSelectedIds[i]));
        }
        initTabItem();

        //获取用户信息
        if (user != null) {
            loginToken = user.getLoginToken();
            pigframId = user.getPigframId();
        }

        // The tip shows only for farms not listed in "oldPigFarmId", and only while "showMainTips"
        // is still true. That flag is global, not per farm.
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Set<String> set = sp.getStringSet("oldPigFarmId", null);
        boolean show = sp.getBoolean("showMainTips", true);
        if (set == null || !set.contains(user.getPigframId())) {
            if (show) {
                Dialog dialog = new Dialog(this);
                // Outside taps are ignored. Only the tvIKnow button stores the flag, so closing
                // the dialog with back shows it again on the next launch.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.layout_main_tips);
                dialog.findViewById(R.id.tvIKnow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        sp.edit().putBoolean("showMainTips", false).apply();
                    }
                });
                dialog.show();
            }
        }
    }

    private void initTabItem() {
        ctlMain.setTabData(mTabEntities);
        ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Constants.showFragmentPosition = position;
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens the tab kept in the static Constants.showFragmentPosition, which outlives this
        // activity instance.
        changeFragment(Constants.showFragmentPosition);
    }

    /**
     * Hides every created fragment, then adds the selected one on first use or shows it. Setting
     * framePosition here does not update Constants.showFragmentPosition. A position outside 0..4
     * hides everything and shows nothing.
     */
    public void changeFragment(int position) {
        framePosition = position;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 0:
                setTitleColor(R.color.colorWhite);
                clTitle.setVisibility(View.VISIBLE);
                llPigfarmLocation.setVisibility(View.VISIBLE);
                tvMainTitle.setVisibility(View.GONE);
                ivMainTitle.setVisibility(View.VISIBLE);
                ivMineSetting.setVisibility(View.GONE);
                if (smartPigFragment == null) {
                    smartPigFragment = SmartPigFragment.newInstance();
                    transaction.add(R.id.fram_main, smartPigFragment);
                } else {
                    transaction.show(smartPigFragment);
                }
                break;
            case 1:
                setTitleColor(R.color.colorWhite);
                clTitle.setVisibility(View.VISIBLE);
                llPigfarmLocation.setVisibility(View.GONE);
                tvMainTitle.setVisibility(View.VISIBLE);
                ivMainTitle.setVisibility(View.GONE);
                ivMineSetting.setVisibility(View.GONE);
                tvMainTitle.setText("猪生产");

                // Farms in the "oldPigFarmId" set get the production fragment from the
                // main.fragment package; all others get the one from newpigproduction.
                // hideFragments reads the same set to decide which of the two to hide.
                SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                Set<String> set = sp.getStringSet("oldPigFarmId", null);
                if (set != null && set.contains(user.getPigframId())) {
                    if (pigProductionFragmentOld == null) {
                        pigProductionFragmentOld = com.garbedor.zzhopen.main.fragment.PigProductionFragment.newInstance();
                        transaction.add(R.id.fram_main, pigProductionFragmentOld);
                    } else {
                        transaction.show(pigProductionFragmentOld);
                    }
                } else {
                    if (pigProductionFragment == null) {
                        pigProductionFragment = PigProductionFragment.Companion.newInstance();
                        transaction.add(R.id.fram_main, pigProductionFragment);
                    } else {
                        transaction.show(pigProductionFragment);
                    }
                }

                break;
            case 2:
                setTitleColor(R.color.colorWhite);
                clTitle.setVisibility(View.VISIBLE);
                llPigfarmLocation.setVisibility(View.GONE);
                tvMainTitle.setVisibility(View.VISIBLE);
                ivMainTitle.setVisibility(View.GONE);
                ivMineSetting.setVisibility(View.VISIBLE);
                ivMineSetting.setImageResource(R.mipmap.icon_set_add);
                tvMainTitle.setText("消息");
                if (chatFragment == null) {
                    chatFragment = ChatFragment.newInstance();
                    transaction.add(R.id.fram_main, chatFragment);
                } else {
                    transaction.show(chatFragment);
                }

                break;
            case 3:
                setTitleColor(R.color.colorWhite);
                clTitle.setVisibility(View.VISIBLE);
                llPigfarmLocation.setVisibility(View.GONE);
                tvMainTitle.setVisibility(View.VISIBLE);
                ivMainTitle.setVisibility(View.GONE);
                ivMineSetting.setVisibility(View.GONE);
                tvMainTitle.setText("生物安全");
                if (safeFragment == null) {
                    safeFragment = SafeFragment.newInstance();
                    transaction.add(R.id.fram_main, safeFragment);
                } else {
                    transaction.show(safeFragment);
                }
                break;
            case 4:
                // Only this tab hides the title bar and uses a gray status bar.
                setTitleColor(R.color.colorBgGray);
                clTitle.setVisibility(View.GONE);
                llPigfarmLocation.setVisibility(View.GONE);
                tvMainTitle.setVisibility(View.VISIBLE);
                tvMainTitle.setText("个人中心");
                ivMainTitle.setVisibility(View.GONE);
                ivMineSetting.setVisibility(View.GONE);
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    transaction.add(R.id.fram_main, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments already created are hidden. Of the two production fragments, only the one
     * selected by the current farm's "oldPigFarmId" entry is hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (chatFragment != null) {
            transaction.hide(chatFragment);
        }

        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Set<String> set = sp.getStringSet("oldPigFarmId", null);
        if (set != null && set.contains(user.getPigframId())) {
            if (pigProductionFragmentOld != null) {
                transaction.hide(pigProductionFragmentOld);
            }
        } else {
            if (pigProductionFragment != null) {
                transaction.hide(pigProductionFragment);
            }
        }

        if (smartPigFragment != null) {
            transaction.hide(smartPigFragment);
        }
        if (safeFragment != null) {
            transaction.hide(safeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch from this activity uses the slide-left animation, including the home intent
        // sent in exit().
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never finishes the activity directly; it always goes through the double-press
        // check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // 监听返回键双击事件
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            // The second press must come within 2000 ms of the hint. Presses at 0 and 1500 ms
            // exit; presses at 0 and 2500 ms only show the hint again.
            ToastUtil.showCenter(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // While a download runs, going to the home screen keeps the process, and the download
            // with it, alive. Otherwise the whole process ends.
            if (DownloadService.isRunning) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } else {
                System.exit(0);
            }
        }
    }

    public int getFramePosition() {
        return framePosition;
    }

    public void setFramePosition(int framePosition) {
        this.framePosition = framePosition;
    }

    public void setPigframId(String pigframId) {
        this.pigframId = pigframId;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * 读写权限
     */
    private void applyPermissions() {
        AndPermission.with(this).runtime()
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtil.showCenter(getApplicationContext(), "存储空间权限是运行必须的");
                        applyPermissions();
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            Permission.transformText(MainActivity.this, permissions);
                            String message = getString(R.string.message_permission_always_failed);
                            DialogUtils.showQMessageDialog(MainActivity.this, getString(R.string.prompt_tips), message, new CommonDialogListener() {
                                @Override
                                public void onSuccess(String data, int position) {

                                }

                                @Override
                                public void onFailed(String data, int position) {

                                }
                            });
                        }
                    }
                })
                .start();
    }

    private void checkUpdate() {
        // Downloaded packages go to the app's external "apk" directory, which noNewApp clears.
        String targetPath = getExternalFilesDir("apk").getAbsolutePath();
        // A one-element array lets the anonymous callback store the new version in a final local.
        final String[] version = {""};
        String channel = "zzh";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Same channel lookup as in onCreate; the channel is appended to Constants.UPDATE_URL
            // to pick the update endpoint.
            channel = appInfo.metaData.getString("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new UpdateAppManager
                .Builder()//必须设置，当前Activity
                .setActivity(this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(Constants.UPDATE_URL + channel)
                //以下设置，都是可选
                //设置请求方式，默认get
                .setPost(false)
                //下载新的 app 存放路径，包含文件名
                .setTargetPath(targetPath)
                .build()
                //检测是否有新版本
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
                        UpdateBean.ResourceBean resource = new Gson().fromJson(json, UpdateBean.class).getResource();
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(compareVersion(AppUpdateUtils.getVersionName(MainActivity.this), resource.getNewVersion()) >= 0 ? "No" : "Yes")
                                //（必须）新版本号，
                                .setNewVersion(resource.getNewVersion())
                                //（必须）下载地址
                                .setApkFileUrl(resource.getApkFileUrl())
                                //（必须）更新内容
                                .setUpdateLog(resource.getUpdateLog())
                                //（必须）大小，不设置不显示大小，设置了自动显示大小
                                .setTargetSize(resource.getTargetSize())
                                //（可选）MD5校验
                                .setNewMd5(resource.getNewMd5());
                        // "0" marks an optional update and "1" a forced one; any other value
                        // leaves the bean's default.
                        if ("0".equals(resource.getIsUpdate())) {
                            updateAppBean.setConstraint(false);
                        } else if ("1".equals(resource.getIsUpdate())) {
                            updateAppBean.setConstraint(true);
                        }
                        version[0] = resource.getNewVersion();
                        return updateAppBean;
                    }

                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // The constraint flag set in parseJson is passed on to the dialog.
                        DialogUtils.showCheckUpdateDialog(MainActivity.this, updateApp, updateAppManager, updateApp.isConstraint(), null);
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        // With no newer version, the leftover package directory is emptied and
                        // removed; errors are only logged.
                        try {
                            String targetPath = getExternalFilesDir("apk").getAbsolutePath();
                            File file = new File(targetPath);
                            if (file.exists()) {
                                File[] listFiles = file.listFiles();
                                for (File listFile : listFiles) {
                                    listFile.delete();
                                }
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 判断 用户是否 开启了 通知权限，默认已开启
     *
     * @param context 上下文
     */
    private void openNotification(final Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // "show" stays true until the user cancels this prompt once; after that it is never shown
        // again.
        boolean show = sp.getBoolean("show", true);
        if (!(ToastUtil.isNotificationEnabled(context)) && show) {
            DialogUtils.showUsualDialog(context, "接收推送通知，请打开通知权限", 0, new CommonDialogListener() {
                @Override
                public void onSuccess(String data, int position) {
                    try {
                        Intent localIntent = new Intent();
                        // API 26 and up opens this app's notification settings page; older
                        // versions open the app details page.
                        if (Build.VERSION.SDK_INT >= 26) {
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
                            localIntent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                        } else {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        }
                        startActivity(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Falls back to the general settings screen when the specific page cannot
                        // be opened.
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                }

                @Override
                public void onFailed(String data, int position) {
                    sp.edit().putBoolean("show", false).apply();
                    ToastUtil.showCenterLong(context, "取消后，将无法接收到推送通知");
                }
            });
        }
    }

    @Override
    public void setTitleColor(int color) {
        // The night-mode bits of uiMode choose the font: dark status bar text except in night
        // mode.
        int type = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        //非夜间模式下状态栏使用深色字体
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarColor(color).statusBarDarkFont(type != Configuration.UI_MODE_NIGHT_YES).init();
    }

    // Compares dotted version strings part by part; missing parts count as 0.
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }
}
