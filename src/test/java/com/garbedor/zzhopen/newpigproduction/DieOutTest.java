/*
 * Culls a boar on the 死淘 input screen by picking its ear, the cull type and the first offered
 * reason. It then checks the stored out row, the pig's new status and the record tab's single row.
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

import com.garbedor.zzhopen.newpigproduction.activity.DieOutActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.DieOutInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.DieOutRecordFragment;

/** 种猪死淘: a culled boar leaves the farm's herd and is listed in 记录. */
@RunWith(RobolectricTestRunner.class)
public class DieOutTest {

    @Test
    public void cullIsStoredAndListed() {
        User user = loginOwner("13800001001");
        String pen = addPen(user, "公猪舍", 1);
        // pigType 1 makes this a boar, which the sex field must show as 公 once the ear is picked.
        addPig(user, "B1001", 1, 5, pen, "公猪舍");

        DieOutActivity activity = open(DieOutActivity.class, null);
        View root = findFragment(activity, DieOutInputFragment.class).requireView();
        pickEar(root.findViewById(R.id.etEarId), "B1001");
        assertEquals("公", ((TextView) root.findViewById(R.id.tvSex)).getText().toString());
        pick(root.findViewById(R.id.tvType), "淘汰");
        click(root.findViewById(R.id.tvReason));
        assertTrue(openGridPopup() != null);
        // The reason is read from the open pop-up, so the test does not depend on its wording.
        // pick then selects it at once, since the pop-up already lists it.
        Object reason = openGridPopup().getData().get(0);
        pick(root.findViewById(R.id.tvReason), (String) reason);
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored cull", () -> !rows(user, "ap_outsow", r -> true).isEmpty());
        // Only this cull is stored for the farm, so the first row is it.
        JsonObject o = rows(user, "ap_outsow", r -> true).get(0);
        assertEquals("B1001", o.get("earNum").getAsString());
        assertEquals(1, o.get("pigType").getAsInt());
        assertEquals("淘汰", o.get("outType").getAsString());
        assertEquals(reason, o.get("outResource").getAsString());
        assertEquals(pen, o.get("pigpenId").getAsString());
        // The farm holds only B1001, so the first ap_piginfo row is that boar; status 1 is what
        // the cull must leave on it.
        assertEquals(1, rows(user, "ap_piginfo", r -> true).get(0).get("status").getAsInt());

        recordTabShows(activity, DieOutRecordFragment.class, 1);
    }
}
