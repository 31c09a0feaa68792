/*
 * Drives the sow health-care course screens end to end against the test server: an owner's farm
 * gets a drug and, in the first test, an immunity programme. The manage screen's 添加 leads to the
 * add form, where pig kind, drug and dates are filled and submitted; the stored drugPro row and
 * the reloaded list under the 母猪 tab are then checked, and the row's delete is confirmed. The
 * second test submits twice from one form to show the drug must be picked again once a course is
 * saved. Default time zone is switched before each test and restored after it.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.findFragment;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickInPopup;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.MedicalCareAddActivity;
import com.garbedor.zzhopen.immunity.activity.MedicalCareManageActivity;
import com.garbedor.zzhopen.immunity.fragment.MedicalCareManageFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import stubserver.Store;

/**
 * 保健程序: a sow health-care course over a date range is added and shown with its dates under the 母猪 tab;
 * 删除 removes it and leaves the farm's immunity programme.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCareProgrammeTest {

    /**
     * Default time zone found before the test, put back by restoreTime so later tests in the same
     * JVM do not keep China time.
     */
    private TimeZone saved;

    /** The farm's devices run on China time, as the server's dates do. */
    @Before
    public void chinaTime() {
        // Must be read before setDefault below, or restoreTime would restore China time itself.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    /**
     * Runs even when the test fails, so the switched zone never leaks.
     */
    @After
    public void restoreTime() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void sowCourseIsAddedAndListedWithItsDates() {
        User user = loginOwner("13800000912");
        String drugId = addDrug(user, "阿莫西林", "3", "800", "", "");
        // A drugVacPro programme stored directly through the service, so the end of the test can
        // show that deleting a course leaves the immunity programme untouched.
        assertEquals("0", NetWorkApi.getImmunityService().addImmunity(user.getLoginToken(), user.getPigframId(), drugId,
                "7", "2", "1", "1", "1").blockingFirst().getCode());

        // The controller is kept, not just the activity, because the screen is later cycled
        // through pause and resume to reload its list.
        ActivityController<MedicalCareManageActivity> manage = Robolectric.buildActivity(MedicalCareManageActivity.class,
                hubIntent(user, MedicalCareManageActivity.class)).setup();
        MedicalCareManageActivity activity = manage.get();
        click(activity.findViewById(R.id.tv_confirmToolbar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The toolbar 添加 only starts the add screen; its intent is taken here and built into a
        // real activity next, so the hub's extras reach the form.
        assertEquals(MedicalCareAddActivity.class.getName(), next.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(MedicalCareAddActivity.class, next).setup().get();
        click(add.findViewById(R.id.tv_medical_object));
        // Row 0 of the pig-kind pop-up is 母猪, which the server stores as proPigType "2" (checked
        // below).
        pickInPopup("the pig kinds", 0);
        assertEquals("母猪", ((TextView) add.findViewById(R.id.tv_medical_object)).getText().toString());
        click(add.findViewById(R.id.tv_commercialName));
        pickDrug(add, "阿莫西林");
        ((TextView) add.findViewById(R.id.tv_starttime)).setText("2024-06-01");
        ((TextView) add.findViewById(R.id.tv_endtime)).setText("2024-06-10");
        // Each date field is handed to labelBeside with the caption expected beside it.
        labelBeside(add.findViewById(R.id.tv_starttime), "开始日期");
        labelBeside(add.findViewById(R.id.tv_endtime), "结束日期");
        click(add.findViewById(R.id.btnInput_medicalAdd));

        // Polled because the submit answers on an Rx io thread; asserting straight after the click
        // would see an empty table.
        waitFor("the course stored", () -> rows(user, "drugPro", "drugProId").size() == 1);
        JsonObject p = rows(user, "drugPro", "drugProId").get(0);
        assertEquals("2", Store.str(p, "proPigType"));

        // Pause then resume makes the manage screen fetch its list again, now that the course
        // exists.
        manage.pause().resume();
        MedicalCareManageFragment fragment = findFragment(activity, MedicalCareManageFragment.class);
        RecyclerView list = fragment.requireView().findViewById(R.id.rvMedicalManageList);
        // The tab layout's first child holds the tab views, so children 0 and 2 are the 商品猪 and 母猪
        // tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.requireView().findViewById(R.id.tab_medicalcaremanage)).getChildAt(0);
        // a reload shows the first list whatever the tab: go through 商品猪 to 母猪 until the reload is in
        waitFor("the course under 母猪", () -> {
            // Leaving for tab 0 and coming back to tab 2 on every poll makes the 母猪 list load
            // again even when a late reload has swapped the first list in.
            click(tabs.getChildAt(0));
            click(tabs.getChildAt(2));
            return list.getChildCount() == 1;
        });
        assertEquals("阿莫西林", ((TextView) list.getChildAt(0).findViewById(R.id.name_medical_item)).getText().toString());
        assertEquals("2024-06-01", ((TextView) list.getChildAt(0).findViewById(R.id.startTime_item)).getText().toString());
        assertEquals("2024-06-10", ((TextView) list.getChildAt(0).findViewById(R.id.endTime_item)).getText().toString());

        // Delete only opens a confirmation dialog; nothing is sent until its confirm is tapped.
        click(list.getChildAt(0).findViewById(R.id.tv_deleteItem));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        // Deletion marks the row with isDel 1 rather than removing it, so the row stays at index
        // 0.
        waitFor("the course deleted", () -> Store.num(rows(user, "drugPro", "drugProId").get(0), "isDel") == 1);
        // The programme added at the start keeps isDel 0: the course delete touches only drugPro.
        assertEquals(0, Store.num(rows(user, "drugVacPro", "drugVacProId").get(0), "isDel"));
    }

    @Test
    public void courseSubmittedAgainWithoutDrugAsksForOne() {
        // A different phone number gives this test its own owner and farm, so rows from the first
        // test never count here.
        User user = loginOwner("13800000922");
        addDrug(user, "阿莫西林", "3", "800", "", "");
        Activity add = Robolectric.buildActivity(MedicalCareAddActivity.class,
                hubIntent(user, MedicalCareAddActivity.class)).setup().get();
        click(add.findViewById(R.id.tv_medical_object));
        pickInPopup("the pig kinds", 0);
        click(add.findViewById(R.id.tv_commercialName));
        pickDrug(add, "阿莫西林");
        ((TextView) add.findViewById(R.id.tv_starttime)).setText("2024-06-01");
        ((TextView) add.findViewById(R.id.tv_endtime)).setText("2024-06-10");
        click(add.findViewById(R.id.btnInput_medicalAdd));
        waitFor("the course stored", () -> rows(user, "drugPro", "drugProId").size() == 1);
        // After a successful save the form clears its drug; waiting for that makes sure the second
        // submit really has no drug.
        waitFor("the form emptied", () -> ((TextView) add.findViewById(R.id.tv_commercialName)).getText().length() == 0);

        // new dates, no drug picked
        ((TextView) add.findViewById(R.id.tv_starttime)).setText("2024-07-01");
        ((TextView) add.findViewById(R.id.tv_endtime)).setText("2024-07-10");
        click(add.findViewById(R.id.btnInput_medicalAdd));
        assertEquals("请选择药品", ShadowToast.getTextOfLatestToast());
        // Still one course: the empty-drug check stops the submit before anything reaches the
        // server.
        assertEquals(1, rows(user, "drugPro", "drugProId").size());
    }
}
