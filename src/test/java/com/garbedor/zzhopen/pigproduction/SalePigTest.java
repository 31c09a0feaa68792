/*
 * Sells finishers on the sale screen and checks the stored sale and the remaining stock. Fifty
 * pigs of batch B414 are bought into a pen of type 4. The pen and batch are picked, and the test
 * waits for the head count of 50 before typing 20 heads, a total weight and a price. After the
 * submit it waits for the single sale row, checks its fields, and expects 30 left in the pen.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garbedor.zzhopen.pigproduction.sale.activity.SalePigActivity;
import com.garbedor.zzhopen.pigproduction.sale.fragment.SaleCommercialPigFragment;

/** 商品猪售卖: finishers of a batch (picked from the pen's batches) sold; the pen keeps the rest. */
@RunWith(RobolectricTestRunner.class)
public class SalePigTest {

    @Test
    public void saleTakesPigsFromTheBatch() {
        User user = loginOwner("13800000414");
        String pen = addPen(user, "育肥舍一", 4);
        // Type "2" is the value the stored sale is expected to carry in its pigType.
        buyPigs(user, pen, "2", "B414", 50);
        SalePigActivity activity = screen(SalePigActivity.class, user);
        View root = findFragment(activity, SaleCommercialPigFragment.class).requireView();
        // fillsDownTo receives the submit view first, then the sale form's fields.
        fillsDownTo(root.findViewById(R.id.tv_sub_sale), root.findViewById(R.id.tv_pigpen_sale), root.findViewById(R.id.tv_batch_pigsale),
                root.findViewById(R.id.edt_num_sale), root.findViewById(R.id.edt_allweight_sale), root.findViewById(R.id.edt_price_sale));
        // 提交 is drawn as a button, not as one more line of text
        org.junit.Assert.assertNotNull(root.findViewById(R.id.tv_sub_sale).getBackground());
        tapAndPick(root.findViewById(R.id.tv_pigpen_sale), "育肥舍一");
        // Picking the pen fills the pig kind with 育肥猪 without any further input.
        assertEquals("育肥猪", ((TextView) root.findViewById(R.id.tv_state_pigsale)).getText().toString());
        // The batch is picked only after the pen, from that pen's batches.
        tapAndPick(root.findViewById(R.id.tv_batch_pigsale), "B414");
        // the pen's head count arrives (open/getAgeDaysByPigpenId): it caps the count typed next
        waitFor("the head count", () -> "50".equals(((TextView) root.findViewById(R.id.tvAllCount)).getText().toString()));
        ((EditText) root.findViewById(R.id.edt_num_sale)).setText("20");
        ((EditText) root.findViewById(R.id.edt_allweight_sale)).setText("2200");
        ((EditText) root.findViewById(R.id.edt_price_sale)).setText("16");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_num_sale), "销售头数");
        click(root.findViewById(R.id.tv_sub_sale));

        // Exactly one row must appear in the sale table, keyed by saleId.
        waitFor("the sale", () -> rows(user, "sale", "saleId").size() == 1);
        JsonObject sale = rows(user, "sale", "saleId").get(0);
        // The 20 typed heads are stored as the number 20 in countNum.
        assertEquals(20, sale.get("countNum").getAsInt());
        assertEquals("B414", sale.get("batch").getAsString());
        assertEquals("2", sale.get("pigType").getAsString());
        // 50 bought minus 20 sold leaves 30 of B414 in the pen.
        assertEquals(30, stock(user, pen, "B414"));
    }
}
