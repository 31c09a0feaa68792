/*
 * Covers the position flow. A position is added through the add-position screen and checked in the
 * server's role table for this farm. The permissions screen is then moved to its third tab, the
 * position row's modify control is clicked, and the first function in the dialog is picked. The
 * test waits until a role-function row exists for the role's id.
 */
package com.garbedor.zzhopen.cloudmanage;

import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.login;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.pickInBottomDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.cloudmanage.activity.AddNewPositionActivity;
import com.garbedor.zzhopen.cloudmanage.activity.PermissionsActivity;
import com.garbedor.zzhopen.cloudmanage.adapter.PermissionManageAdapter;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** Positions of a farm and their function permissions. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    /**
     * A one-slot array, because the waitFor lambda cannot assign a local variable, yet the code
     * after the wait needs the list that the lambda found.
     */
    private final RecyclerView[] permissionList = new RecyclerView[1];

    @Test
    public void aNewPositionIsKeptAndGivenAFunction() {
        User user = login("13800000301", true);
        // The same intent opens both screens, so they share the login token, the farm id and the
        // extra "0".
        Intent intent = new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("0", "0");
        Activity a = Robolectric.buildActivity(AddNewPositionActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.etPosition)).setText("饲养员");
        a.findViewById(R.id.btnModify).performClick();
        // Saving closes the screen, so isFinishing signals that the add reply has been handled.
        waitFor("the add-position screen to close", a::isFinishing);

        // The role's id is assigned by the server, so the row is found by the name typed above.
        JsonObject role = TestServer.server().store().table(CloudManageEndpoints.ROLE, "zzhRoleId")
                .findOne(r -> "饲养员".equals(Store.str(r, "roleName")));
        assertNotNull(role);
        assertEquals(user.getPigframId(), Store.str(role, "pigfarmId"));

        // 权限管理 tab: give the position a function.
        Activity permissions = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        ViewPager pager = permissions.findViewById(R.id.vp_permission);
        // The pager is moved one tab at a time, and the main looper is idled after the first move,
        // so posted page work runs before the move to tab 2.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(2);
        waitFor("the positions of the permission tab", () -> {
            RecyclerView shown = null;
            // The pager holds several pages as children, and more than one may hold a list with id
            // rv_position; only the list whose adapter is a PermissionManageAdapter belongs to the
            // permission tab.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView r = pager.getChildAt(i).findViewById(R.id.rv_position);
                if (r != null && r.getAdapter() instanceof PermissionManageAdapter) {
                    shown = r;
                }
            }
            permissionList[0] = shown;
            // Exactly one row is expected, for the one position just added.
            return shown != null && shown.getChildCount() == 1;
        });
        // Clicking the modify control opens a popup window, which the next line waits for before
        // anything is picked.
        permissionList[0].getChildAt(0).findViewById(R.id.lin_modify).performClick();
        waitFor("the function dialog", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pickInBottomDialog(0);
        // The id is read once, outside the lambda, and each poll looks for a role-function row
        // that carries it.
        long roleId = Store.num(role, "zzhRoleId");
        waitFor("the function to be granted", () -> TestServer.server().store().table(CloudManageEndpoints.ROLE_FUNC, "zzhRoleFuncId")
                .findOne(rf -> Store.num(rf, "zzhRoleId") == roleId) != null);
    }
}
