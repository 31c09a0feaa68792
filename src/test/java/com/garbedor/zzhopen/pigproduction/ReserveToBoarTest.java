/*
 * Chooses gilts from a finisher batch on the selection screen and checks the outcome. Forty
 * finishers of batch B409 are bought into a pen of type 4. Two ear tags are typed, the out pen,
 * batch and gilt pen are picked, and the form is committed. The test then checks that two new pigs
 * exist as type 3 in the gilt pen, that the batch fell from 40 to 38, and that the stored record
 * holds 2 gilts.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garbedor.zzhopen.pigproduction.add.activity.ReserveToBoarActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.ReserveToBoarAddFragment;

/** 后备选种: two gilts chosen from a finisher batch get ear tags in the gilt pen; the batch has two fewer. */
@RunWith(RobolectricTestRunner.class)
public class ReserveToBoarTest {

    @Test
    public void giltsLeaveTheFinisherBatch() {
        User user = loginOwner("13800000409");
        String fat = addPen(user, "育肥舍一", 4);
        addPen(user, "后备舍一", 5);
        // 40 pigs of type "2" in batch B409 give the batch count that the selection is taken from.
        buyPigs(user, fat, "2", "B409", 40);
        ReserveToBoarActivity activity = screen(ReserveToBoarActivity.class, user);
        View root = findFragment(activity, ReserveToBoarAddFragment.class).requireView();
        ((EditText) root.findViewById(R.id.etEarId)).setText("G1|G2");
        labelBeside(root.findViewById(R.id.etEarId), "耳号");
        tapAndPick(root.findViewById(R.id.tvOut), "育肥舍一");
        pickNamed("B409");
        tapAndPick(root.findViewById(R.id.tvIn), "后备舍一");
        click(root.findViewById(R.id.btnCommit));

        // The wait ends when this farm has exactly 2 pigs, the two new gilts.
        waitFor("the gilts", () -> pigs(user).size() == 2);
        for (JsonObject gilt : pigs(user)) {
            assertEquals("后备舍一", gilt.get("pigpenName").getAsString());
            // Each gilt is stored with type 3, the same type used for gilts elsewhere in these
            // tests.
            assertEquals(3, gilt.get("pigType").getAsInt());
        }
        // 40 bought minus the 2 chosen leaves 38 in the finisher pen.
        assertEquals(38, stock(user, fat, "B409"));
        // The houbei record's totalNum matches the two ear tags typed.
        assertEquals(2, rows(user, "houbei", "houbeiId").get(0).get("totalNum").getAsInt());
    }
}
