/*
 * Logs in, opens the 我 tab and waits until it shows the account's phone number, then presses 退出
 * and confirms in the dialog. It checks that the login screen opens and that no current user is
 * loaded any more. It also checks that the stored record for the phone is kept, with an empty
 * token.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 退出 on the 我 tab blanks the stored token, keeps the account for the picker, and opens login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void homeTab() {
        Constants.showFragmentPosition = 0;
    }

    @Test
    public void logoutFromMineBlanksTheTokenAndOpensLogin() {
        User user = login("13800001301");
        Constants.showFragmentPosition = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().get();
        // the 我 tab shows the signed-in account from appown/own
        TextView phone = main.findViewById(R.id.tv_phone_user);
        // Waiting for the profile first means the logout runs on a screen that has finished
        // loading.
        waitFor("the profile", () -> "13800001301".equals(phone.getText().toString()));

        click(main.findViewById(R.id.btnExit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));

        // The login screen starts asynchronously, so the test peeks until an intent appears before
        // taking it.
        waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        UserRepository repository = UserRepository.getInstance(main);
        // Null here shows that no user counts as signed in, while the lookup by phone below still
        // finds the account with its token blanked to an empty string.
        assertNull(repository.loadUserInfo());
        User kept = repository.getUserInfo("13800001301");
        assertEquals("", kept.getLoginToken());
    }
}
