/*
 * Checks, under Robolectric against the in-process test server, that choosing a second farm in the
 * farm picker makes it the current farm in three places: the local user record, the userInfo
 * preferences and the server's user row. The farm is seeded straight into the server store.
 * MainActivity is opened, and its farm row is tapped until a picker is started for a result. The
 * picker is then built and clicked, and its result is handed back to MainActivity by hand, because
 * Robolectric only records started activities and does not run them.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.main.activity.PigfarmLocationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.LoginEndpoints;
import stubserver.Store;

/** The owner picks another farm of the company in 猪场选择; the app and the server switch to it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchFarmTest {

    @Test
    public void pickingAnotherFarmMakesItTheCurrentOne() {
        User user = login("13800002201");
        Store store = TestServer.server().store();
        JsonObject farm = new JsonObject();
        // The farm belongs to the logged-in user's company, and comId is stored as a number, so
        // the user's string id is parsed.
        farm.addProperty(Store.COM_ID, Long.parseLong(user.getComId()));
        farm.addProperty("pigfarmName", "二号猪场");
        farm.addProperty("isDelete", 0);
        // insert returns the new row, and its generated farm id is read as a string so it can be
        // compared with the app's stored values later.
        String secondId = Store.str(store.pigfarms().insert(farm), Store.PIGFARM_ID);

        // This static field is shared across tests, and setting it to 0 fixes which fragment
        // MainActivity shows first, whatever an earlier test left there.
        Constants.showFragmentPosition = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
        // The click is retried on each poll until the shadow records a started-for-result intent.
        // peek leaves that intent queued so the get below can take it.
        waitFor("the farm picker", () -> {
            click(main.findViewById(R.id.llPigfarmLocation));
            return shadowOf(main).peekNextStartedActivityForResult() != null;
        });
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PigfarmLocationActivity.class.getName(), pick.getComponent().getClassName());

        PigfarmLocationActivity picker = Robolectric.buildActivity(PigfarmLocationActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.lvPigfarm);
        // The row position comes from the farm-name list the picker was given, so the test does
        // not depend on the order in which farms are listed.
        int second = pick.getStringArrayListExtra("pigfarmList").indexOf("二号猪场");
        list.performItemClick(null, second, second);
        // 99 is the result code the picker finishes with after a row click, and the same code is
        // passed to receiveResult for MainActivity's handler.
        assertEquals(99, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(pick, 99, shadowOf(picker).getResultIntent());
        // Runs the main-thread work posted by the result handler before the local values are read.
        ShadowLooper.idleMainLooper();

        assertEquals(secondId, UserRepository.getInstance(main).loadUserInfo().getPigframId());
        assertEquals(secondId, main.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("pigfarmId", ""));
        // The server side is checked by polling the user's row until its farm id equals the second
        // farm's id.
        long userId = Store.num(LoginEndpoints.findByPhone(store, "13800002201"), Store.USER_ID);
        waitFor("the server's default farm",
                () -> secondId.equals(Store.str(store.users().get(userId), Store.PIGFARM_ID)));
    }
}
