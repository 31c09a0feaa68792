/*
 * Logs a user in, opens AdviseActivity with the user's token and a farm id, types feedback and a
 * contact phone, and submits. It then checks the row the test server stored and that the feedback
 * field empties. feedback() reads every row of the server's feedback table, so the checks first
 * wait for exactly one row.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.useraccount.activity.AdviseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;
import stubserver.UserAccountEndpoints;

/** The feedback typed on 建议反馈 reaches the server with the contact and farm, and the form empties. */
@RunWith(RobolectricTestRunner.class)
public class AdviseTest {

    @Test
    public void feedbackIsStoredAndFormCleared() {
        User user = AccountTestSupport.login("13900000201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdviseActivity.class);
        intent.putExtra("loginToken", user.getLoginToken());
        // The farm id passed here, 35, is what the stored row's pigfarmId must equal.
        intent.putExtra("pigfarmId", "35");
        AdviseActivity activity = Robolectric.buildActivity(AdviseActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        EditText advise = activity.findViewById(R.id.etAdvise);
        advise.setText("报表加载太慢");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000201");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(activity.findViewById(R.id.etPhone), "联系电话");
        activity.findViewById(R.id.btnAdviseCommit).performClick();
        ShadowLooper.idleMainLooper();

        // The submission is answered off the main thread, so the test waits; requiring exactly one
        // row also shows that one click stored one row.
        AccountTestSupport.waitFor("feedback stored", () -> feedback().size() == 1);
        JsonObject row = feedback().get(0);
        assertEquals("报表加载太慢", Store.str(row, "feedbackContent"));
        assertEquals("13900000201", Store.str(row, "linkInfo"));
        assertEquals("35", Store.str(row, "pigfarmId"));
        // The row must carry the logged-in user's id.
        assertEquals(user.getUserId(), Store.str(row, Store.USER_ID));
        // The clearing is waited for, not asserted at once, since it follows the server's answer.
        AccountTestSupport.waitFor("form cleared", () -> advise.getText().length() == 0);
    }

    private static List<JsonObject> feedback() {
        return TestServer.server().store().table(UserAccountEndpoints.FEEDBACK, "feedbackId").all();
    }
}
