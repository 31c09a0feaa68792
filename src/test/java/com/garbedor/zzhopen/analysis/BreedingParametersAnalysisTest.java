package com.garbedor.zzhopen.analysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.analysis.activity.BreedingParametersAnalysisActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.analysis.BreedingParametersBean;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.MainEndpoints;

/** A2 (总性能分析): the period's average breeding parameters against the targets, and the breeding index. */
@RunWith(RobolectricTestRunner.class)
public class BreedingParametersAnalysisTest {

    @Test
    public void periodAveragesAndIndexAreShown() {
        User user = AccountTestSupport.login("13900000204");
        String farm = "77";
        month(farm, "2024-04", 0.8, 0.9, 10.5, 2.1);
        month(farm, "2024-05", 0.9, 0.9, 11.5, 2.3);
        month(farm, "2024-06", 0.1, 0.1, 1, 0.1);   // after the period: not counted
        month("78", "2024-05", 0.1, 0.1, 1, 0.1);   // another farm: not counted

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
        AccountTestSupport.waitFor("parameters shown", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertRow(adapter, 0, "窝均活仔", "11头", "10.0头", "12.0头");
        assertRow(adapter, 1, "分娩率", "85.0%", "80.0%", "90.0%");
        assertRow(adapter, 2, "仔猪育成率", "90.0%", "92.0%", "95.0%");
        assertRow(adapter, 3, "LSY", "2.2头", "2.3头", "2.5头");
        assertEquals("935.0", ((TextView) activity.findViewById(R.id.tv_breedingindex)).getText().toString());
        assertEquals("2024/04/01", ((TextView) activity.findViewById(R.id.tv_calender_left)).getText().toString());
        assertEquals("2024/05/31", ((TextView) activity.findViewById(R.id.tv_calender_right)).getText().toString());
    }

    private static void assertRow(BaseQuickAdapter<?, ?> adapter, int i, String title, String actual, String low, String high) {
        BreedingParametersBean row = (BreedingParametersBean) adapter.getData().get(i);
        assertEquals(title, row.getTitle());
        assertEquals(title, actual, row.getTrueValue());
        assertEquals(title, low, row.getLowValue());
        assertEquals(title, high, row.getHighValue());
    }

    private static void month(String farm, String month, double fenmian, double alive, double pigs, double lsy) {
        JsonObject row = new JsonObject();
        row.addProperty("pigfarmId", farm);
        row.addProperty("month", month);
        row.addProperty("trueFenmianRate", fenmian);
        row.addProperty("targetFenmianRateLow", 0.8);
        row.addProperty("targetFenmianRateHigh", 0.9);
        row.addProperty("trueAliveRate", alive);
        row.addProperty("targetAliveRateLow", 0.92);
        row.addProperty("targetAliveRateHigh", 0.95);
        row.addProperty("trueAlivePigCount", pigs);
        row.addProperty("targetAlivePigCountLow", 10);
        row.addProperty("targetAlivePigCountHigh", 12);
        row.addProperty("trueLSY", lsy);
        row.addProperty("targetLSYLow", 2.3);
        row.addProperty("targetLSYHigh", 2.5);
        TestServer.server().store().table(MainEndpoints.INDEX_SCORE, "indexScoreId").insert(row);
    }
}
