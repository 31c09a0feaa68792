/*
 * Logs a user in, opens ModifyPhoneActivity with the token, asks for a code for a new phone,
 * enters the code the test server recorded for that phone, and commits. It then checks that the
 * server's user record holds the new phone as both phone and account, that LoginActivity was
 * started with no stored user, and that the old token is refused with code 401.
 * ModifyPwdTest.smsToken reads the token the form keeps for the commit.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.useraccount.activity.ModifyPhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/** The new phone, confirmed by the code sent to it, becomes the login phone and ends the old login; the app goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {

    @Test
    public void newPhoneBecomesTheAccount() {
        User user = AccountTestSupport.login("13900000203");
        // The old token is kept because the last check uses it after the change.
        String oldToken = user.getLoginToken();
        String newPhone = "13900000299";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class);
        intent.putExtra("loginToken", user.getLoginToken());
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The form is the fragment in frame_userAccount; smsToken reads its field.
        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);

        ((EditText) activity.findViewById(R.id.etPhone)).setText(newPhone);
        activity.findViewById(R.id.tvGetCode).performClick();
        ShadowLooper.idleMainLooper();
        // The wait needs both the server's recorded code for the new phone and a non-null token in
        // the form before committing.
        AccountTestSupport.waitFor("code sent", () -> TestServer.server().store().lastSmsCode(newPhone) != null
                && ModifyPwdTest.smsToken(form) != null);

        ((EditText) activity.findViewById(R.id.etCode)).setText(TestServer.server().store().lastSmsCode(newPhone));
        activity.findViewById(R.id.btnModifyCommit).performClick();
        ShadowLooper.idleMainLooper();

        AccountTestSupport.waitFor("back at login", () -> activity.isFinishing());
        // The server's store keys users by numeric id, so the string user id is parsed to a long.
        JsonObject rec = TestServer.server().store().users().get(Long.parseLong(user.getUserId()));
        assertEquals(newPhone, Store.str(rec, "userPhone"));
        assertEquals(newPhone, Store.str(rec, "userAccount"));
        // The login screen is looked for on the application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // loadUserInfo returning null shows the local session was removed along with the return to
        // login.
        assertNull(UserRepository.getInstance(RuntimeEnvironment.getApplication()).loadUserInfo());
        // the login of before (on this or another phone) ends with the change
        assertEquals("401", NetWorkApi.getCloudManageService().getCom(oldToken).blockingFirst().getCode());
    }
}
