package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.main.fragment.TargetFragment;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.report.ReportTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import stubserver.MainEndpoints;

/** M1: an old-production farm's home tab's 生产目标 card shows the matings recorded last month (the card's first period). */
@RunWith(RobolectricTestRunner.class)
public class HomeTargetsTest {

    private static boolean cardShows(MainActivity main, String value) {
        if (main.smartPigFragment == null || main.smartPigFragment.getView() == null) {
            return false;
        }
        for (Fragment f : main.smartPigFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof TargetFragment && f.getView() != null) {
                TextView count = f.getView().findViewById(R.id.tv_count);
                if (count != null && value.equals(count.getText().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void lastMonthsMatingsAreOnTheTargetCard() {
        User user = login("13800001701");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        // the farm's target of the month, and two matings recorded as the mating screen sends them
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", user.getPigframId());
        row.addProperty("month", new SimpleDateFormat("yyyy-MM", Locale.US).format(lastMonth.getTime()));
        row.addProperty("targetBreedCount", 40);
        TestServer.server().store().table(MainEndpoints.INDEX_SCORE, "indexScoreId").insert(row);
        String pen = StartTestSupport.addPen(user, "配怀舍", 1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(lastMonth.getTime());
        for (String ear : new String[]{"S1", "S2"}) {
            PigProductionTestSupport.addPig(user, ear, pen, 0);
            ReportTestSupport.mate(user, ear, pen, day);
        }

        // an old-production farm (the card is on the old farms' home tab): as the server lists it and
        // the splash screen keeps the list
        TestServer.server().store().setOldPigFarmIds(Collections.singletonList(user.getPigframId()));
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putStringSet("oldPigFarmId", new HashSet<>(Collections.singletonList(user.getPigframId()))).commit();
        Constants.showFragmentPosition = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible();
        MainActivity main = controller.get();
        // the card's pages exist once the tab is laid out; coming back to the tab asks again
        waitFor("the card's pages", () -> cardShows(main, ""));
        controller.pause().resume();
        waitFor("the target card", () -> cardShows(main, "2"));
        assertTrue(cardShows(main, "2"));

        // a tap on the card opens the analysis of that one month
        View card = main.smartPigFragment.getView().findViewById(R.id.vpTarget);
        long t = android.os.SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent analysis = shadowOf(main).getNextStartedActivity();
        assertEquals("按月", analysis.getStringExtra("type"));
    }
}
