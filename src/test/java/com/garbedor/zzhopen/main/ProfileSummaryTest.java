/*
 * Sets a nickname on the stub server's record for a logged-in account, then opens the 我 tab and
 * waits until both the nickname and the phone number show.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;

import android.content.Intent;
import android.widget.TextView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoginEndpoints;
import stubserver.Store;

/** The 我 tab shows the nickname and account the server keeps for the user (appown/own). */
@RunWith(RobolectricTestRunner.class)
public class ProfileSummaryTest {

    @After
    public void homeTab() {
        Constants.showFragmentPosition = 0;
    }

    @Test
    public void mineTabShowsTheServersNicknameAndAccount() {
        User user = login("13800001901");
        Store store = TestServer.server().store();
        // The user's store id is found by phone number, so the nickname lands on the same record
        // the login used.
        long id = Store.num(LoginEndpoints.findByPhone(store, "13800001901"), Store.USER_ID);
        // The nickname is changed after login, so a 老王 on screen can only come from the tab's own
        // request to the server.
        store.users().update(id, u -> u.addProperty("nickname", "老王"));

        Constants.showFragmentPosition = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().get();
        TextView nickname = main.findViewById(R.id.tv_nikename);
        TextView phone = main.findViewById(R.id.tv_phone_user);
        // Both fields are checked in one wait, since they fill in after the reply arrives.
        waitFor("the profile", () -> "老王".equals(nickname.getText().toString())
                && "13800001901".equals(phone.getText().toString()));
    }
}
