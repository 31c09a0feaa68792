/*
 * A single test that goes through staff management and device management for a door. It adds a
 * staff member from the staff list's add screen. It checks the member in the hwDoorUser store and
 * in a freshly opened list. It then renames the seeded door from its management screen and checks
 * the hwName stored for it.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.AddDoorUserActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.ManageEntranceGuardActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.StaffManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 员工管理 / 设备管理: a door staff member is added from the staff list, and the door is renamed. */
@RunWith(RobolectricTestRunner.class)
public class DoorStaffTest {

    @Test
    public void staffIsAddedAndDoorRenamed() {
        User user = loginOwner("13800001605");
        long farm = Long.parseLong(user.getPigframId());
        long door = row("hwDevice", "hwDeviceId", "pigfarmId", farm, "hwType", 1, "hwNum", "MJ-1605", "hwName", "东门")
                .get("hwDeviceId").getAsLong();

        // The staff screen is opened with an empty intent: the test passes it no extras.
        Activity staff = open(StaffManagementActivity.class, new Intent());
        // The toolbar's confirm view is what leads to the add screen, which `openNext` then
        // starts.
        click(staff.findViewById(R.id.tv_confirm_toolbar));
        Activity add = openNext(staff, AddDoorUserActivity.class);
        ((EditText) add.findViewById(R.id.edt_name_user)).setText("王五");
        ((EditText) add.findViewById(R.id.edt_user_id)).setText("0099");
        ((EditText) add.findViewById(R.id.edt_user_phone)).setText("13900001605");
        // This checks that the work-number field is labelled 工号.
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(add.findViewById(R.id.edt_user_id), "工号");
        click(add.findViewById(R.id.tv_submit));
        // The work number is matched as the string 0099, so it must be stored as text with its
        // leading zeros kept.
        waitFor("the staff member stored", () -> rows("hwDoorUser", "hwDoorUserId", u -> "0099".equals(str(u, "doorWorkNum"))).size() == 1);
        // This reads the first hwDoorUser row, which the test takes to be the member just added,
        // and checks the stored phone.
        assertEquals("13900001605", str(rows("hwDoorUser", "hwDoorUserId", u -> true).get(0), "doorUserPhone"));

        // The list is opened again, so the new member must come from the stored data rather than
        // from the earlier screen's state.
        Activity list = open(StaffManagementActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rvStaff);
        waitFor("the staff listed", () -> rv.getChildCount() == 1);
        assertEquals("王五", text(rv.getChildAt(0), R.id.tv_name_doorusr));

        // as the door's 设备管理 opens it
        Activity manage = open(ManageEntranceGuardActivity.class, new Intent().putExtra("doorName", "东门")
                .putExtra("hwNum", "MJ-1605").putExtra("hwDeviceId", door + "").putExtra("hwType", "1"));
        ((EditText) manage.findViewById(R.id.etNewName)).setText("一号门");
        click(manage.findViewById(R.id.tv_sub_manage));
        // The first hwDevice row is read back and only its hwName is checked against the new name.
        waitFor("the door renamed", () -> "一号门".equals(str(rows("hwDevice", "hwDeviceId", d -> true).get(0), "hwName")));
    }
}
