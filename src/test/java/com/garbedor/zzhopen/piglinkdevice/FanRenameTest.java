/*
 * Seeds one fan controller and opens the rename screen directly with the name and hwDeviceId
 * extras the device page passes. It checks that the field starts with the current name, that the
 * submit button and the field pass the layout check, then types a new name and submits. The test
 * passes once the stored device carries the new name and the screen is finishing.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.ModifyFanNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 环境控制: the pen's fan controller is renamed from its device page, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FanRenameTest {

    @Test
    public void fanControllerIsRenamed() {
        User user = loginOwner("13800001614");
        // The seeded device's id comes back from the store and is passed on as a string extra, the
        // form the rename screen reads.
        long fan = row("hwDevice", "hwDeviceId", "pigfarmId", Long.parseLong(user.getPigframId()), "hwType2", 1,
                "hwNum", "FJ-1614", "hwName", "风机控制器", "pigpenId", 61, "pigpenName", "育肥二舍").get("hwDeviceId").getAsLong();

        // as FanDeviceInfoFragment opens it
        Activity screen = open(ModifyFanNameActivity.class, new Intent().putExtra("name", "风机控制器")
                .putExtra("hwDeviceId", String.valueOf(fan)));
        EditText name = screen.findViewById(R.id.etFanName);
        // The field starts with the name extra, so a missing or mismatched extra shows up here.
        assertEquals("风机控制器", name.getText().toString());
        com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.fillsDownTo(screen.findViewById(R.id.btnSubmit), name);
        name.setText("二舍风机");
        click(screen.findViewById(R.id.btnSubmit));
        // The predicate that accepts every row and the get(0) rely on this test seeding just one
        // hwDevice row, so the first row is the renamed controller.
        waitFor("the name stored", () -> "二舍风机".equals(str(rows("hwDevice", "hwDeviceId", d -> true).get(0), "hwName")));
        // Finishing is polled, not checked once, because the screen closes only after the server's
        // answer.
        waitFor("the screen closed", screen::isFinishing);
    }
}
