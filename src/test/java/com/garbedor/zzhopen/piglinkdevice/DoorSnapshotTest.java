/*
 * A single test of the door camera screens. It seeds a camera device of hwType 2 and three
 * snapshots over two days. It checks that the record list's adapter holds all three. It then opens
 * the per-day count screen with only the device id and checks the day and count it shows.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.at;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorImgRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorPicCountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 摄像抓拍: the door camera's snapshots of the week are listed, and the per-day count shows the latest day's count. */
@RunWith(RobolectricTestRunner.class)
public class DoorSnapshotTest {

    @Test
    public void snapshotsAndDailyCountsAreShown() {
        User user = loginOwner("13800001604");
        long farm = Long.parseLong(user.getPigframId());
        // The generated id is narrowed to int and passed as an int extra to both screens below.
        int camera = (int) row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 2, "hwNum", "SX-1604", "hwName", "东门抓拍")
                .get("hwDeviceId").getAsLong();
        // There is one snapshot on day(2), then two on day(1), at 10:00 and 10:05.
        row("hwDoorPic", "hwDoorPicId", "pigfarmId", farm, "hwNum", "SX-1604", "imgName", "pic/SX_1604_CAM1_1.jpg",
                "getTime", at(day(2), "10:00"));
        row("hwDoorPic", "hwDoorPicId", "pigfarmId", farm, "hwNum", "SX-1604", "imgName", "pic/SX_1604_CAM1_2.jpg",
                "getTime", at(day(1), "10:00"));
        row("hwDoorPic", "hwDoorPicId", "pigfarmId", farm, "hwNum", "SX-1604", "imgName", "pic/SX_1604_CAM1_3.jpg",
                "getTime", at(day(1), "10:05"));

        // as the door's 摄像抓拍 on the 生物安全 tab opens it
        Activity pictures = open(DoorImgRecordActivity.class, new Intent().putExtra("doorImgNum", "SX-1604")
                .putExtra("hwDeviceId", camera).putExtra("doorImgName", "东门抓拍"));
        RecyclerView list = pictures.findViewById(R.id.rv_img_record);
        // The wait counts adapter items rather than drawn children, so all three snapshots count
        // even if not all are laid out.
        waitFor("the snapshots", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // a day's header opens the counts with the device id
        Activity counts = open(DoorPicCountActivity.class, new Intent().putExtra("hwDeviceId", camera));
        // The count text is filled in only after loading, so the wait keys on its unit suffix
        // before the exact values are compared.
        waitFor("the counts", () -> text(counts.getWindow().getDecorView(), R.id.tvSelectValue).endsWith("人(车)/次"));
        // The latest day with snapshots is day(1). It holds two of them, so the value is 2人(车)/次,
        // while day(2)'s single snapshot is not the one shown.
        assertEquals(day(1) + ":", text(counts.getWindow().getDecorView(), R.id.tvSelectTime));
        assertEquals("2人(车)/次", text(counts.getWindow().getDecorView(), R.id.tvSelectValue));
    }
}
