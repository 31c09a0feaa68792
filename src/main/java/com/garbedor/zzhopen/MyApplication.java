/*
 * Process-wide start-up. Before onCreate runs, attachBaseContext installs MultiDex and then Tinker
 * through Beta. onCreate then starts Bugly, applies the saved or time-based night mode, and
 * initialises push, BLE, EZOpenSDK, the IWXAPI client and, for some manifest channels,
 * JMessageClient. It finishes by fixing the Joda-Time default zone. mWXAPI is a static handle that
 * other code reads after this setup; it stays null until onCreate has run.
 */
package com.garbedor.zzhopen;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.jpush.im.android.api.JMessageClient;

import com.clj.fastble.BleManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.videogo.openapi.EZOpenSDK;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.push.PushSet;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import org.joda.time.DateTimeZone;

public class MyApplication extends Application {

    /**
     * Static so any class can reach the registered client without a Context; it is assigned in
     * initSDK and is null before Application.onCreate.
     */
    public static IWXAPI mWXAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        Bugly.init(this, Constants.Bugly_AppId, false);
        initDarkMode();
        initSDK();

        // Joda-Time's default zone becomes a fixed +08:00 offset with no daylight rules, so
        // DateTime values built without an explicit zone use it whatever the device's zone setting
        // is.
        DateTimeZone zone = DateTimeZone.forID("+08:00");
        DateTimeZone.setDefault(zone);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here so that classes in secondary dex files can be loaded on
        // devices without native multidex support; Beta.installTinker is called only after it.
        MultiDex.install(base);

        Beta.installTinker();
    }

    public static EZOpenSDK getOpenSDK() {
        // The singleton is configured by showSDKLog, enableP2P and initLib in initSDK, which runs
        // during onCreate.
        return EZOpenSDK.getInstance();
    }

    private void initSDK(){
        Bugly.setIsDevelopmentDevice(this, false);
        // 初始化推送
        new PushSet().initPush(this);
        // 初始化蓝牙组件
        BleManager.getInstance().init(this);

        // debug 模式的打印
        EZOpenSDK.showSDKLog(false);
        EZOpenSDK.enableP2P(false);
        EZOpenSDK.initLib(this, Constants.EZ_APP_KEY);

        // init WxApi
        mWXAPI = WXAPIFactory.createWXAPI(this, Constants.WXAppid, true);
        mWXAPI.registerApp(Constants.WXAppid);

        // 渠道名
        String channelName = "";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The CHANNEL value comes from manifest meta-data; if the package lookup throws
            // NameNotFoundException, the name stays the empty string.
            channelName = applicationInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 指定渠道初始化
        if (channelName == null || channelName.equals("") || channelName.equals("zzh")) {
            JMessageClient.init(this, true);
            JMessageClient.setDebugMode(false);
        }
    }

    /**
     * 设置日夜间模式
     */
    private void initDarkMode() {
        SharedPreferences preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Both flags default to true, so a fresh install follows the system setting;
        // darkModeNormal is read only when darkModeSystem is false.
        boolean darkModeFlag = preferences.getBoolean("darkModeSystem", true);
        if (darkModeFlag) {
            // 跟随系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 Q
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                // Below Android 10 the choice is time based: hours 8 through 18 give light mode,
                // so a start at hour 7 or 19 is dark and one at hour 18 is still light.
                int hour = CountUtils.getIntegerByStr(TimeUtils.getHour(System.currentTimeMillis()));
                if (hour > 7 && hour < 19) {
                    // 普通模式
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                } else {
                    // 暗黑模式
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
            }
        } else {
            boolean modeNormalFlag = preferences.getBoolean("darkModeNormal", true);
            if (modeNormalFlag) {
                // 普通模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                // 暗黑模式
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }
    }
}
