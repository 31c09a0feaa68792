/*
 * Checks the commercial-pig death form and its reason filter under Robolectric. The first test
 * seeds 20 nursery pigs and records 2 deaths through the form with the first reason offered. It
 * then checks the stored negative movement, the reduced pen stock and the record list. The second
 * test inserts two deaths with different reasons through the API and checks that filtering by one
 * reason leaves one row.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity;
import com.garbedor.zzhopen.newpigproduction.activity.CommodityDieOutActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.CommodityDieOutInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.CommodityDieOutRecordFragment;

/** 商品猪死淘: deaths in a nursery batch are stored with their reason and listed in 记录. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDieOutTest {

    @Test
    public void deathIsStoredAndListed() {
        User user = loginOwner("13800001501");
        String pen = addPen(user, "保育一舍", 3);
        // Seeds 20 head of pig type 6, the code stock() is later queried with for 保育猪, in batch
        // N2024.
        addStock(user, "6", pen, "保育一舍", "N2024", 20);

        CommodityDieOutActivity activity = open(CommodityDieOutActivity.class, null);
        View root = findFragment(activity, CommodityDieOutInputFragment.class).requireView();
        pick(root.findViewById(R.id.tvType), "保育猪");
        pick(root.findViewById(R.id.tvPigPen), "保育一舍");
        // The pen's head count appears after the pen is chosen, and the test waits for it before
        // moving on to the batch and count.
        waitFor("the pen's head count", () -> ((TextView) root.findViewById(R.id.tvCount)).getText().length() > 0);
        click(root.findViewById(R.id.tvBatch));
        // pickFirstBatch takes the first batch the dialog lists, here the only seeded one.
        pickFirstBatch(R.id.tv_confirm);
        ((EditText) root.findViewById(R.id.etCount)).setText("2");
        click(root.findViewById(R.id.tvReason));
        // The reason is read from the grid popup's data, so the test uses whatever reason comes
        // first instead of a fixed text.
        Object reason = openGridPopup().getData().get(0);
        pick(root.findViewById(R.id.tvReason), (String) reason);
        click(root.findViewById(R.id.btnSubmit));

        // turnType 21 marks death movements, and the predicate skips any other rows in the table.
        waitFor("the stored death", () -> !rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 21).isEmpty());
        JsonObject t = rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 21).get(0);
        // A death is stored as a negative change, so the 2 typed becomes -2.
        assertEquals(-2, t.get("numMake").getAsInt());
        assertEquals(reason, t.get("outResource").getAsString());
        // 20 - 2 = 18 head left in the batch.
        assertEquals(18, stock(user, pen, 6, "N2024"));

        recordTabShows(activity, CommodityDieOutRecordFragment.class, 1);
    }

    @Test
    public void recordsFilterByReason() {
        User user = loginOwner("13800003713");
        String pen = addPen(user, "保育二舍", 3);
        addStock(user, "6", pen, "保育二舍", "N2025", 20);
        // two deaths as the input tab sends them, each with its reason
        for (String reason : new String[]{"腹泻", "肺炎"}) {
            Map<String, String> m = new HashMap<>();
            m.put("pigfarmId", user.getPigframId());
            m.put("turnType", "21");
            m.put("pigType", "6");
            // Each death is one head, sent as a negative change the way the form sends it.
            m.put("numMake", "-1");
            m.put("pigpenIdOld", "0");
            m.put("pigpenIdNew", pen);
            m.put("pigpenNameNew", "保育二舍");
            m.put("batchNumOld", "N2025");
            m.put("outResource", reason);
            m.put("turnTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00");
            assertEquals("0", NetWorkApi.getNewPigProductionService().insertStockTurn(user.getLoginToken(), m)
                    .blockingFirst().getCode());
        }

        CommodityDieOutActivity activity = open(CommodityDieOutActivity.class, null);
        // Before filtering, both deaths are listed.
        RecyclerView rv = recordTabShows(activity, CommodityDieOutRecordFragment.class, 2);
        View record = findFragment(activity, CommodityDieOutRecordFragment.class).requireView();
        click(record.findViewById(R.id.tvFiltrate));
        ((GridView) record.findViewById(R.id.gvReason)).performItemClick(null, 2, 2); // 腹泻
        click(record.findViewById(R.id.tvSubmit));
        waitFor("the one death of that reason", () -> shown(rv) == 1);
        // The remaining row's outResource shows the filter matched on the reason, not only on the
        // row count.
        assertEquals("腹泻", ((StockTurnBean.Resource) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getOutResource());
    }
}
