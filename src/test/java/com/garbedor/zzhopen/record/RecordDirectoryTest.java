/*
 * Creates sow S561, mates her 27 days back, fetches her check id from the pregnancy list and
 * records a check result of 1 for today. It then opens the record directory, which must list 18
 * entries, and clicks the second entry. The click must start BmodeUltrasoundActivity. That screen
 * is built from the started intent and must show a single row with the sow's ear, result, pen and
 * today's check date, and the 猪舍 table cell.
 */
package com.garbedor.zzhopen.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.CspResultBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.record.activity.BmodeUltrasoundActivity;
import com.garbedor.zzhopen.record.activity.RecordDirectoryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The record directory opens the pregnancy-check records, which list the checks the farm made. */
@RunWith(RobolectricTestRunner.class)
public class RecordDirectoryTest {

    @Test
    public void directoryOpensThePregnancyCheckRecords() {
        User user = PigProductionTestSupport.loginOwner("13800000561");
        String pen = PigProductionTestSupport.addPen(user, "妊娠舍一", 1);
        PigProductionService service = NetWorkApi.getPigProductionService();
        String token = user.getLoginToken();
        String farm = user.getPigframId();
        JsonObject sow = new JsonObject();
        sow.addProperty("earNum", "S561");
        sow.addProperty("pigfarmId", farm);
        sow.addProperty("pigpenId", pen);
        sow.addProperty("pigType", "0");
        sow.addProperty("state", "0");
        assertEquals("0", service.addSowInfo(token, sow.toString(), "", "").blockingFirst().getCode());
        // Gives a mating time of the form yyyy-MM-dd 08:00:00, 27 days before the current date.
        String mated = LocalDate.now().minusDays(27) + " 08:00:00";
        assertEquals("0", service.inputMating(token, farm, pen, "", "", "", "S561", "B1", mated).blockingFirst().getCode());
        // The farm has only this one mating, so the first row of the pregnancy list is S561's, and
        // its cspId is used.
        String cspId = service.getPregnantList(token, "", farm, "", "", "", "", "1", "50").blockingFirst()
                .getResource().get(0).getCspId();
        // Records result 1 with today's date. These two values come back as "1" and today's date
        // in the row checks below.
        assertEquals("0", service.getModifyPregnant(token, LocalDate.now().toString(), cspId, 1).blockingFirst().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDirectoryActivity.class)
                .putExtra("loginToken", token)
                .putExtra("pigfarmId", farm);
        RecordDirectoryActivity directory = Robolectric.buildActivity(RecordDirectoryActivity.class, intent).setup().get();
        ListView list = directory.findViewById(R.id.rv_directory);
        // Header and footer views count as adapter items, so they are subtracted to leave the 18
        // real entries.
        assertEquals(18, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // the header is row 0: "母猪妊检" is the second entry
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started intent instead of launching it, so the next screen is
        // built from it by hand.
        Intent next = shadowOf(directory).getNextStartedActivity();
        assertEquals(BmodeUltrasoundActivity.class.getName(), next.getComponent().getClassName());

        // Building from the started intent keeps whatever extras the directory put on it.
        BmodeUltrasoundActivity records = Robolectric.buildActivity(BmodeUltrasoundActivity.class, next).setup().get();
        RecyclerView rows = records.findViewById(R.id.rvRightFoot);
        PigProductionTestSupport.waitFor("the check row", () -> rows.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        CspResultBean.CspResultResourceBean row = (CspResultBean.CspResultResourceBean)
                ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        // Only one check was recorded, so the single row must be S561's.
        assertEquals("S561", row.getEarNum());
        assertEquals("1", row.getCspResult());
        assertEquals("妊娠舍一", row.getPigpenName());
        assertEquals(LocalDate.now().toString(), row.getCspResultTime());
        // the ear and, on the same line, its pen under the column titled 猪舍
        assertEquals("妊娠舍一", PigProductionTestSupport.tableCell(records.getWindow().getDecorView(), R.id.rvLeftFoot,
                R.id.rvRightFoot, R.id.item_tv_housename, "猪舍"));
    }
}
