/*
 * Tests the weaning form under Robolectric: a sow in a farrowing pen is weaned into a chosen pen
 * from WeaningInputFragment, and the test then reads back what was stored. Picking the ear fills
 * the current pen, the form takes the destination pen and the piglet figures, and submit writes an
 * ap_wean row. The assertions then check that row, that the pig record now sits in the destination
 * pen with state 0, and that the records tab lists one weaning.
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
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.WeaningInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.WeaningRecordFragment;

/** 断奶: a weaning with its destination pen is stored, the sow is empty again in the destination pen, and 记录 lists it. */
@RunWith(RobolectricTestRunner.class)
public class WeaningTest {

    @Test
    public void weaningIsStoredAndListed() {
        User user = loginOwner("13800000801");
        String pen = addPen(user, "产房一", 2);
        String to = addPen(user, "配怀舍", 0);
        // S801 is the only pig added, so the first ap_piginfo row read below is this sow.
        addPig(user, "S801", 0, 2, pen, "产房一");

        WeaningActivity activity = open(WeaningActivity.class, null);
        View root = findFragment(activity, WeaningInputFragment.class).requireView();
        // Picking the ear fills the current pen from the pig's record, checked before the
        // destination is chosen.
        pickEar(root.findViewById(R.id.etEarId), "S801");
        assertEquals("产房一", ((TextView) root.findViewById(R.id.tvPigPen)).getText().toString());
        pick(root.findViewById(R.id.tvInPigPen), "配怀舍");
        ((EditText) root.findViewById(R.id.etPigletNum)).setText("9");
        ((EditText) root.findViewById(R.id.etAllWeight)).setText("63");
        ((EditText) root.findViewById(R.id.etAvgWeight)).setText("7");
        // filled, the figures still say what they are
        StartTestSupport.labelBeside(root.findViewById(R.id.tvInPigPen), "转入舍");
        // Each filled field must still show its label beside it.
        StartTestSupport.labelBeside(root.findViewById(R.id.etPigletNum), "断奶仔猪数");
        StartTestSupport.labelBeside(root.findViewById(R.id.etAllWeight), "总重(kg)");
        StartTestSupport.labelBeside(root.findViewById(R.id.etAvgWeight), "均重(kg)");
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored weaning", () -> !rows(user, "ap_wean", r -> true).isEmpty());
        JsonObject w = rows(user, "ap_wean", r -> true).get(0);
        assertEquals("S801", w.get("earNum").getAsString());
        // The old pen id is the one the ear picker showed, and the new one is the pen picked as
        // destination.
        assertEquals(pen, w.get("pigpenIdOld").getAsString());
        assertEquals(to, w.get("pigpenIdNew").getAsString());
        // The piglet count is stored as a number, so it is read with getAsInt, while the total
        // weight is compared as the string "63".
        assertEquals(9, w.get("weanNum").getAsInt());
        assertEquals("63", w.get("allWeight").getAsString());
        // After weaning the sow's record holds state 0 and the destination pen's id.
        assertEquals(0, rows(user, "ap_piginfo", r -> true).get(0).get("state").getAsInt());
        assertEquals(to, rows(user, "ap_piginfo", r -> true).get(0).get("pigpenId").getAsString());

        // The record tab must show exactly one weaning row.
        recordTabShows(activity, WeaningRecordFragment.class, 1);
    }
}
