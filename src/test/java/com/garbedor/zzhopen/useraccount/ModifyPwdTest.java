/*
 * Logs a user in, opens ModifyPwdActivity with the user's account and token, and checks the two
 * show-password toggles' labels. It types the new password twice, asks for the SMS code, enters
 * the code the server recorded, and commits. It then checks that LoginActivity was started and the
 * phone's stored user is gone, that the new password logs in with code 0 and the old one does not,
 * and that the old token gets 401. smsToken reads the form fragment's private token by reflection
 * and is also used by ModifyPhoneTest.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.useraccount.activity.ModifyPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A new password confirmed by the SMS code replaces the old one and ends the old login; the app goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    @Test
    public void newPasswordLogsInAndOldOneNoLonger() throws Exception {
        String phone = "13900000202";
        User user = AccountTestSupport.login(phone);
        String oldToken = user.getLoginToken();
        // The screen receives the account in this bean; only userAccount is set, to the phone.
        UserDataBean.UserBean bean = new UserDataBean.UserBean();
        bean.setUserAccount(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class);
        intent.putExtra("user", bean);
        intent.putExtra("loginToken", user.getLoginToken());
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        // the show-password toggles say what they do
        for (int toggle : new int[]{R.id.btnPwdShow, R.id.btnPwdAgainShow}) {
            TextView shown = com.garbedor.zzhopen.login.StartTestSupport.seen(activity.findViewById(toggle));
            assertEquals("显示密码", shown.getText().toString());
        }

        ((EditText) activity.findViewById(R.id.etPwd)).setText("newpass88");
        ((EditText) activity.findViewById(R.id.etPwdAgain)).setText("newpass88");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(activity.findViewById(R.id.etPwd), "新密码");
        activity.findViewById(R.id.tvGetCode).performClick();
        ShadowLooper.idleMainLooper();
        // The code request is answered off the main thread, so the test waits for both the
        // server's recorded code and a non-null token in the form.
        AccountTestSupport.waitFor("code sent", () -> TestServer.server().store().lastSmsCode(phone) != null
                && smsToken(form) != null);

        ((EditText) activity.findViewById(R.id.etCode)).setText(TestServer.server().store().lastSmsCode(phone));
        activity.findViewById(R.id.btnModifyCommit).performClick();
        ShadowLooper.idleMainLooper();

        AccountTestSupport.waitFor("back at login", () -> activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // getUserInfo returning null for the phone shows the local record for this account was
        // removed.
        assertNull(UserRepository.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(phone));
        // Code "0" counts as a successful login; the other arguments of the login call are null or
        // 0.
        assertEquals("0", NetWorkApi.getUserService().getUserData(null, phone, "newpass88", null, 0).blockingFirst().getCode());
        // The test treats "pw" plus the phone as the old password; any code other than 0 counts as
        // refused.
        assertNotEquals("0", NetWorkApi.getUserService().getUserData(null, phone, "pw" + phone, null, 0).blockingFirst().getCode());
        // the login of before (on this or another phone) ends with the change
        assertEquals("401", NetWorkApi.getCloudManageService().getCom(oldToken).blockingFirst().getCode());
    }

    /** The token of the sent code, as the screen keeps it for the commit. */
    static String smsToken(Fragment form) {
        try {
            // getDeclaredField looks only at the fragment's own class, so a field of that name
            // declared in a superclass would not be found.
            java.lang.reflect.Field f = form.getClass().getDeclaredField("mSmsToken");
            // setAccessible lets the private field be read.
            f.setAccessible(true);
            return (String) f.get(form);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test at once instead of returning null,
            // which would leave the callers' waits polling a null token.
            throw new AssertionError(e);
        }
    }
}
