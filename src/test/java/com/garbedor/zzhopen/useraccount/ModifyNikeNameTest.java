/*
 * Logs a user in and opens UserAccountActivity with the user's token and account. It clicks the
 * nickname row, follows the started intent into ModifyNikeNameActivity and saves a new nickname
 * there. UserAccountTest.stored reads the user's nickname from the server. The account screen is
 * paused and stopped while the nickname page runs, then restarted so it shows the new name.
 */
package com.garbedor.zzhopen.useraccount;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.useraccount.activity.ModifyNikeNameActivity;
import com.garbedor.zzhopen.useraccount.activity.UserAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The nickname row of 个人信息 opens the nickname page; the new name reaches the server's user record and shows on 个人信息. */
@RunWith(RobolectricTestRunner.class)
public class ModifyNikeNameTest {

    @Test
    public void savedNicknameIsStoredForTheUser() {
        User user = AccountTestSupport.login("13900000101");
        // from 个人信息 (as 我的 opens it), its nickname row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccountActivity.class)
                .putExtra("loginToken", user.getLoginToken()).putExtra("userAccount", user.getUserAccount());
        ActivityController<UserAccountActivity> account = Robolectric.buildActivity(UserAccountActivity.class, intent).setup();
        // The account field fills from a server answer, so the test waits for it to show the
        // user's account before clicking.
        AccountTestSupport.waitFor("the account", () -> user.getUserAccount().equals(UserAccountTest.text(account.get(), R.id.tvAccount)));
        click(account.get().findViewById(R.id.tvNickname));
        // Pausing and stopping the account screen matches it going behind the nickname page; it is
        // brought back later through restart, start and resume.
        account.pause().stop();
        Intent next = shadowOf(account.get()).getNextStartedActivity();
        assertEquals(ModifyNikeNameActivity.class.getName(), next.getComponent().getClassName());
        ModifyNikeNameActivity activity = Robolectric.buildActivity(ModifyNikeNameActivity.class, next).setup().get();

        ((EditText) activity.findViewById(R.id.edt_nikename)).setText("老王");
        click(activity.findViewById(R.id.btn_save));
        // The save is answered off the main thread, so the server record is polled until it holds
        // the new name.
        AccountTestSupport.waitFor("nickname stored", () -> "老王".equals(nickname(user)));
        assertEquals("老王", nickname(user));
        // back on 个人信息, the new nickname shows
        AccountTestSupport.waitFor("the screen closed", activity::isFinishing);
        // The account screen is resumed only after the nickname page has finished, and the wait
        // that follows checks that the new name appears after resuming.
        account.restart().start().resume();
        AccountTestSupport.waitFor("the new nickname shown", () -> "老王".equals(UserAccountTest.text(account.get(), R.id.tvNickname)));
    }

    private static String nickname(User user) {
        return UserAccountTest.stored(user, "nickname");
    }
}
