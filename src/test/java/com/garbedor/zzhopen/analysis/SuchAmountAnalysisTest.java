/*
 * Robolectric tests that record sales and farrowings for a fresh owner through service calls and
 * support helpers. They then open two analysis screens for May 2024 in 按月 mode and read their text
 * views or bar chart. Records dated just after May show that only that month's records are
 * counted.
 */
package com.garbedor.zzhopen.analysis;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPig;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.buyPigs;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.activity.DeliveryAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.SuchAmountAnalysisActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.report.ReportTestSupport;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 生产目标 pages of an old farm: the month's sales by kind (出栏量) and litters (分娩窝数), as the home card opens them. */
@RunWith(RobolectricTestRunner.class)
public class SuchAmountAnalysisTest {

    /**
     * Builds the extras the home card passes for May 2024, so both screens see the same period
     * with the current user's token and farm.
     */
    private static Intent may(Class<?> page, User user) {
        return new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("type", "按月")
                .putExtra("startTime", "2024-05-01")
                .putExtra("endTime", "2024-05-31")
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
    }

    /** open/saleRecord as the sale screen sends it. */
    private static void sell(User user, String pen, String pigType, String batch, int count, String day) {
        // Only the pen, pig kind, batch, head count and day vary between sales; the other
        // arguments are fixed. Any code but "0" fails the test at once.
        assertEquals("0", NetWorkApi.getPigProductionService().salePig(user.getLoginToken(), user.getPigframId(), "", "", pen,
                "16", String.valueOf(count), day, "100", "1600", "1", pigType, "", "", batch).blockingFirst().getCode());
    }

    @Test
    public void monthShowsHeadsSoldByKind() {
        User user = loginOwner("13900000103");
        String pen = addPen(user, "育肥舍一", 4);
        // Each batch is bought larger than its sales: B2's 20 cover the 10 sold in May and the 7
        // sold in June.
        buyPigs(user, pen, "5", "B5", 10);
        buyPigs(user, pen, "6", "B6", 10);
        buyPigs(user, pen, "2", "B2", 20);
        sell(user, pen, "5", "B5", 3, "2024-05-03");
        sell(user, pen, "6", "B6", 4, "2024-05-20");
        // These 10 are sold on May 31, the month's last day, and the expected 10头 below means that
        // day counts as part of the month.
        sell(user, pen, "2", "B2", 10, "2024-05-31");
        sell(user, pen, "2", "B2", 7, "2024-06-01");   // next month: not counted

        // visible() attaches the window so the views are laid out and shown before labelBeside
        // looks for 合计 beside the total.
        SuchAmountAnalysisActivity activity = Robolectric.buildActivity(SuchAmountAnalysisActivity.class,
                may(SuchAmountAnalysisActivity.class, user)).setup().visible().get();
        TextView all = activity.findViewById(R.id.tv_all_value);
        // Empty total text means the sales have not arrived yet; once it is set, the three
        // per-kind counts are read as well.
        waitFor("sales shown", () -> all.getText().length() > 0);
        assertEquals("3头", ((TextView) activity.findViewById(R.id.tv_child_value)).getText().toString());
        assertEquals("4头", ((TextView) activity.findViewById(R.id.tv_progrow_value)).getText().toString());
        assertEquals("10头", ((TextView) activity.findViewById(R.id.tv_growfat_value)).getText().toString());
        // 17 is 3 + 4 + 10; June's 7 are left out.
        assertEquals("17头", all.getText().toString());
        StartTestSupport.labelBeside(all, "合计");
    }

    @Test
    public void deliveryPageCountsTheFarrowingsOfTheMonth() {
        User user = loginOwner("13900000104");
        String pen = addPen(user, "产房一", 2);
        addPig(user, "S1", pen, 0);
        addPig(user, "S2", pen, 0);
        ReportTestSupport.farrow(user, "S1", "2024-05-10", 10, 1, 0);
        ReportTestSupport.farrow(user, "S2", "2024-06-02", 9, 0, 0);   // next month

        DeliveryAnalysisActivity activity = Robolectric.buildActivity(DeliveryAnalysisActivity.class,
                may(DeliveryAnalysisActivity.class, user)).setup().get();
        BarChart chart = activity.findViewById(R.id.barChartDelivery);
        // More than five entries must exist before index 5, June's bar, can be read.
        waitFor("the litters", () -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() > 5);
        // one bar per month from January 2024: May and June hold one litter each
        assertEquals(1f, chart.getData().getDataSetByIndex(0).getEntryForIndex(4).getY(), 0f);
        assertEquals(1f, chart.getData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0f);
        // Bar index is the month number minus one, so April is index 3 and holds no litter.
        assertEquals(0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(3).getY(), 0f);
    }
}
