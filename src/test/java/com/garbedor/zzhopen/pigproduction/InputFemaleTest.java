/*
 * Checks the new-sow form. With one pen on the farm, the form fills in that pen by itself and
 * stores a sow with the typed ear tag, breed and parity. A second submit with the same ear leaves
 * only one live sow. The main screen is built first so the breed list is loaded when the form asks
 * for it. Sows are read from the server store through pigs(), which keeps this farm's rows that
 * have no isOut or isOut 0.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.click;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.findFragment;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pigs;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.screen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.add.activity.InputFemaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputFemaleMsgFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 新增母猪: the form stores an empty sow of a catalogue breed and her 胎次 in the first breeding pen; the same ear twice is refused. */
@RunWith(RobolectricTestRunner.class)
public class InputFemaleTest {

    @Test
    public void newSowIsStoredInThePen() {
        User user = loginOwner("13800000402");
        addPen(user, "空怀舍一", 0);
        // the home screen loads the breed catalogue that the forms offer
        Constants.showFragmentPosition = 0;
        // The built activity is discarded; only what its startup leaves behind is needed, so it
        // must come before the form.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("userName", user.getUserName())).setup();
        // screen() builds the form with the same loginToken and pigfarmId extras as the other
        // screens.
        InputFemaleMsgActivity activity = screen(InputFemaleMsgActivity.class, user);
        View root = findFragment(activity, InputFemaleMsgFragment.class).requireView();
        TextView pen = root.findViewById(R.id.metDataHouse_inputFemaleMsg);
        // The pen field is filled in after the screen opens, so the test waits for 空怀舍一 before
        // typing anything.
        waitFor("the pen", () -> "空怀舍一".equals(pen.getText().toString()));
        // each field tells what it takes
        assertEquals("母猪耳号", ((EditText) root.findViewById(R.id.metDataEarIdFemale_inputFemaleMsg)).getHint().toString());
        ((EditText) root.findViewById(R.id.metDataEarIdFemale_inputFemaleMsg)).setText("F402");
        ((EditText) root.findViewById(R.id.civDataPaternal_inputFemaleMsg)).setText("B01");
        labelBeside(root.findViewById(R.id.civDataPaternal_inputFemaleMsg), "父号");
        // tapAndPick retries the tap until 大白 is offered in the pop-up, since the breed list may
        // still be arriving.
        PigProductionTestSupport.tapAndPick(root.findViewById(R.id.metDataBreed_inputFemaleMsg), "大白");
        ((EditText) root.findViewById(R.id.civDataDeliverTime_inputFemaleMsg)).setText("2");
        click(root.findViewById(R.id.btnInput_inputFemaleMsg));
        // The save answers on a background thread, so the test polls the store until exactly one
        // live sow of this farm exists.
        waitFor("the sow", () -> pigs(user).size() == 1);
        JsonObject sow = pigs(user).get(0);
        assertEquals("F402", sow.get("earNum").getAsString());
        assertEquals("0", sow.get("pigType").getAsString());
        assertEquals("空怀舍一", sow.get("pigpenName").getAsString());
        assertEquals("大白", sow.get("breed").getAsString());
        // the typed 胎次 is her parity: the 母猪 screen's parity chart counts her at 2
        assertEquals(2, NetWorkApi.getPigProductionService().getFemaleParity(user.getLoginToken(), user.getPigframId())
                .blockingFirst().getList().get(0).getParityAll());

        // the same ear again: the server refuses it, still one sow
        ((EditText) root.findViewById(R.id.metDataEarIdFemale_inputFemaleMsg)).setText("F402");
        // The same ear F402 is submitted a second time with the other fields left as they were.
        click(root.findViewById(R.id.btnInput_inputFemaleMsg));
        // There is nothing to wait for when nothing should change, so settle runs the main looper
        // 25 times with 20 ms sleeps, about half a second, before the count is checked.
        PigProductionTestSupport.settle();
        List<JsonObject> all = pigs(user);
        assertEquals(1, all.size());
    }
}
