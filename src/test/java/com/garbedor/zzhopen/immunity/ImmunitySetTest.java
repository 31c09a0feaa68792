/*
 * Exercises the settings screen's two tabs: a drug unit is added from tab 0 and an area from tab
 * 1, each through the add form that the toolbar's 添加 starts for the page shown. After each save
 * the stored row is awaited on the test server, the screen is paused and resumed to reload, and
 * the new row is read from the tab's list with its name and date. The area row's modify action
 * then reopens the area form filled with the stored name, and a new name is saved over the same
 * row. China time is set around the whole run.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.findFragment;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.immunity.activity.AddDisinfectionAreaActivity;
import com.garbedor.zzhopen.immunity.activity.AddMedicineUnitActivity;
import com.garbedor.zzhopen.immunity.activity.ImmunitySetActivity;
import com.garbedor.zzhopen.immunity.fragment.DisinfectionAreaFragment;
import com.garbedor.zzhopen.immunity.fragment.MedicineUnitFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.TimeZone;

import stubserver.Store;

/** 设置: a drug unit and a disinfection area are added from the settings tabs, listed with the dates given, and an area renamed. */
@RunWith(RobolectricTestRunner.class)
public class ImmunitySetTest {

    @Test
    public void unitAndAreaAreAddedListedAndRenamed() {
        // Saved before switching so the finally block can put it back even when an assertion
        // fails.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            // Run inside try so a failed wait or assertion still restores the time zone.
            addListAndRename();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /**
     * Dates typed into the forms must come back on the list unchanged, which the caller's China
     * time zone provides.
     */
    private void addListAndRename() {
        User user = loginOwner("13800000901");
        ActivityController<ImmunitySetActivity> set = Robolectric.buildActivity(ImmunitySetActivity.class,
                hubIntent(user, ImmunitySetActivity.class)).setup();
        ImmunitySetActivity activity = set.get();

        // tab 0 药品单位: 添加 opens the unit form
        click(activity.findViewById(R.id.tv_confirmToolbar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMedicineUnitActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so the form gets the loginToken and pigfarmId extras.
        Activity unitForm = Robolectric.buildActivity(AddMedicineUnitActivity.class, next).setup().get();
        ((EditText) unitForm.findViewById(R.id.edt_unit_drug)).setText("瓶");
        ((TextView) unitForm.findViewById(R.id.tv_time_add)).setText("2024-03-05");
        // The date is set straight on the field text, skipping the date picker the form would
        // otherwise open.
        click(unitForm.findViewById(R.id.btn_input));
        waitFor("the unit stored", () -> rows(user, "drugUnit", "drugUnitId").size() == 1);
        // The server keeps the unit name under drugNuitName, spelled as stored.
        assertEquals("瓶", Store.str(rows(user, "drugUnit", "drugUnitId").get(0), "drugNuitName"));
        // After saving, the form stays open and empties its name field, ready for another unit.
        waitFor("the form emptied", () -> ((EditText) unitForm.findViewById(R.id.edt_unit_drug)).getText().length() == 0);

        // Pause then resume makes the settings fragments load their lists again.
        set.pause().resume();
        RecyclerView units = findFragment(activity, MedicineUnitFragment.class).requireView().findViewById(R.id.rv_druglist);
        waitFor("the unit listed", () -> units.getChildCount() == 1);
        assertEquals("瓶", ((TextView) units.getChildAt(0).findViewById(R.id.item_tv_unitname)).getText().toString());
        assertEquals("2024-03-05", ((TextView) units.getChildAt(0).findViewById(R.id.item_tv_time)).getText().toString());

        // tab 1 消毒区域: 添加 opens the area form
        ((ViewPager) activity.findViewById(R.id.vp_inputUseImmunity)).setCurrentItem(1);
        click(activity.findViewById(R.id.tv_confirmToolbar));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDisinfectionAreaActivity.class.getName(), next.getComponent().getClassName());
        Activity areaForm = Robolectric.buildActivity(AddDisinfectionAreaActivity.class, next).setup().get();
        ((EditText) areaForm.findViewById(R.id.edt_unit_drug)).setText("产房区");
        ((TextView) areaForm.findViewById(R.id.tv_time_add)).setText("2024-03-06");
        click(areaForm.findViewById(R.id.btn_input));
        // Areas are keyed by daId in the drugArea table.
        waitFor("the area stored", () -> rows(user, "drugArea", "daId").size() == 1);

        set.pause().resume();
        RecyclerView areas = findFragment(activity, DisinfectionAreaFragment.class).requireView().findViewById(R.id.rv_druglist);
        waitFor("the area listed", () -> areas.getChildCount() == 1);
        assertEquals("2024-03-06", ((TextView) areas.getChildAt(0).findViewById(R.id.item_tv_time)).getText().toString());

        // the row's 修改 opens the form on that area; a new name replaces the old one
        click(areas.getChildAt(0).findViewById(R.id.lin_modify));
        // Modify starts the same area form as 添加, now carrying the chosen area.
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDisinfectionAreaActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(AddDisinfectionAreaActivity.class, next).setup().get();
        EditText name = edit.findViewById(R.id.edt_unit_drug);
        // The form opens with the stored name filled in, which shows it was given that area.
        assertEquals("产房区", name.getText().toString());
        name.setText("保育区");
        click(edit.findViewById(R.id.btn_input));
        // Polled because the update answers on an Rx io thread.
        waitFor("the area renamed", () -> "保育区".equals(Store.str(rows(user, "drugArea", "daId").get(0), "daName")));
        List<JsonObject> stored = rows(user, "drugArea", "daId");
        // Still one area: the save updated the existing row instead of adding a second one.
        assertEquals(1, stored.size());
    }
}
