/*
 * Opens DarkModeActivity with no prior choice, where the follow-system switch is on and the manual
 * choices are hidden. It turns the switch off, picks dark, and checks the check marks, the two
 * flags in the userInfo preferences and AppCompatDelegate's default night mode. A second
 * DarkModeActivity built afterwards checks, by luminance, that app colours now resolve to dark
 * surfaces and light text.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.useraccount.activity.DarkModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Leaving "follow system" and picking dark stores the choice where the app reads it at start, and applies it. */
@RunWith(RobolectricTestRunner.class)
public class DarkModeTest {

    @Test
    public void darkChoiceIsStoredAndApplied() {
        DarkModeActivity activity = Robolectric.buildActivity(DarkModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DarkModeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        CompoundButton follow = activity.findViewById(R.id.mSwitch);
        View hand = activity.findViewById(R.id.llHand);
        // With no stored choice the switch starts checked, so the manual rows under llHand are
        // hidden.
        assertTrue(follow.isChecked());
        assertEquals(View.GONE, hand.getVisibility());

        // setChecked fires the switch's listener directly, so the rows show without a click or a
        // looper idle.
        follow.setChecked(false);
        assertEquals(View.VISIBLE, hand.getVisibility());
        activity.findViewById(R.id.llDark).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDark).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivNormal).getVisibility());
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The default true passed to getBoolean makes the check fail if the key was never written,
        // so false must actually have been stored.
        assertFalse(sp.getBoolean("darkModeSystem", true));
        assertFalse(sp.getBoolean("darkModeNormal", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // a screen opened now shows dark surfaces with light text
        DarkModeActivity again = Robolectric.buildActivity(DarkModeActivity.class).setup().get();
        // colorWhite must resolve near black under night mode (luminance below 0.1), while the
        // main text colour must be above 0.6.
        assertTrue(Color.luminance(again.getColor(R.color.colorWhite)) < 0.1f);
        assertTrue(Color.luminance(again.getColor(R.color.colorTextMain)) > 0.6f);
        TypedArray text = again.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        assertTrue(Color.luminance(text.getColorStateList(0).getDefaultColor()) > 0.6f);
        // The TypedArray is recycled once it has been read, as the framework requires.
        text.recycle();
    }
}
