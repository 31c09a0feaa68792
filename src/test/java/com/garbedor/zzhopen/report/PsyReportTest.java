package com.garbedor.zzhopen.report;

import static com.garbedor.zzhopen.report.ReportTestSupport.login;
import static com.garbedor.zzhopen.report.ReportTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.report.activity.PsyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.ReportEndpoints;

/** R2: a KPI drill-down page (PSY by month) shows the farm's stored PSY rows of this year. */
@RunWith(RobolectricTestRunner.class)
public class PsyReportTest {

    @Test
    public void psyPageShowsThisYearsRowsWithTheirPsy() {
        User user = login("13800000901", true);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", user.getPigframId());
        row.addProperty("rMonth", today.substring(0, 6));
        row.addProperty("start", today);
        row.addProperty("end", today);
        row.addProperty("weanNums", 10);
        row.addProperty("avgStock", 365.0);
        TestServer.server().store().table(ReportEndpoints.PSY, "reportPsyId").insert(row);
        JsonObject otherFarm = row.deepCopy();
        otherFarm.addProperty("pigfarmId", "999999");
        TestServer.server().store().table(ReportEndpoints.PSY, "reportPsyId").insert(otherFarm);

        // Opened as the comprehensive report's PSY row opens it: token and farm id only.
        PsyActivity a = Robolectric.buildActivity(PsyActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().visible().get();
        RecyclerView right = a.findViewById(R.id.rv_rightFoot);
        waitFor("the PSY rows", () -> right.getAdapter() != null && right.getAdapter().getItemCount() == 1);

        right.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 1080, 1920);
        // 10 weaned over an average stock of 365 in one day, scaled to a year
        assertEquals("10.0", ((TextView) right.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_tv_psy)).getText().toString());
        RecyclerView left = a.findViewById(R.id.rv_leftFoot);
        assertEquals(1, left.getAdapter().getItemCount());
    }
}
