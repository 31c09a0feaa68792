/*
 * Tests mating entry and the breeding record screen together. It sets up an empty pen with sow
 * S311 and pig B311, plus a pregnant pen. On the mating form it picks the empty pen, checks the
 * sow popup offers S311 and ticks it, and picks B311 in MaleEarIdActivity, whose result is handed
 * back by hand. It then picks the pregnant pen, enters batch 202419, taps one score button and
 * submits, waiting for one breed row. Two direct inputMating calls follow: one for an unknown sow
 * that must be refused, and one for S311 with boars "B1,B2". Last, the breeding record screen must
 * list exactly those two matings with their boars, pen and 评分 values.
 */
package com.garbedor.zzhopen.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.BreedingRecordBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.pigproduction.add.activity.MaleEarIdActivity;
import com.garbedor.zzhopen.pigproduction.add.activity.MatingActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputMatingMsgFragment;
import com.garbedor.zzhopen.record.activity.BreedingRecordActivity;
import com.garbedor.zzhopen.record.fragment.BreedingRecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * 配种: the form offers the pen's sows and the farm's boars and sends a mating with its score; a mating as the single form
 * sends it; then 配种记录 listing what the server kept, the score in its 评分 column.
 */
@RunWith(RobolectricTestRunner.class)
public class BreedingRecordTest {

