/*
 * Tests of the dryer-run list and the temperature screen behind a run. Each seeds a honggan run
 * around yesterday noon. The first test also seeds two probe readings; the second seeds none and
 * adds an hwDevice row. Each then opens the run list and taps the run. The first test checks the
 * highest, lowest and per-probe figures. The second checks that - stands in for both temperatures.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.at;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.wordsBeside;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.piglinkdevice.activity.DryingActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.DryingTempActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 干燥物品: the dryer's run is listed and its probe readings give the highest and lowest temperature. */
@RunWith(RobolectricTestRunner.class)
public class DryingTest {

    @Test
    public void dryerRunAndTemperaturesAreShown() {
        User user = loginOwner("13800001611");
        // base is yesterday at 12:00 in milliseconds. The run starts 10 hours before it and ends
        // 10 hours after it.
        long base = at(day(1), "12:00");
        row("honggan", "id", "pigfarmId", Long.parseLong(user.getPigframId()), "hwNum", "HG-1611", "hwName", "一号烘干房",
                "runTime", 120, "startTime", base - 10 * 3_600_000L, "endTime", base + 10 * 3_600_000L);
        // the dryer's probes report every half hour
        row("hongganTemp", "id", "hwNum", "HG-1611", "getTime", base, "temps", "60|62", "setTemp", "65");
        row("hongganTemp", "id", "hwNum", "HG-1611", "getTime", base + 1_800_000L, "temps", "66|70", "setTemp", "65");

        Activity runs = open(DryingActivity.class, new Intent());
        RecyclerView list = runs.findViewById(R.id.rvDrying);
        // The wait also checks that tvName exists, so the child read next is a bound run row.
        waitFor("the run listed", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.tvName) != null);
        assertEquals("一号烘干房", text(list.getChildAt(0), R.id.tvName));
        // the run time, start and end each say what they are
        assertEquals("120", text(list.getChildAt(0), R.id.tvRunTime));
        // The text around the run time joins the dryer's name, the 烘干时长 label and the unit 分钟.
        assertEquals("一号烘干房烘干时长分钟", wordsBeside(list.getChildAt(0).findViewById(R.id.tvRunTime)));
        assertEquals("开始", wordsBeside(list.getChildAt(0).findViewById(R.id.tvStartTime)));
        assertEquals("结束", wordsBeside(list.getChildAt(0).findViewById(R.id.tvEndTime)));
        click(list.getChildAt(0));
        Activity temps = openNext(runs, DryingTempActivity.class);
        // 70.0 is the largest of the four probe values (60, 62, 66, 70), shown with one decimal.
        // 60.0, checked next, is the smallest.
        waitFor("the temperatures", () -> "70.0".equals(text(temps.getWindow().getDecorView(), R.id.tvHigh)));
        assertEquals("60.0", text(temps.getWindow().getDecorView(), R.id.tvLow));
        // under the probes' charts each probe's minutes show, and the highest reading has its word
        RecyclerView detail = temps.findViewById(R.id.rvTempDetail);
        // Each reading carries two probe values, and two children are expected in the per-probe
        // list.
        waitFor("the probes' minutes", () -> detail.getChildCount() == 2);
        // This uses the login tests' support on tvTimeLow before its text is compared.
        StartTestSupport.seen(detail.getChildAt(0).findViewById(R.id.tvTimeLow));
        // The first probe reads 60 at base and then 66 half an hour later. That second reading is
        // the first at or above the set 65, which gives 30 minutes.
        assertEquals("达到65℃用时30分钟", text(detail.getChildAt(0), R.id.tvNameLow) + text(detail.getChildAt(0), R.id.tvTimeLow));
        StartTestSupport.labelBeside(temps.findViewById(R.id.tvHigh), "最高温度(℃)");
    }

    @Test
    public void runWithoutReadingsShowsNoTemperatures() {
        User user = loginOwner("13800001674");
        long base = at(day(1), "12:00");
        // This test adds an hwDevice row of hwType 6 with fieldNum 1|2 and stores no hongganTemp
        // rows at all.
        row("hwDevice", "hwDeviceId", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType", 6, "hwNum", "HG-1674",
                "hwName", "二号烘干房", "fieldNum", "1|2");
        // the run has started, but its probes have not reported yet
        row("honggan", "id", "pigfarmId", Long.parseLong(user.getPigframId()), "hwNum", "HG-1674", "hwName", "二号烘干房",
                "runTime", 120, "startTime", base - 10 * 3_600_000L, "endTime", base + 10 * 3_600_000L);

        Activity runs = open(DryingActivity.class, new Intent());
        RecyclerView list = runs.findViewById(R.id.rvDrying);
        waitFor("the run listed", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.tvName) != null);
        click(list.getChildAt(0));
        Activity temps = openNext(runs, DryingTempActivity.class);
        // - stands in when there are no readings. The latest toast's text is handed to `waitFor`
        // as well.
        waitFor("no temperatures", () -> "-".equals(text(temps.getWindow().getDecorView(), R.id.tvHigh)),
                org.robolectric.shadows.ShadowToast::getTextOfLatestToast);
        assertEquals("-", text(temps.getWindow().getDecorView(), R.id.tvLow));
    }
}
