package com.garbedor.zzhopen.report;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;
import com.garbedor.zzhopen.report.activity.ReportActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import stubserver.ReportEndpoints;

/** R1: the farm's production daily report, opened from a yesterday summary, shows the farrowings of the day before it. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    private static String msg(List<?> items, String title) {
        for (Object o : items) {
            FuntionItem item = (FuntionItem) o;
            if (title.equals(item.getTitle())) {
                return item.getMsg();
            }
        }
        throw new AssertionError("no item " + title);
    }

    @Test
    public void dailyReportShowsTheStoredBirthsOfTheDayBefore() throws Exception {
        User user = login("13800001501");
        // a farm-level account (not the group level): the farm's own daily report
        user.setIsComRole("0");
        UserRepository.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long reportTime = day.parse("2024-03-10").getTime() + 8 * 3_600_000L;
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", user.getPigframId());
        row.addProperty("reportTime", "2024-03-09");
        row.addProperty("nestCount", 2);
        row.addProperty("pigCount", 25);
        row.addProperty("liveCount", 22);
        row.addProperty("healthCount", 20);
        TestServer.server().store().table(ReportEndpoints.DAY_BIRTH, "reportDayBirthId").insert(row);
        JsonObject otherDay = row.deepCopy();
        otherDay.addProperty("reportTime", "2024-03-10");
        otherDay.addProperty("pigCount", 99);
        TestServer.server().store().table(ReportEndpoints.DAY_BIRTH, "reportDayBirthId").insert(otherDay);

        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("reportTime", reportTime)
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView births = a.findViewById(R.id.rv_childbirth);
        waitFor("the births", () -> births.getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) births.getAdapter()).getData().isEmpty()
                && "25".equals(msg(((BaseQuickAdapter<?, ?>) births.getAdapter()).getData(), "总产")));
        List<?> items = ((BaseQuickAdapter<?, ?>) births.getAdapter()).getData();
        assertEquals("2", msg(items, "分娩窝数"));
        assertEquals("22", msg(items, "活产"));
        assertEquals("12.50", msg(items, "窝均总仔"));
    }
}
