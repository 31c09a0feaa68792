/*
 * Runs the boar transfer-in screen under Robolectric. It creates a reserve pen and a boar pen,
 * puts pig R406 in the reserve pen, enters its ear number on the form, picks the boar pen and
 * submits. It then polls the user's pig list until the pig's pen name changes, and reads the first
 * turn row to check its type and the pen it left. Every step shares the logged-in User, whose
 * token and farm id reach the helpers.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.fillsDownTo;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPig;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.click;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.findFragment;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pickNamed;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.tapAndPick;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pigs;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.rows;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.screen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.pigproduction.transfer.activity.TransferInMaleActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferInMaleFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 公猪转舍: a reserve boar moved into the boar pen. */
@RunWith(RobolectricTestRunner.class)
public class TransferInMaleTest {

    @Test
    public void boarMovesToTheBoarPen() {
        // The returned User carries the login token and farm id that every later helper call works
        // from.
        User user = loginOwner("13800000406");
        // Only the reserve pen's id is kept, because addPig needs it to place the pig there.
        String reserve = addPen(user, "后备舍一", 5);
        // The boar pen's id is not needed, since the form picks this pen by its name at the
        // tapAndPick step.
        addPen(user, "公猪舍一", 6);
        addPig(user, "R406", reserve, 4);
        TransferInMaleActivity activity = screen(TransferInMaleActivity.class, user);
        View root = findFragment(activity, TransferInMaleFragment.class).requireView();
        // The submit button goes first, followed by the form's views in order from the out-pen
        // text down to the time field.
        fillsDownTo(root.findViewById(R.id.btnTransferIn_transferInMale), root.findViewById(R.id.tvPigpenOut),
                root.findViewById(R.id.civDataEatIdOrOticnotch_transferInMale), root.findViewById(R.id.civDataHouse_transferInMale),
                root.findViewById(R.id.metDataTime_transferInMale));
        ((EditText) root.findViewById(R.id.civDataEatIdOrOticnotch_transferInMale)).setText("R406");
        // The ear-number field is checked against its visible label text 耳号/耳缺号.
        labelBeside(root.findViewById(R.id.civDataEatIdOrOticnotch_transferInMale), "耳号/耳缺号");
        // Opens the pen field's picker and chooses the entry whose text is 公猪舍一.
        tapAndPick(root.findViewById(R.id.civDataHouse_transferInMale), "公猪舍一");
        click(root.findViewById(R.id.btnTransferIn_transferInMale));

        // waitFor keeps testing the condition until it holds. Index 0 is R406 because this user
        // added only that one pig.
        waitFor("the boar moved", () -> "公猪舍一".equals(pigs(user).get(0).get("pigpenName").getAsString()));
        // The transfer just submitted is the only turn row, so it is taken at index 0.
        JsonObject turn = rows(user, "turn", "turnId").get(0);
        assertEquals("3", turn.get("type").getAsString());
        // outPigpenName holds the pen's name rather than its id, so the reserve pen is matched as
        // 后备舍一.
        assertEquals("后备舍一", turn.get("outPigpenName").getAsString());
    }
}
