/*
 * Drives the drug catalogue end to end against the stub server. A drug unit is first made through
 * the service API. The catalogue activity's toolbar then opens the add form, the filled form is
 * submitted, and the stored drug row is checked field by field. The same catalogue activity is
 * paused and resumed so its fragment's list shows the new drug, and that row and the type tabs are
 * checked on the phone-sized screen. Last, the row's delete action is confirmed. Server state is
 * read with rows, and waitFor polls each condition, so steps that finish later still pass.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.findFragment;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickInPopup;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.under;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.VaccineAddActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineManageActivity;
import com.garbedor.zzhopen.immunity.fragment.VaccineManageFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** 药品目录: a drug is added with its type, unit and price, listed in the catalogue, then deleted; drawn on a 360x640 dp phone, text at its real width. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class DrugCatalogueTest {

    @Test
    public void drugIsAddedListedAndDeleted() {
        User user = loginOwner("13800000904");
        // The unit 瓶 has to exist before the form opens, because the unit popup below picks its
        // entry 0 and expects 瓶; the call must answer code "0".
        assertEquals("0", NetWorkApi.getImmunityService().addDrugUnit(user.getLoginToken(), user.getPigframId(),
                "瓶", null, "2024-01-01").blockingFirst().getCode());

        // setup takes the activity through create, start and resume; the controller is kept so the
        // same activity can be paused and resumed later.
        ActivityController<VaccineManageActivity> manage = Robolectric.buildActivity(VaccineManageActivity.class,
                hubIntent(user, VaccineManageActivity.class)).setup();
        VaccineManageActivity activity = manage.get();
        click(activity.findViewById(R.id.tv_confirmToolbar));
        // Under Robolectric the toolbar click only records the intent, so the add activity is
        // built by hand from that recorded intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaccineAddActivity.class.getName(), next.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(VaccineAddActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.civDataCommercialName_vaccineAdd)).setText("猪瘟疫苗");
        click(add.findViewById(R.id.metDataType_vaccineAdd));
        // Entry 1 of the type popup is 疫苗, which is stored as type code "1" below.
        pickInPopup("the drug types", 1);
        assertEquals("疫苗", ((TextView) add.findViewById(R.id.metDataType_vaccineAdd)).getText().toString());
        click(add.findViewById(R.id.metDataUseUnit_vaccineAdd));
        pickInPopup("the drug units", 0);
        assertEquals("瓶", ((TextView) add.findViewById(R.id.metDataUseUnit_vaccineAdd)).getText().toString());
        ((EditText) add.findViewById(R.id.civDataStardard_vaccineAdd)).setText("10头份/瓶");
        ((EditText) add.findViewById(R.id.civDataManufacturer_vaccineAdd)).setText("某生物");
        ((EditText) add.findViewById(R.id.civDataPrice_vaccineAdd)).setText("12.5");
        ((EditText) add.findViewById(R.id.civDataEarlyWarnLow_vaccineAdd)).setText("5");
        ((EditText) add.findViewById(R.id.civDataEarlyWarnHigh_vaccineAdd)).setText("100");
        // labelBeside checks that the word 库存预警下限 is still seen next to its field once the field
        // is filled.
        labelBeside(add.findViewById(R.id.civDataEarlyWarnLow_vaccineAdd), "库存预警下限");
        click(add.findViewById(R.id.btnInput_vaccineAdd));

        // The submit is checked on the server side by polling until exactly one drug row exists.
        waitFor("the drug stored", () -> rows(user, "drug", "drugId").size() == 1);
        JsonObject drug = rows(user, "drug", "drugId").get(0);
        assertEquals("猪瘟疫苗", Store.str(drug, "drugName"));
        assertEquals("1", Store.str(drug, "drugType"));
        // the price goes out in cents
        assertEquals("1250", Store.str(drug, "drugPrice"));
        assertEquals("10头份/瓶", Store.str(drug, "specs"));
        // The drug refers to its unit by id, so its useUnitId must equal the id of the one
        // drugUnit row made at the start.
        assertEquals(Store.str(rows(user, "drugUnit", "drugUnitId").get(0), "drugUnitId"), Store.str(drug, "useUnitId"));
        // The name field emptying shows the form was reset after the save.
        waitFor("the form emptied", () -> ((EditText) add.findViewById(R.id.civDataCommercialName_vaccineAdd)).getText().length() == 0);

        // back in the catalogue: the row shows the drug, its unit and its price in yuan
        manage.pause().resume();
        // The list sits in the fragment's view rather than the activity's own layout, so it is
        // looked up through the fragment.
        RecyclerView list = findFragment(activity, VaccineManageFragment.class).requireView().findViewById(R.id.rvpVaccineList);
        waitFor("the drug listed", () -> list.getChildCount() == 1);
        assertEquals("猪瘟疫苗", ((TextView) list.getChildAt(0).findViewById(R.id.tvDataVaccineName_vaccineManage)).getText().toString());
        assertEquals("瓶", ((TextView) list.getChildAt(0).findViewById(R.id.tvDataUnit_vaccineManage)).getText().toString());
        // The stored 1250 cents come back as 1250 / 100 = 12.5, shown with the 元 suffix.
        assertEquals("12.5元", ((TextView) list.getChildAt(0).findViewById(R.id.tvDrugPrice)).getText().toString());
        // the type tabs show their whole words, and each column's title stands over its value
        View screen = findFragment(activity, VaccineManageFragment.class).requireView();
        // The first child of tab_vac holds one view per drug type tab, and there are six of them.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab_vac)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView word = seen((TextView) tabs.getChildAt(i).findViewById(R.id.tv_tab_title));
            // An ellipsis count of 0 on the first layout line means the title was not cut short at
            // 360dp wide.
            assertEquals(word.getText() + " cut short", 0, word.getLayout().getEllipsisCount(0));
        }
        View row = list.getChildAt(0);
        // under returns the text in the row that stands beneath the named column title on the
        // screen.
        assertEquals("猪瘟疫苗", under(screen, row, "药品名称"));
        assertEquals("10头份/瓶", under(screen, row, "规格"));
        assertEquals("瓶", under(screen, row, "单位"));
        assertEquals("某生物", under(screen, row, "生产厂家"));
        assertEquals("12.5元", under(screen, row, "单价"));
        // The warning column joins the low and high marks entered, 5 and 100, as 5~100.
        assertEquals("5~100", under(screen, row, "库存预警"));

        // 删除, confirmed, removes it from the catalogue
        click(list.getChildAt(0).findViewById(R.id.tv_deleteItem));
        // The delete click opens a confirm dialog, and the latest dialog shown is that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        // Deleting sets isDel to 1 on the row instead of removing it, so the drug is still row 0.
        waitFor("the drug deleted", () -> Store.num(rows(user, "drug", "drugId").get(0), "isDel") == 1);
        // No row view remains to count, so the adapter's item count is checked instead.
        waitFor("the list emptied", () -> list.getAdapter().getItemCount() == 0);
    }
}
