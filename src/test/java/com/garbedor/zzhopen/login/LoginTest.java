/*
 * Exercises each panel of the login screen against the stub server: password login, SMS-code
 * login, registration and password reset. Each test checks which screen the app starts next and
 * what session it stores. open prepares state that outlives a test: it points the network layer at
 * the server, clears any stored user, writes the privacy flag and only then builds the activity.
 * type refuses fields that are hidden or zero-sized, so a test must click to switch panels before
 * typing. SMS codes are read back from the server's store.
 */
package com.garbedor.zzhopen.login;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.noStoredUser;
import static com.garbedor.zzhopen.login.StartTestSupport.register;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.activity.ChoseIdentityActivity;
import com.garbedor.zzhopen.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's panels against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The preference must be committed before the activity is built, since the screen reads it
     * while starting; commit writes it synchronously.
     */
    private LoginActivity open(boolean privacyRead) {
        TestServer.pointAppAtServer();
        // A session left by an earlier test would change where the screen leads, since the
        // repository keeps rows across tests.
        noStoredUser();
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().putBoolean("userPrivacy", privacyRead).commit();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Goes through seen, so typing into a hidden or zero-sized panel fails at once instead of
     * silently filling an invisible field.
     */
    private static void type(LoginActivity a, int id, String text) {
        ((EditText) StartTestSupport.seen(a.findViewById(id))).setText(text);
    }

    private static String nextScreen(LoginActivity a) {
        // Peeking waits without consuming; getNextStartedActivity then removes the intent, so a
        // later call sees only newer ones.
        waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void passwordLoginAfterPrivacyConsentOpensMainAndStoresTheSession() {
        register("13800001101", "secret1", true);
        LoginActivity a = open(false);
        // first run: the privacy dialog; 同意 ticks the box
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Accepting must tick cbPrivacy on the screen itself, which is checked before any login is
        // tried.
        click(privacy.findViewById(R.id.tv_confirm));
        assertTrue(((CheckBox) a.findViewById(R.id.cbPrivacy)).isChecked());

        type(a, R.id.edt_user_pwdlogin, "13800001101");
        type(a, R.id.edt_pwd_pwdlogin, "secret1");
        click(a.findViewById(R.id.tv_sub_pwdlogin));

        assertEquals(MainActivity.class.getName(), nextScreen(a));
        // The stored user must match the server: its id is compared with the user the server maps
        // to the issued token.
        User user = UserRepository.getInstance(a).loadUserInfo();
        assertNotNull(user);
        assertEquals("13800001101", user.getUserAccount());
        assertEquals(user.getUserId(), String.valueOf(TestServer.server().store().userIdForToken(user.getLoginToken())));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() {
        register("13800001102", "secret1", true);
        LoginActivity a = open(true);
        type(a, R.id.edt_user_pwdlogin, "13800001102");
        type(a, R.id.edt_pwd_pwdlogin, "secret2");
        click(a.findViewById(R.id.tv_sub_pwdlogin));
        // The toast marks that the server has answered; only then do the missing next screen and
        // stored user mean the login was refused rather than still pending.
        waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
        assertEquals(null, UserRepository.getInstance(a).loadUserInfo());
    }

    @Test
    public void smsLoginWithTheSentCodeOpensMain() {
        register("13800001103", "secret1", true);
        LoginActivity a = open(true);
        // tv_yzm_pwdlogin switches to the SMS panel; typing into its fields before this would fail
        // in seen.
        click(a.findViewById(R.id.tv_yzm_pwdlogin));
        type(a, R.id.edt_user_yzmlogin, "13800001103");
        click(a.findViewById(R.id.tv_getyzm_yzmlogin));
        // Waits for both the stored code and the 验证码已发送 toast, so the code typed next is the one
        // just sent; the null check guards the equals call.
        waitFor("the code", () -> TestServer.server().store().lastSmsCode("13800001103") != null
                && ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals("验证码已发送"));
        type(a, R.id.edt_yzm_yzmlogin, TestServer.server().store().lastSmsCode("13800001103"));
        click(a.findViewById(R.id.tv_sub_yzmlogin));

        assertEquals(MainActivity.class.getName(), nextScreen(a));
        assertEquals("13800001103", UserRepository.getInstance(a).loadUserInfo().getUserAccount());
    }

    @Test
    public void registerCreatesTheAccountAndSendsTheNewUserToChooseIdentity() {
        // No register call: the phone must be unknown to the server so the registration panel
        // creates the account.
        LoginActivity a = open(true);
        click(a.findViewById(R.id.tv_regin_pwdlogin));
        type(a, R.id.edt_user_regin, "13800001104");
        click(a.findViewById(R.id.tv_getyzm_regin));
        waitFor("the code", () -> TestServer.server().store().lastSmsCode("13800001104") != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.edt_yzm_regin, TestServer.server().store().lastSmsCode("13800001104"));
        type(a, R.id.edt_pwd_regin, "newpw1");
        type(a, R.id.edt_pwd_moreregin, "newpw1");
        click(a.findViewById(R.id.tv_sub_regin));

        waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChoseIdentityActivity.class.getName(), next.getComponent().getClassName());
        // The token handed to the identity screen must be a live session on the server.
        assertNotNull(TestServer.server().store().userIdForToken(next.getStringExtra("loginToken")));
        // the account exists with the chosen password
        UserNetworkBean back = NetWorkApi.getUserService().getUserData(null, "13800001104", "newpw1", null, 0).blockingFirst();
        assertEquals("0", back.getCode());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        register("13800001105", "oldpw1", true);
        LoginActivity a = open(true);
        click(a.findViewById(R.id.tv_forgetpwd_pwdlogin));
        type(a, R.id.edt_user_forgetpwd, "13800001105");
        click(a.findViewById(R.id.tv_getyzm_forgetpwd));
        waitFor("the code", () -> TestServer.server().store().lastSmsCode("13800001105") != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.edt_yzm_forgetpwd, TestServer.server().store().lastSmsCode("13800001105"));
        type(a, R.id.edt_pwd_forgetpwd, "newpw2");
        type(a, R.id.edt_pwd_moreforgetpwd, "newpw2");
        click(a.findViewById(R.id.tv_sub_forgetpwd));
        // The success toast marks the reset as done before the two logins below are tried.
        waitFor("the answer", () -> "密码更新成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("0", NetWorkApi.getUserService().getUserData(null, "13800001105", "newpw2", null, 0).blockingFirst().getCode());
        // Any code other than "0" counts as the old password being rejected.
        assertTrue(!"0".equals(NetWorkApi.getUserService().getUserData(null, "13800001105", "oldpw1", null, 0).blockingFirst().getCode()));
    }
}
