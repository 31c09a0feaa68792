/*
 * Checks the farrowing form under Robolectric. A pregnant sow is seeded in a farrowing pen, then
 * her ear number, piglet counts and a batch are entered. After submitting, the stored ap_birth
 * row, the sow's updated state and parity, and the record tab's single row are checked.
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

import com.garbedor.zzhopen.newpigproduction.activity.ChildBirthActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.ChildBirthInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.ChildBirthRecordFragment;

/** 分娩: a farrowing is stored with its piglet batch, the sow turns nursing, and 记录 lists it. */
@RunWith(RobolectricTestRunner.class)
public class ChildBirthTest {

    @Test
    public void farrowingIsStoredAndListed() {
        User user = loginOwner("13800000701");
        String pen = addPen(user, "产房一", 2);
        // The sow is seeded with state 1, the pregnant state that mating sets in BreedingTest.
        addPig(user, "S701", 0, 1, pen, "产房一");

        ChildBirthActivity activity = open(ChildBirthActivity.class, null);
        View root = findFragment(activity, ChildBirthInputFragment.class).requireView();
        pickEar(root.findViewById(R.id.etEarId), "S701");
        // Healthy piglets are chosen from a list, while the weak and stillborn counts are typed.
        pick(root.findViewById(R.id.tvHealthy), "10");
        ((EditText) root.findViewById(R.id.etWeak)).setText("2");
        ((EditText) root.findViewById(R.id.etDie)).setText("1");
        click(root.findViewById(R.id.tvBatch));
        // This batch dialog confirms with the tv_comfirm id.
        enterBatch("S701-1", R.id.tv_comfirm);
        assertEquals("S701-1", ((TextView) root.findViewById(R.id.tvBatch)).getText().toString());
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored farrowing", () -> !rows(user, "ap_birth", r -> true).isEmpty());
        JsonObject b = rows(user, "ap_birth", r -> true).get(0);
        assertEquals("S701", b.get("earNum").getAsString());
        assertEquals("S701-1", b.get("pigletNum").getAsString());
        assertEquals(10, b.get("healthyPiglets").getAsInt());
        assertEquals(2, b.get("weakPiglets").getAsInt());
        assertEquals(1, b.get("stillbirth").getAsInt());
        assertEquals(pen, b.get("pigpenId").getAsString());
        JsonObject sow = rows(user, "ap_piginfo", r -> true).get(0);
        // After farrowing, the sow is stored with state 2 and parity 2.
        assertEquals(2, sow.get("state").getAsInt());
        assertEquals(2, sow.get("parity").getAsInt());

        recordTabShows(activity, ChildBirthRecordFragment.class, 1);
    }
}
