/*
 * Starts the guide with two drawable ids as its slides and taps its single child view twice. The
 * first tap must leave the activity running and the second must finish it.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.garbedor.zzhopen.GuideActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide shows the int[] slides of its extra one tap at a time and closes after the last. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void tapsWalkThroughTheSlidesThenClose() {
        // Clears the preferences stored under FLAG_GUIDE so nothing saved by an earlier run
        // affects the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.FLAG_GUIDE, Context.MODE_PRIVATE)
                .edit().clear().commit();
        int[] slides = {R.drawable.shape_circle_blue, R.drawable.shape_circle_gray};
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent().putExtra(Constants.FLAG_GUIDE, slides)).setup().get();
        RelativeLayout root = guide.findViewById(R.id.rlDialogGuide);
        // One child serves both slides: the first tap advances inside the same view, and the
        // second tap, made on the last slide, closes the guide.
        assertEquals(1, root.getChildCount());

        click(root.getChildAt(0));
        assertFalse(guide.isFinishing());
        click(root.getChildAt(0));
        assertTrue(guide.isFinishing());
    }
}
