package com.garbedor.zzhopen.piglinkdevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.TimeDialogBean;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.piglinkdevice.activity.ExamineOrCopyActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.CloudManageEndpoints;
import stubserver.Store;

/** A farm owner logged in as LoginPresenter stores him, devices played through the stand-in store, the request forms' pickers, and looper helpers. */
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
        StartTestSupport.waitFor(what, condition);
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

    /** The words a figure stands with: the texts of the other text views in its row (the figure's parent), in order. */
    static String wordsBeside(View figure) {
        StringBuilder words = new StringBuilder();
        android.view.ViewGroup row = (android.view.ViewGroup) figure.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v != figure && v instanceof TextView) {
                words.append(((TextView) v).getText());
            }
        }
        return words.toString();
    }

    /** True when view is drawn below every one of the others (as 提交 below a form's fields). */
    static boolean below(View view, View... others) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (View o : others) {
            int[] other = new int[2];
            o.getLocationInWindow(other);
            if (other[1] + o.getHeight() > at[1]) {
                return false;
            }
        }
        return true;
    }

    /** The screen the activity started last, opened with the intent it was given. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return open(expected, next);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (openedIn != RuntimeEnvironment.getApplication()) { // another test's screens are not this test's to end
            opened.clear();
            openedIn = RuntimeEnvironment.getApplication();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    private static final List<ActivityController<?>> opened = new java.util.ArrayList<>();
    private static Object openedIn;

    /** Ends the screens open and openNext built in this test, newest first, so their requests and polls end with them. */
    static void endScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** A small JPEG (40 x 30 px) in the gallery. */
    static File photo() {
        try {
            File f = File.createTempFile("photo", ".jpg");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
            return f;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A photo put into a slot as the user does: tap the slot, 从相册中选择 in the pop-up, and the gallery hands it back. */
    static void pickPhoto(View slot, File photo) {
        // the gallery drops its callback when it closes, and does not open within 800 ms of its last opening: the user taps again
        PictureSelectionConfig.listener = null;
        waitFor("the gallery opened", () -> {
            click(slot);
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
            return PictureSelectionConfig.listener != null;
        });
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner on his company's staff list, as the company's staff screen binds a member: the approver pickers list him. */
    static void onStaff(User owner) {
        JsonObject staff = new JsonObject();
        staff.addProperty("userId", Long.parseLong(owner.getUserId()));
        staff.addProperty("scope", "com");
        staff.addProperty("comId", Long.parseLong(owner.getComId()));
        insert(CloudManageEndpoints.STAFF, "staffId", staff);
    }

    /** Tapping button opens the staff picker (ExamineOrCopyActivity); the user ticks the first one listed (the owner) and confirms. */
    static void pickStaff(Activity screen, View button) {
        click(button);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ExamineOrCopyActivity picker = open(ExamineOrCopyActivity.class, pick);
        RecyclerView staff = picker.findViewById(R.id.rvUser);
        waitFor("the staff listed", () -> staff.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) staff.getAdapter()).getData().size() > 0);
        click(staff.getChildAt(0).findViewById(R.id.llContent));
        click(picker.findViewById(R.id.tv_right));
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Today in the TimeDialogUtils picker that tapping view opens (at the first time offered, where it asks for a time), then 确定. */
    static void pickToday(View view) {
        click(view);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView days = picker.findViewById(R.id.rvDay);
        if (days.getAdapter() != null) { // year / month / day picker: today among this month's days (below the weekday row)
            String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            List<?> cells = ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData();
            int p = 7;
            while (!today.equals(((TimeDialogBean) cells.get(p)).getTimeShow())) {
                p++;
            }
            tapRow(days, p);
        } else { // day and time picker: the first day offered is today, then its first time
            tapRow(picker.findViewById(R.id.rvYear), 0);
            tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvHour), 0);
        }
        click(picker.findViewById(R.id.btnSubmit));
    }

    /** Load-more as the user asks for it: the list scrolled to its end, then dragged up past the footer and let go. */
    static void pullUp(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = list.getWidth() / 2f, y = list.getHeight() - 1;
        long t = android.os.SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20 * list.getResources().getDisplayMetrics().density, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 400 * list.getResources().getDisplayMetrics().density, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a row of a BaseQuickAdapter list (a picker's or a pop-up's). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void tapRow(RecyclerView list, int position) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
