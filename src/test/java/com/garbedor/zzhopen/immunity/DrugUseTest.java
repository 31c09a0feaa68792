/*
 * Covers recording drug use on the tabs of the use-input activity. Its ViewPager holds the 免疫 form
 * at index 0, the 保健 form at 1 and the 消毒 form at 2. Each form is found through its fragment's
 * view after the pager shows that page, and each saved use is read back as a drugUse row. The
 * vaccination test seeds a pen and its pig batch straight into the stub store, submits a dose and
 * opens the records. The disinfection tests seed an area, and one more test opens 保健 on a farm
 * with no pens.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addPen;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.findFragment;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickInPopup;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.InputUseImmunityActivity;
import com.garbedor.zzhopen.immunity.activity.UseImmunityRecordActivity;
import com.garbedor.zzhopen.immunity.fragment.DisinfectionFragment;
import com.garbedor.zzhopen.immunity.fragment.HealthCareInputFragment;
import com.garbedor.zzhopen.immunity.fragment.ImmunityInputFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** 投入使用: a vaccination of a pen's batch is recorded on the 免疫 tab and listed in the use records; an area's disinfection on the 消毒 tab. */
@RunWith(RobolectricTestRunner.class)
public class DrugUseTest {

    @Test
    public void vaccinationIsRecordedAndListed() {
        User user = loginOwner("13800000908");
        String penId = addPen(user, "育肥一舍", 4);
        // 120 fattening pigs of batch P240501 live in the pen (the head counts the production screens keep)
        JsonObject stock = new JsonObject();
        stock.addProperty("pigfarmId", user.getPigframId());
        stock.addProperty("pigpenId", penId);
        stock.addProperty("pigpenName", "育肥一舍");
        stock.addProperty("pigType", 2);
        stock.addProperty("batchNum", "P240501");
        stock.addProperty("countNum", 120);
        // The batch row is written straight into the stub store's ap_stock table, keyed by id;
        // pigType 2 matches entry 2 of the pig type popup below.
        TestServer.server().store().table("ap_stock", "id").insert(stock);
        addDrug(user, "猪瘟疫苗", "1", "1250", "", "");

        Activity activity = Robolectric.buildActivity(InputUseImmunityActivity.class,
                hubIntent(user, InputUseImmunityActivity.class)).setup().get();
        // The 免疫 form is the pager's first page, so it is found right after setup.
        View form = findFragment((InputUseImmunityActivity) activity, ImmunityInputFragment.class).requireView();
        TextView pen = form.findViewById(R.id.civDataHouseName_inputUseImmunity);
        // The pen field fills without a tap once the pens load, so the test waits for 育肥一舍 before
        // going on.
        waitFor("the pens", () -> "育肥一舍".equals(pen.getText().toString()));
        click(form.findViewById(R.id.civDataPigKind_inputUseImmunity));
        // Entry 2 of the pig type popup is 育肥猪, which is stored as pigType 2.
        pickInPopup("the pig types", 2);
        assertEquals("育肥猪", ((TextView) form.findViewById(R.id.civDataPigKind_inputUseImmunity)).getText().toString());
        click(form.findViewById(R.id.civDatabatchNum_inputUseImmunity));
        // Entry 0 is the pen's only batch, P240501.
        pickInPopup("the batches of the pen", 0);
        assertEquals("P240501", ((TextView) form.findViewById(R.id.civDatabatchNum_inputUseImmunity)).getText().toString());
        click(form.findViewById(R.id.tvDrugName));
        pickDrug(activity, "猪瘟疫苗");
        assertEquals("猪瘟疫苗", ((TextView) form.findViewById(R.id.tvDrugName)).getText().toString());
        ((TextView) form.findViewById(R.id.civDataTime_inputUseImmunity)).setText("2024-05-06");
        ((EditText) form.findViewById(R.id.civDataQuantity_inputUseImmunity)).setText("2");
        ((EditText) form.findViewById(R.id.editPigNum_inputUseImmunity)).setText("30");
        // Submits the 免疫 form with 2 doses given to 30 pigs.
        click(form.findViewById(R.id.btnInputAll_inputUseImmunity));

        waitFor("the use stored", () -> rows(user, "drugUse", "drugUseId").size() == 1);
        JsonObject use = rows(user, "drugUse", "drugUseId").get(0);
        assertEquals(penId, Store.str(use, "pigpenId"));
        assertEquals("P240501", Store.str(use, "batchNum"));
        assertEquals("2", Store.str(use, "nums"));
        // 30 of the 120 pigs in the batch were dosed, and the head count is stored as given.
        assertEquals("30", Store.str(use, "pigCount"));
        assertEquals("2", Store.str(use, "pigType"));
        // the 免疫 tab records drug use 1
        assertEquals("1", Store.str(use, "drugUse"));

        // The toolbar opens the use records, built from the recorded intent.
        click(activity.findViewById(R.id.tv_confirmToolbar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UseImmunityRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(UseImmunityRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rvRightFoot);
        waitFor("the use row", () -> list.getChildCount() == 1);
        assertEquals("猪瘟疫苗", ((TextView) list.getChildAt(0).findViewById(R.id.tvDrugName)).getText().toString());
        // The records row shows the pig batch the dose went to.
        assertEquals("P240501", ((TextView) list.getChildAt(0).findViewById(R.id.tvBatchNos)).getText().toString());
    }

    @Test
    public void disinfectionOfAnAreaIsRecorded() {
        User user = loginOwner("13800000918");
        assertEquals("0", NetWorkApi.getImmunityService().addDrugArea(user.getLoginToken(), user.getPigframId(),
                "产房区", "2024-01-01").blockingFirst().getCode());
        // The area's id is read back from the store so it can be matched with daId on the use row.
        String areaId = Store.str(rows(user, "drugArea", "daId").get(0), "daId");
        String drugId = addDrug(user, "戊二醛", "4", "300", "", "");

        InputUseImmunityActivity activity = Robolectric.buildActivity(InputUseImmunityActivity.class,
                hubIntent(user, InputUseImmunityActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_inputUseImmunity)).setCurrentItem(1);
        // The 保健 page is shown first to check that its head-count field keeps the word 头数 beside
        // it.
        labelBeside(findFragment(activity, HealthCareInputFragment.class).requireView().findViewById(R.id.editPigNum_inputUseImmunity), "头数");
        ((ViewPager) activity.findViewById(R.id.vp_inputUseImmunity)).setCurrentItem(2);
        // Idling runs the pending pager work, so the 消毒 fragment's view exists before it is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View form = findFragment(activity, DisinfectionFragment.class).requireView();
        // Entry 0 of the area popup is the one area made above, 产房区.
        ImmunityTestSupport.tapAndPick(form.findViewById(R.id.tvArea), "the areas", 0);
        // labelBeside checks that the word 消毒区域 stays beside the area field once an area is
        // chosen.
        labelBeside(form.findViewById(R.id.tvArea), "消毒区域");
        click(form.findViewById(R.id.tvDrugName));
        pickDrug(activity, "戊二醛");
        ((TextView) form.findViewById(R.id.tvTime)).setText("2024-05-07");
        // Submits the 消毒 form with the area, the drug and the date.
        click(form.findViewById(R.id.btnCommit));

        waitFor("the disinfection stored", () -> rows(user, "drugUse", "drugUseId").size() == 1);
        JsonObject use = rows(user, "drugUse", "drugUseId").get(0);
        assertEquals(areaId, Store.str(use, "daId"));
        assertEquals(drugId, Store.str(use, "drugId"));
        // The 消毒 tab records drug use 4, where the 免疫 tab records 1.
        assertEquals("4", Store.str(use, "drugUse"));
    }

    @Test
    public void healthCareBatchWaitsForThePens() {
        // a new farm: no pens yet, so the 保健 tab gets no pen list
        User user = loginOwner("13800000920");
        InputUseImmunityActivity activity = Robolectric.buildActivity(InputUseImmunityActivity.class,
                hubIntent(user, InputUseImmunityActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_inputUseImmunity)).setCurrentItem(1);
        // Idling lets the 保健 fragment's view be created before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View form = findFragment(activity, HealthCareInputFragment.class).requireView();
        click(form.findViewById(R.id.civDatabatchNum_inputUseImmunity));
        // With no pens, tapping the batch field opens no popup list at all.
        assertNull(ImmunityTestSupport.openPopupList());
    }

    @Test
    public void disinfectionCommittedAgainUnchosenIsNotStoredTwice() {
        User user = loginOwner("13800000921");
        assertEquals("0", NetWorkApi.getImmunityService().addDrugArea(user.getLoginToken(), user.getPigframId(),
                "产房区", "2024-01-01").blockingFirst().getCode());
        addDrug(user, "戊二醛", "4", "300", "", "");

        InputUseImmunityActivity activity = Robolectric.buildActivity(InputUseImmunityActivity.class,
                hubIntent(user, InputUseImmunityActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_inputUseImmunity)).setCurrentItem(2);
        // Idling lets the 消毒 fragment's view be created before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View form = findFragment(activity, DisinfectionFragment.class).requireView();
        ImmunityTestSupport.tapAndPick(form.findViewById(R.id.tvArea), "the areas", 0);
        click(form.findViewById(R.id.tvDrugName));
        pickDrug(activity, "戊二醛");
        click(form.findViewById(R.id.btnCommit));
        waitFor("the disinfection stored", () -> rows(user, "drugUse", "drugUseId").size() == 1);
        // After the first save the area field empties, so nothing is chosen for the next commit.
        waitFor("the form emptied", () -> ((TextView) form.findViewById(R.id.tvArea)).getText().length() == 0);

        // 提交 again with no area and no drug shown
        ShadowToast.reset();
        // The second commit is made with no area and no drug chosen.
        click(form.findViewById(R.id.btnCommit));
        // The toast is the screen's answer to the empty commit; the reset above makes sure this
        // one comes from the second click.
        waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        // Still one row, so the empty commit stored nothing.
        assertEquals(1, rows(user, "drugUse", "drugUseId").size());
    }
}
