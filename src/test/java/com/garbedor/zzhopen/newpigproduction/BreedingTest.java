/*
 * Checks the mating form under Robolectric. In the first test a sow and a boar are seeded and the
 * sow is picked by ear number. The boar picker activity is started for a result, driven, and its
 * result handed back by hand; then a batch is entered and the form submitted. The stored ap_breed
 * row, the sow's new state and the record tab are then checked. The second test seeds an already
 * pregnant sow and checks that submitting shows a refusal toast and stores nothing.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.addPen;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.addPig;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.click;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.enterBatch;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.findFragment;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.loginOwner;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.open;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.pick;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.pickEar;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.recordTabShows;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.rows;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.shown;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.newpigproduction.activity.BreedingActivity;
import com.garbedor.zzhopen.newpigproduction.activity.MaleEarIdNewActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.BreedingInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.BreedingRecordFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.MaleEarIdNewFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** 配种: a sow mated with a boar picked on the boar screen; stored, the sow turns pregnant, listed in 记录. */
@RunWith(RobolectricTestRunner.class)
public class BreedingTest {

    @Test
    public void matingIsStoredAndListed() {
        User user = loginOwner("13800000501");
        String pen = addPen(user, "配怀舍", 0);
        String boarPen = addPen(user, "公猪舍", 1);
        addPig(user, "S501", 0, 0, pen, "配怀舍");
        // The boar is seeded as pig type 1 with state 5, the values BreedingPigTest sees stored
        // for a new boar.
        addPig(user, "B501", 1, 5, boarPen, "公猪舍");

        BreedingActivity activity = open(BreedingActivity.class, null);
        View root = findFragment(activity, BreedingInputFragment.class).requireView();
        // pickEar enters and selects the sow, after which her pen is filled in, as the next line
        // checks.
        pickEar(root.findViewById(R.id.etEarId), "S501");
        assertEquals("配怀舍", ((TextView) root.findViewById(R.id.tvPigpen)).getText().toString());
        // The prior status is chosen by hand and is later stored as frontStatus.
        pick(root.findViewById(R.id.tvStatus), "断奶");

        // the boar picker opens for a result, as the sow's screen asks for it
        click(root.findViewById(R.id.tvBoarEarId));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MaleEarIdNewActivity.class.getName(), asked.intent.getComponent().getClassName());
        MaleEarIdNewActivity picker = Robolectric.buildActivity(MaleEarIdNewActivity.class, asked.intent).setup().get();
        View pickerRoot = findFragment(picker, MaleEarIdNewFragment.class).requireView();
        RecyclerView boars = pickerRoot.findViewById(R.id.rvEarId);
        // Waits until the picker lists exactly one boar, so the sow S501 must not be offered.
        waitFor("the farm's boars", () -> shown(boars) == 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) boars.getAdapter();
        assertEquals("B501", adapter.getData().get(0));
        // The row is selected through its listener, and then the commit button returns the choice.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        click(pickerRoot.findViewById(R.id.btnCommit));
        // 101 is the code the picker finishes with, the same code the ear-number builder uses.
        assertEquals(101, shadowOf(picker).getResultCode());
        shadowOf(activity).receiveResult(asked.intent, 101, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The boar comes back in the pipe-separated form |B501||| and is stored unchanged, as
        // asserted below.
        assertEquals("|B501|||", ((TextView) root.findViewById(R.id.tvBoarEarId)).getText().toString());

        click(root.findViewById(R.id.tvBatch));
        // enterBatch types the batch into the batch dialog and confirms with the given button id.
        // The dialogs on these screens use different confirm ids, here tv_confirm.
        enterBatch("202401", R.id.tv_confirm);
        // filled, each field still says what it holds
        labelBeside(root.findViewById(R.id.etEarId), "耳号");
        labelBeside(root.findViewById(R.id.tvPigpen), "所在舍");
        labelBeside(root.findViewById(R.id.tvStatus), "状态");
        labelBeside(root.findViewById(R.id.tvBoarEarId), "公猪耳号");
        labelBeside(root.findViewById(R.id.tvBatch), "批次");
        labelBeside(root.findViewById(R.id.tvTime), "日期");
        click(root.findViewById(R.id.btnSubmit));

        waitFor("the stored mating", () -> !rows(user, "ap_breed", r -> true).isEmpty());
        List<JsonObject> breeds = rows(user, "ap_breed", r -> true);
        assertEquals(1, breeds.size());
        JsonObject b = breeds.get(0);
        assertEquals("S501", b.get("earNum").getAsString());
        assertEquals("|B501|||", b.get("boarNum").getAsString());
        assertEquals("断奶", b.get("frontStatus").getAsString());
        assertEquals("202401", b.get("breedNum").getAsString());
        assertEquals(pen, b.get("pigpenId").getAsString());
        JsonObject sow = rows(user, "ap_piginfo", r -> r.get("earNum").getAsString().equals("S501")).get(0);
        // State 1 after mating is the pregnant state, the same value the second test seeds.
        assertEquals(1, sow.get("state").getAsInt());
        // Waiting for the boar field to clear means the submit's answer has been handled before
        // the record tab is read.
        waitFor("the form cleared", () -> ((TextView) root.findViewById(R.id.tvBoarEarId)).getText().length() == 0);

        // The record tab is expected to show one row, the mating just stored.
        recordTabShows(activity, BreedingRecordFragment.class, 1);
    }

    /** A sow the server reports as pregnant can't be mated: the screen says so and sends nothing. */
    @Test
    public void pregnantSowIsNotMated() {
        User user = loginOwner("13800000502");
        String pen = addPen(user, "妊娠舍", 0);
        // The sow is seeded with state 1, the state mating sets, so she counts as pregnant.
        addPig(user, "S502", 0, 1, pen, "妊娠舍");

        BreedingActivity activity = open(BreedingActivity.class, null);
        View root = findFragment(activity, BreedingInputFragment.class).requireView();
        pickEar(root.findViewById(R.id.etEarId), "S502");
        // The status field is filled from the sow's stored state and shows 妊娠.
        assertEquals("妊娠", ((TextView) root.findViewById(R.id.tvStatus)).getText().toString());
        ((TextView) root.findViewById(R.id.tvBoarEarId)).setText("|B||");
        click(root.findViewById(R.id.btnSubmit));
        // The refusal appears as a toast, and ShadowToast records the latest one.
        waitFor("the refusal", () -> "妊娠猪不可配种".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Nothing reached the server, so ap_breed stays empty.
        assertTrue(rows(user, "ap_breed", r -> true).isEmpty());
    }
}
