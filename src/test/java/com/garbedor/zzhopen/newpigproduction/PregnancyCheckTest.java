/*
 * Records a 返情 check for a sow added in state 1 and checks the stored ap_precheck row. The sow's
 * state must fall back to 0. The record tab must list the check with its title line above its
 * details.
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

import com.garbedor.zzhopen.newpigproduction.activity.PregnancyCheckActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.PregnancyCheckInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.PregnancyCheckRecordFragment;

/** 妊检: a failed check of a mated sow is stored, the sow is empty again, and 记录 lists it. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyCheckTest {

    @Test
    public void checkIsStoredAndListed() {
        User user = loginOwner("13800000601");
        String pen = addPen(user, "妊娠舍", 0);
        // State 1 is the mated state the check starts from; a failed result must reset it.
        addPig(user, "S601", 0, 1, pen, "妊娠舍");

        PregnancyCheckActivity activity = open(PregnancyCheckActivity.class, null);
        View root = findFragment(activity, PregnancyCheckInputFragment.class).requireView();
        pickEar(root.findViewById(R.id.etEarId), "S601");
        // Picking the ear fills the pen from the pig's stored record, so the field must read 妊娠舍.
        assertEquals("妊娠舍", ((TextView) root.findViewById(R.id.tvPigpen)).getText().toString());
        pick(root.findViewById(R.id.tvResult), "返情");
        click(root.findViewById(R.id.btnSubmit));

        // The save goes over the network off the main thread, so the row is polled rather than
        // read at once.
        waitFor("the stored check", () -> !rows(user, "ap_precheck", r -> true).isEmpty());
        JsonObject c = rows(user, "ap_precheck", r -> true).get(0);
        assertEquals("S601", c.get("earNum").getAsString());
        assertEquals("返情", c.get("checkRes").getAsString());
        assertEquals(pen, c.get("pigpenId").getAsString());
        // The farm's only pig is S601, and state 0 is the empty state a 返情 result leaves.
        assertEquals(0, rows(user, "ap_piginfo", r -> true).get(0).get("state").getAsInt());

        // the record tab asks for the check's day (the filter dates are the screen's own)
        recordTabShows(activity, PregnancyCheckRecordFragment.class, 1);
    }
}
