/*
 * Tests 消毒程序 end to end. An area and a drug are created through the API. The manage screen's
 * toolbar then starts the add screen, where a drug, the first weekday and the area are picked and
 * saved. The stored programme row is checked for its type, day and area id, and the manage list is
 * checked after a pause and resume.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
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
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.DisinfectionAddActivity;
import com.garbedor.zzhopen.immunity.activity.DisinfectionManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** 消毒程序: a weekly Monday disinfection of an area is added and listed with its area and day. */
@RunWith(RobolectricTestRunner.class)
public class DisinfectionProgrammeTest {

    @Test
    public void weeklyDisinfectionIsAddedAndListed() {
        User user = loginOwner("13800000913");
        // The area is created through the API, and the server-generated daId is read back so the
        // stored programme can be compared against it.
        assertEquals("0", NetWorkApi.getImmunityService().addDrugArea(user.getLoginToken(), user.getPigframId(),
                "产房区", "2024-01-01").blockingFirst().getCode());
        String areaId = Store.str(rows(user, "drugArea", "daId").get(0), "daId");
        // Adds the drug so that pickDrug finds it in the add screen's list.
        addDrug(user, "戊二醛", "4", "300", "", "");

        ActivityController<DisinfectionManageActivity> manage = Robolectric.buildActivity(DisinfectionManageActivity.class,
                hubIntent(user, DisinfectionManageActivity.class)).setup();
        DisinfectionManageActivity activity = manage.get();
        click(activity.findViewById(R.id.tv_confirmToolbar));
        // The click only records the started intent, so the add activity is built from it by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisinfectionAddActivity.class.getName(), next.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(DisinfectionAddActivity.class, next).setup().get();
        click(add.findViewById(R.id.tv_disinfection));
        pickDrug(add, "戊二醛");
        click(add.findViewById(R.id.tv_cycle));
        // Weekday item 0 is stored below as days "1" and listed as 周一.
        pickInPopup("the week days", 0);
        labelBeside(add.findViewById(R.id.tv_cycle), "消毒周期");
        // The areas arrive asynchronously, so the click is repeated on each poll until a popup
        // list opens.
        waitFor("the areas", () -> {
            click(add.findViewById(R.id.tv_area_disinfection));
            return ImmunityTestSupport.openPopupList() != null;
        });
        pickInPopup("the areas", 0);
        assertEquals("产房区", ((TextView) add.findViewById(R.id.tv_area_disinfection)).getText().toString());
        click(add.findViewById(R.id.btn_input));

        // Exactly one programme row must exist for the user; it is read back for the field checks.
        waitFor("the programme stored", () -> rows(user, "drugVacPro", "drugVacProId").size() == 1);
        JsonObject p = rows(user, "drugVacPro", "drugVacProId").get(0);
        assertEquals("2", Store.str(p, "vacType"));
        assertEquals("1", Store.str(p, "days"));
        // The programme must point at the id of the area created above.
        assertEquals(areaId, Store.str(p, "proAreaTypeId"));

        // The pause and resume make the manage screen reload its list, which then shows the new
        // programme's area, drug and day.
        manage.pause().resume();
        RecyclerView list = activity.findViewById(R.id.rv_disinfection);
        waitFor("the programme listed", () -> list.getChildCount() == 1);
        assertEquals("产房区", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_area)).getText().toString());
        assertEquals("戊二醛", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_drugname)).getText().toString());
        assertEquals("周一", ((TextView) list.getChildAt(0).findViewById(R.id.item_tv_time)).getText().toString());
    }
}
