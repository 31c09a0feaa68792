/*
 * Robolectric tests of the company and farm screens reached from the farm list. Each test logs in
 * through the support class and builds each screen from the intent the previous one started. Each
 * then checks the stub server's store or the user kept in UserRepository. Direct NetWorkApi calls
 * set up a company address, or a staff member's role and binding, before any screen opens. Reads
 * follow a waitFor, since answers reach the screens off the main thread.
 */
package com.garbedor.zzhopen.cloudmanage;

import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.login;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.cloudmanage.activity.AddComActivity;
import com.garbedor.zzhopen.cloudmanage.activity.AddPigFactoryActivity;
import com.garbedor.zzhopen.cloudmanage.activity.PigFactoryActivity;
import com.garbedor.zzhopen.cloudmanage.activity.UpdateCompanyActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** From the farm list, the owner adds a farm, edits the company and adds another company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAndFarmTest {

    @Test
    public void fromTheFarmListOwnerAddsAFarmAndEditsTheCompany() {
        // true makes this user an owner with a company and its first farm, which is why the list
        // waits for exactly one farm row.
        User owner = login("13800000101", true);
        Store store = TestServer.server().store();

        // The controller is kept so the list can be paused and resumed near the end of the test.
        ActivityController<PigFactoryActivity> listing = Robolectric.buildActivity(PigFactoryActivity.class, new Intent()).setup();
        Activity list = listing.get();
        waitFor("the farm list and company", () -> {
            RecyclerView rv = list.findViewById(R.id.rv_pigfactory);
            return rv.getChildCount() == 1
                    && ("测试公司13800000101").equals(((TextView) list.findViewById(R.id.tvCoName_usual)).getText().toString());
        });

        list.findViewById(R.id.lin_addnewFactory).performClick();
        // The tap only starts an intent; the add screen is built from that intent so its extras
        // reach the screen.
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddPigFactoryActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.etPigFactoryName_addPigFactory)).setText("二号猪场");
        ((EditText) add.findViewById(R.id.etContactsName_addPigFactory)).setText("李四");
        ((EditText) add.findViewById(R.id.etPhone_addPigFactory)).setText("13800000102");
        ((EditText) add.findViewById(R.id.etAddressDetail)).setText("北路1号");
        add.findViewById(R.id.btnSubmit_addPigFactory).performClick();
        // The store is read only after the screen has closed.
        waitFor("the add-farm screen to close", add::isFinishing);

        JsonObject farm = store.pigfarms().findOne(f -> "二号猪场".equals(Store.str(f, "pigfarmName")));
        assertNotNull(farm);
        assertEquals(owner.getComId(), Store.str(farm, "comId"));
        assertEquals("李四", Store.str(farm, "linkeName"));
        // The app switches the stored user to the new farm.
        User stored = UserRepository.getInstance(RuntimeEnvironment.getApplication()).loadUserInfo();
        assertEquals(Store.str(farm, "pigfarmId"), stored.getPigframId());

        // Edit the company from the list's company row.
        list.findViewById(R.id.llCompany_usual).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        // The company row must open the company editor, which is checked by class name before the
        // editor is built.
        assertEquals(UpdateCompanyActivity.class.getName(), toEdit.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(UpdateCompanyActivity.class, toEdit).setup().get();
        EditText name = edit.findViewById(R.id.etname_company);
        assertEquals("测试公司13800000101", name.getText().toString());
        name.setText("改名公司");
        edit.findViewById(R.id.tv_updateCompany).performClick();
        waitFor("the edit-company screen to close", edit::isFinishing);

        // companies() is keyed by the numeric company id, so the user's comId string is parsed
        // before the lookup.
        assertEquals("改名公司", Store.str(store.companies().get(Long.parseLong(owner.getComId())), "comName"));

        // 新建公司: the list then shows the company the app keeps (the new one) with that company's farms (none yet)
        list.findViewById(R.id.llAddCom).performClick();
        Activity addCom = Robolectric.buildActivity(AddComActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) addCom.findViewById(R.id.etComName)).setText("二号公司");
        ((EditText) addCom.findViewById(R.id.etName)).setText("王五");
        ((EditText) addCom.findViewById(R.id.etPhone)).setText("13800000103");
        // The region is given as the address view's tag, province, city and district joined by
        // hyphens, rather than through a picker.
        addCom.findViewById(R.id.tvAddress).setTag("江苏省-南京市-玄武区");
        addCom.findViewById(R.id.btnSubmit).performClick();
        waitFor("the add-company screen to close", addCom::isFinishing);
        User kept = UserRepository.getInstance(RuntimeEnvironment.getApplication()).loadUserInfo();
        String keptName = Store.str(store.companies().get(Long.parseLong(kept.getComId())), "comName");
        assertEquals("二号公司", keptName);
        // Pausing and resuming the list runs its resume path again, so it must show the new
        // company without being rebuilt.
        listing.pause().resume();
        waitFor("the kept company's name and farms", () -> {
            RecyclerView rv = list.findViewById(R.id.rv_pigfactory);
            return keptName.equals(((TextView) list.findViewById(R.id.tvCoName_usual)).getText().toString())
                    && rv.getAdapter().getItemCount() == store.pigfarms().find(f -> Store.str(f, "comId").equals(kept.getComId())).size();
        });
    }

    @Test
    public void ownerAddsAFarmWithALandlineNumber() {
        login("13800000111", true);
        Activity list = Robolectric.buildActivity(PigFactoryActivity.class, new Intent()).setup().get();
        waitFor("the farm list", () -> ((RecyclerView) list.findViewById(R.id.rv_pigfactory)).getChildCount() == 1);

        list.findViewById(R.id.lin_addnewFactory).performClick();
        Activity add = Robolectric.buildActivity(AddPigFactoryActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etPigFactoryName_addPigFactory)).setText("座机猪场");
        ((EditText) add.findViewById(R.id.etContactsName_addPigFactory)).setText("李四");
        ((EditText) add.findViewById(R.id.etPhone_addPigFactory)).setText("01012345678");
        ((EditText) add.findViewById(R.id.etAddressDetail)).setText("北路1号");
        // The number is a landline with an area code, and the farm must still be saved.
        add.findViewById(R.id.btnSubmit_addPigFactory).performClick();
        waitFor("the add-farm screen to close", add::isFinishing);

        JsonObject farm = TestServer.server().store().pigfarms().findOne(f -> "座机猪场".equals(Store.str(f, "pigfarmName")));
        assertEquals("01012345678", Store.str(farm, "pigfarmTel"));
    }

    @Test
    public void editingTheCompanyPhoneKeepsItsRegion() {
        User owner = login("13800000121", true);
        // A JSON string with province p, city c, district d and detail a.
        String address = "{\"p\":\"江苏省\",\"c\":\"南京市\",\"d\":\"玄武区\",\"a\":\"北路1号\"}";
        NetWorkApi.getCloudManageService().updateCom(owner.getLoginToken(), owner.getComId(), "测试公司13800000121",
                address, "13800000121", "张三").blockingFirst();
        Activity list = Robolectric.buildActivity(PigFactoryActivity.class, new Intent()).setup().get();
        waitFor("the company row", () -> "测试公司13800000121".equals(((TextView) list.findViewById(R.id.tvCoName_usual)).getText().toString()));

        list.findViewById(R.id.llCompany_usual).performClick();
        Activity edit = Robolectric.buildActivity(UpdateCompanyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The region line joins p, c and d with no separator and leaves out the detail.
        waitFor("the stored region", () -> "江苏省南京市玄武区".equals(((TextView) edit.findViewById(R.id.tvaddrss_company)).getText().toString()));
        ((EditText) edit.findViewById(R.id.ettel_link)).setText("13800000122");
        edit.findViewById(R.id.tv_updateCompany).performClick();
        waitFor("the edit-company screen to close", edit::isFinishing);

        JsonObject company = TestServer.server().store().companies().get(Long.parseLong(owner.getComId()));
        assertEquals("13800000122", Store.str(company, "comTel"));
        // The stored address must equal the original JSON string exactly, so editing the phone
        // neither drops nor rewrites the region and detail.
        assertEquals(address, Store.str(company, "comAddress"));
    }

    @Test
    public void aStaffMemberSeesTheirFarmWithoutTheCompanyRow() {
        // The staff phone is registered first without a company, so it exists before the owner
        // binds it.
        login("13800000132", false);
        User owner = login("13800000131", true);
        // Creates the 兽医 position in the owner's farm without an id; the new role's id is then
        // found in the store by name and farm.
        NetWorkApi.getCloudManageService().modifyPosition(owner.getLoginToken(), owner.getPigframId(),
                null, "兽医", 0, "").blockingFirst();
        JsonObject role = TestServer.server().store().table(CloudManageEndpoints.ROLE, "zzhRoleId")
                .findOne(r -> "兽医".equals(Store.str(r, "roleName")) && owner.getPigframId().equals(Store.str(r, "pigfarmId")));
        // The binding needs both the SMS token returned here and the code, which the test reads
        // back from the store's last SMS for that phone.
        String smsToken = NetWorkApi.getUserService().sendVerificationcode("13800000132", 4).blockingFirst().getSmsToken();
        NetWorkApi.getCloudManageService().bindingcom(owner.getLoginToken(), "13800000132", Store.str(role, "zzhRoleId"),
                TestServer.server().store().lastSmsCode("13800000132"), smsToken, owner.getPigframId()).blockingFirst();

        StartTestSupport.logIn("13800000132");
        Activity list = Robolectric.buildActivity(PigFactoryActivity.class, new Intent()).setup().get();
        waitFor("their farm", () -> ((RecyclerView) list.findViewById(R.id.rv_pigfactory)).getChildCount() == 1);
        // For a staff member the company row is gone entirely, not merely empty.
        assertEquals(View.GONE, list.findViewById(R.id.llCompany_usual).getVisibility());
    }
}
