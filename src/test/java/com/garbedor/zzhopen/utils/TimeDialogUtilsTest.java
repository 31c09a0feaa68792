/*
 * Opens the single-day dialog over a bare activity, clicks the cell showing day 1 and submits,
 * then checks that the callback got the first of the current month as yyyy-MM-dd and that the
 * dialog closed. The result leaves the anonymous callback through a one-element array that stays
 * null until the callback runs. The expected string is built from Calendar.getInstance(), so the
 * dialog must open on the current month.
 */
package com.garbedor.zzhopen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Locale;

/**
 * The record and input screens take their dates from showSingleDayDialog and send them to the
 * server as yyyy-MM-dd.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeDialogUtilsTest {

    @Test
    public void dayPickedInTheCurrentMonthIsReturnedAsIsoDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Stays null until onClick runs, so a callback that never fires fails the final
        // comparison.
        final String[] picked = {null};
        new TimeDialogUtils().showSingleDayDialog(activity, false, true, new TimeDialogUtils.OnSelectSingleTime() {
            @Override
            public void onClick(String time) {
                picked[0] = time;
            }
        });
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rvDay = dialog.findViewById(R.id.rvDay);

        View firstOfMonth = null;
        // Scans every laid-out day cell; the text must equal "1" exactly, so cells such as 10 or
        // 21 never match, and if several cells show 1 the last one is kept.
        for (int i = 0; i < rvDay.getChildCount(); i++) {
            View cell = rvDay.getChildAt(i);
            if ("1".equals(((TextView) cell.findViewById(R.id.tvDialogTime)).getText().toString())) {
                firstOfMonth = cell;
            }
        }
        // Fails when no laid-out cell shows 1.
        assertNotNull(firstOfMonth);
        firstOfMonth.performClick();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so month index 2 becomes 3 and %02d prints it as 03; %04d
        // pads the year to four digits.
        assertEquals(String.format(Locale.US, "%04d-%02d-01", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), picked[0]);
        // Submitting must also close the dialog.
        assertFalse(dialog.isShowing());
    }
}
