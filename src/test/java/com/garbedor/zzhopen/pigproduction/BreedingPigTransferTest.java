/*
 * Drives the 种猪转群 form from start to finish and then checks the server state. The test seeds a
 * farrowing room holding sow S405 and an empty empty-sow pen. On the form it picks the transfer
 * kind, the source room, the sow, the target pen and the 断奶 remark, then submits. Once the pig
 * record shows the new pen, it checks the sow's stored fields. It also reads the empty-sow list
 * straight from the service, so the result does not depend on the list screen.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.fillsDownTo;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPig;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.click;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.findFragment;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pickInListDialog;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pickNamed;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.tapAndPick;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pigs;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.screen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.NotPregnantListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.transfer.activity.BreedingPigActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferInNotPregnantFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 种猪转群: a weaned sow moved from the farrowing room into an empty-sow pen (转入空怀, 断奶). */
@RunWith(RobolectricTestRunner.class)
public class BreedingPigTransferTest {

    @Test
    public void weanedSowMovesToTheEmptyHerd() {
        User user = loginOwner("13800000405");
        String room = addPen(user, "产房一", 2);
        addPen(user, "空怀舍一", 0);
        addPig(user, "S405", room, 0);
        BreedingPigActivity activity = screen(BreedingPigActivity.class, user);
        TransferInNotPregnantFragment fragment = findFragment(activity, TransferInNotPregnantFragment.class);
        View root = fragment.requireView();
        // fillsDownTo gets the submit button and the form's inputs while the form is still blank,
        // before any pick is made.
        fillsDownTo(root.findViewById(R.id.btnTransfer_transferInNotPregnant), root.findViewById(R.id.tv_kind_transfer),
                root.findViewById(R.id.tvHouseEmpty), root.findViewById(R.id.civDataEarIdFemale_transferInNotPregnant),
                root.findViewById(R.id.civDataHouseName_transferInNotPregnant), root.findViewById(R.id.metDataTime_transferInNotPregnant));
        // the kind builds its target pens from the farm's pens: the room offered shows they have loaded
        tapAndPick(root.findViewById(R.id.tvHouseEmpty), "产房一");
        // The kind has to be chosen before the real room pick below, because the sow dialog opens
        // only after that second pick of 产房一.
        tapAndPick(root.findViewById(R.id.tv_kind_transfer), "转入空怀");
        tapAndPick(root.findViewById(R.id.tvHouseEmpty), "产房一");
        // Takes the first sow in the room's list dialog, and the room holds only S405. The count
        // field then reads "1": one sow picked.
        pickInListDialog("the sows of the room", 0);
        assertEquals("1", ((TextView) root.findViewById(R.id.civDataNumberTransfer_transferInNotPregnant)).getText().toString());
        tapAndPick(root.findViewById(R.id.civDataHouseName_transferInNotPregnant), "空怀舍一");
        // the remark 断奶, as its pop-up option sets it
        ((TextView) root.findViewById(R.id.str_transferInNotPregnant)).setText("断奶");
        click(root.findViewById(R.id.btnTransfer_transferInNotPregnant));

        // Polls the farm's pig records until the first one, the only pig added, lists 空怀舍一 as its
        // pen. This confirms that the submit reached the server.
        waitFor("the sow moved", () -> "空怀舍一".equals(pigs(user).get(0).get("pigpenName").getAsString()));
        JsonObject sow = pigs(user).get(0);
        // The stored state and pigStatus must read 0 and 1. The pigStatus is the same value the
        // empty-sow list reports below.
        assertEquals(0, sow.get("state").getAsInt());
        assertEquals(1, sow.get("pigStatus").getAsInt());
        // the empty-sow list (NotPregnantListActivity) now holds her, weaned
        NotPregnantListBean empty = NetWorkApi.getPigProductionService().getAllNotPregnantMsg(user.getLoginToken(),
                user.getPigframId(), "", "", "", "", "", "1", "50").blockingFirst();
        assertEquals(1, empty.getResource().size());
        assertEquals("S405", empty.getResource().get(0).getEarNum());
        assertEquals(1, empty.getResource().get(0).getPigStatus());
        // The source pen is kept as the room she left, not the pen she entered.
        assertEquals("产房一", empty.getResource().get(0).getSourcePigpenName());
    }
}
