package com.garbedor.zzhopen.report;

import static com.garbedor.zzhopen.report.ReportTestSupport.farrow;
import static com.garbedor.zzhopen.report.ReportTestSupport.login;
import static com.garbedor.zzhopen.report.ReportTestSupport.mate;
import static com.garbedor.zzhopen.report.ReportTestSupport.waitFor;
import static com.garbedor.zzhopen.login.StartTestSupport.findFragment;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.report.ComprehensiveGroupAdapterBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportGroupAdapterBean;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.report.activity.ReportActivity;
import com.garbedor.zzhopen.report.fragment.ComprehensiveGroupReportFragment;
import com.garbedor.zzhopen.report.fragment.ProductionDailyGroupFragment;
import com.garbedor.zzhopen.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The production report at the group level: a company's owner (isComRole "1" from the login answer) sees in 生产报表 the
 * group daily report of yesterday and, on the 综合报表 tab, last week's group report, one column per
 * farm of the company and the 汇总, counted from the farms' recorded events, the litters' piglets among the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupReportTest {

    @Test
    public void groupReportsCountTheFarmsEvents() {
        User user = login("13800001561", true);
        assertEquals("1", user.getIsComRole());
        String pen = StartTestSupport.addPen(user, "产房一", 2);
        PigProductionTestSupport.addPig(user, "S1", pen, 0);
        PigProductionTestSupport.addPig(user, "S2", pen, 0);
        mate(user, "S1", pen, TimeUtils.getBeforeDate());
        farrow(user, "S2", TimeUtils.lastMonday(0), 9, 1, 0);

        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        // the daily report opens on yesterday: the farm's column, then the 汇总
        RecyclerView daily = findFragment(a, ProductionDailyGroupFragment.class).requireView().findViewById(R.id.rvGroup);
        waitFor("the group's day", () -> ((BaseQuickAdapter<?, ?>) daily.getAdapter()).getData().size() == 2);
        List<?> day = ((BaseQuickAdapter<?, ?>) seen(daily).getAdapter()).getData();
        assertEquals(1, ((ReportGroupAdapterBean) day.get(0)).getBreeding());
        assertEquals(1, ((ReportGroupAdapterBean) day.get(1)).getBreeding());
        // the litter's 10 live piglets stand in the farm's stock as in its own daily report, and in the 期末存栏合计
        assertEquals(10, ((ReportGroupAdapterBean) day.get(0)).getFinalPiglets());
        assertEquals(10, ((ReportGroupAdapterBean) day.get(0)).getFinalAll());
        assertEquals(10, ((ReportGroupAdapterBean) day.get(1)).getFinalPiglets());

        // 综合报表: last week's litter
        a.findViewById(R.id.tv_comprehensive_report).performClick();
        RecyclerView weekly = findFragment(a, ComprehensiveGroupReportFragment.class).requireView().findViewById(R.id.rvGroup);
        waitFor("the group's week", () -> weekly.isShown() && ((BaseQuickAdapter<?, ?>) weekly.getAdapter()).getData().size() == 2);
        List<?> week = ((BaseQuickAdapter<?, ?>) seen(weekly).getAdapter()).getData();
        assertEquals("1", ((ComprehensiveGroupAdapterBean) week.get(0)).getDelivery());
        assertEquals("10.0", ((ComprehensiveGroupAdapterBean) week.get(1)).getLiveAvg());
        // its stock columns at the week's end: the 10 piglets
        assertEquals("10", ((ComprehensiveGroupAdapterBean) week.get(0)).getPiglet());
        assertEquals("10", ((ComprehensiveGroupAdapterBean) week.get(1)).getAll());
    }
}
