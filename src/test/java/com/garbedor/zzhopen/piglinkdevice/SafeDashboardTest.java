/*
 * Seeds a farm with a camera, a door device linked to that camera by id, two door staff and
 * today's passages. It then opens MainActivity on its 生物安全 tab through safeTab. The first case
 * checks the staff count and the label beside each count, then the door's row and last event. It
 * also checks the extras handed to DoorRecordActivity, and that each of the seventeen workflow
 * buttons starts the activity named for it. The second case seeds only unwashed passages and
 * expects the score text 高. safeTab waits for a month count of 3, so each case seeds exactly three
 * passages this month before calling it.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.at;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.wordsBeside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * 生物安全 tab: the farm's door with this month's passages and door staff gives the staff count,
 * the passage total, the door's last event, and opens its records with
 * the pictures of the camera linked to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeDashboardTest {

    @Test
    public void doorsAndScoreOfTheMonthAreShown() {
        User user = loginOwner("13800001601");
        long farm = Long.parseLong(user.getPigframId());
        // the door's snapshot camera, linked to it as the back office stores the pair
        long camera = Store.num(row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 2, "hwNum", "SX-1601", "hwName", "东门抓拍"), "hwDeviceId");
        // videoHwDeviceId holds the camera row's id as a string, the form in which the door is
        // linked to its camera.
        row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 1, "hwNum", "MJ-1601", "hwName", "东门", "videoHwDeviceId", String.valueOf(camera));
        row("hwDoorUser", "hwDoorUserId", "pigfarmId", farm, "doorWorkNum", "001", "doorUserName", "张三", "doorUserStatus", 0);
        row("hwDoorUser", "hwDoorUserId", "pigfarmId", farm, "doorWorkNum", "002", "doorUserName", "李四", "doorUserStatus", 0);
        String today = day(0);
        // Passages at 08:00, 08:30 and 09:00; 李四's at 09:00 is the latest, so it becomes the
        // door's last event.
        row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1601", "doorType", 2010, "doorUserName", "张三",
                "isClean", "0", "getTime", at(today, "08:00"));
        row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1601", "doorType", 2011, "doorUserName", "张三",
                "isClean", "1", "getTime", at(today, "08:30"));
        row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1601", "doorType", 2010, "doorUserName", "李四",
                "isClean", "1", "getTime", at(today, "09:00"));

        MainActivity main = safeTab(user);
        View tab = main.safeFragment.getView();
        // The two hwDoorUser rows give the staff count 2.
        assertEquals("2", text(tab, R.id.tvTotalStaff));
        // each count says what it counts
        assertEquals("门禁人员(人)", wordsBeside(tab.findViewById(R.id.tvTotalStaff)));
        // wordsBeside joins the other text views in the figure's parent, so each label must sit in
        // the same row as its number.
        assertEquals("本月进出(次)", wordsBeside(tab.findViewById(R.id.tvInOutCount)));
        ListView doors = tab.findViewById(R.id.lv_EntranceGuard);
        // The door list fills only after its request returns, so the single row is waited for.
        waitFor("the door listed", () -> doors.getChildCount() == 1);
        View door = doors.getChildAt(0);
        assertEquals("东门", text(door, R.id.tv_door_name));
        // The message argument shows the actual text if the prefix check fails; name and direction
        // are separated by two spaces.
        assertTrue(text(door, R.id.tvInOutRecord), text(door, R.id.tvInOutRecord).startsWith("李四  入 "));

        click(door.findViewById(R.id.llInOutRecord));
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later call sees
        // only the next start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DoorRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MJ-1601", next.getStringExtra("doorNum"));
        // The door records receive the camera's hwNum, SX-1601, which is resolved from the id
        // stored in videoHwDeviceId.
        assertEquals("SX-1601", next.getStringExtra("doorImgNum"));

        // the score card and each workflow button can be seen and open their screens
        int[] buttons = {R.id.llSafeScore, R.id.llInApply, R.id.llInExamine, R.id.llInRecord, R.id.llLeaveApply,
                R.id.llLeaveExamine, R.id.llLeaveRecord, R.id.llCarApply, R.id.llCarExamine, R.id.llCarRecord,
                R.id.llGoodsInApply, R.id.llGoodsInExamine, R.id.llGoodsInRecord, R.id.llGoodsBuyApply,
                R.id.llGoodsBuyExamine, R.id.llGoodsBuyRecord, R.id.llDrying};
        // screens[i] names the activity that buttons[i] must start, so the two arrays have to keep
        // the same order and length.
        String[] screens = {"SafeAnalysis", "PersonIn", "PersonInExamine", "PersonInRecord", "LeaveApply",
                "LeaveExamine", "LeaveRecord", "CarApply", "CarExamine", "CarRecord", "GoodsInApply", "GoodsInExamine",
                "GoodsInRecord", "GoodsBuyApply", "GoodsBuyExamine", "GoodsBuyRecord", "Drying"};
        for (int i = 0; i < buttons.length; i++) {
            click(StartTestSupport.seen(tab.findViewById(buttons[i])));
            // getShortClassName gives the name relative to the app package, hence the leading dot
            // in the expected value.
            assertEquals(".piglinkdevice.activity." + screens[i] + "Activity",
                    shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
    }

    @Test
    public void unwashedPassagesGiveHighRisk() {
        // This case adds no door device; only the staff rows and passages under MJ-1602 feed the
        // score.
        User user = loginOwner("13800001602");
        long farm = Long.parseLong(user.getPigframId());
        row("hwDoorUser", "hwDoorUserId", "pigfarmId", farm, "doorWorkNum", "001", "doorUserName", "张三", "doorUserStatus", 0);
        row("hwDoorUser", "hwDoorUserId", "pigfarmId", farm, "doorWorkNum", "002", "doorUserName", "李四", "doorUserStatus", 0);
        String today = day(0);
        // All three passages carry isClean "0" and none carries "1".
        for (String time : new String[] {"08:00", "08:30", "09:00"}) {
            row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1602", "doorType", 2010, "doorUserName", "张三",
                    "isClean", "0", "getTime", at(today, time));
        }

        // safeTab has already waited for the count of 3, so the score is read straight away.
        View tab = safeTab(user).safeFragment.getView();
        // three unwashed passages (red) and no washed one (green): the needle points high, and the words say so
        assertEquals("高", text(tab, R.id.tvSafeScore));
    }

    /** MainActivity opened on the 生物安全 tab, once the tab counts the month's three passages. */
    private static MainActivity safeTab(User user) {
        // Set before the activity is built so that it opens on the fourth tab, 生物安全.
        Constants.showFragmentPosition = 3;
        // visible() attaches the window so the tab's views are laid out and can be read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
        // safeFragment stays null until the tab exists, and its view is null until created; both
        // are waited for.
        waitFor("the safe tab", () -> main.safeFragment != null && main.safeFragment.getView() != null);
        // Three is the number of passages that both cases seed for this month.
        waitFor("the month's score", () -> "3".equals(text(main.safeFragment.getView(), R.id.tvInOutCount)));
        return main;
    }
}
