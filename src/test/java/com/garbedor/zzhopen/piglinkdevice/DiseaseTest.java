/*
 * Tests of the cough-monitor list. Each seeds hwDevice rows of hwType 3 for the owner's farm, then
 * xunfeiRecord counts that point at the ids returned for those devices. It then opens the list and
 * checks each row's pen, field and counts. It also checks that tapping a row starts the trend
 * screen with that row's device id. Device rows must be written before their counts, since the
 * counts need the generated hwDeviceId.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.at;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.wordsBeside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.DiseaseActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.DiseaseTrendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 咳嗽监测: the pen's cough monitor shows today's and yesterday's cough counts and opens its trend. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseTest {

    @Test
    public void coughCountsOfTodayAndYesterdayAreShown() {
        User user = loginOwner("13800001617");
        long farm = Long.parseLong(user.getPigframId());
        // `row` returns the stored record. Its generated hwDeviceId links the count rows below and
        // is the value the trend intent must carry.
        long device = row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 3, "hwNum", "XF-1617", "hwName", "咳嗽监测",
                "pigpenId", "31", "pigpenName", "育肥一舍", "fieldNum", "1").get("hwDeviceId").getAsLong();
        // the monitor's daily counts
        row("xunfeiRecord", "hwXunfeiRecordId", "pigfarmId", farm, "hwDeviceId", device, "countNum", 3, "getTime", at(day(1), "12:00"));
        row("xunfeiRecord", "hwXunfeiRecordId", "pigfarmId", farm, "hwDeviceId", device, "countNum", 5, "getTime", at(day(0), "12:00"));

        // as the home grid opens it
        Activity screen = open(DiseaseActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()));
        RecyclerView list = screen.findViewById(R.id.rvDisease);
        // One monitor gives one list row; the wait ends once that row is laid out.
        waitFor("the pen's counts", () -> list.getChildCount() == 1);
        assertEquals("育肥一舍", text(list.getChildAt(0), R.id.tvPigpenName));
        // tvCountYes must hold today's count 5 and tvCountBeforeYes yesterday's 3.
        assertEquals("5", text(list.getChildAt(0), R.id.tvCountYes));
        assertEquals("3", text(list.getChildAt(0), R.id.tvCountBeforeYes));
        // each count follows its day's word: today's, then yesterday's
        View today = list.getChildAt(0).findViewById(R.id.tvCountYes);
        View yesterday = list.getChildAt(0).findViewById(R.id.tvCountBeforeYes);
        // Each count's parent must have the day word as its first child: tvToday for today's count
        // and tvYes for yesterday's.
        assertEquals(R.id.tvToday, ((ViewGroup) today.getParent()).getChildAt(0).getId());
        assertEquals(R.id.tvYes, ((ViewGroup) yesterday.getParent()).getChildAt(0).getId());
        // The words beside each count are also passed as the failure message. Only the start and
        // end are fixed, so the text inside the brackets may vary.
        assertTrue(wordsBeside(today), wordsBeside(today).startsWith("今日(") && wordsBeside(today).endsWith("咳嗽次"));
        assertTrue(wordsBeside(yesterday), wordsBeside(yesterday).startsWith("昨日(") && wordsBeside(yesterday).endsWith("咳嗽次"));

        // Robolectric records the started intent rather than running the trend screen, and
        // `getNextStartedActivity` takes that recorded intent.
        click(list.getChildAt(0));
        Intent trend = shadowOf(screen).getNextStartedActivity();
        assertEquals(DiseaseTrendActivity.class.getName(), trend.getComponent().getClassName());
        // The extra is read as a string, so the long device id is compared through String.valueOf.
        assertEquals(String.valueOf(device), trend.getStringExtra("hwDeviceId"));
    }
    @Test
    public void monitorsSharingAPenEachShowTheirPen() {
        User user = loginOwner("13800001637");
        long farm = Long.parseLong(user.getPigframId());
        // two monitors hang in the first pen, one in the second
        long[] devices = new long[3];
        // Two monitors share pen 31 and differ only in fieldNum, 1 and 2, so the rows must be told
        // apart by the field shown.
        String[][] monitors = {{"XF-1627A", "31", "育肥一舍", "1"}, {"XF-1627B", "31", "育肥一舍", "2"}, {"XF-1627C", "32", "育肥二舍", "1"}};
        for (int i = 0; i < 3; i++) {
            devices[i] = row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 3, "hwNum", monitors[i][0], "hwName", "咳嗽监测",
                    "pigpenId", monitors[i][1], "pigpenName", monitors[i][2], "fieldNum", monitors[i][3]).get("hwDeviceId").getAsLong();
            // Monitor i gets today's count i + 1, giving 1, 2 and 3. Each count is unique, so any
            // row can be traced back to its monitor whatever order the list uses.
            row("xunfeiRecord", "hwXunfeiRecordId", "pigfarmId", farm, "hwDeviceId", devices[i], "countNum", i + 1, "getTime", at(day(0), "12:00"));
        }

        Activity screen = open(DiseaseActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()));
        RecyclerView list = screen.findViewById(R.id.rvDisease);
        waitFor("the three monitors' counts", () -> list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // Subtracting one from the shown count recovers the monitor index. For example, a row
            // showing 2 belongs to monitors[1], XF-1627B in pen 31, field 2.
            int monitor = Integer.parseInt(text(row, R.id.tvCountYes)) - 1;
            assertEquals(monitors[monitor][2], text(row, R.id.tvPigpenName));
            assertEquals(monitors[monitor][3], text(row, R.id.tvField));
            // the tapped row opens its own monitor's trend
            click(row);
            // Each `getNextStartedActivity` call takes one recorded intent, so every row's check
            // sees only the launch its own click made.
            assertEquals(String.valueOf(devices[monitor]), shadowOf(screen).getNextStartedActivity().getStringExtra("hwDeviceId"));
        }
    }
}
