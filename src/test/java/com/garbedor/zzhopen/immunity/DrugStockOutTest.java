/*
 * Covers issuing stock. Each test stocks drugs through the service API and then fills the
 * stock-out activity. Picking a drug loads its stocked batches, and picking a batch shows its
 * quantity on hand. addStaff registers a second user and ties that user to the owner's farm with a
 * staff row, so the staff popup has someone to offer. The first test issues 5 from a batch of 20
 * and checks the out row, the remaining stock and the records screen. The second checks that
 * changing the drug clears the batch chosen for the first drug.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addPen;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.openPopupList;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickInPopup;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.tapAndPick;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.OutAddActivity;
import com.garbedor.zzhopen.immunity.activity.OutRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** 药品出库: part of a stocked batch is issued to a staff member for a pen, and the stock-out records list it. */
@RunWith(RobolectricTestRunner.class)
public class DrugStockOutTest {

    /** A registered user who works on the owner's farm (as the staff screens bind one). */
    private static String addStaff(User owner, String phone) {
        // Registering needs both the SMS token returned by sending the code and the code itself,
        // which is read from the stub server's store.
        UserService service = NetWorkApi.getUserService();
        VerificationCode sent = service.sendVerificationcode(phone, 0).blockingFirst();
        String code = TestServer.server().store().lastSmsCode(phone);
        // The password is built from the phone number; registration must answer code "0".
        assertEquals("0", service.registerUser(sent.getSmsToken(), phone, "pw" + phone, code, "").blockingFirst().getCode());
        // The new user's row is found by its account, to get its userId.
        JsonObject user = TestServer.server().store().users().findOne(u -> phone.equals(Store.str(u, "userAccount")));
        JsonObject staff = new JsonObject();
        staff.addProperty("userId", Store.num(user, "userId"));
        staff.addProperty("scope", "farm");
        // The staff row links that user to this farm with scope farm; the farm id is parsed into a
        // number before it is stored.
        staff.addProperty("pigfarmId", Long.parseLong(owner.getPigframId()));
        TestServer.server().store().table(CloudManageEndpoints.STAFF, "staffId").insert(staff);
        // The id is returned as text so it compares directly with the uId stored on the out row.
        return Store.str(user, "userId");
    }

    @Test
    public void partOfABatchIsIssuedAndListed() {
        String staffPhone = "13800000916";
        User user = loginOwner("13800000906");
        String staffId = addStaff(user, staffPhone);
        // addPen returns the pen's id, which is compared with pigpenId on the out row.
        String penId = addPen(user, "保育一舍", 3);
        // Empty warning marks, type code 3 and a price of 800 cents.
        String drugId = addDrug(user, "阿莫西林", "3", "800", "", "");
        // Stocks 20 of batch A01 with io type 0 before the form opens, so the form has a batch to
        // offer.
        assertEquals("0", NetWorkApi.getImmunityService().drugOutAndIn(user.getLoginToken(), user.getPigframId(),
                "A01", "20", drugId, "0", "2030-01-01", "", "", "2024-05-01").blockingFirst().getCode());

        Activity activity = Robolectric.buildActivity(OutAddActivity.class, hubIntent(user, OutAddActivity.class)).setup().get();
        click(activity.findViewById(R.id.medical_bizName));
        pickDrug(activity, "阿莫西林");
        // the batches load after the pick: tap until the batch list opens
        waitFor("the batch list", () -> {
            // Each pass taps the batch field again, and the wait ends once a popup list is open.
            click(activity.findViewById(R.id.medical_batch));
            return openPopupList() != null;
        });
        pickInPopup("the stocked batches", 0);
        assertEquals("A01", ((TextView) activity.findViewById(R.id.medical_batch)).getText().toString());
        // The on-hand quantity of the batch is the 20 stocked.
        assertEquals("20", ((TextView) activity.findViewById(R.id.medical_warehouse_num)).getText().toString());
        tapAndPick(activity.findViewById(R.id.medical_people), "the staff", 0);
        // The staff member is shown by phone number, the account registered in addStaff.
        assertEquals(staffPhone, ((TextView) activity.findViewById(R.id.medical_people)).getText().toString());
        tapAndPick(activity.findViewById(R.id.tv_houseName), "the pens", 0);
        ((TextView) activity.findViewById(R.id.medical_outTime)).setText("2024-05-06");
        ((EditText) activity.findViewById(R.id.medical_num)).setText("5");
        // Submits the stock-out with 5 units, taken from the batch's 20.
        click(activity.findViewById(R.id.medical_btnInput));

        // The stock-in is row 0, so a second row means the stock-out was stored as row 1.
        waitFor("the stock-out stored", () -> rows(user, "drugIO", "drugIoId").size() == 2);
        JsonObject out = rows(user, "drugIO", "drugIoId").get(1);
        // ioType 1 marks stock going out, against 0 for the stock-in.
        assertEquals("1", Store.str(out, "ioType"));
        assertEquals("5", Store.str(out, "nums"));
        assertEquals(staffId, Store.str(out, "uId"));
        assertEquals(penId, Store.str(out, "pigpenId"));
        // The stock row drops by the 5 issued, from 20 to 15.
        assertEquals("15", Store.str(rows(user, "drugRe", "drugReId").get(0), "nums"));
        waitFor("the form emptied", () -> ((TextView) activity.findViewById(R.id.medical_bizName)).getText().length() == 0);

        // The toolbar opens the stock-out records, built from the recorded intent.
        click(activity.findViewById(R.id.tv_confirmToolbar));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(OutRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rvRightFoot);
        waitFor("the stock-out row", () -> list.getChildCount() == 1);
        assertEquals("阿莫西林", ((TextView) list.getChildAt(0).findViewById(R.id.tv_drugName)).getText().toString());
        assertEquals("保育一舍", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pigpenName)).getText().toString());
        // The records row names the staff member by phone, as the form did.
        assertEquals(staffPhone, ((TextView) list.getChildAt(0).findViewById(R.id.tv_uAccount)).getText().toString());
    }

    @Test
    public void anotherDrugClearsTheBatchOfTheFirst() {
        User user = loginOwner("13800000923");
        // Each drug gets its own batch, A01 and F01, with 20 stocked.
        for (String[] d : new String[][] {{"阿莫西林", "A01"}, {"氟苯尼考", "F01"}}) {
            assertEquals("0", NetWorkApi.getImmunityService().drugOutAndIn(user.getLoginToken(), user.getPigframId(),
                    d[1], "20", addDrug(user, d[0], "3", "800", "", ""), "0", "2030-01-01", "", "", "2024-05-01").blockingFirst().getCode());
        }

        Activity activity = Robolectric.buildActivity(OutAddActivity.class, hubIntent(user, OutAddActivity.class)).setup().get();
        click(activity.findViewById(R.id.medical_bizName));
        pickDrug(activity, "阿莫西林");
        // tapAndPick taps the field and picks entry 0 of the named popup, here the single batch
        // A01.
        tapAndPick(activity.findViewById(R.id.medical_batch), "the stocked batches", 0);
        assertEquals("A01", ((TextView) activity.findViewById(R.id.medical_batch)).getText().toString());

        click(activity.findViewById(R.id.medical_bizName));
        pickDrug(activity, "氟苯尼考");
        // After the second drug is picked, the batch and on-hand fields are both empty, so A01 is
        // not left standing for 氟苯尼考.
        assertEquals("", ((TextView) activity.findViewById(R.id.medical_batch)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.medical_warehouse_num)).getText().toString());
    }
}
