/*
 * Tests the batch path of the transfer screen under Robolectric. The ear-id builder on
 * TransferInputFragment starts BatchInputActivity for a result; the test builds that screen from
 * the recorded intent, enters two ears, and hands its result back to the transfer screen through
 * the shadow activity. After a destination pen is picked and the form submitted, it checks that
 * each pig row moved to the new pen, that one ap_turn row per pig records the old pen, and that
 * the records tab lists both.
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

import com.garbedor.zzhopen.newpigproduction.activity.BatchInputActivity;
import com.garbedor.zzhopen.newpigproduction.activity.TransferActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.BatchInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.TransferInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.TransferRecordFragment;

/** 转舍: two sows chosen on the batch-input screen move to a new pen; one record each, listed in 记录. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Test
    public void batchTransferMovesEachPig() {
        User user = loginOwner("13800000901");
        // Both sows start in the first pen, so every ap_turn row must name it as the old pen.
        String pen = addPen(user, "配怀舍", 0);
        String to = addPen(user, "妊娠舍", 1);
        addPig(user, "S901", 0, 1, pen, "配怀舍");
        addPig(user, "S902", 0, 1, pen, "配怀舍");

        TransferActivity activity = open(TransferActivity.class, null);
        View root = findFragment(activity, TransferInputFragment.class).requireView();
        click(root.findViewById(R.id.ivEarIdBuilder));
        // The builder starts its screen for a result; the shadow keeps the request so the same
        // intent can be used to build the screen and to return the result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BatchInputActivity.class.getName(), asked.intent.getComponent().getClassName());
        BatchInputActivity batch = Robolectric.buildActivity(BatchInputActivity.class, asked.intent).setup().get();
        View batchRoot = findFragment(batch, BatchInputFragment.class).requireView();
        // The first ear is picked from the lookup, the second typed and added with llAdd, so the
        // result joins them in entry order as S901|S902.
        pickEar(batchRoot.findViewById(R.id.etEarId), "S901");
        ((EditText) batchRoot.findViewById(R.id.etEarId)).setText("S902");
        click(batchRoot.findViewById(R.id.llAdd));
        click(batchRoot.findViewById(R.id.btnCommit));
        // The committed screen must set result code 101 and put the joined ears in the earId
        // extra.
        assertEquals(101, shadowOf(batch).getResultCode());
        assertEquals("S901|S902", shadowOf(batch).getResultIntent().getStringExtra("earId"));
        // The batch screen's result is delivered to the transfer screen as if it had returned, and
        // idling the main looper runs the posted work so the ears reach the form before the pen is
        // picked.
        shadowOf(activity).receiveResult(asked.intent, 101, shadowOf(batch).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        pick(root.findViewById(R.id.tvInPigPen), "妊娠舍");
        click(root.findViewById(R.id.btnSubmit));

        // Two ap_turn rows are awaited, one for each ear in the joined list.
        waitFor("the stored transfers", () -> rows(user, "ap_turn", r -> true).size() == 2);
        // Each stored pig row, here the two sows, must now hold both the id and the name of the
        // destination pen.
        for (JsonObject pig : rows(user, "ap_piginfo", r -> true)) {
            assertEquals(to, pig.get("pigpenId").getAsString());
            assertEquals("妊娠舍", pig.get("pigpenName").getAsString());
        }
        for (JsonObject t : rows(user, "ap_turn", r -> true)) {
            assertEquals(pen, t.get("pigpenIdOld").getAsString());
        }

        // The record tab must list both transfers.
        recordTabShows(activity, TransferRecordFragment.class, 2);
    }
}
