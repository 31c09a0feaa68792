/*
 * Checks that a pending fan push makes PigLinkMainActivity open on its 环境 tab. The push is left in
 * the jPushNotify preferences under "name". On that tab EnvControlFragment must be shown,
 * SafeFragment hidden, and the seeded fan's pen listed. The push value must then be reset to an
 * empty string so it acts once. The test then taps the fourth tab and waits for a visible
 * DiseaseFragment that has been laid out. The device row and the push value are both written
 * before the screen is opened.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.login.StartTestSupport.findFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.PigLinkMainActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.DiseaseFragment;
import com.garbedor.zzhopen.piglinkdevice.fragment.EnvControlFragment;
import com.garbedor.zzhopen.piglinkdevice.fragment.SafeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 猪物联: a pending fan push ("风机") opens the overview on its 环境 tab, once, and the tab lists the farm's fans. */
@RunWith(RobolectricTestRunner.class)
public class PigLinkMainTest {

    @Test
    public void fanPushOpensTheEnvironmentTab() {
        User user = loginOwner("13800001612");
        Context app = RuntimeEnvironment.getApplication();
        // Long.parseLong makes row() store pigfarmId as a JSON number, since row() keeps only
        // Number values as numbers and writes everything else with String.valueOf.
        row("hwDevice", "hwDeviceId", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType2", 1,
                "hwNum", "FJ-1612", "hwName", "风机控制器", "pigpenId", 62, "pigpenName", "育肥一舍");
        // as the push receiver leaves it
        app.getSharedPreferences("jPushNotify", Context.MODE_PRIVATE).edit().putString("name", "风机").commit();

        // with the home grid's extras
        PigLinkMainActivity screen = open(PigLinkMainActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()).putExtra("comrole", "1").putExtra("companyId", user.getComId()));
        // The title bar text is the sign that the tab switch happened; waitFor runs the main
        // looper until it reads 环境.
        waitFor("the environment tab", () -> "环境".equals(text(screen.getWindow().getDecorView(), R.id.zq_title_name)));
        // Both flags are gathered over every attached fragment with |=, so any visible instance of
        // a class sets its flag and a hidden duplicate cannot clear it.
        boolean envShown = false;
        boolean safeShown = false;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            envShown |= f instanceof EnvControlFragment && !f.isHidden();
            safeShown |= f instanceof SafeFragment && !f.isHidden();
        }
        assertTrue(envShown);
        // requireView fails the test if the fragment's view has not been created yet.
        View env = findFragment(screen, EnvControlFragment.class).requireView();
        // findViewById returns null until a row has been drawn, so the null check must come before
        // text(), whose TextView cast would otherwise throw.
        waitFor("the farm's fan listed", () -> env.findViewById(R.id.tvPigpenName) != null
                && "育肥一舍".equals(text(env, R.id.tvPigpenName)));
        // safeShown was gathered as soon as the title changed, before the fan list loaded.
        assertTrue(!safeShown);
        // The key must hold an empty string, not be removed: a removed key would read as the null
        // default here and fail.
        assertEquals("", app.getSharedPreferences("jPushNotify", Context.MODE_PRIVATE).getString("name", null));

        // the 健康 tab: its drawer screen fills the frame under the tabs
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.ctl_piglink)).getChildAt(0);
        // Child index 3 of the tab strip is the fourth tab, 健康; click also idles the main looper.
        PigLinkTestSupport.click(tabs.getChildAt(3));
        // A height above zero shows the fragment was laid out in the frame, not just added and
        // unhidden.
        waitFor("the 健康 tab drawn", () -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiseaseFragment && !f.isHidden() && f.getView() != null && f.getView().getHeight() > 0));
    }
}
