/*
 * Shows the bottom grid popup over a bare activity with three house names and checks its title.
 * The test clicks the second cell and expects the listener to receive that cell's position in the
 * passed list and the popup to close. The int array carries the callback's value out of the
 * anonymous listener; it starts at -1 so a missing call fails the check.
 */
package com.garbedor.zzhopen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The input screens pick pig houses, batches and people from showSelectBottomGridViewDialog and
 * read the chosen entry back by its position in the list they passed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void tappedCellReportsItsPositionAndClosesThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] reported = {-1};
        DialogUtils.showSelectBottomGridViewDialog(activity, "请选择舍名", Arrays.asList("一舍", "二舍", "三舍"),
                -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        reported[0] = position;
                    }
                });
        // Runs posted work so the popup and its grid cells exist before they are read.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("请选择舍名", ((TextView) content.findViewById(R.id.tvTitle)).getText().toString());

        RecyclerView rvPigHouse = content.findViewById(R.id.rvPigHouse);
        // Child 1 is the second cell as long as the grid is not scrolled and shows all three
        // cells.
        View secondCell = rvPigHouse.getChildAt(1);
        assertEquals("二舍", ((TextView) secondCell.findViewById(R.id.tvPigHouse)).getText().toString());
        secondCell.performClick();
        ShadowLooper.idleMainLooper();

        // Position 1 in the passed list is 二舍, the text of the clicked cell.
        assertEquals(1, reported[0]);
        assertFalse(popup.isShowing());
    }
}
