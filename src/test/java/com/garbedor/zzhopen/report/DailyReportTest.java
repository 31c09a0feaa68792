/*
 * Drives the farm report screens in Robolectric after recording farrowings, matings, weanings and
 * deaths through the production services. The first test reads the daily tab, the comprehensive
 * weekly tab, the week's farrowing details and the switch to monthly. Later tests cover a pause
 * during loading, the dead-sow counts and advice, and a week with nothing recorded. Figures arrive
 * asynchronously, so each read polls with waitFor, and msg pulls one titled value out of a
 * BaseQuickAdapter of FuntionItem rows.
 */
package com.garbedor.zzhopen.report;

import static com.garbedor.zzhopen.report.ReportTestSupport.farrow;
import static com.garbedor.zzhopen.report.ReportTestSupport.login;
import static com.garbedor.zzhopen.report.ReportTestSupport.mate;
import static com.garbedor.zzhopen.report.ReportTestSupport.waitFor;
import static com.garbedor.zzhopen.report.ReportTestSupport.wean;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;
import com.garbedor.zzhopen.data.source.remote.report.PigStokeAdapterBean;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.activity.ChildbirthDetailsActivity;
import com.garbedor.zzhopen.report.activity.ChildbirthRateDetailsActivity;
import com.garbedor.zzhopen.report.activity.DieOutActivity;
import com.garbedor.zzhopen.report.activity.ReportActivity;
import com.garbedor.zzhopen.report.activity.WeaningEstrusActivity;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.List;

