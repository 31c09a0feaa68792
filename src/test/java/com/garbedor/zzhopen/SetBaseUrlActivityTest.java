/*
 * Tests SetBaseUrlActivity under Robolectric. Committing a typed address must store it in the
 * BaseUrl preferences, update Constants.BASE_URL and close the screen. A preset button must only
 * copy its own text into the field.
 */
package com.garbedor.zzhopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import com.garbedor.zzhopen.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetBaseUrlActivityTest {

    @Test
    public void committedAddressIsKeptInPreferencesAndConstants() {
        // setup runs create, start and resume, so the views are inflated and the field already
        // holds the current address.
        ActivityController<SetBaseUrlActivity> controller = Robolectric.buildActivity(SetBaseUrlActivity.class).setup();
        SetBaseUrlActivity activity = controller.get();
        EditText field = activity.findViewById(R.id.etBaseUlr);
        assertEquals(Constants.BASE_URL, field.getText().toString());

        field.setText("http://127.0.0.1:9999/");
        activity.findViewById(R.id.btnCommit).performClick();
        // Runs any work the click posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = activity.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE);
        assertEquals("http://127.0.0.1:9999/", prefs.getString("BaseUrl", null));
        assertEquals("http://127.0.0.1:9999/", Constants.BASE_URL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void presetButtonOnlyFillsTheField() {
        // Kept to show that the click leaves the shared static address unchanged.
        String before = Constants.BASE_URL;
        SetBaseUrlActivity activity = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();
        Button preset = activity.findViewById(R.id.btnJY);
        preset.performClick();
        ShadowLooper.idleMainLooper();

        EditText field = activity.findViewById(R.id.etBaseUlr);
        assertEquals(preset.getText().toString(), field.getText().toString());
        assertEquals(before, Constants.BASE_URL);
        // Nothing is stored and the activity stays open, so the user can still edit the field
        // before committing.
        assertFalse(activity.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE).contains("BaseUrl"));
        assertFalse(activity.isFinishing());
    }
}
