/*
 * A single test for the door's passage list and the wash steps behind one passage. It seeds a door
 * device and two passages on today's date. One passage carries a uuidNum, and hwDoorNew step rows
 * use the same uuidNum. The test opens the record screen with the door's extras and checks the
 * order of the passages. It then taps the wash passage, follows it into the wash screen and checks
 * the names in that screen's step list.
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
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigLink.WashItemBean;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.WashRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.WashRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 出入记录: the door's passages of the week are listed; a wash passage opens its wash steps, judged 合格. */
@RunWith(RobolectricTestRunner.class)
public class DoorRecordTest {

    @Test
    public void passagesAndWashStepsAreShown() {
        User user = loginOwner("13800001603");
        long farm = Long.parseLong(user.getPigframId());
        // The door is an hwType 1 device. Its generated id is passed below as an int extra.
        long door = row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 1, "hwNum", "MJ-1603", "hwName", "东门")
                .get("hwDeviceId").getAsLong();
        String today = day(0);
        // This passage is at 08:00 and the other at 09:00. The list is expected newest first, so
        // the 09:00 passage is row 0 and this one is row 1.
        row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1603", "doorType", 2010, "doorUserName", "李四",
                "getTime", at(today, "08:00"));
        // uuidNum W-1603 is what ties this passage to the hwDoorNew step rows seeded next.
        row("hwDoorFp", "hwDoorFpId", "pigfarmId", farm, "hwNum", "MJ-1603", "doorType", 5103, "doorUserName", "张三",
                "uuidNum", "W-1603", "orderNums", "5103|5104", "isClean", "1|1", "getTime", at(today, "09:00"));
        // the shower door's steps: clock in, unlock, dirty side in, wash, clean side out
        int[][] steps = {{5103, 1}, {5104, 1}, {5105, 1}, {5106, 1}, {5113, 1}, {5114, 1}, {5118, 2}, {5107, 2}};
        // The steps start from the passage's 09:00. Each step is one minute after the one before,
        // so their createTime order follows the order of the array.
        long t = at(today, "09:00");
        for (int[] s : steps) {
            t += 60_000;
            row("hwDoorNew", "id", "uuidNum", "W-1603", "orderNum", s[0], "isClean", s[1], "cleanTime", 60, "createTime", t);
        }

        // as the door's row on the 生物安全 tab opens it
        Activity records = open(DoorRecordActivity.class, new Intent().putExtra("doorNum", "MJ-1603")
                .putExtra("hwDeviceId", (int) door).putExtra("doorName", "东门")
                .putExtra("doorImgNum", "MJ-1603").putExtra("doorImgName", "东门"));
        RecyclerView list = records.findViewById(R.id.rv_door_record);
        // Two passages are seeded, so the wait ends at two rows.
        waitFor("the passages", () -> list.getChildCount() == 2);
        assertEquals("张三", text(list.getChildAt(0), R.id.tv_user_name));
        assertEquals("李四", text(list.getChildAt(1), R.id.tv_user_name));

        click(list.getChildAt(0));
        // `openNext` starts, on top of records, the activity that the row click recorded.
        Activity wash = openNext(records, WashRecordActivity.class);
        RecyclerView flow = wash.findViewById(R.id.rvFlow);
        // The verdict image turning visible marks the end of the load; the image itself is not
        // checked.
        waitFor("the wash verdict", () -> wash.findViewById(R.id.ivResult).getVisibility() == View.VISIBLE);
        List<WashItemBean> shown = ((WashRecordAdapter) flow.getAdapter()).getData();
        // The adapter is expected to hold 9 named steps, though only 8 hwDoorNew rows were stored.
        assertEquals(9, shown.size());
        assertEquals("打卡", shown.get(0).getName());
        assertEquals("开始洗澡", shown.get(4).getName());
        assertEquals("开（净区）锁", shown.get(6).getName());
        // The adapter's data can be set before the RecyclerView lays it out, so a second wait
        // checks that the first step has actually been drawn.
        waitFor("the first step drawn", () -> flow.getChildCount() > 0 && "打卡".equals(text(flow.getChildAt(0), R.id.tvName)));
    }
}
