/*
 * Checks that the biosecurity report shows last week's door passages and snapshots from one stored
 * row. The test puts a Monday-to-Sunday row with known counts into the stub server's store. It
 * then adds LinkReportFragment to a bare AppCompatActivity and waits for the counts to load into
 * the views before checking the labels and the farm name.
 */
package com.garbedor.zzhopen.report;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.report.fragment.LinkReportFragment;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReportEndpoints;

/**
 * The biosecurity report (LinkReportFragment -> SafeMonthReportFragment) shows the farm's stored
 * door passages and snapshots of the last week. No screen of the app hosts LinkReportFragment, so the
 * test hosts it in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeMonthReportTest {

    @Test
    public void lastWeeksPassagesAndSnapshotsAreShown() {
        User user = login("13800001601");
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", user.getPigframId());
        // The row covers last Monday to last Sunday as yyyy-MM-dd strings, the week the report
        // asks the server for.
        row.addProperty("startTime", TimeUtils.getWantDate(TimeUtils.lastMonday(0), "yyyy-MM-dd"));
        row.addProperty("endTime", TimeUtils.getWantDate(TimeUtils.lastSunday(0), "yyyy-MM-dd"));
        row.addProperty("ioCount", 17);
        row.addProperty("picCount", 5);
        row.addProperty("userCount", 3);
        // The row goes straight into the stub server's BIO_SAFETY table under the bioSafetyId key,
        // so no app call creates it.
        TestServer.server().store().table(ReportEndpoints.BIO_SAFETY, "bioSafetyId").insert(row);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before the fragment is added, so its layout inflates against the
        // app's styles instead of the default activity theme.
        host.setTheme(R.style.AppTheme);
        // commitNow attaches the fragment synchronously, so its views exist before the wait below
        // starts.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LinkReportFragment.newInstance()).commitNow();

        // The null check covers the time before the count view exists, and the text check waits
        // until the server's ioCount of 17 has been bound.
        waitFor("the week's counts", () -> host.findViewById(R.id.tvInOutCount) != null
                && "17".equals(((TextView) host.findViewById(R.id.tvInOutCount)).getText().toString()));
        assertEquals("5", ((TextView) host.findViewById(R.id.tvImgCount)).getText().toString());
        // Confirms that the 进出次数 label sits beside the passage count, so the number is labelled
        // for the user.
        labelBeside(host.findViewById(R.id.tvInOutCount), "进出次数");
        assertEquals("一号猪场", ((TextView) host.findViewById(R.id.tvPigfarmName)).getText().toString());
    }
}
