/*
 * Seeds one pen sensor and four of its readings through the stub-server helpers, then opens the
 * environment list screen and checks the newest reading of each kind in the sensor's row. The
 * owner is logged in first because the sensor row takes its pigfarmId from that user. The test
 * waits for the list to draw, because it fills in after the server answers. It then taps the row
 * and checks the intent it started, which carries the sensor's hwNum and sensorNum.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.EnvCheckDetailActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.EnvInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 环境监测: a pen sensor's latest readings are shown per kind, and the sensor opens its history. */
@RunWith(RobolectricTestRunner.class)
public class EnvCheckTest {

    @Test
    public void latestReadingsAreShown() {
        User user = loginOwner("13800001613");
        row("envSensor", "id", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType", 4, "hwNum", "HJ-1613",
                "sensorNum", "1", "pigpenId", 51, "pigpenName", "妊娠一舍");
        // now is read once so every reading's time is an offset from the same instant: 600_000 ms
        // is ten minutes ago and 60_000 ms is one minute ago.
        long now = System.currentTimeMillis();
        // the sensor reports temperature (1), humidity (2) and CO2 (3); the newer temperature counts
        row("envReading", "id", "hwNum", "HJ-1613", "sensorNum", "1", "sensorType", "1", "envVal", "24.0", "getTime", now - 600_000L);
        // The 25.5 reading is one minute old and the 24.0 one is ten minutes old, so 25.5℃ is the
        // value the row must show.
        row("envReading", "id", "hwNum", "HJ-1613", "sensorNum", "1", "sensorType", "1", "envVal", "25.5", "getTime", now - 60_000L);
        row("envReading", "id", "hwNum", "HJ-1613", "sensorNum", "1", "sensorType", "2", "envVal", "70", "getTime", now - 60_000L);
        row("envReading", "id", "hwNum", "HJ-1613", "sensorNum", "1", "sensorType", "3", "envVal", "1200", "getTime", now - 60_000L);

        Activity screen = open(EnvInfoActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rvEnvCheck);
        // The view lookup guards against a child that exists but has no tvTemp yet, so the text
        // comparison only runs on a drawn sensor row.
        waitFor("the sensor's readings", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.tvTemp) != null
                && "25.5℃".equals(text(list.getChildAt(0), R.id.tvTemp)));
        View sensor = list.getChildAt(0);
        assertEquals("妊娠一舍", text(sensor, R.id.tvHouse));
        assertEquals("70%", text(sensor, R.id.tvHum));
        assertEquals("1200ppm", text(sensor, R.id.tvCo));
        // None of the seeded readings fills tvNh3, so it shows a dash in front of its unit.
        assertEquals("-ppm", text(sensor, R.id.tvNh3));

        click(sensor);
        // getNextStartedActivity returns the intent the tap started without launching the screen,
        // so only its target and extras are checked.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnvCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The hwDeviceId extra carries the sensor's hwNum string, not a numeric device id.
        assertEquals("HJ-1613", detail.getStringExtra("hwDeviceId"));
        assertEquals("1", detail.getStringExtra("id"));
    }
}
