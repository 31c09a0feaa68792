/*
 * Checks the stock-count form. Forty pigs are bought into a pen through the app's service, then
 * the form is shown that pen, and must display its recorded stock of 40 before a count of 39 is
 * submitted. The stored stocktake row must keep both the typed count and the recorded stock.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.pigproduction.inventory.activity.InputInventoryActivity;
import com.garbedor.zzhopen.pigproduction.inventory.fragment.InputInventoryFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 猪只盘点: a finishing pen's stock on record shows beside the count, and the count is stored. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    @Test
    public void penStockShowsAndTheCountIsStored() {
        User user = loginOwner("13800000429");
        String pen = addPen(user, "育肥舍一", 4);
        // buyPigs sends count*20, here 800, alongside the head count 40, and fails unless the
        // server answers code 0.
        buyPigs(user, pen, "2", "B429", 40);
        InputInventoryActivity activity = screen(InputInventoryActivity.class, user);
        View root = findFragment(activity, InputInventoryFragment.class).requireView();
        // Each pick retries its tap until the name is offered, because both lists come from the
        // server.
        tapAndPick(root.findViewById(R.id.tv_pigType), "育肥猪");
        tapAndPick(root.findViewById(R.id.tv_pigpenName), "育肥舍一");
        // The stock field shows 40, the number bought, once the pen's stock has loaded.
        waitFor("the pen's stock", () -> "40".equals(((TextView) root.findViewById(R.id.tv_tjnum)).getText().toString()));
        ((EditText) root.findViewById(R.id.edt_pdnum)).setText("39");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_pdnum), "盘点头数");
        click(root.findViewById(R.id.tv_inventorysub));

        // The test polls the stocktake table, keyed by tId, until this farm has one row.
        waitFor("the count", () -> rows(user, "stocktake", "tId").size() == 1);
        JsonObject row = rows(user, "stocktake", "tId").get(0);
        assertEquals(39, row.get("takeCount").getAsInt());
        // traceCount holds the recorded 40, beside the typed 39 in takeCount, so the one-head
        // difference stays visible in the row.
        assertEquals(40, row.get("traceCount").getAsInt());
    }
}
