/*
 * Drives the piglet foster screen under Robolectric against the in-process test server. Each test
 * logs in an owner with its own phone number, then creates pens and nursing sows through the
 * service API before any screen opens. The first test fills the form by tapping its fields and
 * submits a foster of three piglets. It then reads the stored row back from the server's foster
 * table, filtered by farm id, and reopens the screen on its records tab to check that the list
 * shows the same record. The second test checks that changing the out pen empties the sow already
 * picked.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.addPen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.findFragment;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.loginOwner;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.pickInGridPopup;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.screen;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.tapAndPick;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FosterRecordBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.foster.activity.PigletFosterAndRecordActivity;
import com.garbedor.zzhopen.pigproduction.foster.fragment.PigletFosterFragment;
import com.garbedor.zzhopen.pigproduction.foster.fragment.PigletFosterRecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.PigProductionEndpoints;

/** 仔猪寄养: piglets moved from one sow to a nurse sow, then listed in the records tab. */
@RunWith(RobolectricTestRunner.class)
public class PigletFosterTest {

    /**
     * Creates a sow through the same service the app calls, sending her fields as one JSON string
     * with two empty trailing arguments. pigType and pigSex are both "0".
     */
    private static void addSow(User user, String ear, String pigpenId) {
        JsonObject info = new JsonObject();
        info.addProperty("earNum", ear);
        info.addProperty("pigfarmId", user.getPigframId());
        info.addProperty("pigpenId", pigpenId);
        info.addProperty("pigType", "0");
        info.addProperty("pigSex", "0");
        info.addProperty("state", "2"); // nursing
        // blockingFirst waits for the server's answer, so the sow exists before the screen is
        // built. Any code other than "0" fails the test here rather than later in the form.
        assertEquals("0", NetWorkApi.getPigProductionService()
                .addSowInfo(user.getLoginToken(), info.toString(), "", "").blockingFirst().getCode());
    }

    /**
     * Foster flow: sow S301 in 产房一 gives piglets to sow S302 in 产房二, and the record is checked on
     * the server and in the records tab.
     */
    @Test
    public void fosterIsStoredAndListed() {
        User user = loginOwner("13800000301");
        // Both pens are added with the same type, 2, so each can be offered as the out pen and as
        // the in pen.
        String penOut = addPen(user, "产房一", 2);
        String penIn = addPen(user, "产房二", 2);
        addSow(user, "S301", penOut);
        addSow(user, "S302", penIn);

        // The activity gets the token and farm id from these extras. This intent has no "name"
        // extra, and the input fragment is looked up from it; the copy made further down adds
        // "name" to reach the records fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PigletFosterAndRecordActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists before requireView is called.
        PigletFosterAndRecordActivity activity = Robolectric.buildActivity(PigletFosterAndRecordActivity.class, intent)
                .setup().get();
        PigletFosterFragment input = findFragment(activity, PigletFosterFragment.class);
        android.view.View root = input.requireView();

        // the pens load after the screen opens: tapAndPick taps again until they are offered
        tapAndPick(root.findViewById(R.id.tv_outhousename), "产房一");
        root.findViewById(R.id.tv_outfemale).performClick();
        // Index 0 is the only sow in 产房一, S301, which is later asserted as outSow. The in side
        // picks S302 the same way.
        pickInGridPopup("sows of 产房一", 0);
        tapAndPick(root.findViewById(R.id.tv_inhousename), "产房二");
        root.findViewById(R.id.tv_infemale).performClick();
        pickInGridPopup("sows of 产房二", 0);
        ((EditText) root.findViewById(R.id.edt_pigletcount)).setText("3");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_pigletcount), "寄养头数");
        // The submit is asynchronous, so the test polls the server store instead of asserting
        // right after the click.
        root.findViewById(R.id.btnInput_inputMaleMsg).performClick();

        // This waits for any row in the foster table, keyed by boardRecordId. The query that
        // follows narrows to this farm and expects exactly one, so a double submit would show up
        // as 2.
        waitFor("the foster record", () -> !TestServer.server().store()
                .table(PigProductionEndpoints.FOSTER, "boardRecordId").find(r -> true).isEmpty());
        List<JsonObject> rows = TestServer.server().store().table(PigProductionEndpoints.FOSTER, "boardRecordId")
                .find(r -> r.get("pigfarmId").getAsString().equals(user.getPigframId()));
        assertEquals(1, rows.size());
        JsonObject row = rows.get(0);
        assertEquals("S301", row.get("outSow").getAsString());
        assertEquals("S302", row.get("inSow").getAsString());
        // The count typed as the text "3" is stored as the number 3 in entrustTotal.
        assertEquals(3, row.get("entrustTotal").getAsInt());
        assertEquals("产房一", row.get("outPigpenName").getAsString());
        assertEquals("产房二", row.get("inPigpenName").getAsString());
        // the form is emptied after a stored record
        waitFor("the form cleared", () -> ((TextView) root.findViewById(R.id.tv_outfemale)).getText().length() == 0);

        // the records tab lists it, read back from the server
        Intent again = new Intent(intent).putExtra("name", "记录");
        // A second activity is built from the copied intent. The record therefore comes from the
        // server, not from anything the first activity still holds.
        PigletFosterAndRecordActivity second = Robolectric.buildActivity(PigletFosterAndRecordActivity.class, again)
                .setup().get();
        PigletFosterRecordFragment records = findFragment(second, PigletFosterRecordFragment.class);
        RecyclerView list = records.requireView().findViewById(R.id.rv_right_foot);
        // The instanceof check keeps the cast from failing while the list has no adapter yet. The
        // size must be exactly 1, matching the single stored row.
        waitFor("the record row", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The adapter's items are the server's FosterRecordBean.ResourceBean objects, so the
        // fields can be compared directly with the stored values.
        FosterRecordBean.ResourceBean shown = (FosterRecordBean.ResourceBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("S302", shown.getInSow());
        assertEquals(3, shown.getEntrustTotal());
    }

    /**
     * Picking a sow and then switching the out pen must clear the sow field, because she is not in
     * the newly picked pen.
     */
    @Test
    public void anotherOutHouseDropsTheSowPicked() {
        User user = loginOwner("13800000302");
        String penOut = addPen(user, "产房一", 2);
        addPen(user, "产房二", 2);
        addSow(user, "S303", penOut);
        // screen opens the activity for this user directly, unlike the explicit intent built in
        // the first test.
        PigletFosterAndRecordActivity activity = screen(PigletFosterAndRecordActivity.class, user);
        android.view.View root = findFragment(activity, PigletFosterFragment.class).requireView();
        tapAndPick(root.findViewById(R.id.tv_outhousename), "产房一");
        root.findViewById(R.id.tv_outfemale).performClick();
        pickInGridPopup("sows of 产房一", 0);
        // This confirms the pick took effect before the pen is switched, so the empty text below
        // is caused by the switch.
        assertEquals("S303", ((TextView) root.findViewById(R.id.tv_outfemale)).getText().toString());
        // the user changes his mind on the out house: S303 is not in 产房二
        tapAndPick(root.findViewById(R.id.tv_outhousename), "产房二");
        // The text is compared with "", so any leftover ear number fails the test.
        assertEquals("", ((TextView) root.findViewById(R.id.tv_outfemale)).getText().toString());
    }
}
