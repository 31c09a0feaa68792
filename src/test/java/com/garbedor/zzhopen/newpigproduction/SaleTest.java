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
import com.garbedor.zzhopen.newpigproduction.activity.SaleActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.SaleInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SaleRecordFragment;

/** N14 销售: a sale of finishers takes heads off the pen's batch and is listed in 记录. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    @Test
    public void saleIsStoredAndListed() {
        User user = loginOwner("13800001401");
        String pen = addPen(user, "育肥一舍", 4);
        addStock(user, "2", pen, "育肥一舍", "F2024", 40);

        SaleActivity activity = open(SaleActivity.class, null);
        View root = findFragment(activity, SaleInputFragment.class).requireView();
        pick(root.findViewById(R.id.tvType), "育肥猪");
        pick(root.findViewById(R.id.tvPigPen), "育肥一舍");
        waitFor("the pen's head count", () -> ((TextView) root.findViewById(R.id.tvCount)).getText().length() > 0);
        click(root.findViewById(R.id.tvBatch));
        pickFirstBatch(R.id.tv_ok);
        ((EditText) root.findViewById(R.id.etCount)).setText("15");
        ((EditText) root.findViewById(R.id.etAvgWeight)).setText("115");
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored sale", () -> !rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 20).isEmpty());
        JsonObject t = rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 20).get(0);
        assertEquals(-15, t.get("numMake").getAsInt());
        assertEquals("F2024", t.get("batchNumOld").getAsString());
        assertEquals("115", t.get("saleWeight").getAsString());
        assertEquals(25, stock(user, pen, 2, "F2024"));

        recordTabShows(activity, SaleRecordFragment.class, 1);
    }
}
