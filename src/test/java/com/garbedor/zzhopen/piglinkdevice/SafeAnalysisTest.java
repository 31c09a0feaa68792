/*
 * Opens SafeAnalysisActivity for a farm with a door device and today's passages, and checks the
 * analysis sentences it writes for the door and for each person. One case also adds door staff,
 * and another has no staff at all. A third case recreates the screen and taps the month button to
 * see that it still responds. Before reading any text, the first two cases wait until the person
 * analysis no longer shows its "-" placeholder, since the figures arrive from network calls
 * answered off the main thread.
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
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.SafeAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 生物安全分析: today's passages of the first door give the day average and the people above the per-person average. */
@RunWith(RobolectricTestRunner.class)
public class SafeAnalysisTest {

    @Test
    public void todaysPassagesAreAnalysed() {
        User user = loginOwner("13800001602");
        long farm = Long.parseLong(user.getPigframId());
        row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 1, "hwNum", "MJ-1602", "hwName", "东门");
        row("hwDoorUser", "hwDoorUserId", "pigfarmId", farm, "doorWorkNum", "001", "doorUserName", "张三", "doorUserStatus", 0);
        row("hwDoorUser", "hwDoorUserId", "pigfarmId", farm, "doorWorkNum", "002", "doorUserName", "李四", "doorUserStatus", 0);
        String today = day(0);
        // Each entry is {name, doorType, time}: 张三 passes three times and 李四 once.
        String[][] passages = {{"张三", "2010", "08:00"}, {"张三", "2011", "09:00"}, {"张三", "2010", "10:00"}, {"李四", "2010", "11:00"}};
        for (String[] p : passages) {
            // getTime is today's hh:mm at +08:00 as epoch milliseconds, from at(), so the server
            // files the passage on the day the screen asks for.
            row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1602", "doorUserName", p[0],
                    "doorType", Integer.parseInt(p[1]), "getTime", at(today, p[2]));
        }

        Activity screen = open(SafeAnalysisActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId()));
        // Both conditions keep the loop running while the view still shows its placeholder.
        waitFor("the person analysis", () -> !"-".equals(text(screen.getWindow().getDecorView(), R.id.tvPersonAnalysis))
                && text(screen.getWindow().getDecorView(), R.id.tvPersonAnalysis).length() > 1);
        assertEquals("东门", text(screen.getWindow().getDecorView(), R.id.tv_DoorName));
        // Four passages on the one day in range give a day average of 4.0, and no day lies above
        // it.
        assertEquals("当前所选时间段,平均出入次数为4.0次,超过平均次数0天,请关注进出超过平均值的时间.",
                text(screen.getWindow().getDecorView(), R.id.tvDeviceAnalysis));
        // Four passages over two staff give 2.0 per person; 张三 with three is the one person above
        // it, while 李四 with one is below.
        assertEquals("当前所选时间段,平均每人出入次数为2.0次,超过平均次数1人,请关注进出超过平均值的人员.",
                text(screen.getWindow().getDecorView(), R.id.tvPersonAnalysis));
    }
    @Test
    public void passagesOfADoorWithoutStaffAreAnalysed() {
        User user = loginOwner("13800001632");
        long farm = Long.parseLong(user.getPigframId());
        // the door has passages, but no staff were added to it
        row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 1, "hwNum", "MJ-1632", "hwName", "西门");
        // Three passages under two names, with no hwDoorUser rows for either of them.
        String[][] passages = {{"张三", "2010", "08:00"}, {"张三", "2011", "09:00"}, {"李四", "2010", "11:00"}};
        for (String[] p : passages) {
            row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1632", "doorUserName", p[0],
                    "doorType", Integer.parseInt(p[1]), "getTime", at(day(0), p[2]));
        }

        Activity screen = open(SafeAnalysisActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId()));
        waitFor("the person analysis", () -> !"-".equals(text(screen.getWindow().getDecorView(), R.id.tvPersonAnalysis))
                && text(screen.getWindow().getDecorView(), R.id.tvPersonAnalysis).length() > 1);
        // With no staff rows the per-person average reads 0.0, and both names that passed are
        // counted above it.
        assertEquals("当前所选时间段,平均每人出入次数为0.0次,超过平均次数2人,请关注进出超过平均值的人员.",
                text(screen.getWindow().getDecorView(), R.id.tvPersonAnalysis));
    }

    @Test
    public void theScreenOutlivesBeingRecreated() {
        User user = loginOwner("13800001634");
        // Built directly rather than through open(), so this case has to end its own controller.
        ActivityController<SafeAnalysisActivity> screen = Robolectric.buildActivity(SafeAnalysisActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId())).setup();
        // e.g. the phone is turned
        screen.recreate();
        // The tap goes to the recreated activity, so its click handling must have been bound again
        // after recreate().
        click(screen.get().findViewById(R.id.tvMonth));
        // Choosing month hides the end-time field with INVISIBLE, which keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, screen.get().findViewById(R.id.tvEndTime).getVisibility());
        // Ending the controller here keeps the screen from outliving the test.
        screen.pause().stop().destroy();
    }
}
