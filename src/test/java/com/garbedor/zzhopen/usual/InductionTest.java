/*
 * Opens the ear-tag reader activity with the extras a multi-tag request carries, after seeding one
 * pen with three pigs through PigProductionTestSupport. Typing a tag prefix must show a popup list
 * of matching pigs of the requested type; the test picks one row and confirms from the toolbar.
 * The finished activity must return result code 1000 with the requesting field's id and the picked
 * tags. offered and row read the popup's ListView and the text of a row's bottom-item view.
 */
package com.garbedor.zzhopen.usual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Typing part of an ear tag offers the farm's live pigs of the asked type; the picked tags go
 * back to the form that opened the reader screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InductionTest {

    @Test
    public void pickedTagsReturnToTheForm() {
        User user = StartTestSupport.login("13900000207");
        // All three pigs share this pen, so only the pig type separates the offered tags from the
        // rest.
        String pen = PigProductionTestSupport.addPen(user, "妊娠一舍", 1);
        PigProductionTestSupport.addPig(user, "A101", pen, 0);
        PigProductionTestSupport.addPig(user, "A102", pen, 0);
        PigProductionTestSupport.addPig(user, "A103", pen, 1);   // a boar: not offered for sows

        // as DialogUtils.showEarIdMethodDialog opens it for a list of sow tags
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InductionActivity.class);
        intent.putExtra("induction", "multi");
        // A view id, not a tag: the screen must hand it back in the result so the caller knows
        // which field to fill.
        intent.putExtra("earId", R.id.edtEarId);
        intent.putExtra("loginToken", user.getLoginToken());
        intent.putExtra("pigfarmId", user.getPigframId());
        // With pigType "0", the pig added with 1 must be left out of the offers.
        intent.putExtra("pigType", "0");
        InductionActivity activity = Robolectric.buildActivity(InductionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edtEarId)).setText("A10");
        // offered is null while no popup shows, so the wait keeps polling until the list is up
        // with two rows.
        AccountTestSupport.waitFor("tags offered", () -> offered() != null && offered().getCount() == 2);
        ListView list = offered();
        assertEquals("A101", row(list, 0));
        assertEquals("A102", row(list, 1));
        // Row 1 is A102, the only tag expected back in the result.
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.tvConfirmToolbar).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // setResult must have been called with 1000 before the activity finished.
        assertEquals(1000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(R.id.edtEarId, result.getIntExtra("earId", 0));
        // The result list holds only the tag that was picked, not every tag offered.
        assertEquals(new ArrayList<>(Arrays.asList("A102")), result.getStringArrayListExtra("induction"));
    }

    private static String row(ListView list, int i) {
        // Builds the row view from the adapter, so its text is read even if the ListView has not
        // laid that row out.
        View v = list.getAdapter().getView(i, null, list);
        return ((TextView) v.findViewById(R.id.tv_bottomitem)).getText().toString();
    }

    /** The suggestion list under the tag field, while it is showing. */
    private static ListView offered() {
        // Takes the newest popup the application has seen; a hidden one counts as none.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.lv_earnum);
    }
}
