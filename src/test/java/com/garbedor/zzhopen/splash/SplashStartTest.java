package com.garbedor.zzhopen.splash;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.noStoredUser;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1: the launcher screen sends a new user to the login screen and a stored session to the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void withoutStoredUserSplashOpensLogin() {
        TestServer.pointAppAtServer();
        noStoredUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedUserIsLoggedInAgainAndOpensMain() {
        User stored = login("13800001001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the silent re-login stored the session the server gave this time
        User now = UserRepository.getInstance(RuntimeEnvironment.getApplication()).loadUserInfo();
        assertNotNull(now);
        assertEquals(stored.getUserAccount(), now.getUserAccount());
        assertEquals(TestServer.server().store().userIdForToken(now.getLoginToken()).toString(), now.getUserId());
    }
}
