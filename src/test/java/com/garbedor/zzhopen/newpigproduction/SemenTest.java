/*
 * Runs the semen screens under Robolectric: a boar collection entered in SemenBoarInputFragment
 * and a semen purchase entered in SemenBuyInputFragment, both inside one SemenActivity. After each
 * submit the test polls the stored ap_semen or ap_semen_buy rows and checks the fields the form
 * sent. The toolbar's 记录 then starts SemenRecordActivity; the test takes that intent from the
 * shadow activity, builds the records screen from it, and checks that each list shows the typed
 * figure with its unit beside the matching key. keyOf ties a value cell back to its key cell.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.*;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.login.StartTestSupport.withText;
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

import com.garbedor.zzhopen.newpigproduction.activity.SemenActivity;
import com.garbedor.zzhopen.newpigproduction.activity.SemenRecordActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.SemenBoarInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SemenBoarRecordFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SemenBuyInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SemenBuyRecordFragment;

/** 采精: a collection from a boar and a semen purchase are stored and listed on the records screen. */
@RunWith(RobolectricTestRunner.class)
public class SemenTest {

    @Test
    public void collectionAndPurchaseAreStoredAndListed() {
        User user = loginOwner("13800001101");
        String pen = addPen(user, "公猪舍", 1);
        // One boar in 公猪舍 is the pig the ear picker will find.
        addPig(user, "B1101", 1, 5, pen, "公猪舍");

        SemenActivity activity = open(SemenActivity.class, null);
        View root = findFragment(activity, SemenBoarInputFragment.class).requireView();
        // Picking the ear fills the pen from the pig's own record, which the next assertion checks
        // before any figure is typed.
        pickEar(root.findViewById(R.id.etEarId), "B1101");
        assertEquals("公猪舍", ((TextView) root.findViewById(R.id.tvPigPen)).getText().toString());
        ((EditText) root.findViewById(R.id.etNum)).setText("250");
        // The volume field must still carry its 采精量(毫升) label once a value is filled in.
        labelBeside(root.findViewById(R.id.etNum), "采精量(毫升)");
        click(root.findViewById(R.id.btnSubmit));
        // Any ap_semen row ends the wait, and the first one is taken as this collection.
        waitFor("the stored collection", () -> !rows(user, "ap_semen", r -> true).isEmpty());
        JsonObject c = rows(user, "ap_semen", r -> true).get(0);
        assertEquals("B1101", c.get("earNum").getAsString());
        assertEquals("250", c.get("semenNum").getAsString());
        // The collection keeps the id of the pen the ear picker filled in, not just its name.
        assertEquals(pen, c.get("pigpenId").getAsString());

        View buy = findFragment(activity, SemenBuyInputFragment.class).requireView();
        ((EditText) buy.findViewById(R.id.etEarId)).setText("D2024");
        // The breed comes from a picker, so it is chosen rather than typed.
        pick(buy.findViewById(R.id.tvVariety), "杜洛克");
        ((TextView) buy.findViewById(R.id.tvTime)).setText(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        ((EditText) buy.findViewById(R.id.etCount)).setText("20");
        labelBeside(buy.findViewById(R.id.etCount), "份数(份)");
        click(buy.findViewById(R.id.btnSubmit));
        // As with the collection, any purchase row ends the wait and the first is read back.
        waitFor("the stored purchase", () -> !rows(user, "ap_semen_buy", r -> true).isEmpty());
        JsonObject b = rows(user, "ap_semen_buy", r -> true).get(0);
        assertEquals("D2024", b.get("buyEarNum").getAsString());
        assertEquals("杜洛克", b.get("breed").getAsString());
        assertEquals("20", b.get("copies").getAsString());

        // 记录 in the toolbar opens the records screen
        click(activity.findViewById(R.id.tv_confirm_toolbar));
        // Robolectric records the started intent without launching the screen, so the test reads
        // it from the shadow and builds SemenRecordActivity from that same intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SemenRecordActivity.class.getName(), next.getComponent().getClassName());
        SemenRecordActivity records = Robolectric.buildActivity(SemenRecordActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView boarList =
                findFragment(records, SemenBoarRecordFragment.class).requireView().findViewById(R.id.rvRecord);
        // The boar list must show exactly one row, the collection stored above.
        waitFor("the collection row", () -> shown(boarList) == 1);
        // the typed figures read back under the names the form gave them
        assertEquals("采精量:", keyOf(withText(boarList, "250毫升")));
        // The purchase tab is switched to and must list one row before its cell is looked up.
        recordTabShows(records, SemenBuyRecordFragment.class, 1);
        // The value text joins the typed count and its unit, "20" and "份" giving "20份"; keyOf then
        // reads the key cell of that same row.
        assertEquals("份数:", keyOf(withText(findFragment(records, SemenBuyRecordFragment.class).requireView(), "20份")));
    }

    /**
     * Reads tvKey from the value view's direct parent, so the key and value must sit in the same
     * parent layout.
     */
    private static String keyOf(TextView value) {
        return ((TextView) ((View) value.getParent()).findViewById(R.id.tvKey)).getText().toString();
    }
}
