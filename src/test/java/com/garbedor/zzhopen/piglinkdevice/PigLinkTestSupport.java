package com.garbedor.zzhopen.piglinkdevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/** A farm owner logged in as LoginPresenter stores him, devices played through the stand-in store, and looper helpers. */
final class PigLinkTestSupport {

    private PigLinkTestSupport() {
    }

    /** Registers phone as the owner of a company with one farm, logs in and stores the User. */
    static User loginOwner(String phone) {
        return StartTestSupport.login(phone);
    }

    /** Logs phone in (password "pw" + phone) and stores the User as the signed-in one. */
    static User logIn(String phone) {
        return StartTestSupport.logIn(phone);
    }

    /** A row the farm's device (or another user) writes, as the stand-in server keeps it. */
    static JsonObject insert(String table, String idField, JsonObject row) {
        return TestServer.server().store().table(table, idField).insert(row);
    }

    static List<JsonObject> rows(String table, String idField, java.util.function.Predicate<JsonObject> filter) {
        return TestServer.server().store().table(table, idField).find(filter);
    }

    static String str(JsonObject row, String field) {
        return Store.str(row, field);
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> "");
    }

    /** As waitFor, naming what was seen instead when it times out. */
    static void waitFor(String what, BooleanSupplier condition, java.util.function.Supplier<String> seen) {
        StartTestSupport.waitFor(what, condition, seen);
    }

    /** A tap, then the main looper run (ButterKnife ignores clicks until it has run). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row with these members (name, value, name, value, ...), inserted as the device or back office writes it. */
    static JsonObject row(String table, String idField, Object... members) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < members.length; i += 2) {
            Object v = members[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) members[i], (Number) v);
            } else {
                o.addProperty((String) members[i], String.valueOf(v));
            }
        }
        return insert(table, idField, o);
    }

    /** The date the app shows for today ("yyyy-MM-dd", device clock and zone), minus days. */
    static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    /** hh:mm of that day as the server (+08:00) keeps times, so the server puts it on the day the app asks for. */
    static long at(String day, String hhmm) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return f.parse(day + " " + hhmm).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, opened with the intent it was given. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
