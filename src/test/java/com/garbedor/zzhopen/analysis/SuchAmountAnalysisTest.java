package com.garbedor.zzhopen.analysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.analysis.activity.SuchAmountAnalysisActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** A1 (出栏量 page): the month's sales of the farm, counted by kind, as the home card opens it. */
@RunWith(RobolectricTestRunner.class)
public class SuchAmountAnalysisTest {

    @Test
    public void monthShowsHeadsSoldByKind() throws Exception {
        User user = AccountTestSupport.login("13900000103");
        String farm = "77";
        sale(farm, "5", -3, "2024-05-03 10:00:00");   // piglets
        sale(farm, "6", -4, "2024-05-20 10:00:00");   // care
        sale(farm, "2", -10, "2024-05-31 23:00:00");  // fatten
        sale(farm, "2", -7, "2024-06-01 08:00:00");   // next month: not counted
        sale("78", "5", -5, "2024-05-10 10:00:00");   // another farm: not counted

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuchAmountAnalysisActivity.class);
        intent.putExtra("type", "按月");
        intent.putExtra("startTime", "2024-05-01");
        intent.putExtra("endTime", "2024-05-31");
        intent.putExtra("loginToken", user.getLoginToken());
        intent.putExtra("pigfarmId", farm);
        SuchAmountAnalysisActivity activity = Robolectric.buildActivity(SuchAmountAnalysisActivity.class, intent).setup().get();

        TextView all = activity.findViewById(R.id.tv_all_value);
        AccountTestSupport.waitFor("sales shown", () -> all.getText().length() > 0);
        assertEquals("3头", ((TextView) activity.findViewById(R.id.tv_child_value)).getText().toString());
        assertEquals("4头", ((TextView) activity.findViewById(R.id.tv_progrow_value)).getText().toString());
        assertEquals("10头", ((TextView) activity.findViewById(R.id.tv_growfat_value)).getText().toString());
        assertEquals("17头", all.getText().toString());
    }

    private static void sale(String farm, String pigType, int numMake, String time) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", farm);
        row.addProperty("turnType", "20");
        row.addProperty("pigType", pigType);
        row.addProperty("numMake", numMake);
        row.addProperty("turnTime", f.parse(time).getTime());
        TestServer.server().store().table("ap_stock_turn", "id").insert(row);
    }
}
