/*
 * Hosts the splash screen: it places the splash fragment in its frame and prepares global settings
 * before anything else uses them. initData replaces the server URLs with a stored one when
 * present, reads the log switch, and picks which launcher icon component is enabled from the
 * current time. The Back key is swallowed, so the splash screen cannot be left that way.
 */
package com.garbedor.zzhopen.splash;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class SplashActivity extends BaseActivity {
    @Override
    public void initView() {
        // When the activity is recreated the fragment manager restores the existing fragment, so a
        // new one is added only when none is in the frame.
        SplashFragment fragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.frame_splash);
        if (fragment == null) {
            fragment = SplashFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_splash);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A stored non-empty base URL replaces the global one. The login, update, picture, privacy
        // and agreement URLs are derived strings, so they must be rebuilt here too or they keep the old host.
        SharedPreferences sp = getSharedPreferences("BaseUrl", Context.MODE_PRIVATE);
        String baseUrl = sp.getString("BaseUrl", "");
        if (!baseUrl.equals("")) {
            Constants.BASE_URL = baseUrl;// Global address
            Constants.EndPoint = baseUrl;// BOS (photos and attachments of the apply screens)
            Constants.LOGIN_BASE_URL = Constants.BASE_URL + "applogin/";// Login address
            Constants.UPDATE_URL = Constants.BASE_URL + "public/queryVersion?cname=";// Upgrade address
            Constants.IMG_URL = Constants.BASE_URL;
            Constants.PRIVACY_URL = Constants.BASE_URL + "public/privacy.html";
            Constants.USER_XIYI_URL = Constants.BASE_URL + "public/agreement.html";
        }
        // Read from the same preferences file as the URL and false when never stored; this runs
        // before the fragment loads any data.
        Constants.isShowLog = sp.getBoolean("cbLog", false);
        // 在固定时间段内使用新图标，其余时间使用默认图标
        if (System.currentTimeMillis() > 1612368000000L && System.currentTimeMillis() < 1613750400000L) {
            // Outside the window, or exactly on either bound, code 2 restores the default icon.
            switchIcon(1);
        } else {
            switchIcon(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the default handling that would close the activity
            // never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * @param useCode 1 - 启用新图标  2 - 启用默认图标
     */
    private void switchIcon(int useCode) {
        // Code 1 enables the new icon component and disables the default one, and code 2 does the
        // reverse. Any other value disables both components.
        try {
            PackageManager pm = getPackageManager();
            // 默认图标的启用状态
            ComponentName componentName1 = new ComponentName(this, "com.garbedor.zzhopen.icon_tag");
            int flag1 = useCode == 2 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // The state is written only when it differs. A component that was never set reports
            // the default state, which is not ENABLED, so the first run writes it explicitly;
            // DONT_KILL_APP keeps the process running while the change is made.
            if (pm.getComponentEnabledSetting(componentName1) != flag1) {
                pm.setComponentEnabledSetting(componentName1, flag1, PackageManager.DONT_KILL_APP);
            }

            // 新图标的启用状态
            ComponentName componentName2 = new ComponentName(this, "com.garbedor.zzhopen.icon_tag_new");
            int flag2 = useCode == 1 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            if (pm.getComponentEnabledSetting(componentName2) != flag2) {
                pm.setComponentEnabledSetting(componentName2, flag2, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception e) {
            // Any failure is only printed, and whatever state was already applied is kept.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }
}
