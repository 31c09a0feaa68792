/*
 * Checks the pig-entry form and its record list under Robolectric. The first test submits an
 * opening stock of 50 finishers and then purchases of 20 and 15 into the same pen and batch. After
 * each stage it checks the stored ap_stock_turn rows and the pen's stock. The second test seeds
 * one stock and one purchase through the API and checks that filtering the record list by purchase
 * leaves a single row.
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
import android.widget.GridView;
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
import com.garbedor.zzhopen.newpigproduction.activity.CheckPigActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.CheckPigInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.CheckPigRecordFragment;

/** 入场: an opening stock of finishers (turnType 10), then two purchases (12), are stored, counted in the pen, listed in 记录. */
@RunWith(RobolectricTestRunner.class)
public class CheckPigTest {

    @Test
    public void openingStockIsStoredAndListed() {
        User user = loginOwner("13800001201");
        // addPen returns the pen id that stock() is later queried with.
        String pen = addPen(user, "育肥一舍", 4);

        CheckPigActivity activity = open(CheckPigActivity.class, null);
        View root = findFragment(activity, CheckPigInputFragment.class).requireView();
        pick(root.findViewById(R.id.tvCheckType), "期初");
        pick(root.findViewById(R.id.tvType), "育肥猪");
        pick(root.findViewById(R.id.tvPigPen), "育肥一舍");
        click(root.findViewById(R.id.tvBatch));
        // This screen's batch dialog confirms with btn_ok, not the tv_confirm used elsewhere.
        enterBatch("F2024", R.id.btn_ok);
        ((EditText) root.findViewById(R.id.etAllCount)).setText("50");
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored entry", () -> !rows(user, "ap_stock_turn", r -> true).isEmpty());
        JsonObject t = rows(user, "ap_stock_turn", r -> true).get(0);
        assertEquals(10, t.get("turnType").getAsInt());
        // pigType is stored as the string "2" for 育肥猪, and stock() takes the same code as a
        // number.
        assertEquals("2", t.get("pigType").getAsString());
        assertEquals(50, t.get("numMake").getAsInt());
        assertEquals("F2024", t.get("batchNumNew").getAsString());
        // The pen's head count for type 2 in batch F2024 is 50 after the opening stock.
        assertEquals(50, stock(user, pen, 2, "F2024"));

        // then two purchases in a row, each typed into the count row that shows
        pick(root.findViewById(R.id.tvCheckType), "购入");
        for (String bought : new String[]{"20", "15"}) {
            pick(root.findViewById(R.id.tvType), "育肥猪");
            pick(root.findViewById(R.id.tvPigPen), "育肥一舍");
            click(root.findViewById(R.id.tvBatch));
            enterBatch("F2024", R.id.btn_ok);
            // The count may sit in either of two fields depending on the entry type, so whichever
            // is shown is used.
            EditText count = root.findViewById(R.id.etBuyCount).isShown() ? root.findViewById(R.id.etBuyCount) : root.findViewById(R.id.etAllCount);
            count.setText(bought);
            // The row count taken before submitting lets the wait below tell the new row from the
            // older ones.
            int before = rows(user, "ap_stock_turn", r -> true).size();
            click(root.findViewById(R.id.btnSubmit));
            // stored, and the answer has come back: the form has cleared its picks for the next entry
            waitFor("the stored purchase", () -> rows(user, "ap_stock_turn", r -> true).size() > before
                    && ((TextView) root.findViewById(R.id.tvPigPen)).getText().length() == 0);
        }
        List<JsonObject> turns = rows(user, "ap_stock_turn", r -> true);
        // The test expects rows in insertion order, so index 2 is the 15-head purchase.
        assertEquals(12, turns.get(2).get("turnType").getAsInt());
        assertEquals(15, turns.get(2).get("numMake").getAsInt());
        // 50 opening + 20 + 15 = 85 head in the pen.
        assertEquals(85, stock(user, pen, 2, "F2024"));

        recordTabShows(activity, CheckPigRecordFragment.class, 3);
    }

    /** 记录: choosing 购入 in the filter lists the purchase alone. */
    @Test
    public void recordFilterListsOnlyTheChosenType() {
        User user = loginOwner("13800001202");
        String pen = addPen(user, "育肥一舍", 4);
        // Seeds 10 finishers, which the purchase below builds on: numOld 10 + numMake 5 = numNew
        // 15.
        addStock(user, "2", pen, "育肥一舍", "F2024", 10);
        java.util.Map<String, String> m = new java.util.HashMap<>();
        m.put("pigfarmId", user.getPigframId());
        m.put("turnType", "12");
        m.put("pigType", "2");
        m.put("numOld", "10");
        m.put("numMake", "5");
        m.put("numNew", "15");
        m.put("pigpenIdOld", "0");
        m.put("pigpenIdNew", pen);
        m.put("pigpenNameNew", "育肥一舍");
        m.put("batchNumNew", "F2024");
        m.put("turnTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 00:00:00");
        assertEquals("0", com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi.getNewPigProductionService()
                .insertStockTurn(user.getLoginToken(), m).blockingFirst().getCode());

        CheckPigActivity activity = open(CheckPigActivity.class, null);
        // Before filtering there are two rows: the seeded stock and the purchase.
        RecyclerView rv = recordTabShows(activity, CheckPigRecordFragment.class, 2);
        View root = findFragment(activity, CheckPigRecordFragment.class).requireView();
        click(root.findViewById(R.id.tvFiltrate));
        GridView types = root.findViewById(R.id.gvCheckType);
        // Position 2 of the type grid is the 购入 choice this test expects.
        types.performItemClick(null, 2, 2);
        click(root.findViewById(R.id.tvSubmit));
        // After the filter is submitted, only the purchase row is expected.
        waitFor("the purchase alone", () -> shown(rv) == 1);
    }
}
