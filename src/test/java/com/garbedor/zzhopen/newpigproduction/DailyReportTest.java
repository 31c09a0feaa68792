/*
 * Stores records through the app's network service, then checks the sums that two report screens
 * show. The first test inserts two farrowings and one failed check dated today, then reads the
 * daily page's farrowing and breeding lists. The second inserts two matings and one return to heat
 * on the day lastMonday(-1) gives, then reads the combined report's breeding list and period row.
 * Each screen opens only after the server holds its records. Values are read by position from the
 * lists' adapters.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueClazzBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.newpigproduction.activity.DailyActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.DailyFragment;
import java.util.HashMap;
import java.util.Map;

/** 生产概况: the day's matings, checks and farrowings stored on the server are summed on the daily page. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /**
     * Returns the value text of the i-th key-value item, read from the adapter's data rather than
     * from laid-out rows.
     */
    private static String value(androidx.recyclerview.widget.RecyclerView rv, int i) {
        return ((RvKeyValueClazzBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(i)).getValue();
    }

    @Test
    public void dailySummaryCountsTheDay() {
        User user = loginOwner("13800001601");
        String pen = addPen(user, "产房一", 2);
        addPig(user, "S1601", 0, 1, pen, "产房一");
        addPig(user, "S1602", 0, 1, pen, "产房一");
        // This is today's date in the default time zone. The records are stamped at its midnight
        // so they fall on the day the page sums.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (String ear : new String[]{"S1601", "S1602"}) {
            Map<String, String> b = new HashMap<>();
            b.put("pigfarmId", user.getPigframId());
            b.put("earNum", ear);
            b.put("pigpenId", pen);
            b.put("pigpenName", "产房一");
            b.put("pigletNum", ear + "-1");
            b.put("healthyPiglets", "10");
            b.put("weakPiglets", "1");
            b.put("malformation", "0");
            b.put("stillbirth", "1");
            b.put("mummy", "0");
            b.put("allWeight", "0");
            b.put("avgWeight", "0");
            b.put("birthTime", today + " 00:00:00");
            // Code "0" is the success answer, and blockingFirst waits for it, so both farrowings
            // are stored before the page opens.
            assertEquals("0", NetWorkApi.getNewPigProductionService().insertBirthInfo(user.getLoginToken(), b).blockingFirst().getCode());
        }
        Map<String, String> c = new HashMap<>();
        c.put("pigfarmId", user.getPigframId());
        c.put("earNum", "S1601");
        // A 流产 result on S1601 is the one event the breeding list's third value must count.
        c.put("checkRes", "流产");
        c.put("pigpenId", pen);
        c.put("pigpenName", "产房一");
        c.put("preTime", today + " 00:00:00");
        assertEquals("0", NetWorkApi.getNewPigProductionService().insertPreCheck(user.getLoginToken(), c).blockingFirst().getCode());

        DailyActivity activity = open(DailyActivity.class, null);
        View root = findFragment(activity, DailyFragment.class).requireView();
        androidx.recyclerview.widget.RecyclerView births = root.findViewById(R.id.rvChildBirth);
        // The first value is the number of farrowings, 2. Waiting on it lets the server's answer
        // arrive before the other values are read.
        waitFor("the day's farrowings", () -> "2".equals(value(births, 0)));
        assertEquals("24", value(births, 1));   // 总产: 2 x (10 + 1 live + 1 stillborn)
        // 活仔 counts healthy plus weak piglets, 2 x 11 = 22, while 健仔 counts healthy ones only, 2 x
        // 10 = 20.
        assertEquals("22", value(births, 2));   // 活仔
        assertEquals("20", value(births, 3));   // 健仔
        assertEquals("8.33%", value(births, 7)); // 死胎木乃伊率: 2 of 24 born
        androidx.recyclerview.widget.RecyclerView breeding = root.findViewById(R.id.rvBreeding);
        // No mating was inserted, so the test expects 0 for the first breeding value.
        assertEquals("0", value(breeding, 0));
        assertEquals("1", value(breeding, 2));  // 流产
    }

    /** 综合报表: last week's matings and failed checks give the counts and the conception rate. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void weekReportCountsMatingsAndRate() {
        User user = loginOwner("13800001602");
        String pen = addPen(user, "配怀舍", 0);
        // Matings and the check are dated on the day lastMonday(-1) returns. The report's default
        // period must cover that day, as the expected count of 2 shows.
        String monday = com.garbedor.zzhopen.utils.TimeUtils.lastMonday(-1);
        for (String ear : new String[]{"S1611", "S1612"}) {
            addPig(user, ear, 0, 0, pen, "配怀舍");
            Map<String, String> m = new HashMap<>();
            m.put("pigfarmId", user.getPigframId());
            m.put("earNum", ear);
            m.put("frontStatus", "断奶");
            m.put("boarNum", "|B|||");
            m.put("breedNum", "202401");
            m.put("pigpenId", pen);
            m.put("pigpenName", "配怀舍");
            m.put("breedTime", monday + " 00:00:00");
            assertEquals("0", NetWorkApi.getNewPigProductionService().insertBreedInfo(user.getLoginToken(), m).blockingFirst().getCode());
        }
        Map<String, String> c = new HashMap<>();
        c.put("pigfarmId", user.getPigframId());
        c.put("earNum", "S1611");
        c.put("checkRes", "返情");
        c.put("pigpenId", pen);
        c.put("pigpenName", "配怀舍");
        c.put("preTime", monday + " 00:00:00");
        assertEquals("0", NetWorkApi.getNewPigProductionService().insertPreCheck(user.getLoginToken(), c).blockingFirst().getCode());

        // visible() attaches the window so the period row gets laid out. Together with the
        // phone-sized qualifiers and native graphics, line counts and screen positions then come
        // from real text measurement.
        com.garbedor.zzhopen.newpigproduction.activity.AllReportActivity activity =
                Robolectric.buildActivity(com.garbedor.zzhopen.newpigproduction.activity.AllReportActivity.class).setup().visible().get();
        View root = findFragment(activity, com.garbedor.zzhopen.newpigproduction.fragment.AllReportFragment.class).requireView();
        androidx.recyclerview.widget.RecyclerView breeding = root.findViewById(R.id.rvBreeding);
        waitFor("the week's matings", () -> "2".equals(value(breeding, 0)));
        assertEquals("1", value(breeding, 1));        // 返情
        // One of the two mated sows returned to heat, so 1 / 2 = 50.00% conceived.
        assertEquals("50.00%", value(breeding, 4));   // 情期受胎率
        // the period row shows the end date on one line and the week tag within the screen's width
        assertEquals(1, ((TextView) root.findViewById(R.id.tvEndTime)).getLineCount());
        TextView week = com.garbedor.zzhopen.login.StartTestSupport.seen(root.findViewById(R.id.tvWeek));
        int[] at = new int[2];
        week.getLocationOnScreen(at);
        // The tag's left edge plus its width must not pass the root view's width; the message
        // gives the text and where it ends.
        assertTrue(week.getText() + " ends at " + (at[0] + week.getWidth()), at[0] + week.getWidth() <= root.getRootView().getWidth());
    }
}
