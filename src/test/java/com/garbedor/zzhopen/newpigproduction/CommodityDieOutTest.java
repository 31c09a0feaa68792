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
        addStock(user, "6", pen, "保育一舍", "N2024", 20);

        CommodityDieOutActivity activity = open(CommodityDieOutActivity.class, null);
        View root = findFragment(activity, CommodityDieOutInputFragment.class).requireView();
        pick(root.findViewById(R.id.tvType), "保育猪");
        pick(root.findViewById(R.id.tvPigPen), "保育一舍");
        waitFor("the pen's head count", () -> ((TextView) root.findViewById(R.id.tvCount)).getText().length() > 0);
        click(root.findViewById(R.id.tvBatch));
        pickFirstBatch(R.id.tv_confirm);
        ((EditText) root.findViewById(R.id.etCount)).setText("2");
        click(root.findViewById(R.id.tvReason));
        Object reason = openGridPopup().getData().get(0);
        pick(root.findViewById(R.id.tvReason), (String) reason);
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored death", () -> !rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 21).isEmpty());
        JsonObject t = rows(user, "ap_stock_turn", r -> r.get("turnType").getAsInt() == 21).get(0);
        assertEquals(-2, t.get("numMake").getAsInt());
        assertEquals(reason, t.get("outResource").getAsString());
        assertEquals(18, stock(user, pen, 6, "N2024"));

        recordTabShows(activity, CommodityDieOutRecordFragment.class, 1);
    }
}
