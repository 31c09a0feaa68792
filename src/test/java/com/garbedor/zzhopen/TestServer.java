package com.garbedor.zzhopen;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garbedor.zzhopen.constants.Constants;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/** Starts the stand-in server once and points the app at it through its own setting. */
public final class TestServer {

    private static StubServer server;
    private static Context application;

    private TestServer() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * On a test's first call (each test has a new application), empties the server's data so the
     * test starts from a new backend; then writes the server's address where SetBaseUrlActivity
     * keeps it, applies it as the splash screen does, and sets the avatar upload's url_new to it.
     */
    public static synchronized void pointAppAtServer() {
        Context context = RuntimeEnvironment.getApplication();
        // MyApplication starts Bugly, whose crash handler ends the process on an uncaught exception,
        // as on a phone; in the test JVM that would end every test after it, so print it instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        if (context != application) {
            server().reset();
            application = context;
        }
        String url = server().getBaseUrl();
        context.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE).edit().putString("BaseUrl", url).commit();
        Constants.BASE_URL = url;
        Constants.EndPoint = url;
        // as SplashActivity makes them from the stored address
        Constants.UPDATE_URL = url + "public/queryVersion?cname=";
        Constants.IMG_URL = url;
        Constants.PRIVACY_URL = url + "public/privacy.html";
        Constants.USER_XIYI_URL = url + "public/agreement.html";
        // the avatar upload's host setting (README: url_new)
        System.setProperty("url_new", url);
    }
}
