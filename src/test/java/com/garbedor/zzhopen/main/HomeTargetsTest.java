package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static com.garbedor.zzhopen.login.StartTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.activity.BreedingParametersAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.SuchAmountAnalysisActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.MainEndpoints;

/**
 * An old-production farm's home tab (reached from the splash) shows the farm's matings recorded last month on the
 * 生产目标 card, and keeps it when the cards are paged; 出栏量 and 总性能分析 open from the cards' pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTargetsTest {

    private static boolean cardShows(MainActivity main, int id, String value) {
        if (main.smartPigFragment == null || main.smartPigFragment.getView() == null) {
            return false;
        }
        for (Fragment f : main.smartPigFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof TargetFragment && f.getView() != null) {
                TextView count = f.getView().findViewById(id);
                if (count != null && value.equals(count.getText().toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger put down and lifted on the spot. */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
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

        // an old-production farm (the card is on the old farms' home tab), as the server lists it
        TestServer.server().store().setOldPigFarmIds(Collections.singletonList(user.getPigframId()));
        Constants.showFragmentPosition = 0;
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        waitFor("the target card", () -> cardShows(main, R.id.tv_count, "2"));

        // paging the cards away and back, and leaving the screen and coming back, keep the card
        ViewPager targets = main.findViewById(R.id.vpTarget);
        for (int page : new int[]{1, 2, 0}) {
            targets.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
        }
        controller.pause().resume();
        waitFor("the target card again", () -> cardShows(main, R.id.tv_count, "2"));
        // a tap on the 出栏量 page opens its analysis for the card's period
        targets.setCurrentItem(3);
        tap(targets);
        Intent a1 = shadowOf(main).getNextStartedActivity();
        assertEquals(SuchAmountAnalysisActivity.class.getName(), a1.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(lastMonth.getTime()), a1.getStringExtra("startTime"));
        assertEquals("按月", a1.getStringExtra("type"));
        // the 生产指标 card's last page opens the overall analysis
        ViewPager breed = main.findViewById(R.id.vpTarget2);
        waitFor("the 生产指标 card", () -> cardShows(main, R.id.tvTitle, "窝均活仔"));
        breed.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        tap(breed);
        assertEquals(BreedingParametersAnalysisActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cardShows(main, R.id.tv_count, "2"));
    }

    @Test
    public void theBreedCardsPageBeforeTheirFiguresArrive() {
        User user = login("13800001702");
        // an old-production farm, as the splash screen keeps the server's list
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putStringSet("oldPigFarmId", Collections.singleton(user.getPigframId())).commit();
        Constants.showFragmentPosition = 0;
        // the home tab's figures are still on their way (their requests held) when the user pages the 生产指标 card
        TestScheduler loading = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> loading);
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
            ((ViewPager) main.findViewById(R.id.vpTarget2)).setCurrentItem(1, false);
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        loading.triggerActions();
        waitFor("the 分娩率 page", () -> cardShows(main, R.id.tvTitle, "分娩率"));
    }
}
