package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.below;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.wordsBeside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerInfoBean;
import com.garbedor.zzhopen.piglinkdevice.activity.ChildFeedTowerSettingActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerSetActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerUseDetailActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedTowerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 料塔: the towers' weighings give the stock left and the feed used; each tower has its name, capacity and stock, each
 * worded (a tower never set up shows no capacity); its details and settings forms word each figure and field.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTowerTest {

    @org.junit.After
    public void endScreens() {
        PigLinkTestSupport.endScreens();
    }

    @Test
    public void stockAndUseAreShown() {
        User user = loginOwner("13800001616");
        long farm = Long.parseLong(user.getPigframId());
        long now = System.currentTimeMillis();
        for (String tower : new String[]{"LT-1", "LT-2"}) {
            row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 7, "hwNum", tower, "hwName", "料塔" + tower);
            row("liaotaArg", "id", "hwNum", tower, "liaotaCapacity", "10", "foodName", "育肥料", "foodType", "1");
            // the tower's scale: filled, then fed out
            row("liaotaData", "id", "hwNum", tower, "dataFlag", "0011", "weightChange", "6500", "weightJing", "6500",
                    "getTime", now - 7_200_000L);
            row("liaotaData", "id", "hwNum", tower, "dataFlag", "0022", "weightChange", "-1500", "weightJing", "5000",
                    "getTime", now - 3_600_000L);
        }
        // a tower never set up (no name, feed or capacity), filled once
        row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 7, "hwNum", "LT-3");
        row("liaotaData", "id", "hwNum", "LT-3", "dataFlag", "0011", "weightChange", "2000", "weightJing", "2000",
                "getTime", now - 7_200_000L);
        // LT-1's side tower
        row("liaotaFen", "id", "mainHwNum", "LT-1", "fenHwNum", "LT-1-1", "hwName", "分塔一", "liaotaCapacity", "5",
                "weightAll", "1000", "getTime", now);

        Activity screen = open(FeedTowerActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        waitFor("the stock", () -> "12.0".equals(text(root, R.id.tvTodayRemain)));
        waitFor("the use", () -> "3.0".equals(text(root, R.id.tvAllUse)));
        RecyclerView towers = screen.findViewById(R.id.rvTower);
        List<FeedTowerInfoBean> shown = ((FeedTowerAdapter) towers.getAdapter()).getData();
        waitFor("the towers' names", () -> shown.size() == 3 && "料塔LT-1".equals(shown.get(0).getName()));
        // the towers' grid has room on the screen: all towers are drawn
        waitFor("the towers drawn", () -> towers.getChildCount() == 3);
        StartTestSupport.seen(towers.getChildAt(1));
        assertEquals("10", shown.get(0).getValue());
        assertEquals("5000", shown.get(0).getRemain());
        // each tower's capacity and feed left say what they are; the gauge is drawn, half full
        View first = towers.getChildAt(0);
        assertEquals("10T", text(first, R.id.tvWeight));
        assertEquals("容量：", wordsBeside(first.findViewById(R.id.tvWeight)));
        assertEquals("余料：", wordsBeside(first.findViewById(R.id.tvValue)));
        View gauge = first.findViewById(R.id.tvValueBg);
        assertNotNull(gauge.getBackground());
        assertTrue(gauge.getHeight() > 0 && gauge.getHeight() < ((View) gauge.getParent()).getHeight());
        // the tower with no settings: no capacity ("-", not a bare "T") and its number for a name
        View unset = towers.getChildAt(2);
        assertEquals("LT-3", text(unset, R.id.tvDeviceName));
        assertEquals("-T", text(unset, R.id.tvWeight));

        // 料塔设置 from the tower's details: its fields hold the settings, each with its label, 提交 below them
        click(first);
        Activity details = openNext(screen, FeedTowerUseDetailActivity.class);
        View detailRoot = details.getWindow().getDecorView();
        assertEquals("当月用料(吨)", wordsBeside(detailRoot.findViewById(R.id.tvUse)));
        assertEquals("当月加料(吨)", wordsBeside(detailRoot.findViewById(R.id.tvAdd)));
        RecyclerView sides = details.findViewById(R.id.rvChildFeed);
        waitFor("the side tower", () -> sides.getChildCount() == 1);
        assertEquals("5T", text(sides.getChildAt(0), R.id.tvWeight));
        click(details.findViewById(R.id.tv_confirm_toolbar));
        Activity set = openNext(details, FeedTowerSetActivity.class);
        waitFor("the settings", () -> "10".equals(text(set.getWindow().getDecorView(), R.id.etValue)));
        int[] fields = {R.id.tvHwNum, R.id.etHwName, R.id.tvType, R.id.etFeedName, R.id.etValue};
        String[] labels = {"设备编号", "设备名称", "饲料类型", "饲料名称", "容量(吨)"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(labels[i], wordsBeside(set.findViewById(fields[i])));
            assertTrue(labels[i] + " above 提交", below(set.findViewById(R.id.btnCommit), set.findViewById(fields[i])));
        }

        // 分料塔设置 from the side tower: the same
        click(sides.getChildAt(0));
        Activity sideSet = openNext(details, ChildFeedTowerSettingActivity.class);
        assertEquals("5", text(sideSet.getWindow().getDecorView(), R.id.etValue));
        int[] sideFields = {R.id.tvHwNum, R.id.etHwName, R.id.etValue};
        String[] sideLabels = {"设备编号", "分料塔名", "容量(吨)"};
        for (int i = 0; i < sideFields.length; i++) {
            assertEquals(sideLabels[i], wordsBeside(sideSet.findViewById(sideFields[i])));
            assertTrue(sideLabels[i] + " above 提交", below(sideSet.findViewById(R.id.btnCommit), sideSet.findViewById(sideFields[i])));
        }

        // the chart's last day tapped: its weighings, each in kg
        com.github.mikephil.charting.charts.LineChart chart = details.findViewById(R.id.lineChart);
        waitFor("the month's use drawn", () -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        chart.highlightValue(chart.getData().getDataSetByIndex(0).getXMax(), 0);
        RecyclerView weighings = details.findViewById(R.id.rvDetail);
        waitFor("the day's weighings", () -> weighings.getChildCount() > 0);
        assertEquals("kg", wordsBeside(weighings.getChildAt(0).findViewById(R.id.tvWeight)));
    }
}
