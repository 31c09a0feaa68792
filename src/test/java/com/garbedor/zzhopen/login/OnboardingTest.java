/*
 * Walks a new account through choosing an identity. On the owner path, each screen is built from
 * the intent the previous one started: the identity screen, then the company form, then the farm
 * form, then back to login. The test then reads the server's store to confirm the company, the
 * farm and the user's links to both. On the staff path it only checks that the waiting screen
 * opens with its fragment and title. The address pickers are driven by synthetic taps on their
 * wheels until each wheel's selected item changes to the wanted name.
 */
package com.garbedor.zzhopen.login;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.register;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.activity.AddComActivity;
import com.garbedor.zzhopen.login.activity.AddPigFarmActivity;
import com.garbedor.zzhopen.login.activity.ChoseIdentityActivity;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.login.activity.StaffActivity;
import com.garbedor.zzhopen.login.fragment.StaffFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * A new user chooses 企业负责人, enters the company and its first farm, and is sent to log in again.
 * One who chooses 员工 is shown the screen that waits for the owner to add him.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Waits until an intent is started, then consumes it so the next call sees only a later one.
     */
    private static Intent next(Activity a) {
        waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Unlike LoginTest's type, fill does not check that the field is visible.
     */
    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks 广东省 > 广州市 > 天河区 on the address picker's three wheels. */
    private static void pickAddress(Activity a) {
        // a picker opened before the addresses are read stays empty; close it and open it again
        waitFor("广东省 on the address picker", () -> {
            // Each try reopens the picker from tvAddress; its wheels are found through the
            // activity, where the picker's views are attached.
            click(a.findViewById(R.id.tvAddress));
            WheelView province = a.findViewById(R.id.options1);
            if (turn(province, "广东省")) {
                return true;
            }
            // The wheel's grandparent holds the picker's cancel and submit buttons; cancelling
            // closes the empty picker so the next try opens a fresh one.
            click(((View) province.getParent().getParent()).findViewById(R.id.btnCancel));
            return false;
        });
        // Turning the province fills the city wheel, so the city can only be found after 广东省 is
        // selected.
        assertTrue(turn(a.findViewById(R.id.options2), "广州市"));
        WheelView area = a.findViewById(R.id.options3);
        turn(area, "天河区");
        // Submit on the same picker layout hands the three chosen names to the form.
        click(((View) area.getParent().getParent()).findViewById(R.id.btnSubmit));
    }

    /** Taps the wheel's rows until the named item is selected; false when the wheel has no such item. */
    private static boolean turn(WheelView wheel, String name) {
        // Finds the index of the first item whose picker text, or the item itself for plain
        // values, equals name; the loop stops once target turns non-negative.
        int target = -1;
        for (int i = 0; i < wheel.getAdapter().getItemsCount() && target < 0; i++) {
            Object item = wheel.getAdapter().getItem(i);
            target = name.equals(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item) ? i : -1;
        }
        while (target >= 0 && wheel.getCurrentItem() != target) {
            // Taps at most three rows from the centre per step. With a wheel 700 px high and the
            // target 5 rows down, rows is 3 and the tap lands at 350 + 300 = 650, still inside the
            // wheel; the loop repeats until the item matches.
            int rows = Math.max(-3, Math.min(3, target - wheel.getCurrentItem()));
            float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
            // Runs 300 ms of the wheel's scroll on the main looper, then computeScroll settles the
            // offset so getCurrentItem reports the new row.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            wheel.computeScroll();
            wheel.computeScroll();
        }
        // When nothing matched, the while loop never ran, and false makes pickAddress cancel and
        // retry.
        return target >= 0;
    }

    @Test
    public void ownerCreatesCompanyAndFarmThenLogsInAgain() {
        // Registered without a company, so the owner path has one to create; the token from a
        // direct login becomes the identity screen's extra.
        register("13800001201", "pw1201", false);
        UserNetworkBean first = NetWorkApi.getUserService().getUserData(null, "13800001201", "pw1201", null, 0).blockingFirst();
        String token = first.getLoginToken();

        ChoseIdentityActivity chose = Robolectric.buildActivity(ChoseIdentityActivity.class,
                new Intent().putExtra("loginToken", token)).setup().get();
        click(chose.findViewById(R.id.llLead));
        Intent toCom = next(chose);
        assertEquals(AddComActivity.class.getName(), toCom.getComponent().getClassName());

        AddComActivity com = Robolectric.buildActivity(AddComActivity.class, toCom).setup().get();
        fill(com, R.id.etComName, "新公司");
        fill(com, R.id.etName, "李四");
        fill(com, R.id.etPhone, "13800001201");
        pickAddress(com);
        // Checks that the company-name label still stands to the left of its field, on the same
        // line, after the field was filled.
        StartTestSupport.labelBeside(com.findViewById(R.id.etComName), "公司名称");
        click(com.findViewById(R.id.btnNext));
        Intent toFarm = next(com);
        assertEquals(AddPigFarmActivity.class.getName(), toFarm.getComponent().getClassName());

        AddPigFarmActivity farm = Robolectric.buildActivity(AddPigFarmActivity.class, toFarm).setup().get();
        fill(farm, R.id.etPigFarmName, "新一场");
        fill(farm, R.id.etName, "王五");
        fill(farm, R.id.etPhone, "13800001202");
        pickAddress(farm);
        fill(farm, R.id.etAddressDetail, "一号路");
        StartTestSupport.labelBeside(farm.findViewById(R.id.etPigFarmName), "猪场名称");
        click(farm.findViewById(R.id.btnCommit));
        // Committing the farm sends the user back to log in again rather than on to the home
        // screen.
        assertEquals(LoginActivity.class.getName(), next(farm).getComponent().getClassName());

        // the server keeps the company and the farm, and the user now belongs to them
        Store store = TestServer.server().store();
        // The user row is found by account, and its company and farm ids then lead to their rows.
        JsonObject user = store.users().findOne(u -> "13800001201".equals(Store.str(u, "userAccount")));
        JsonObject company = store.companies().get(Store.num(user, Store.COM_ID));
        assertNotNull(company);
        assertEquals("新公司", Store.str(company, "comName"));
        // The company address is stored as a JSON string; parsed back, its province, city and
        // district join into the three picked names.
        PigAddressBean where = new Gson().fromJson(Store.str(company, "comAddress"), PigAddressBean.class);
        assertEquals("广东省广州市天河区", where.getP() + where.getC() + where.getD());
        JsonObject pigfarm = store.pigfarms().get(Store.num(user, Store.PIGFARM_ID));
        assertNotNull(pigfarm);
        assertEquals("新一场", Store.str(pigfarm, "pigfarmName"));
        assertEquals("1", Store.str(user, "isComRole"));
    }

    @Test
    public void staffChoiceShowsTheWaitingScreen() {
        // No loginToken extra is given; the staff path reaches its screen without one.
        ChoseIdentityActivity chose = Robolectric.buildActivity(ChoseIdentityActivity.class, new Intent()).setup().get();
        click(chose.findViewById(R.id.llStaff));
        Intent toStaff = next(chose);
        assertEquals(StaffActivity.class.getName(), toStaff.getComponent().getClassName());
        // The identity screen finishes as it starts the staff screen, so going back does not
        // return to it.
        assertTrue(chose.isFinishing());

        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class, toStaff).setup().get();
        // The waiting content is a StaffFragment placed in frame_base under the 员工 title.
        assertTrue(staff.getSupportFragmentManager().findFragmentById(R.id.frame_base) instanceof StaffFragment);
        assertEquals("员工", ((TextView) staff.findViewById(R.id.zq_title_name)).getText().toString());
    }
}
