/*
 * Posts commodity-pig purchases through the prurChase service call and reads them back on
 * CommercialPigStockActivity. The first test sends two purchases of type 6 and expects the later
 * one first, with its batch, count, pen, type, date and 日龄 cell. The second test sends one
 * purchase each of types 5 and 6 and reads the pig-type popup's entries. Each entry named 仔猪 must
 * narrow the list to the single type-5 row, and 保育猪 must bring back a type-6 first row. Both tests
 * share two helpers: purchase posts a purchase dated today and checks for code "0", and open
 * starts the screen with the token and farm id extras.
 */
package com.garbedor.zzhopen.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.CommercialPigStockBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.record.activity.CommercialPigStockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The commodity purchase records list what the purchase form sent, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CommercialPigStockTest {

    @Test
    public void purchasesAreListed() {
        User user = PigProductionTestSupport.loginOwner("13800000562");
        String pen = PigProductionTestSupport.addPen(user, "保育舍一", 3);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which getPurchaseDate must match
        // exactly.
        String today = LocalDate.now().toString();
        purchase(user, "6", pen, "B20240501", "300", "25", "9000", "20");
        // This purchase is sent second, so the newest-first list must show it as row 0.
        purchase(user, "6", pen, "B20240502", "150", "28", "4500", "10");

        CommercialPigStockActivity activity = open(user);
        RecyclerView rows = activity.findViewById(R.id.rvRightFoot);
        PigProductionTestSupport.waitFor("the purchases", () -> rows.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        CommercialPigStockBean.ResourceBean newest = (CommercialPigStockBean.ResourceBean)
                ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("B20240502", newest.getBatchNum());
        // The count was sent as the string "10" and comes back as the int 10. Likewise pigType "6"
        // comes back as 6 below.
        assertEquals(10, newest.getPigTotal());
        assertEquals("保育舍一", newest.getPigpenName());
        assertEquals(6, newest.getPigType());
        assertEquals(today, newest.getPurchaseDate());
        // the purchase date and, on the same line, its 日龄 under that column's title; the filters above the table
        assertEquals("28", PigProductionTestSupport.tableCell(activity.getWindow().getDecorView(), R.id.rvLeftFoot,
                R.id.rvRightFoot, R.id.tvPigAge, "日龄"));
        assertTrue(activity.findViewById(R.id.tvPigType).isShown());
    }

    @Test
    public void eachPigTypeEntryListsThatType() {
        User user = PigProductionTestSupport.loginOwner("13800003712");
        String pen = PigProductionTestSupport.addPen(user, "保育舍一", 3);
        // Types "5" and "6" are what the loop below expects after picking 仔猪 and 保育猪 respectively.
        purchase(user, "5", pen, "B20240601", "120", "20", "3000", "12");
        purchase(user, "6", pen, "B20240602", "150", "28", "4500", "10");

        CommercialPigStockActivity activity = open(user);
        RecyclerView rows = activity.findViewById(R.id.rvRightFoot);
        // Both purchases must be listed before the filter is used.
        PigProductionTestSupport.listRows(rows, 2);
        // every entry of the picker named 仔猪 lists the piglet purchase alone
        PigProductionTestSupport.click(activity.findViewById(R.id.llPigType));
        PigProductionTestSupport.waitFor("the pig types", () -> PigProductionTestSupport.openGridPopup() != null);
        // The entries are copied into a new list before the popup is cancelled, so the loop reads
        // a list that does not change as popups open and close.
        List<?> types = new ArrayList<>(PigProductionTestSupport.openGridPopup().getData());
        PigProductionTestSupport.clickInPopup(R.id.tvCancel);
        // Only entries whose text is 仔猪 are tried, each at its own position. Any other entry is
        // skipped.
        for (int position = 0; position < types.size(); position++) {
            if (!"仔猪".equals(types.get(position))) {
                continue;
            }
            PigProductionTestSupport.click(activity.findViewById(R.id.llPigType));
            PigProductionTestSupport.pickInGridPopup("the pig types", position);
            // The list must be shown and hold exactly one row, of type 5.
            PigProductionTestSupport.waitFor("the piglets alone", () -> rows.isShown()
                    && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1
                    && ((CommercialPigStockBean.ResourceBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getPigType() == 5);
            // back to the nursery pigs before the next entry
            PigProductionTestSupport.click(activity.findViewById(R.id.llPigType));
            // Going back to 保育猪 puts a type-6 row at index 0, so the next 仔猪 entry's wait has to
            // see a real change.
            PigProductionTestSupport.pickNamed("保育猪");
            PigProductionTestSupport.waitFor("the nursery pigs alone", () -> ((CommercialPigStockBean.ResourceBean)
                    ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getPigType() == 6);
        }
    }

    /** A purchase of today, as the purchase form sends it. */
    private static void purchase(User user, String pigType, String pen, String batch, String weight, String age, String price, String count) {
        PigProductionService service = NetWorkApi.getPigProductionService();
        // Arguments go in this order: token, farm id, "0", type, pen, batch, weight, age, price,
        // today's date, count. The call must return code "0".
        assertEquals("0", service.prurChase(user.getLoginToken(), user.getPigframId(), "0", pigType, pen, batch, weight, age, price,
                LocalDate.now().toString(), count).blockingFirst().getCode());
    }

    /** The purchase records screen, opened with the extras its entry gives. */
    private static CommercialPigStockActivity open(User user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommercialPigStockActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        // setup() takes the screen through create, start and resume, so callers can look up its
        // views at once.
        return Robolectric.buildActivity(CommercialPigStockActivity.class, intent).setup().get();
    }
}
