package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import com.garbedor.zzhopen.pigproduction.sale.activity.SalePigActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.BatchListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.ProtectGrowListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.BatchListFragment;
import com.garbedor.zzhopen.pigproduction.sale.fragment.SaleCommercialPigFragment;
import com.garbedor.zzhopen.pigproduction.transfer.activity.PigTransActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferCommercialFragment;

/**
 * 商品猪转群: nursery pigs moved into a finishing pen; the counts follow, the moved pigs count as finishers and keep
 * their age (the sale form shows it), and no more than the pen holds; the nursery's 历史批次 starts at the heads bought.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferCommercialTest {

    @Test
    public void groupTransferMovesTheHeadCount() {
        User user = loginOwner("13800000413");
        String from = addPen(user, "保育舍一", 3);
        String to = addPen(user, "育肥舍一", 4);
        buyPigs(user, from, "6", "B413", 40);
        String age = String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse("2024-05-01"), LocalDate.now()) + 60);
        // the nursery list (保育猪) gives the batch's 转入日期 as its purchase day
        String start = NetWorkApi.getPigProductionService().getProtectGrowListByPigpen(user.getLoginToken(), user.getPigframId(),
                "", from, "", "", "1", "20").blockingFirst().getResource().get(0).getStartTime();
        assertEquals("2024-05-01", TimeUtils.getMonthDateString(new Date(Long.parseLong(start))));
        PigTransActivity activity = screen(PigTransActivity.class, user);
        View root = findFragment(activity, TransferCommercialFragment.class).requireView();
        ((TextView) root.findViewById(R.id.tvTurnType)).setText("保育转育肥");
        tapAndPick(root.findViewById(R.id.tv_outPigpen), "保育舍一");
        tapAndPick(root.findViewById(R.id.tv_InPigpen), "育肥舍一");
        click(root.findViewById(R.id.tv_transferout_batch));
        enterBatchInDialog("B413");
        // the out pen's head count arrives and caps the transfer; the batch's age today (bought at 60 days old) with it
        waitFor("the head count", () -> "40".equals(((TextView) root.findViewById(R.id.tv_remainingnum)).getText().toString()));
        assertEquals(age, ((TextView) root.findViewById(R.id.tv_pigdays)).getText().toString());
        click(root.findViewById(R.id.tv_transferBatch));
        enterBatchInDialog("B413");
        ((EditText) root.findViewById(R.id.edt_transfernum)).setText("15");
        ((EditText) root.findViewById(R.id.edt_transferavgweight)).setText("22");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_transfernum), "转群头数");
        click(root.findViewById(R.id.tv_transfercommercialsub));

        waitFor("the transfer", () -> rows(user, "porkturn", "turnId").size() == 1);
        assertEquals(25, stock(user, from, "B413"));
        assertEquals(15, stock(user, to, "B413"));
        assertEquals("30", rows(user, "porkturn", "turnId").get(0).get("turnType").getAsString());
        // the home counts: 25 nursery pigs stay, the 15 moved are finishers now
        assertEquals("25", NetWorkApi.getMainService().getOpenQuantityByType(user.getLoginToken(), user.getPigframId(), "1")
                .blockingFirst().getCount());
        assertEquals("15", NetWorkApi.getMainService().getOpenQuantityByType(user.getLoginToken(), user.getPigframId(), "2")
                .blockingFirst().getCount());

        // more than the pen still holds: the server refuses it, counts unchanged
        assertEquals("1", NetWorkApi.getPigProductionService().transferCommercial(user.getLoginToken(), user.getPigframId(),
                "30", from, to, "26", "2024-05-01", "B413", "B413", "22", "60").blockingFirst().getCode());
        assertEquals(1, rows(user, "porkturn", "turnId").size());
        assertEquals(25, stock(user, from, "B413"));

        // the moved pigs keep their age; the sale form shows it for the batch in its new pen
        SalePigActivity sale = screen(SalePigActivity.class, user);
        View form = findFragment(sale, SaleCommercialPigFragment.class).requireView();
        tapAndPick(form.findViewById(R.id.tv_pigpen_sale), "育肥舍一");
        tapAndPick(form.findViewById(R.id.tv_batch_pigsale), "B413");
        waitFor("the head count", () -> "15".equals(((TextView) form.findViewById(R.id.tvAllCount)).getText().toString()));
        assertEquals(age, ((TextView) form.findViewById(R.id.tv_days_sale)).getText().toString());

        // 历史批次 of the nursery list (保育猪): B413 started at the 40 bought, though 15 of them moved out
        ProtectGrowListActivity nursery = screen(ProtectGrowListActivity.class, user);
        click(nursery.findViewById(R.id.tv_confirm_toolbar));
        BatchListActivity history = Robolectric.buildActivity(BatchListActivity.class,
                shadowOf(nursery).getNextStartedActivity()).setup().get();
        View batches = findFragment(history, BatchListFragment.class).requireView();
        listRows(batches.findViewById(R.id.rv_list), 1);
        assertEquals("40", tableCell(batches, R.id.rv_leftfoot, R.id.rv_list, R.id.tv_startNum, "开始头数"));
    }

    @Test
    public void theFormAsksAgainForWhatItCouldNotWork() {
        User user = loginOwner("13800041301");
        String from = addPen(user, "保育舍二", 3);
        addPen(user, "育肥舍二", 4);
        buyPigs(user, from, "6", "B41301", 40);
        PigTransActivity activity = screen(PigTransActivity.class, user);
        View root = findFragment(activity, TransferCommercialFragment.class).requireView();
        fillGroupTransfer(root, "40");
        click(root.findViewById(R.id.tv_transferBatch));
        enterBatchInDialog("B41301");
        // total weight typed before the head count: no average can be worked out, so it is asked for
        ((EditText) root.findViewById(R.id.edt_transferAllweight)).setText("330");
        ((EditText) root.findViewById(R.id.edt_transfernum)).setText("15");
        click(root.findViewById(R.id.tv_transfercommercialsub));
        assertEquals("请输入转群均重", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.edt_transferavgweight)).setText("22");
        click(root.findViewById(R.id.tv_transfercommercialsub));
        waitFor("the transfer", () -> rows(user, "porkturn", "turnId").size() == 1);
        waitFor("the form reset", () -> ((TextView) root.findViewById(R.id.edt_transfernum)).getText().length() == 0);

        // the next transfer, with no inbound batch chosen, is held back rather than sent with the reset text
        fillGroupTransfer(root, "25");
        ((EditText) root.findViewById(R.id.edt_transfernum)).setText("5");
        ((EditText) root.findViewById(R.id.edt_transferavgweight)).setText("22");
        click(root.findViewById(R.id.tv_transfercommercialsub));
        assertEquals("请设置转入批次", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(user, "porkturn", "turnId").size());
    }

    private static void fillGroupTransfer(View root, String heads) {
        ((TextView) root.findViewById(R.id.tvTurnType)).setText("保育转育肥");
        tapAndPick(root.findViewById(R.id.tv_outPigpen), "保育舍二");
        tapAndPick(root.findViewById(R.id.tv_InPigpen), "育肥舍二");
        click(root.findViewById(R.id.tv_transferout_batch));
        enterBatchInDialog("B41301");
        waitFor("the head count", () -> heads.equals(((TextView) root.findViewById(R.id.tv_remainingnum)).getText().toString()));
    }
}
