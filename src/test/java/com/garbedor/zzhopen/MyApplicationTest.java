/*
 * Checks under Robolectric what MyApplication sets up at start. The manifest must use it, night
 * mode must follow the system by default, and the default Joda-Time zone must be +08:00. It also
 * checks how the stored choice in the userInfo preferences changes night mode.
 */
package com.garbedor.zzhopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void appStartsFromTheManifestAndFollowsTheSystemNightModeByDefault() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(DateTimeZone.forID("+08:00"), DateTimeZone.getDefault());
    }

    @Test
    public void nightModeFollowsTheStoredUserChoiceWhenNotFollowingTheSystem() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so onCreate, called again by hand, reads the new values.
        // With both flags false, the app is expected to force night mode on.
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putBoolean("darkModeSystem", false).putBoolean("darkModeNormal", false).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putBoolean("darkModeNormal", true).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
