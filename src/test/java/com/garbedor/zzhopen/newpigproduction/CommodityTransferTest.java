/*
 * Drives the 转舍 input screen through a nursery-to-finisher move of 12 of 30 heads and checks what
 * the server stores. The steps run in screen order: type, source pen, source batch, count and
 * weight, target pen, target batch, then submit. The stored turn row and both stock rows are
 * compared with worked numbers. The record tab must list only the transfer.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity;
import com.garbedor.zzhopen.newpigproduction.activity.CommodityTransferActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.CommodityTransferInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.CommodityTransferRecordFragment;

/** 商品猪转舍: 保育转育肥 moves heads from a nursery batch to a finisher batch in another pen. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTransferTest {

    @Test
    public void nurseryToFinisherMovesHeads() {
        User user = loginOwner("13800001301");
        String from = addPen(user, "保育一舍", 3);
        String to = addPen(user, "育肥一舍", 4);
        addStock(user, "6", from, "保育一舍", "N2024", 30);

        CommodityTransferActivity activity = open(CommodityTransferActivity.class, null);
        View root = findFragment(activity, CommodityTransferInputFragment.class).requireView();
        pick(root.findViewById(R.id.tvType), "保育转育肥");
        pick(root.findViewById(R.id.tvOutPigPen), "保育一舍");
        // Picking the pen loads its head count from the server; waiting for 30 makes sure that
        // data is in before the batch dialog opens.
        waitFor("the pen's head count", () -> "30".equals(((TextView) root.findViewById(R.id.tvCount)).getText().toString()));
        click(root.findViewById(R.id.tvOutBatch));
        pickFirstBatch(R.id.tv_ok_batch);
        assertEquals("N2024", ((TextView) root.findViewById(R.id.tvOutBatch)).getText().toString());
        ((EditText) root.findViewById(R.id.etCount)).setText("12");
        ((EditText) root.findViewById(R.id.etAvgWeight)).setText("30");
        pick(root.findViewById(R.id.tvInPigPen), "育肥一舍");
        click(root.findViewById(R.id.tvInBatch));
        // The target batch is typed in rather than picked, since the finisher pen holds no batch
        // yet.
        enterBatch("F2024", R.id.tv_ok_batch);
        click(root.findViewById(R.id.btnSubmit));

        // Filtering on turnType 4 skips the seeding row (turnType 10); the wait covers the network
        // answer arriving off the main thread.
        waitFor("the stored transfer", () -> !rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 4).isEmpty());
        JsonObject t = rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 4).get(0);
        // The row records the source side: 30 heads before, a change of -12, and 30 - 12 = 18
        // after.
        assertEquals(-12, t.get("numMake").getAsInt());
        assertEquals(30, t.get("numOld").getAsInt());
        assertEquals(18, t.get("numNew").getAsInt());
        assertEquals(18, stock(user, from, 6, "N2024"));
        // The 12 moved heads arrive as pigType 2 under F2024 in the finisher pen, while 18 stay as
        // pigType 6 under N2024.
        assertEquals(12, stock(user, to, 2, "F2024"));

        // the entry that seeded the pen is no transfer: the record tab lists the transfer only
        recordTabShows(activity, CommodityTransferRecordFragment.class, 1);
    }
}
