/*
 * Checks that the PSY-by-month page shows the piglets weaned this month. It farrows and weans one
 * sow today through the production calls, then opens PsyActivity with only the token and the farm
 * id. It waits until there is one row per month so far this year and lays out the list so the last
 * row can be read.
 */
package com.garbedor.zzhopen.report;

import static com.garbedor.zzhopen.report.ReportTestSupport.login;
import static com.garbedor.zzhopen.report.ReportTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.report.activity.PsyActivity;
import com.garbedor.zzhopen.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A KPI drill-down page (PSY by month) shows the piglets weaned this month, recorded through the production calls. */
@RunWith(RobolectricTestRunner.class)
public class PsyReportTest {

    @Test
    public void psyPageShowsThisMonthsWeanedPiglets() {
        User user = login("13800000901", true);
        String pen = StartTestSupport.addPen(user, "产房一", 2);
        PigProductionTestSupport.addPig(user, "S1", pen, 0);
        String today = TimeUtils.getTime(System.currentTimeMillis());
        // Ten healthy and one weak piglet with no stillbirths make 11 live piglets, which the wean
        // below takes off the sow on the same day.
        ReportTestSupport.farrow(user, "S1", today, 10, 1, 0);
        ReportTestSupport.wean(user, "S1", pen, today);

        // Opened as the comprehensive report's PSY row opens it: token and farm id only; one row per month of this year.
        int months = Integer.parseInt(today.substring(5, 7));
        PsyActivity a = Robolectric.buildActivity(PsyActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView right = a.findViewById(R.id.rv_rightFoot);
        // The row count must equal the current month number, so in March the page shows three
        // rows, January to March.
        waitFor("the PSY rows", () -> right.getAdapter() != null && right.getAdapter().getItemCount() == months);

        // Scrolls to this month's row, which is the last one, at index months - 1.
        right.scrollToPosition(months - 1);
        // Measuring and laying out the list at 1080x1920 creates the view holders; without it
        // findViewHolderForAdapterPosition returns null and reading itemView throws.
        right.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 1080, 1920);
        View thisMonth = right.findViewHolderForAdapterPosition(months - 1).itemView;
        // 11 is the 10 healthy plus the 1 weak piglet from the farrowing above.
        assertEquals("11", ((TextView) thisMonth.findViewById(R.id.item_num_piglet)).getText().toString());
        // A PSY value was computed for the month instead of the "-" placeholder.
        assertNotEquals("-", ((TextView) thisMonth.findViewById(R.id.item_tv_psy)).getText().toString());
    }
}
