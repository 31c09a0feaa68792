/*
 * Walks the owner's flow for adding staff. The future member's account exists first, and a 兽医
 * position is created through the API. The permissions screen's toolbar then starts the add-staff
 * activity, which is built by hand from the captured intent. The code reply and the position list
 * arrive asynchronously there, so private fields of the fragment and its presenter are read to
 * know when each has arrived. After the save, the staff row is checked on the server, on the
 * reloaded staff list, and on the member's own account screen. A second test checks that the
 * toolbar action still works after the screen is recreated.
 */
package com.garbedor.zzhopen.cloudmanage;

import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.login;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.pickInBottomDialog;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.cloudmanage.activity.AddNewStaffActivity;
import com.garbedor.zzhopen.cloudmanage.activity.PermissionsActivity;
import com.garbedor.zzhopen.cloudmanage.fragment.AddNewStaffFragment;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.useraccount.activity.UserAccountActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** The owner adds a registered user to the farm as staff, with the code sent to their phone. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Test
    public void ownerAddsStaffWithTheirSmsCode() {
        // The future staff member has an account of their own.
        login("13800000502", false);
        // The owner logs in after the member, and every later call uses the owner's token and
        // farm.
        User owner = login("13800000501", true);
        // Creates 兽医 as the farm's only position, so it is item 0 in the picker below.
        NetWorkApi.getCloudManageService().modifyPosition(owner.getLoginToken(), owner.getPigframId(),
                null, "兽医", 0, "").blockingFirst();

        Intent intent = new Intent()
                .putExtra("loginToken", owner.getLoginToken())
                .putExtra("pigfarmId", owner.getPigframId())
                .putExtra("0", "0");
        ActivityController<PermissionsActivity> list = Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
        PermissionsActivity permissions = list.get();
        // The toolbar text 添加员工 shows that the staff tab is the one on screen.
        waitFor("the staff tab", () -> "添加员工".equals(((TextView) permissions.findViewById(R.id.tv_toolbar_confirm)).getText().toString()));
        permissions.findViewById(R.id.tv_toolbar_confirm).performClick();
        // Under Robolectric the click only records the intent it starts; the test checks the
        // target class and builds that activity itself, so the extras are the ones the screen set.
        Intent next = shadowOf(permissions).getNextStartedActivity();
        assertEquals(AddNewStaffActivity.class.getName(), next.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(AddNewStaffActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.etNickName)).setText("小王");
        ((EditText) add.findViewById(R.id.etUserPhone)).setText("13800000502");
        // Asks the server to send a code to the typed phone number; the code is then read back
        // from the server's store.
        add.findViewById(R.id.tvGetCode).performClick();
        // The app keeps the smsToken of the reply and sends it back with the code.
        waitFor("the code to be sent", () -> field(field(staffFragment(add), "mPresenter"), "smsToken") != null);
        ((EditText) add.findViewById(R.id.etCode)).setText(TestServer.server().store().lastSmsCode("13800000502"));
        // The positions come from the server after the screen opens: pick only once they are there.
        waitFor("the positions", () -> !((List<?>) field(staffFragment(add), "mPositionStr")).isEmpty());
        // The picker is opened only after the positions have arrived, so item 0 exists.
        add.findViewById(R.id.tvUserRole).performClick();
        pickInBottomDialog(0);
        assertEquals("兽医", ((TextView) add.findViewById(R.id.tvUserRole)).getText().toString());
        // Saving closes the screen, so isFinishing shows that the server's reply has been handled.
        add.findViewById(R.id.btnModify).performClick();
        waitFor("the add-staff screen to close", add::isFinishing);

        // Any staff row for the owner's farm counts; it is the first staff member this farm has.
        JsonObject staff = TestServer.server().store().table(CloudManageEndpoints.STAFF, "staffId")
                .findOne(s -> Store.str(s, "pigfarmId").equals(owner.getPigframId()));
        assertNotNull(staff);

        // Back on the staff tab, the list is loaded again.
        list.pause().resume();
        // The pause and resume reload the list; exactly one row is expected, the member just
        // added.
        waitFor("the staff list", () -> {
            RecyclerView rv = permissions.findViewById(R.id.rv_staff);
            return rv != null && rv.getChildCount() == 1;
        });
        RecyclerView rv = permissions.findViewById(R.id.rv_staff);
        assertEquals("13800000502", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_staffphone)).getText().toString());
        // The row shows the position name picked above, not its id.
        assertEquals("兽医", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_staffposition)).getText().toString());
        // each column says what it holds
        View screen = permissions.getWindow().getDecorView();
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.tv_staffname), "姓名");
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.tv_staffphone), "手机号");
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.tv_staffposition), "职位");
        // The operation column is checked through its container llOperation rather than a text
        // view.
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.llOperation), "操作");

        // the staff member's 个人信息 names the position they were bound with
        User member = StartTestSupport.logIn("13800000502");
        // Logs in as the member and opens their account screen with their own token and account.
        Activity info = Robolectric.buildActivity(UserAccountActivity.class, new Intent()
                .putExtra("loginToken", member.getLoginToken()).putExtra("userAccount", member.getUserAccount())).setup().get();
        // The position is loaded asynchronously, so the text is polled until it reads 兽医.
        waitFor("the bound position", () -> "兽医".equals(((TextView) info.findViewById(R.id.tvWork)).getText().toString()));
    }

    @Test
    public void theStaffScreenOutlivesBeingRecreated() {
        User owner = login("13800000505", true);
        ActivityController<PermissionsActivity> list = Robolectric.buildActivity(PermissionsActivity.class, new Intent()
                .putExtra("loginToken", owner.getLoginToken()).putExtra("pigfarmId", owner.getPigframId()).putExtra("0", "0")).setup();

        // e.g. the phone is turned
        list.recreate();
        // After recreate, list.get() is the new instance, and the toolbar is checked without
        // waiting, so the staff tab must be restored at once.
        TextView add = list.get().findViewById(R.id.tv_toolbar_confirm);
        assertEquals("添加员工", add.getText().toString());
        add.performClick();
        // The started intent is read from the new instance, because the click happened there.
        assertEquals(AddNewStaffActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first AddNewStaffFragment attached to the activity; if none is attached yet, the
     * AssertionError fails the test with a clear message.
     */
    private static AddNewStaffFragment staffFragment(Activity add) {
        for (Fragment f : ((FragmentActivity) add).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNewStaffFragment) {
                return (AddNewStaffFragment) f;
            }
        }
        throw new AssertionError("no AddNewStaffFragment");
    }

    /** A private field of the screen or its presenter, read to know when a reply has arrived. */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses, so a
            // field declared higher up ends in NoSuchFieldException, which becomes an
            // AssertionError; nested calls read the presenter first, then its smsToken.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
