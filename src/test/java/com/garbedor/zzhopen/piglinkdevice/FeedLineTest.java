/*
 * Seeds a feed line device and its "100A" status row as Gson objects through insert, then builds
 * FeedLineActivity with Robolectric and waits for the line's tile. Tapping the tile's switch must
 * add a newer status row reading "1005", raise the success toast, flip the tile's button to 关闭,
 * and record one run for the line. The waits follow that order: stored state, toast, then tile.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.insert;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.FeedLineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 料线管理: the farm's stopped feed line (state "100A", shown with the 开启 button) is switched
 * on from its tile: the app sends "2005", the line reports "1005" (running, 关闭 button) and a run
 * starts in its run-time records.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedLineTest {

    @Test
    public void stoppedLineIsSwitchedOn() {
        // Logging in first gives the farm id that ties the device to this owner.
        User user = loginOwner("13800001515");
        JsonObject line = new JsonObject();
        line.addProperty("pigfarmId", Long.parseLong(user.getPigframId()));
        line.addProperty("hwType", 5);
        line.addProperty("hwNum", "LX-1515");
        line.addProperty("hwName", "一号料线");
        insert("hwDevice", "hwDeviceId", line);
        JsonObject state = new JsonObject();
        state.addProperty("hwNum", "LX-1515");
        state.addProperty("orderNum", "100A");
        // getTime is the current time, so this status is the line's newest state when the screen
        // loads.
        state.addProperty("getTime", System.currentTimeMillis());
        insert("liaoxianStatus", "id", state);

        // buildActivity(...).setup() drives the activity through its lifecycle to visible and
        // returns the instance, so its views can be read at once.
        FeedLineActivity activity = Robolectric.buildActivity(FeedLineActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvFeedLine);
        // The list fills after the server answers, so the test waits for its single tile.
        waitFor("the line listed", () -> list.getChildCount() == 1);
        assertEquals("一号料线", ((TextView) list.getChildAt(0).findViewById(R.id.tvDeviceName)).getText().toString());
        assertEquals("开启", ((TextView) list.getChildAt(0).findViewById(R.id.tvTurn)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.llTurn));
        // Rows are taken in store order and the last one is treated as the newest; the seeded
        // "100A" row keeps the list from ever being empty, so the last-index lookup holds.
        waitFor("the start command stored", () -> {
            List<JsonObject> states = rows("liaoxianStatus", "id", s -> "LX-1515".equals(str(s, "hwNum")));
            return "1005".equals(str(states.get(states.size() - 1), "orderNum"));
        });
        // the app polls the line until it reports the new state
        waitFor("操作成功", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the tile showing 关闭", () -> "关闭".equals(((TextView) list.getChildAt(0).findViewById(R.id.tvTurn)).getText().toString()));
        // Exactly one run record for LX-1515 must exist, so the switch-on started one run and no
        // more.
        assertEquals(1, rows("liaoxianRun", "id", r -> "LX-1515".equals(str(r, "hwNum"))).size());
    }
}
