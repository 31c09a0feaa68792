/*
 * Robolectric tests that seed the stub server with a farm's sows, matings, farrowings, a pregnancy
 * check and monthly target rows. They then open the breeding-parameters screen with the intent
 * extras the home card passes and read the four parameter rows from its list adapter. The first
 * test checks each row's title, the period's actual figure, and the low and high targets. The
 * second test drives the month picker and waits for the rows to reload. Answers reach the screen
 * off the main thread, so every read of the screen goes through waitFor first.
 */
package com.garbedor.zzhopen.analysis;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.analysis.activity.BreedingParametersAnalysisActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.source.remote.analysis.BreedingParametersBean;
import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.report.ReportTestSupport;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MainEndpoints;

/** 总性能分析: the period's breeding parameters, from the farm's recorded matings, checks and farrowings, against its targets. */
@RunWith(RobolectricTestRunner.class)
public class BreedingParametersAnalysisTest {

    @Test
    public void periodFiguresAndIndexAreShown() {
        // A phone number used by no other test in this class gives this test its own owner and
        // farm.
        User user = PigProductionTestSupport.loginOwner("13900000204");
        String farm = user.getPigframId();
        String pen = PigProductionTestSupport.addPen(user, "配怀舍", 1);
        // three sows that entered the farm before the matings
        for (String ear : new String[]{"S1", "S2", "S3"}) {
            // All three entry dates come before every mating below, so each sow is already on the
            // farm when it is mated.
            ReportTestSupport.addSow(user, ear, pen, "2023-10-01");
        }
        // mated 114 days before the period's farrowings are due: S1 farrows, S2 returns to heat
        ReportTestSupport.mate(user, "S1", pen, "2024-01-01");
        ReportTestSupport.mate(user, "S2", pen, "2024-01-10");
        // At the 114 days named above, S1's mating falls due on 2024-04-24 and S2's on 2024-05-03,
        // both inside the period. S3's falls due on 2024-02-23, before the period, so it is not
        // among the due matings, yet its April litter still counts toward the litter average.
        ReportTestSupport.mate(user, "S3", pen, "2023-11-01");
        ReportTestSupport.farrow(user, "S1", "2024-04-25", 10, 1, 0);
        ReportTestSupport.farrow(user, "S3", "2024-04-02", 11, 1, 1);
        // S2's mating is found among the farm's breed rows by ear number; findFirst().get() throws
        // if no row carries S2.
        long s2 = PigProductionTestSupport.rows(user, "breed", "breedId").stream()
                .filter(b -> "S2".equals(b.get("earNum").getAsString())).findFirst().get().get("breedId").getAsLong();
        // The pregnancy check is posted straight to the service, and any code but "0" fails the
        // setup before the screen is opened.
        assertEquals("0", NetWorkApi.getPigProductionService().getModifyPregnant(user.getLoginToken(), "2024-02-01",
                String.valueOf(s2), 2).blockingFirst().getCode());
        // the farm's targets
        month(farm, "2024-04");
        month(farm, "2024-05");

        // as the home card's page 4 opens it (period 累计)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreedingParametersAnalysisActivity.class);
        intent.putExtra("startTime", "2024-04-01");
        intent.putExtra("type", "累计");
        intent.putExtra("endTime", "2024-05-31");
        intent.putExtra("loginToken", user.getLoginToken());
        intent.putExtra("pigfarmId", farm);
        BreedingParametersAnalysisActivity activity =
                Robolectric.buildActivity(BreedingParametersAnalysisActivity.class, intent).setup().get();

        RecyclerView rows = activity.findViewById(R.id.gd_totalgoal_analysis);
        // The adapter is attached only when the figures arrive, so the condition checks for null
        // before casting and waits for all four rows.
        AccountTestSupport.waitFor("parameters shown", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // litters S1 (11 alive) and S3 (12 alive); of the two matings due in the period, one farrowed
        assertRow(adapter, 0, "窝均活仔", "11.5头", "10.0头", "12.0头");
        // Target fractions are shown as percentages with one decimal: 0.8 becomes 80.0% and 0.92
        // becomes 92.0%.
        assertRow(adapter, 1, "分娩率", "50.0%", "80.0%", "90.0%");
        assertRow(adapter, 2, "仔猪育成率", "100.0%", "92.0%", "95.0%");
        // two litters of three sows in 61 days
        assertRow(adapter, 3, "LSY", "3.9891头", "2.3头", "2.5头");
        // In 累计 mode both calendar labels show the intent's start and end dates, with slashes in
        // place of hyphens.
        assertEquals("2024/04/01", ((TextView) activity.findViewById(R.id.tv_calender_left)).getText().toString());
        assertEquals("2024/05/31", ((TextView) activity.findViewById(R.id.tv_calender_right)).getText().toString());
    }

    @Test
    public void monthPickedOnTheCalendarIsTheMonthShown() {
        User user = PigProductionTestSupport.loginOwner("13900000205");
        // Only May has a target row, so a low value of 10.0头 can appear only after May's figures
        // have loaded.
        month(user.getPigframId(), "2024-05");
        // as the home card's page 4 opens it (period 按月, April)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreedingParametersAnalysisActivity.class);
        intent.putExtra("startTime", "2024-04-01");
        intent.putExtra("type", "按月");
        intent.putExtra("endTime", "2024-04-30");
        intent.putExtra("loginToken", user.getLoginToken());
        intent.putExtra("pigfarmId", user.getPigframId());
        BreedingParametersAnalysisActivity activity =
                Robolectric.buildActivity(BreedingParametersAnalysisActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.gd_totalgoal_analysis);
        // April's first load must finish before the picker is used, so the later wait can only be
        // met by the reload for May.
        AccountTestSupport.waitFor("parameters shown", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);

        // the left calendar: 2024年 5月, 确定
        StartTestSupport.click(activity.findViewById(R.id.tv_calender_left));
        Dialog picker = ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> months = (BaseQuickAdapter<?, ?>) ((RecyclerView) picker.findViewById(R.id.rvYear)).getAdapter();
        // The picker's list holds entries under year headers; the loop looks for header 2024 with
        // time 5. If no such entry exists, it runs off the end with an IndexOutOfBoundsException.
        int may = 0;
        while (!("2024".equals(((MySectionDialogTimeBean) months.getData().get(may)).getHeaderName())
                && "5".equals(((MySectionDialogTimeBean) months.getData().get(may)).getData().getTime()))) {
            may++;
        }
        // The month is chosen through the adapter's own click listener with a null view, and 确定
        // then applies the choice.
        months.getOnItemClickListener().onItemClick(months, null, may);
        StartTestSupport.click(picker.findViewById(R.id.btnSubmit));

        // May's targets: the figures are May's
        AccountTestSupport.waitFor("May shown", () -> "10.0头".equals(
                ((BreedingParametersBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getLowValue()));
        // In 按月 mode the left label shows only the year and month.
        assertEquals("2024/05", ((TextView) activity.findViewById(R.id.tv_calender_left)).getText().toString());
    }

    /**
     * Each value assertion carries the row's title as its message, so a failure names the
     * parameter that differs.
     */
    private static void assertRow(BaseQuickAdapter<?, ?> adapter, int i, String title, String actual, String low, String high) {
        BreedingParametersBean row = (BreedingParametersBean) adapter.getData().get(i);
        assertEquals(title, row.getTitle());
        assertEquals(title, actual, row.getTrueValue());
        assertEquals(title, low, row.getLowValue());
        assertEquals(title, high, row.getHighValue());
    }

    /**
     * Inserts one target row directly into the stub server's index-score table, keyed by
     * indexScoreId, with the same targets for any month it is given.
     */
    private static void month(String farm, String month) {
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", farm);
        row.addProperty("month", month);
        row.addProperty("targetFenmianRateLow", 0.8);
        row.addProperty("targetFenmianRateHigh", 0.9);
        row.addProperty("targetAliveRateLow", 0.92);
        row.addProperty("targetAliveRateHigh", 0.95);
        row.addProperty("targetAlivePigCountLow", 10);
        row.addProperty("targetAlivePigCountHigh", 12);
        row.addProperty("targetLSYLow", 2.3);
        row.addProperty("targetLSYHigh", 2.5);
        TestServer.server().store().table(MainEndpoints.INDEX_SCORE, "indexScoreId").insert(row);
    }
}
