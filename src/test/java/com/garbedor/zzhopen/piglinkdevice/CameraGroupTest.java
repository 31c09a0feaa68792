package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameModifyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D19 监控分组: a camera group is added from the group list, renamed, and listed under its new name. */
@RunWith(RobolectricTestRunner.class)
public class CameraGroupTest {

    @Test
    public void groupIsAddedAndRenamed() {
        User user = loginOwner("13800001619");
        Intent fromMonitor = new Intent().putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId());
        Activity groups = open(MonitorGroupNameActivity.class, fromMonitor);
        RecyclerView list = groups.findViewById(R.id.rvMonitorGroup);
        waitFor("the add entry", () -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        Activity add = openNext(groups, MonitorGroupNameModifyActivity.class);
        GridView presets = add.findViewById(R.id.gvType);
        presets.performItemClick(null, 0, 0);
        click(add.findViewById(R.id.btnCommit));
        waitFor("the group stored", () -> rows("cameraType", "cameraTypeId", g -> "大门".equals(str(g, "typeName"))).size() == 1);
        JsonObject group = rows("cameraType", "cameraTypeId", g -> true).get(0);

        // as the list opens an existing group
        Activity rename = open(MonitorGroupNameModifyActivity.class, new Intent(fromMonitor)
                .putExtra("id", str(group, "cameraTypeId")).putExtra("name", "大门").putExtra("delete", "1"));
        ((GridView) rename.findViewById(R.id.gvType)).performItemClick(null, 8, 8);
        click(rename.findViewById(R.id.btnCommit));
        waitFor("the group renamed", () -> "保育舍".equals(str(rows("cameraType", "cameraTypeId", g -> true).get(0), "typeName")));

        Activity again = open(MonitorGroupNameActivity.class, fromMonitor);
        RecyclerView list2 = again.findViewById(R.id.rvMonitorGroup);
        waitFor("the renamed group listed", () -> list2.getChildCount() == 2);
        assertEquals("保育舍", text(list2.getChildAt(0), R.id.tvMonitorGroupName));
    }
}
