/*
 * Drives the pig-house activity through its fragments: the list, an add form reached from the
 * toolbar, and an edit form reached from a row. Each change is checked in the test server's pigpen
 * table, where rows are found by name, so the rename is proven by a row with the new name
 * appearing. The activity is opened with the farm id as its only extra. A second test recreates
 * the activity while the add form is showing and checks that the form comes back.
 */
package com.garbedor.zzhopen.cloudmanage;

import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.login;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.pickInBottomDialog;
import static com.garbedor.zzhopen.cloudmanage.CloudManageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.cloudmanage.activity.PigHouseActivity;
import com.garbedor.zzhopen.cloudmanage.fragment.PigHouseFragment;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** Pig houses of a farm: add one, see it in the list, rename it. */
@RunWith(RobolectricTestRunner.class)
public class PigHouseTest {

    /**
     * Returns the first pen row whose name matches, or null until the add or rename reply has been
     * stored, which is why it is polled.
     */
    private static JsonObject pen(String name) {
        return TestServer.server().store().table(CloudManageEndpoints.PIGPEN, "pigpenId")
                .findOne(p -> name.equals(Store.str(p, "pigpenName")));
    }

    @Test
    public void addListAndRenameAPigHouse() {
        User user = login("13800000401", true);
        // Opened as the production screens' "添加猪舍" entry opens it: with the farm id only.
        PigHouseActivity a = Robolectric.buildActivity(PigHouseActivity.class,
                new Intent().putExtra("pigfarmId", user.getPigframId())).setup().get();
        // The toolbar title turning to 猪舍管理 marks the list fragment as ready before anything is
        // clicked.
        waitFor("the list screen", () -> "猪舍管理".equals(((TextView) a.findViewById(R.id.tv_title_toolbar)).getText().toString()));

        // On the list, the toolbar's confirm view opens the add form; the form's views exist only
        // after the fragment swap, so the test waits for them.
        a.findViewById(R.id.tv_confirm_toolbar).performClick();
        waitFor("the add form", () -> a.findViewById(R.id.etPigHouseName_addPigHouse) != null);
        ((EditText) a.findViewById(R.id.etPigHouseName_addPigHouse)).setText("妊娠1舍");
        a.findViewById(R.id.tvHouseType_addPigHouse).performClick();
        // Item 1 of the type dialog is 妊娠舍, which the next line checks on screen and which is
        // stored below as pigpenType 1.
        pickInBottomDialog(1);
        assertEquals("妊娠舍", ((TextView) a.findViewById(R.id.tvHouseType_addPigHouse)).getText().toString());
        a.findViewById(R.id.btnSubmit_addPigHouse).performClick();
        waitFor("the pig house to be stored", () -> pen("妊娠1舍") != null);
        // The new house must belong to the farm id the activity was opened with.
        assertEquals(user.getPigframId(), Store.str(pen("妊娠1舍"), "pigfarmId"));
        assertEquals(1, Store.num(pen("妊娠1舍"), "pigpenType"));

        // Going back returns to the list fragment, which must load again and show the house just
        // added.
        a.onBackPressed();
        waitFor("the list to show the pig house", () -> {
            RecyclerView rv = a.findViewById(R.id.rv_pigHouse);
            // A child count of exactly one proves the single house is listed once and nothing else
            // is.
            return rv != null && rv.getChildCount() == 1;
        });
        RecyclerView rv = a.findViewById(R.id.rv_pigHouse);
        assertEquals("妊娠1舍", ((TextView) rv.getChildAt(0).findViewById(R.id.tvDataHouseName_rvPigHouse)).getText().toString());
        assertEquals("妊娠舍", ((TextView) rv.getChildAt(0).findViewById(R.id.tvDataHouseType_rvPigHouse)).getText().toString());
        // each column says what it holds, and the row's edit control says 修改
        View screen = a.getWindow().getDecorView();
        // Each call passes the window root, one cell of the first row and the column title
        // expected over that cell.
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.tvDataHouseName_rvPigHouse), "猪舍名称");
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.tvDataHouseType_rvPigHouse), "猪舍类型");
        CloudManageTestSupport.underTitle(screen, rv.getChildAt(0).findViewById(R.id.ivActionAlter_rvPigHouse), "操作");
        // The edit control is cast to TextView, so the check is on its text, 修改.
        assertEquals("修改", ((TextView) rv.getChildAt(0).findViewById(R.id.ivActionAlter_rvPigHouse)).getText().toString());

        // The edit form opens with the name box filled from the row, which the assertion on the
        // next lines checks before renaming.
        rv.getChildAt(0).findViewById(R.id.ivActionAlter_rvPigHouse).performClick();
        waitFor("the edit form", () -> a.findViewById(R.id.etname_pigpen) != null);
        EditText name = a.findViewById(R.id.etname_pigpen);
        assertEquals("妊娠1舍", name.getText().toString());
        name.setText("妊娠2舍");
        a.findViewById(R.id.tv_updatePigpen).performClick();
        // Both conditions are needed: the server must hold the new name, and the container must
        // hold PigHouseFragment again, which shows that the form closed back to the list.
        waitFor("the rename to be stored and the list back",
                () -> pen("妊娠2舍") != null && a.getSupportFragmentManager().findFragmentById(R.id.frame_addpighouse) instanceof PigHouseFragment);
        assertNotNull(pen("妊娠2舍"));
    }

    @Test
    public void theAddFormOutlivesTheScreenBeingRecreated() {
        User user = login("13800000411", true);
        // The controller is kept instead of the activity, because recreate() replaces the instance
        // and screen.get() then returns the new one.
        ActivityController<PigHouseActivity> screen = Robolectric.buildActivity(PigHouseActivity.class,
                new Intent().putExtra("pigfarmId", user.getPigframId())).setup();
        waitFor("the list screen", () -> "猪舍管理".equals(((TextView) screen.get().findViewById(R.id.tv_title_toolbar)).getText().toString()));
        screen.get().findViewById(R.id.tv_confirm_toolbar).performClick();
        waitFor("the add form", () -> screen.get().findViewById(R.id.etPigHouseName_addPigHouse) != null);

        // e.g. the phone is turned
        screen.recreate();
        // The new instance must come back on the add form, not fall back to the list.
        waitFor("the add form again", () -> screen.get().findViewById(R.id.etPigHouseName_addPigHouse) != null);
    }
}
