/*
 * Checks the semen-collection form. A boar is put in a pen straight through the app's network
 * service, and a collection for his ear tag is submitted through the form. The test waits for a
 * row in the server's semen table for this farm. It then reads the records back through the app's
 * service for that ear and compares amount, portions and pen.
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

import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenListBean;
import com.garbedor.zzhopen.pigproduction.add.activity.InputSemenMsgActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputSemenMsgFragment;

/** 采精: a collection from a boar of the farm is stored and shows in his semen records. */
@RunWith(RobolectricTestRunner.class)
public class InputSemenTest {

    @Test
    public void collectionIsRecorded() {
        User user = loginOwner("13800000410");
        // addPen returns the new pen's id, which addPig needs to place the boar.
        String pen = addPen(user, "公猪舍一", 6);
        // addPig with pigType 1 stores pigSex 1 and state 0, and fails at once unless the server
        // answers code 0.
        addPig(user, "B410", pen, 1);
        InputSemenMsgActivity activity = screen(InputSemenMsgActivity.class, user);
        View root = findFragment(activity, InputSemenMsgFragment.class).requireView();
        ((EditText) root.findViewById(R.id.metDataEarIdMale_inputSemenMsg)).setText("B410");
        ((EditText) root.findViewById(R.id.civDataQuantitySemen_inputSemenMsg)).setText("250");
        ((EditText) root.findViewById(R.id.civDataVitality_inputSemenMsg)).setText("0.8");
        ((EditText) root.findViewById(R.id.civDataDiluteCopies_inputSemenMsg)).setText("12");
        // Checks the 稀释份数 label against the portions field.
        labelBeside(root.findViewById(R.id.civDataDiluteCopies_inputSemenMsg), "稀释份数");
        ((EditText) root.findViewById(R.id.civDataRemarks_inputSemenMsg)).setText("正常");
        click(root.findViewById(R.id.btnInput_inputSemenMsg));

        // rows() skips table rows without a pigfarmId, so only this farm's collections are
        // counted.
        waitFor("the collection", () -> rows(user, "semen", "semenRecordId").size() == 1);
        SemenListBean list = NetWorkApi.getPigProductionService().getSemenRecord(user.getLoginToken(),
                user.getPigframId(), "B410", null, "1", "50", "", "").blockingFirst();
        // Exactly one record comes back for ear B410.
        assertEquals(1, list.getResource().size());
        // Quantity and copies come back as the strings typed into the form.
        assertEquals("250", list.getResource().get(0).getQuantity());
        assertEquals("12", list.getResource().get(0).getCopies());
        // The pen name is not typed into the form; it comes back from the pen the boar was stored
        // in.
        assertEquals("公猪舍一", list.getResource().get(0).getPigpenName());
    }
}
