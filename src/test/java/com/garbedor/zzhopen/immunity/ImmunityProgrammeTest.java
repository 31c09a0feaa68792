/*
 * Adds a sow vaccination programme through the immunity screens and checks both what the server
 * stores and how the list shows it. The manage screen's 添加 intent is built into the add form,
 * where pig kind, vaccine, timing type, days and dose are filled; the stored drugVacPro row is
 * then read field by field. After a pause and resume the manage list is polled until the 母猪 tab
 * shows the one programme, and the 商品猪 tab is checked to stay empty.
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

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.immunity.activity.ImmunityAddActivity;
import com.garbedor.zzhopen.immunity.activity.ImmunityManageActivity;
import com.garbedor.zzhopen.immunity.fragment.ImmunityManageFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** 免疫程序: a sow vaccination 7 days before breeding is added and shown under the 母猪 tab. */
@RunWith(RobolectricTestRunner.class)
public class ImmunityProgrammeTest {

    @Test
    public void sowProgrammeIsAddedAndListedUnderItsTab() {
        User user = loginOwner("13800000911");
        // The vaccine must be in the farm's catalogue before the add form opens, since pickDrug
        // finds it by name in the search list.
        addDrug(user, "猪瘟疫苗", "1", "1250", "", "");

        ActivityController<ImmunityManageActivity> manage = Robolectric.buildActivity(ImmunityManageActivity.class,
                hubIntent(user, ImmunityManageActivity.class)).setup();
        ImmunityManageActivity activity = manage.get();
        click(activity.findViewById(R.id.tv_confirmToolbar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImmunityAddActivity.class.getName(), next.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(ImmunityAddActivity.class, next).setup().get();
        click(add.findViewById(R.id.metDataObject_immunityAdd));
        // Row 0 of the pig-kind pop-up is 母猪; stored as proPigType "2".
        pickInPopup("the pig kinds", 0);
        assertEquals("母猪", ((TextView) add.findViewById(R.id.metDataObject_immunityAdd)).getText().toString());
        click(add.findViewById(R.id.metDataCommercialName_immunityAdd));
        pickDrug(add, "猪瘟疫苗");
        click(add.findViewById(R.id.metDataSelectTime_immunityAdd));
        // Timing row 2 is 配种前; picking it retitles the days field and is stored as proType "2".
        pickInPopup("the timing types", 2);
        assertEquals("配种前", ((TextView) add.findViewById(R.id.tv_title_time)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_time)).setText("7");
        ((EditText) add.findViewById(R.id.civDataDose_immunityAdd)).setText("2");
        click(add.findViewById(R.id.btnInput_immunityAdd));

        // Polled because the save answers on an Rx io thread.
        waitFor("the programme stored", () -> rows(user, "drugVacPro", "drugVacProId").size() == 1);
        JsonObject p = rows(user, "drugVacPro", "drugVacProId").get(0);
        assertEquals("2", Store.str(p, "proPigType"));
        assertEquals("2", Store.str(p, "proType"));
        // The days and dose typed into the form are stored as the strings "7" and "2".
        assertEquals("7", Store.str(p, "days"));
        assertEquals("2", Store.str(p, "quantity"));
        assertEquals("0", Store.str(p, "vacType"));

        // Pause then resume makes the manage screen fetch its programmes again.
        manage.pause().resume();
        ImmunityManageFragment fragment = findFragment(activity, ImmunityManageFragment.class);
        RecyclerView list = fragment.requireView().findViewById(R.id.rvImmunityManageList);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.requireView().findViewById(R.id.tab_immunitymanage)).getChildAt(0);
        // the 商品猪 tab shown first has no programme; the 母猪 tab (third) has it
        // the screen listens to its tabs once its first list has come
        waitFor("the programmes loaded", () -> {
            // Tapping a tab before the first list has come would be ignored, so taps start only
            // once the list has an adapter.
            if (list.getAdapter() != null) {
                click(tabs.getChildAt(2));
            }
            return list.getChildCount() == 1;
        });
        assertEquals("猪瘟疫苗", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nameVac)).getText().toString());
        // The row joins the timing title, the days and 天: 配种前 + 7 + 天 gives 配种前7天.
        assertEquals("配种前7天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        click(tabs.getChildAt(0));
        // Item count is read from the adapter rather than laid-out children, so an empty list is
        // seen as soon as the data changes.
        waitFor("the 商品猪 tab empty", () -> list.getAdapter().getItemCount() == 0);
    }
}
