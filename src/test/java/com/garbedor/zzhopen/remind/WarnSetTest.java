/*
 * Stores one threshold, opens the reminder settings screen, and polls until the stored values fill
 * its fields; it then edits four fields and saves. It reads the stub server's farm config table
 * and checks what each index now holds. This proves that edited fields were written and that
 * untouched ones kept their values.
 */
package com.garbedor.zzhopen.remind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.remind.activity.WarnSetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** The reminder settings show the stored thresholds and save what is typed with the 保存 the user sees. */
@RunWith(RobolectricTestRunner.class)
public class WarnSetTest {

    @Test
    public void thresholdsLoadAndSave() {
        User user = PigProductionTestSupport.loginOwner("13800000502");
        RemindTestSupport.config(user, 24, "110", "116", "118");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarnSetActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        WarnSetActivity activity = Robolectric.buildActivity(WarnSetActivity.class, intent).setup().get();
        EditText low = activity.findViewById(R.id.days_pregnant_deliver_low);
        PigProductionTestSupport.waitFor("the stored thresholds", () -> "110".equals(low.getText().toString()));
        // Index 24's setValue 118 fills the 'more' field, just as its lowValue 110 fills the low
        // one.
        assertEquals("118", ((EditText) activity.findViewById(R.id.days_pregnant_deliver_more)).getText().toString());

        // Only the low bound of index 24 changes; its high 116 and set 118 must survive the save.
        low.setText("111");
        ((EditText) activity.findViewById(R.id.days_breeding_dn)).setText("5");
        ((EditText) activity.findViewById(R.id.days_immune_before)).setText("3");
        ((EditText) activity.findViewById(R.id.days_immune_after)).setText("2");
        StartTestSupport.seen(activity.findViewById(R.id.btn_warnSetting)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Store.Table configs = TestServer.server().store().table(CloudManageEndpoints.FARM_CONFIG, "configId");
        // Index 29 had no row before the save, so its appearance shows the save reached the
        // server. Index 24's row already existed and would prove nothing.
        PigProductionTestSupport.waitFor("the saved thresholds", () -> configs.findOne(c -> is(c, user, 29)) != null);
        JsonObject deliver = configs.findOne(c -> is(c, user, 24));
        assertEquals("111", Store.str(deliver, "lowValue"));
        assertEquals("116", Store.str(deliver, "highValue"));
        assertEquals("118", Store.str(deliver, "setValue"));
        // The field-to-index map shown here: days_breeding_dn goes to index 29 setValue,
        // days_immune_before to index 35 lowValue, and days_immune_after to index 35 setValue.
        assertEquals("5", Store.str(configs.findOne(c -> is(c, user, 29)), "setValue"));
        JsonObject immune = configs.findOne(c -> is(c, user, 35));
        assertEquals("3", Store.str(immune, "lowValue"));
        assertEquals("2", Store.str(immune, "setValue"));
    }

    /**
     * Matches a config row on this user's farm id and configInx, so rows of other farms in the
     * store are skipped.
     */
    private static boolean is(JsonObject c, User user, int inx) {
        return Store.str(c, Store.PIGFARM_ID).equals(user.getPigframId()) && Store.num(c, "configInx") == inx;
    }
}