    @Test
    public void matingShowsInTheBreedingRecords() {
        User user = PigProductionTestSupport.loginOwner("13800000311");
        // The empty pen receives the sow and the boar; the pregnant pen is the after-mating pen
        // for the direct service calls.
        String empty = PigProductionTestSupport.addPen(user, "空怀舍一", 0);
        String pregnant = PigProductionTestSupport.addPen(user, "妊娠舍一", 1);
        PigProductionService service = NetWorkApi.getPigProductionService();
        JsonObject sow = new JsonObject();
        sow.addProperty("earNum", "S311");
        sow.addProperty("pigfarmId", user.getPigframId());
        sow.addProperty("pigpenId", empty);
        sow.addProperty("pigType", "0");
        sow.addProperty("state", "1");
        assertEquals("0", service.addSowInfo(user.getLoginToken(), sow.toString(), "", "").blockingFirst().getCode());
        // This pig is the single row the boar picker must list as B311.
        PigProductionTestSupport.addPig(user, "B311", empty, 1);

        // the mating form: the empty pen offers its sows, and the boar picker the farm's boars
        MatingActivity mating = PigProductionTestSupport.screen(MatingActivity.class, user);
        View form = PigProductionTestSupport.findFragment(mating, InputMatingMsgFragment.class).requireView();
        PigProductionTestSupport.fillsDownTo(form.findViewById(R.id.btnInputMating_inputMating), form.findViewById(R.id.tvHouseEmpty),
                form.findViewById(R.id.metDataEarIdFemale_inputMating), form.findViewById(R.id.metDataEarIdMale_inputMating),
                form.findViewById(R.id.tv_sow_batch), form.findViewById(R.id.metDataTime_inputMating),
                form.findViewById(R.id.metDataHousePregnant_inputMating));
        // the score shows five stars, as many as it counts
        assertEquals(5, ((android.widget.RatingBar) form.findViewById(R.id.ratingBar)).getNumStars());
        PigProductionTestSupport.tapAndPick(form.findViewById(R.id.tvHouseEmpty), "空怀舍一");
        // openGridPopup is null until the popup opens, so it is checked for null before its data
        // size is read. The wait ends when the pen's only sow is offered.
        PigProductionTestSupport.waitFor("the pen's sows", () -> PigProductionTestSupport.openGridPopup() != null
                && PigProductionTestSupport.openGridPopup().getData().size() == 1);
        assertEquals("S311", String.valueOf(PigProductionTestSupport.openGridPopup().getData().get(0)));
        // Ticks the popup entry at position 0, which is S311.
        PigProductionTestSupport.pickInMultiPopup("the sows", 0);
        // Tapping the boar field starts MaleEarIdActivity for a result. Robolectric only records
        // that intent, so the next line fetches it.
        PigProductionTestSupport.click(form.findViewById(R.id.metDataEarIdMale_inputMating));
        ShadowActivity.IntentForResult asked = shadowOf(mating).getNextStartedActivityForResult();
        // The picker is built from the recorded intent, so it sees the same extras the form sent.
        MaleEarIdActivity picker = Robolectric.buildActivity(MaleEarIdActivity.class, asked.intent).setup().get();
        RecyclerView boars = picker.findViewById(R.id.rvEarId);
        // The picker's list must hold a single row, and that row is B311.
        assertEquals("B311", String.valueOf(PigProductionTestSupport.listRows(boars, 1).get(0)));
        BaseQuickAdapter boarList = (BaseQuickAdapter) boars.getAdapter();
        // Calls the adapter's item-click listener directly for row 0 with a null view, instead of
        // touching the row.
        boarList.getOnItemClickListener().onItemClick(boarList, null, 0);
        PigProductionTestSupport.click(picker.findViewById(R.id.tvSave));
        // Returns the picker's result intent to the form under the original request intent, with
        // result code 101.
        shadowOf(mating).receiveResult(asked.intent, 101, shadowOf(picker).getResultIntent());
        // Runs the form's result handling so the boar field holds B311 before the next steps.
        shadowOf(Looper.getMainLooper()).idle();
        // into the pregnant pen, a batch, and the score: 静立 3, 锁定 2, 倒流 3 sends "3-2-3"
        PigProductionTestSupport.tapAndPick(form.findViewById(R.id.metDataHousePregnant_inputMating), "妊娠舍一");
        PigProductionTestSupport.click(form.findViewById(R.id.tv_sow_batch));
        // The latest dialog is the batch dialog that the tap on tv_sow_batch just opened.
        android.app.Dialog batch = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) batch.findViewById(R.id.edt_batch)).setText("202419");
        PigProductionTestSupport.click(batch.findViewById(R.id.tv_confirm));
        // Only the 锁定 button is tapped. The other two parts of the "3-2-3" checked later come from
        // the form's state as it stands.
        PigProductionTestSupport.click(form.findViewById(R.id.tvLock2));
        PigProductionTestSupport.click(form.findViewById(R.id.btnInputMating_inputMating));
        // Waits until the breed table holds the one mating the form sent.
        PigProductionTestSupport.waitFor("the mating from the form",
                () -> PigProductionTestSupport.rows(user, "breed", "breedId").size() == 1);

        // unknown sow: refused, nothing kept
        UsualDescBean refused = service.inputMating(user.getLoginToken(), user.getPigframId(), pregnant, "", "", "",
                "S999", "B1", "2024-05-06 08:00:00").blockingFirst();
        // Code "1" means refused. The two-row check below confirms the refused call kept nothing.
        assertEquals("1", refused.getCode());
        // Two boars are sent comma-joined as "B1,B2". The record splits them into boarNum B1 and
        // boarNum2 B2.
        assertEquals("0", service.inputMating(user.getLoginToken(), user.getPigframId(), pregnant, "", "", "",
                "S311", "B1,B2", "2024-05-06 08:00:00").blockingFirst().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreedingRecordActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        BreedingRecordActivity activity = Robolectric.buildActivity(BreedingRecordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BreedingRecordFragment fragment = (BreedingRecordFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_record);
        RecyclerView list = fragment.requireView().findViewById(R.id.rvRightFoot);
        // Two rows are expected, from the form's mating and from the accepted direct call; the
        // refused call adds none.
        PigProductionTestSupport.waitFor("the mating rows", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Row 0 is the direct call's mating, as its boars B1 and B2 show.
        BreedingRecordBean.ResourceBean row = (BreedingRecordBean.ResourceBean) rows.get(0);
        assertEquals("S311", row.getEarNum());
        assertEquals("B1", row.getBoarNum());
        assertEquals("B2", row.getBoarNum2());
        assertEquals("妊娠舍一", row.getBreedAfterPigpenName());
        // the 评分 column: "-" where none was given, the form's score where it was
        assertEquals("-", PigProductionTestSupport.tableCell(fragment.requireView(), R.id.rvLeftFoot, R.id.rvRightFoot,
                R.id.tvScore, "评分"));
        // Row 1 is the form's mating, the one carrying boar B311.
        BreedingRecordBean.ResourceBean scored = (BreedingRecordBean.ResourceBean) rows.get(1);
        assertEquals("B311", scored.getBoarNum());
        // The score is read from the RecyclerView's second child, the view for data row 1, after
        // the table lookup above.
        assertEquals("3-2-3", ((TextView) list.getChildAt(1).findViewById(R.id.tvScore)).getText().toString());
    }
}