/**
 * The farm's daily report shows the day's farrowings, matings and sow stock, and the week report
 * (the comprehensive tab, last week) that week's matings, litters and weanings; its 分娩 item opens
 * the week's farrowing details. All recorded through the production screens' calls.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /**
     * Scans the adapter's rows for the first FuntionItem with this title and returns its msg. It
     * returns null when no row matches, which lets a waitFor condition keep polling until the row
     * loads.
     */
    private static String msg(RecyclerView rv, String title) {
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            FuntionItem item = (FuntionItem) o;
            if (title.equals(item.getTitle())) {
                return item.getMsg();
            }
        }
        return null;
    }

    @Test
    public void dailyAndWeekReportsCountTheRecordedEvents() {
        User user = login("13800001501", true);
        // a farm-level account (not the group level): the farm's own reports
        user.setIsComRole("0");
        UserRepository.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        String pen = StartTestSupport.addPen(user, "产房一", 2);
        String today = TimeUtils.getTime(System.currentTimeMillis());
        String lastMonday = TimeUtils.lastMonday(0);
        // sows entered a month ago, recorded today
        for (String ear : new String[]{"S1", "S2", "S3"}) {
            // Each sow is entered 30 days before last Monday, so all three are in stock before
            // both the week and the day reported.
            ReportTestSupport.addSow(user, ear, pen, TimeUtils.getFutureDate(lastMonday, -30));
        }
        // The farrowing figures trace to the totals below. The inputs 9, 1, 0 give 10 alive and 10
        // in all; 10, 1, 1 give 11 alive and 12 in all. So alive is the first two figures summed,
        // and the total adds the third.
        farrow(user, "S2", lastMonday, 9, 1, 0);
        mate(user, "S3", pen, lastMonday);
        // Weaning on last Sunday keeps S2's weaning inside last week.
        wean(user, "S2", pen, TimeUtils.lastSunday(0));
        farrow(user, "S1", today, 10, 1, 1);
        mate(user, "S3", pen, today);

        // the daily report of today (the screen shows the day before the reportTime it is given)
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("reportTime", System.currentTimeMillis() + 24 * 3_600_000L)
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView births = a.findViewById(R.id.rv_childbirth);
        RecyclerView breeds = a.findViewById(R.id.rv_breed);
        RecyclerView stock = a.findViewById(R.id.rv_pigamount);
        // The three lists load separately, and all must be bound before the day's figures are
        // read. Only S1 farrowed and only S3 mated today, hence 1 and 1.
        waitFor("the day's figures", () -> births.getAdapter() != null && "1".equals(msg(births, "分娩窝数"))
                && breeds.getAdapter() != null && "1".equals(msg(breeds, "配种总数"))
                && stock.getAdapter() != null && ((BaseQuickAdapter<?, ?>) stock.getAdapter()).getData().size() == 7);
        assertEquals("12", msg(births, "总产"));
        assertEquals("11", msg(births, "活产"));
        List<?> rows = ((BaseQuickAdapter<?, ?>) stock.getAdapter()).getData();
        // the stock table draws all its columns (期初 ... 期末) side by side on the screen
        waitFor("the stock table drawn", () -> stock.getChildCount() == 7);
        StartTestSupport.seen(stock.getChildAt(6).findViewById(R.id.tv_female_item));
        PigStokeAdapterBean end = (PigStokeAdapterBean) rows.get(6);
        assertEquals("期末", end.getTitle());
        assertEquals("3", end.getFemale());
        // the piglets: last week's litter of 10 and today's of 11 born alive
        assertEquals("11", ((PigStokeAdapterBean) rows.get(1)).getChild());
        assertEquals("21", end.getChild());

        // the comprehensive tab: last week
        RecyclerView week = a.findViewById(R.id.rvChildbirthStatusComprehensive);
        TextView weaned = a.findViewById(R.id.tvWeaningComprehensive);
        // Last week holds one farrowing (S2), one mating (S3 on last Monday) and one weaning (S2
        // on last Sunday).
        waitFor("the week's figures", () -> week.getAdapter() != null && "1".equals(msg(week, "分娩")));
        assertEquals("1", msg(week, "配种"));
        // 10 alive over 1 litter gives 10.0.
        assertEquals("10.0", msg(week, "窝均活仔数"));
        assertEquals("1", weaned.getText().toString());
        // the stock at the week's end: the sows entered before it and the week's litter
        RecyclerView weekStock = a.findViewById(R.id.rvStockStatusComprehensive);
        waitFor("the week's stock", () -> weekStock.getAdapter() != null && msg(weekStock, "基础母猪") != null);
        assertEquals("3", msg(weekStock, "基础母猪"));
        assertEquals("10", msg(weekStock, "仔猪"));
        // nothing sold, dead or culled that week
        TextView sold = a.findViewById(R.id.tvCropComprehensive);
        TextView lost = a.findViewById(R.id.tvLossComprehensive);
        waitFor("the week's sales and losses", () -> sold.length() > 0 && lost.length() > 0);
        assertEquals("0", sold.getText().toString());
        assertEquals("0", lost.getText().toString());
        // no piglet of the week's litter died: the piglets' survival (生产 grid) is whole
        assertEquals("100.0", msg(a.findViewById(R.id.rvBreedComprehensive), "仔猪"));
        assertEquals("10.0", ((TextView) a.findViewById(R.id.tvWeaningAvgComprehensive)).getText().toString());

        // the 分娩 item opens the week's farrowing details, with the farrowings expected from today's mating
        BaseQuickAdapter adapter = (BaseQuickAdapter) week.getAdapter();
        // Position 3 of the comprehensive grid is taken as the 分娩 item; the adapter's own listener
        // is called directly, with a null view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 3);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ChildbirthDetailsActivity.class.getName(), details.getComponent().getClassName());
        ChildbirthDetailsActivity d = Robolectric.buildActivity(ChildbirthDetailsActivity.class, details).setup().visible().get();
        RecyclerView litters = d.findViewById(R.id.rvChildbirth);
        BarChart expected = d.findViewById(R.id.barChartPreBrith);
        waitFor("the week's litters", () -> litters.getAdapter() != null && "1".equals(msg(litters, "分娩窝数"))
                && expected.getData() != null);
        assertEquals("10", msg(litters, "活仔总数"));
        assertEquals("10", msg(litters, "总产仔数"));
        // The expected-farrowing bars are summed over every entry of the first data set, so the
        // single due farrowing counts whichever day it falls on.
        float due = 0;
        for (int i = 0; i < expected.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            due += expected.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
        }
        assertEquals(1f, due, 0f);

        // 统计方式: 按月 in the chooser's pop-up turns the 综合报表 to this month, with the month's matings
        StartTestSupport.click(a.findViewById(R.id.tv_comprehensive_report));
        StartTestSupport.click(seen(a.findViewById(R.id.lin_time_kind_comprehensive)));
        View monthly = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_month);
        assertNotNull(StartTestSupport.withText(monthly, "按月"));
        StartTestSupport.click(monthly);
        String month = TimeUtils.getYearMonthDateString(new Date());
        assertEquals("按月", ((TextView) a.findViewById(R.id.tv_time_kind_comprehensive)).getText().toString());
        assertEquals(month, ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        // Both S3 matings count for the month only if last Monday lies in it. Early in a month,
        // last Monday can fall in the previous one, which leaves just today's mating.
        String matings = lastMonday.startsWith(month) ? "2" : "1";
        waitFor("the month's matings", () -> matings.equals(msg(week, "配种")));
        // the labelled 断奶窝数 row opens the month's weaning details
        StartTestSupport.labelBeside(weaned, "断奶窝数");
        StartTestSupport.click(a.findViewById(R.id.linWeaningComprehensive));
        Intent weaning = shadowOf(a).getNextStartedActivity();
        assertEquals(WeaningEstrusActivity.class.getName(), weaning.getComponent().getClassName());
        // This screen is opened with 1 under key "0", while the last-week detail screens in the
        // later tests are opened with 0 there.
        assertEquals(1, weaning.getIntExtra("0", -1));
    }

    /** The farm-level user of the report tests (not the group level). */
    private static User farmUser(String phone) {
        // This is the same setup the first test writes out inline.
        User user = login(phone, true);
        user.setIsComRole("0");
        UserRepository.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        return user;
    }

    @Test
    public void dailyReportArrivesWhenTheScreenPausesWhileLoading() {
        User user = farmUser("13800001502");
        String pen = StartTestSupport.addPen(user, "产房一", 2);
        ReportTestSupport.addSow(user, "S1", pen, TimeUtils.getFutureDate(TimeUtils.lastMonday(0), -30));
        mate(user, "S1", pen, TimeUtils.getTime(System.currentTimeMillis()));

        // the user leaves the screen while the day's figures are loading (their requests held), then comes back
        TestScheduler loading = new TestScheduler();
        // While set, the handler swaps in the TestScheduler for every Schedulers.io() lookup, so
        // requests subscribed on io during setup are queued rather than run.
        RxJavaPlugins.setIoSchedulerHandler(io -> loading);
        ActivityController<ReportActivity> c;
        try {
            c = Robolectric.buildActivity(ReportActivity.class, new Intent()
                    .putExtra("loginToken", user.getLoginToken())
                    .putExtra("reportTime", System.currentTimeMillis() + 24 * 3_600_000L)
                    .putExtra("pigfarmId", user.getPigframId())).setup().visible();
            // Pausing and stopping, then restarting, happens while every request is still queued.
            c.pause().stop();
            c.restart().start().resume();
        } finally {
            // Restored in finally, so later code gets the real io scheduler even if setup throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Runs the held requests only after the screen has resumed; their results must still reach
        // the restarted screen.
        loading.triggerActions();
        RecyclerView breeds = c.get().findViewById(R.id.rv_breed);
        // The mating was recorded today and reportTime is tomorrow, so the shown day's total is 1.
        waitFor("the day's matings", () -> breeds.getAdapter() != null && "1".equals(msg(breeds, "配种总数")));
    }

    @Test
    public void lossDetailsCountTheWeeksDeadSows() {
        User user = farmUser("13800001503");
        String pen = StartTestSupport.addPen(user, "妊娠舍一", 1);
        String lastMonday = TimeUtils.lastMonday(0);
        ReportTestSupport.addSow(user, "S1", pen, TimeUtils.getFutureDate(lastMonday, -30));
        ReportTestSupport.addSow(user, "S2", pen, TimeUtils.getFutureDate(lastMonday, -30));
        // Two ear numbers joined by | record both deaths in one call, dated last Monday.
        assertEquals("0", NetWorkApi.getPigProductionService().getInputDeath(user.getLoginToken(), user.getPigframId(),
                "S1|S2", "1", "120", "0", "难产", lastMonday).blockingFirst().getCode());

        // as the 综合报表's 死淘 row opens it for last week
        DieOutActivity d = Robolectric.buildActivity(DieOutActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("0", 0).putExtra("1", lastMonday).putExtra("2", TimeUtils.lastSunday(0))).setup().visible().get();
        TextView dead = d.findViewById(R.id.tv_die_boar_num);
        // Both deaths fall in the last-Monday-to-last-Sunday range passed under keys "1" and "2",
        // so the count reads 2.
        waitFor("the week's dead sows", () -> "2".equals(dead.getText().toString()));
    }

    @Test
    public void deadSowsAdviceNamesTheWeeksReasons() {
        User user = farmUser("13800001505");
        String pen = StartTestSupport.addPen(user, "妊娠舍一", 1);
        String lastMonday = TimeUtils.lastMonday(0);
        for (String ear : new String[]{"S1", "S2", "S3"}) {
            ReportTestSupport.addSow(user, ear, pen, TimeUtils.getFutureDate(lastMonday, -30));
        }
        assertEquals("0", NetWorkApi.getPigProductionService().getInputDeath(user.getLoginToken(), user.getPigframId(),
                "S1|S2", "1", "120", "0", "难产", lastMonday).blockingFirst().getCode());
        assertEquals("0", NetWorkApi.getPigProductionService().getInputDeath(user.getLoginToken(), user.getPigframId(),
                "S3", "1", "120", "0", "猝死", lastMonday).blockingFirst().getCode());

        // as the 综合报表's 死淘 row opens it for last week: two of the three dead sows died of 难产
        DieOutActivity d = Robolectric.buildActivity(DieOutActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("0", 0).putExtra("1", lastMonday).putExtra("2", TimeUtils.lastSunday(0))).setup().visible().get();
        TextView dead = d.findViewById(R.id.tv_die_boar_num);
        waitFor("the week's dead sows", () -> "3".equals(dead.getText().toString()));
        String advice = ((TextView) d.findViewById(R.id.tv_die_sow_analysis)).getText().toString();
        // Traced: 2 of 3 deaths from 难产 give 66.67%, and 1 of 3 from 猝死 gives 33.33%, each shown
        // to two places. The middle of the text is left unchecked.
        assertTrue(advice, advice.startsWith("分析建议:  死亡种猪中,66.67%死亡的原因是难产,33.33%死亡的原因是猝死,"));
        // No death was recorded under any other reason, hence 0.0% at the end.
        assertTrue(advice, advice.endsWith(",0.0%死亡的原因是其他原因."));
    }

    @Test
    public void farrowingRateAdviceOfAWeekWithNoMatingDue() {
        // No sow, pen or record is added, so the week has no matings due.
        User user = farmUser("13800001504");
        // as the 综合报表's 分娩率 item opens it for last week, on a farm with no mating due then
        ChildbirthRateDetailsActivity d = Robolectric.buildActivity(ChildbirthRateDetailsActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("0", 0).putExtra("1", TimeUtils.lastMonday(0)).putExtra("2", TimeUtils.lastSunday(0)))
                .setup().visible().get();
        TextView advice = d.findViewById(R.id.tvAdviceChildbirthRate);
        // The advice is awaited until it is non-empty. With no matings due, a rate over them has a
        // zero denominator, and the text must not show NaN.
        waitFor("the advice", () -> advice.length() > 0);
        assertFalse(advice.getText().toString(), advice.getText().toString().contains("NaN"));
    }
}
