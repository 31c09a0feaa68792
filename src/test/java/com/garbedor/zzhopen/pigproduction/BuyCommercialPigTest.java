/*
 * Checks that a finisher purchase entered on the 采购 form becomes a purchase row and that pen's
 * stock of the batch. The test adds one finishing pen and fills the form: state label, purchase
 * type, pen, batch, head count, weight, days and money. After the submit it waits for the purchase
 * row, then reads the priced record from the record service and the pen's stock. The second test
 * types the total money before the weight and no unit price, and expects the same stored price.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.record.CommercialPigStockBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garbedor.zzhopen.pigproduction.add.activity.BuyCommercialPigActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.BuyCommercialPigFragment;

/** 采购: finishers bought into a finishing pen become its stock of that batch. */
@RunWith(RobolectricTestRunner.class)
public class BuyCommercialPigTest {

    @Test
    public void purchaseFillsThePen() {
        User user = loginOwner("13800000415");
        String pen = addPen(user, "育肥舍一", 4);
        BuyCommercialPigActivity activity = screen(BuyCommercialPigActivity.class, user);
        View root = findFragment(activity, BuyCommercialPigFragment.class).requireView();
        ((TextView) root.findViewById(R.id.tv_state_pigbuy)).setText("育肥猪");
        tapAndPick(root.findViewById(R.id.tv_purchase_type), "育肥舍");
        tapAndPick(root.findViewById(R.id.tv_pigpen_buy), "育肥舍一");
        ((EditText) root.findViewById(R.id.et_batch_buy)).setText("B415");
        ((EditText) root.findViewById(R.id.edt_num_buy)).setText("30");
        ((EditText) root.findViewById(R.id.edt_allweight_buy)).setText("900");
        ((EditText) root.findViewById(R.id.edt_day_buy)).setText("70");
        ((EditText) root.findViewById(R.id.edt_price_buy)).setText("62.5");
        // labelBeside is given the head-count field and its label 头数 before the submit.
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_num_buy), "头数");
        click(root.findViewById(R.id.tv_sub_buy));

        // Polls until exactly one purchase row exists, so the asserts below read the row this
        // submit created.
        waitFor("the purchase", () -> rows(user, "purchase", "purchaseId").size() == 1);
        JsonObject row = rows(user, "purchase", "purchaseId").get(0);
        assertEquals(30, row.get("pigTotal").getAsInt());
        assertEquals(2, row.get("pigType").getAsInt());
        assertEquals("育肥舍一", row.get("pigpenName").getAsString());
        // the 采购 records read whole fen: 62.5 per kg, 56250 for the 900 kg
        CommercialPigStockBean.ResourceBean bought = NetWorkApi.getRecordService().getPigStock(user.getLoginToken(),
                user.getPigframId(), "", "", "", "20", "1").blockingFirst().getResource().get(0);
        // Money is stored in whole fen. The unit price 62.5 becomes 6250, and 900 kg × 62.5 =
        // 56250, stored as 5625000.
        assertEquals(6250, bought.getPrice());
        assertEquals(5625000, bought.getGrossAmount());
        // The pen's stock of batch B415 equals the 30 head typed, since the pen held none before.
        assertEquals(30, stock(user, pen, "B415"));
    }

    @Test
    public void totalMoneyTypedBeforeTheWeightIsKept() {
        User user = loginOwner("13800000915");
        String pen = addPen(user, "育肥舍一", 4);
        BuyCommercialPigActivity activity = screen(BuyCommercialPigActivity.class, user);
        View root = findFragment(activity, BuyCommercialPigFragment.class).requireView();
        ((TextView) root.findViewById(R.id.tv_state_pigbuy)).setText("育肥猪");
        tapAndPick(root.findViewById(R.id.tv_purchase_type), "育肥舍");
        tapAndPick(root.findViewById(R.id.tv_pigpen_buy), "育肥舍一");
        ((EditText) root.findViewById(R.id.et_batch_buy)).setText("B419");
        ((EditText) root.findViewById(R.id.edt_num_buy)).setText("30");
        ((EditText) root.findViewById(R.id.edt_day_buy)).setText("70");
        // the total money first, the weight after it; no unit price is typed
        ((EditText) root.findViewById(R.id.edt_allmoney_buy)).setText("56250");
        ((EditText) root.findViewById(R.id.edt_allweight_buy)).setText("900");
        click(root.findViewById(R.id.tv_sub_buy));

        waitFor("the purchase", () -> rows(user, "purchase", "purchaseId").size() == 1);
        CommercialPigStockBean.ResourceBean bought = NetWorkApi.getRecordService().getPigStock(user.getLoginToken(),
                user.getPigframId(), "", "", "", "20", "1").blockingFirst().getResource().get(0);
        // The stored unit price works back from the total: 56250 / 900 kg = 62.5, so 6250 fen. The
        // total itself stays 5625000 fen.
        assertEquals(6250, bought.getPrice());
        assertEquals(5625000, bought.getGrossAmount());
    }
}
