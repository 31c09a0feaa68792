package com.garbedor.zzhopen.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.login.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L5: the privacy page (no title extra) loads PRIVACY_URL in its WebView. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPageTest {

    @Test
    public void privacyPageLoadsThePrivacyUrl() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(Constants.PRIVACY_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
