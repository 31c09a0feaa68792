/*
 * Tests the production-parameter screen against the test server. A logged-in farm user's token and
 * farm id open the activity through intent extras. The first test seeds one config row through the
 * network API before the screen opens, then checks that the boxes show it, that the column titles
 * sit over the right boxes, and that edits saved by the basic-setting button land in the
 * farm-config table. The second test starts with no config and checks that a rate typed as a
 * percentage is stored as a fraction and shown again as a percentage when the screen is opened
 * again.
 */
package com.garbedor.zzhopen.cloudmanage;

import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.login;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.cloudmanage.activity.ParameterSettingActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** A farm's production parameters, read from and saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class ParameterSettingTest {

    /**
     * Builds a fresh activity for the user each time it is called, so the second test can open the
     * screen twice; setup() takes the activity through create, start and resume, so its views can
     * be looked up on return.
     */
    private Activity open(User user) {
        Intent intent = new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        return Robolectric.buildActivity(ParameterSettingActivity.class, intent).setup().get();
    }

    /**
     * Returns this farm's config row with the given index, or null until the screen's save has
     * reached the server; callers therefore call it inside waitFor and read it again on each poll.
     */
    private JsonObject stored(User user, int configInx) {
        return TestServer.server().store().table(CloudManageEndpoints.FARM_CONFIG, "configId").findOne(c ->
                Store.str(c, "pigfarmId").equals(user.getPigframId()) && Store.num(c, "configInx") == configInx);
    }

    /**
     * The cast assumes the id names an EditText; any other view type throws ClassCastException
     * here.
     */
    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storedTargetsAreShownAndEditedTargetsSaved() {
        User user = login("13800000201", true);
        // Seeds index 2 with target 24, low 20 and high 28, and blocks on the reply, so the
        // screen's first load already finds the row.
        NetWorkApi.getCloudManageService().setConfig(user.getLoginToken(), user.getPigframId(),
                "[{\"configInx\":\"2\",\"setValue\":\"24\",\"lowValue\":\"20\",\"highValue\":\"28\"}]").blockingFirst();

        Activity a = open(user);
        // The load is asynchronous, so the target is polled; the low box is checked only
        // afterwards, because the same reply fills it.
        waitFor("PSY to be shown", () -> "24".equals(text(a, R.id.etDataPsy)));
        assertEquals("20", text(a, R.id.etDataPsyLow));
        // the 下限 column's title stands over its boxes
        android.view.View low = a.findViewById(R.id.etDataPsyLow);
        // The title must end up above the box (smaller y) and lie within its left and right edges;
        // for example, a title at x=300 with width 80 over a box at x=280 with width 140 passes,
        // because 300>=280 and 380<=420.
        android.view.View title = com.garbedor.zzhopen.login.StartTestSupport.seen(com.garbedor.zzhopen.login.StartTestSupport.withText(a.getWindow().getDecorView(), "下限"));
        int[] t = new int[2], f = new int[2];
        title.getLocationInWindow(t);
        low.getLocationInWindow(f);
        org.junit.Assert.assertTrue(t[1] < f[1] && t[0] >= f[0] && t[0] + title.getWidth() <= f[0] + low.getWidth());
        // the 母猪基数 box stands under 目标值 alone, not across 下限 and 上限
        android.view.View base = com.garbedor.zzhopen.login.StartTestSupport.seen(a.findViewById(R.id.etDataFemaleBase));
        android.view.View target = com.garbedor.zzhopen.login.StartTestSupport.withText(a.getWindow().getDecorView(), "目标值");
        int[] g = new int[2], b = new int[2];
        target.getLocationInWindow(g);
        base.getLocationInWindow(b);
        // The 目标值 title must fit within the base box, and the box's right edge must not pass f[0],
        // the left edge of the 下限 box, so it cannot stretch into that column.
        org.junit.Assert.assertTrue(g[0] >= b[0] && g[0] + target.getWidth() <= b[0] + base.getWidth() && b[0] + base.getWidth() <= f[0]);

        ((EditText) a.findViewById(R.id.etDataPsy)).setText("26");
        ((EditText) a.findViewById(R.id.etDataFemaleBase)).setText("500");
        // A single click on this button saves both the PSY target and the sow base; the checks
        // below read both rows.
        a.findViewById(R.id.btn_basicSetting).performClick();
        waitFor("PSY to be saved", () -> stored(user, 2) != null && "26".equals(Store.str(stored(user, 2), "setValue")));
        // The low bound seeded as 20 must survive a save that changes only the target.
        assertEquals("20", Store.str(stored(user, 2), "lowValue"));
        // The 母猪基数 value typed as 500 is expected in the row with index 0.
        assertEquals("500", Store.str(stored(user, 0), "setValue"));
    }

    @Test
    public void ratesAreTypedAsPercentagesAndKeptAsFractions() {
        User user = login("13800000202", true);
        // No config is seeded, so the rate row for index 5 can only come from this save.
        Activity a = open(user);
        // Tab 2 (母猪) holds the farrowing rate.
        ((EditText) a.findViewById(R.id.etDataDelivery_rate)).setText("85");
        ((EditText) a.findViewById(R.id.etDataDelivery_rateLow)).setText("80");
        ((EditText) a.findViewById(R.id.etDataDelivery_rateHigh)).setText("90");
        // The farrowing-rate boxes are saved by the production-setting button, not by the
        // basic-setting one.
        a.findViewById(R.id.btn_productionSetting).performClick();
        waitFor("the farrowing rate to be saved", () -> stored(user, 5) != null);
        // The typed 85 must arrive as 0.85; the stored string is parsed and compared within 1e-9
        // to allow for floating-point error.
        assertEquals(0.85, Double.parseDouble(Store.str(stored(user, 5), "setValue")), 1e-9);
        assertEquals(0.8, Double.parseDouble(Store.str(stored(user, 5), "lowValue")), 1e-9);

        // Opened again, the screen shows the fraction as a percentage.
        Activity again = open(user);
        // The second instance loads asynchronously, so it is polled until the box is no longer
        // empty.
        waitFor("the farrowing rate to be shown", () -> !text(again, R.id.etDataDelivery_rate).isEmpty());
        // 0.85 times 100 gives 85.0 only up to rounding, so the comparison uses a tolerance of
        // 1e-6 rather than exact text.
        assertEquals(85.0, Double.parseDouble(text(again, R.id.etDataDelivery_rate)), 1e-6);
    }
}
