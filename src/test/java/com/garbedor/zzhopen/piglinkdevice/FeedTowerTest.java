package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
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
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerInfoBean;
import com.garbedor.zzhopen.piglinkdevice.activity.FeedTowerActivity;
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedTowerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** D16 料塔: the towers' weighings give the stock left and the feed used; each tower has its name, capacity and stock. */
@RunWith(RobolectricTestRunner.class)
public class FeedTowerTest {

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

        Activity screen = open(FeedTowerActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        waitFor("the stock", () -> "10.0".equals(text(root, R.id.tvTodayRemain)));
        waitFor("the use", () -> "3.0".equals(text(root, R.id.tvAllUse)));
        RecyclerView towers = screen.findViewById(R.id.rvTower);
        List<FeedTowerInfoBean> shown = ((FeedTowerAdapter) towers.getAdapter()).getData();
        waitFor("the towers' names", () -> shown.size() == 2 && "料塔LT-1".equals(shown.get(0).getName()));
        // the towers' grid has room on the screen: both towers are drawn
        waitFor("the towers drawn", () -> towers.getChildCount() == 2);
        StartTestSupport.seen(towers.getChildAt(1));
        assertEquals("10", shown.get(0).getValue());
        assertEquals("5000", shown.get(0).getRemain());
    }
}
