/*
 * Moves a sow to another farm of the same company through the sow transfer screen. The second farm
 * and its pen are written straight into the server store, with the user's comId. The first test
 * picks the out pen, ticks the first sow, picks the farm and pen, and submits. It checks that the
 * sow left this farm, that her stored row names the other farm and pen, and that a transfer row
 * was written. The second test confirms the ear picker with nothing ticked and expects an empty
 * ear field and a count of "0".
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.pigproduction.add.activity.SowTransActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferSowInPigFarmFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CloudManageEndpoints;

/** 母猪调拨: a sow sent from this farm to another farm of the company, into a pen there. */
@RunWith(RobolectricTestRunner.class)
public class SowTransferTest {

    @Test
    public void sowMovesToTheOtherFarm() {
        User user = loginOwner("13800000407");
        String pen = addPen(user, "空怀舍一", 0);
        addPig(user, "S407", pen, 0);
        JsonObject farm = new JsonObject();
        // The store keeps ids as numbers, so the user's string comId is parsed with
        // Long.parseLong. The same company id is what puts this farm among the form's choices.
        farm.addProperty("comId", Long.parseLong(user.getComId()));
        farm.addProperty("pigfarmName", "二号猪场");
        farm.addProperty("isDelete", 0);
        // insert returns the stored row, whose generated pigfarmId is the id compared with the
        // sow's farm below.
        String farm2 = TestServer.server().store().pigfarms().insert(farm).get("pigfarmId").getAsString();
        JsonObject otherPen = new JsonObject();
        otherPen.addProperty("pigfarmId", Long.parseLong(farm2));
        otherPen.addProperty("pigpenName", "二场空怀舍");
        otherPen.addProperty("pigpenType", 0);
        otherPen.addProperty("isDelete", 0);
        // The target pen has type 0, the same type as the source pen 空怀舍一.
        TestServer.server().store().table(CloudManageEndpoints.PIGPEN, "pigpenId").insert(otherPen);

        SowTransActivity activity = screen(SowTransActivity.class, user);
        View root = findFragment(activity, TransferSowInPigFarmFragment.class).requireView();
        tapAndPick(root.findViewById(R.id.tv_out_pigpen), "空怀舍一");
        // Index 0 ticks the first and only sow in the pen, S407.
        pickInMultiPopup("the sows of the pen", 0);
        tapAndPick(root.findViewById(R.id.tv_in_pigfarm), "二号猪场");
        tapAndPick(root.findViewById(R.id.tv_in_pigpen), "二场空怀舍");
        click(root.findViewById(R.id.tv_transfersowsub));

        // Exactly one row must appear in the transfer table, keyed by transferId.
        waitFor("the transfer", () -> rows(user, "transfer", "transferId").size() == 1);
        // The sow is no longer among this farm's pigs.
        assertEquals(0, pigs(user).size());
        // The whole pig table is searched by ear, so the sow is found even though she now belongs
        // to the other farm.
        JsonObject sow = TestServer.server().store().table("pig", "pigId").find(r -> r.get("earNum").getAsString().equals("S407")).get(0);
        assertEquals(farm2, sow.get("pigfarmId").getAsString());
        // The stored pen name is the pen picked in the other farm.
        assertEquals("二场空怀舍", sow.get("pigpenName").getAsString());
        JsonObject row = rows(user, "transfer", "transferId").get(0);
        assertEquals("S407", row.get("earNum").getAsString());
        assertEquals("二号猪场", row.get("inPigfarmName").getAsString());
    }

    /**
     * Confirming the multi-pick with nothing ticked must leave the form as it was.
     */
    @Test
    public void confirmingTheEarPickerWithNoSowTickedLeavesTheFormEmpty() {
        User user = loginOwner("13800040701");
        String pen = addPen(user, "空怀舍二", 0);
        addPig(user, "S40701", pen, 0);
        SowTransActivity activity = screen(SowTransActivity.class, user);
        View root = findFragment(activity, TransferSowInPigFarmFragment.class).requireView();
        tapAndPick(root.findViewById(R.id.tv_out_pigpen), "空怀舍二");
        // No index is passed, so no sow is ticked before the picker is confirmed.
        pickInMultiPopup("the sows of the pen");
        assertEquals("", ((TextView) root.findViewById(R.id.tv_earId_transferInpigfarm)).getText().toString());
        // The transfer count shows "0", matching the empty ear field.
        assertEquals("0", ((TextView) root.findViewById(R.id.tv_transfernum)).getText().toString());
    }
}
