package com.garbedor.zzhopen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.login.activity.PrivacyActivity;
import com.garbedor.zzhopen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * After the app starts against the address it is pointed at, the privacy page (no title extra) and
 * the user agreement (a title) load their pages from that machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPageTest {

    @Test
    public void privacyAndAgreementLoadFromTheServer() throws Exception {
        TestServer.pointAppAtServer();
        Robolectric.buildActivity(SplashActivity.class).setup();
        String base = TestServer.server().getBaseUrl();
        assertEquals(base + "public/privacy.html", shownPage(new Intent(), "隐私政策"));
        assertEquals(base + "public/agreement.html", shownPage(new Intent().putExtra("title", "用户协议"), "用户协议"));
    }

    /** The address the page's WebView loaded, after checking that it answers a page with that title. */
    private static String shownPage(Intent extras, String title) throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), PrivacyActivity.class)).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String page = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains("<title>" + title + "</title>"));
        }
        return url;
    }
}
