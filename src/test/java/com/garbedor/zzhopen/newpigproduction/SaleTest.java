/*
 * Drives the sale form of SaleActivity under Robolectric against data seeded through the shared
 * test helpers, then reads what was stored and what the records tab lists. Each test logs in an
 * owner, adds pens and stock, opens the activity and fills the SaleInputFragment view in the order
 * the form needs: type, then pen, then a wait for the pen's head count, and only then the batch.
 * The first test follows one sale into the ap_stock_turn rows and the record list. The second
 * checks what picking a different pen does to the batch and remaining-count fields.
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

import androidx.recyclerview.widget.RecyclerView;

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
import com.garbedor.zzhopen.newpigproduction.activity.SaleActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.SaleInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SaleRecordFragment;

/** 销售: a sale of finishers takes heads off the pen's batch and is listed in 记录 with its date. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    @Test
    public void saleIsStoredAndListed() {
        User user = loginOwner("13800001401");
        String pen = addPen(user, "育肥一舍", 4);
        // The pen starts with 40 heads in batch F2024, so selling 15 later must leave 25 in that
        // batch.
        addStock(user, "2", pen, "育肥一舍", "F2024", 40);

        SaleActivity activity = open(SaleActivity.class, null);
        View root = findFragment(activity, SaleInputFragment.class).requireView();
        pick(root.findViewById(R.id.tvType), "育肥猪");
        pick(root.findViewById(R.id.tvPigPen), "育肥一舍");
        // The head count fills in only after the pen is picked, so the batch list is opened once
        // tvCount shows text; opening it earlier could offer no batch to pick.
        waitFor("the pen's head count", () -> ((TextView) root.findViewById(R.id.tvCount)).getText().length() > 0);
        click(root.findViewById(R.id.tvBatch));
        pickFirstBatch(R.id.tv_ok);
        ((EditText) root.findViewById(R.id.etCount)).setText("15");
        ((EditText) root.findViewById(R.id.etAvgWeight)).setText("115");
        // The date shown on the form is read before submitting so that the record row can be
        // matched against exactly that text.
        String day = ((TextView) root.findViewById(R.id.tvTime)).getText().toString();
        click(root.findViewById(R.id.btnSubmit));

        // Sale rows are told apart from other stock movements by turnType 20, and waitFor polls
        // until the submit has stored one.
        waitFor("the stored sale", () -> !rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 20).isEmpty());
        JsonObject t = rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 20).get(0);
        // Heads leaving are stored as a negative change: 15 sold gives numMake -15, and the batch
        // stock checked below goes from 40 to 25.
        assertEquals(-15, t.get("numMake").getAsInt());
        assertEquals("F2024", t.get("batchNumOld").getAsString());
        assertEquals("115", t.get("saleWeight").getAsString());
        assertEquals(25, stock(user, pen, 2, "F2024"));

        // listed with the day it was entered for
        RecyclerView rv = recordTabShows(activity, SaleRecordFragment.class, 1);
        // The row counts as listed only when its 销售日期 cell, found by cell, equals the day read off
        // the form; a missing cell gives null and the wait keeps polling.
        waitFor("the sale listed on " + day, () -> rv.getChildCount() > 0 && day.equals(cell(rv.getChildAt(0), "销售日期:")));
    }

    /** Picking the pen again: the batch of the pen picked before is cleared, and the remaining count still takes off the heads entered. */
    @Test
    public void changingPenClearsBatchAndKeepsRemainingCount() {
        User user = loginOwner("13800001402");
        String one = addPen(user, "育肥一舍", 4);
        String two = addPen(user, "育肥二舍", 4);
        addStock(user, "2", one, "育肥一舍", "F2024", 40);
        addStock(user, "2", two, "育肥二舍", "F2025", 30);

        SaleActivity activity = open(SaleActivity.class, null);
        View root = findFragment(activity, SaleInputFragment.class).requireView();
        TextView count = root.findViewById(R.id.tvCount);
        pick(root.findViewById(R.id.tvType), "育肥猪");
        pick(root.findViewById(R.id.tvPigPen), "育肥一舍");
        // Waiting for exactly "40" confirms the first pen's count is in place before its batch is
        // picked and 15 heads are entered.
        waitFor("the pen's head count", () -> "40".contentEquals(count.getText()));
        click(root.findViewById(R.id.tvBatch));
        pickFirstBatch(R.id.tv_ok);
        ((EditText) root.findViewById(R.id.etCount)).setText("15");

        pick(root.findViewById(R.id.tvPigPen), "育肥二舍");
        // Picking another pen must leave the batch field empty, so a batch of the old pen cannot
        // be sent with the new one.
        assertEquals("", ((TextView) root.findViewById(R.id.tvBatch)).getText().toString());
        // The second pen holds 30 heads; with 15 entered the field must read 30 - 15 = 15, showing
        // the entered heads are taken off the new pen's count.
        waitFor("the new pen's remaining count", () -> "15".contentEquals(count.getText()));
    }

    /** The value a record row shows beside key, or null. */
    private static String cell(View row, String key) {
        RecyclerView cells = row.findViewById(R.id.rvRecordItem);
        // Only cells the inner RecyclerView has laid out as children are scanned, so a key in a
        // cell that is not laid out is not found.
        for (int i = 0; i < cells.getChildCount(); i++) {
            View c = cells.getChildAt(i);
            if (key.contentEquals(((TextView) c.findViewById(R.id.tvKey)).getText())) {
                return ((TextView) c.findViewById(R.id.tvValue)).getText().toString();
            }
        }
        // Null when no laid-out cell carries the key; callers compare with equals on their own
        // string, so null simply fails the match.
        return null;
    }
}
