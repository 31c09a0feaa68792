package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.findRecycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** A farm owner logged in as LoginPresenter stores him, pens in the stand-in server, and UI helpers. */
public final class PigProductionTestSupport {

    private PigProductionTestSupport() {
    }

    /** Registers phone as the owner of a company with one farm, logs in and stores the User. */
    public static User loginOwner(String phone) {
        return StartTestSupport.login(phone);
    }

    /** A pen of the farm, as the pig-house screens store it; returns its pigpenId. */
    public static String addPen(User user, String name, int pigpenType) {
        return StartTestSupport.addPen(user, name, pigpenType);
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }

    /** The first fragment of the given class anywhere in the activity's fragment tree. */
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        return StartTestSupport.findFragment(activity, type);
    }

    /** The bottom grid pop-up shown last (DialogUtils.showSelectBottomGridViewDialog), if it is open. */
    public static BaseQuickAdapter<?, ?> openGridPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        RecyclerView rv = findRecycler(popup.getContentView());
        return rv == null ? null : (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Waits for the grid pop-up and picks the row at position as a tap does. */
    public static void pickInGridPopup(String what, int position) {
        waitFor(what, () -> openGridPopup() != null && openGridPopup().getItemCount() > position);
        BaseQuickAdapter adapter = openGridPopup();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the form reads as a user fills it: each field says what it takes (its text or hint) and
     * stands above the submit control, which can be seen and has a word.
     */
    public static void fillsDownTo(View submit, View... fields) {
        StartTestSupport.seen(submit);
        org.junit.Assert.assertNotEquals("the submit control has no word", "", ((android.widget.TextView) submit).getText().toString());
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        for (View field : fields) {
            String name = field.getResources().getResourceEntryName(field.getId());
            android.widget.TextView f = (android.widget.TextView) field;
            org.junit.Assert.assertTrue(name + " says nothing of what it takes", f.getText().length() > 0 || f.getHint() != null && f.getHint().length() > 0);
            int[] fieldAt = new int[2];
            field.getLocationInWindow(fieldAt);
            org.junit.Assert.assertTrue(name + " is drawn below the submit control", fieldAt[1] < at[1]);
        }
    }

    /** Builds the screen as the production tab opens it (loginToken, pigfarmId extras). */
    public static <A extends android.app.Activity> A screen(Class<A> type, User user) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as the user makes it (ButterKnife's debounce waits for the main looper). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending network answers arrive (for checks that nothing changed). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The live pigs the server keeps for the user's farm. */
    public static java.util.List<JsonObject> pigs(User user) {
        return TestServer.server().store().table(stubserver.PigProductionEndpoints.PIG, "pigId")
                .find(r -> r.get("pigfarmId").getAsString().equals(user.getPigframId())
                        && (!r.has("isOut") || r.get("isOut").getAsInt() == 0));
    }

    /** Rows of a server table for the user's farm. */
    public static java.util.List<JsonObject> rows(User user, String table, String idField) {
        return TestServer.server().store().table(table, idField)
                .find(r -> r.has("pigfarmId") && r.get("pigfarmId").getAsString().equals(user.getPigframId()));
    }

    /** Stores a breeding pig as the input screens do (sow/addSowInfo2). */
    public static void addPig(User user, String ear, String pigpenId, int pigType) {
        JsonObject pig = new JsonObject();
        pig.addProperty("earNum", ear);
        pig.addProperty("pigfarmId", user.getPigframId());
        pig.addProperty("pigpenId", pigpenId);
        pig.addProperty("pigType", String.valueOf(pigType));
        pig.addProperty("pigSex", pigType == 1 || pigType == 4 ? "1" : "0");
        pig.addProperty("state", "0");
        assertEquals("0", NetWorkApi.getPigProductionService().addSowInfo(user.getLoginToken(), pig.toString(), "", "")
                .blockingFirst().getCode());
    }

    /** The adapter data of a list, once it holds count rows. */
    public static java.util.List<?> listRows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * A record table's first line as a user reads it: the key cell of the left list and the given cell of the
     * detail row stand side by side at one height, and the column titled title in the header strip (hsvMsg or
     * the table's sideways strip) stands right above that cell. Returns the cell's text.
     */
    public static String tableCell(View screen, int keyList, int detailList, int cell, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        View key = ((RecyclerView) screen.findViewById(keyList)).getChildAt(0);
        View value = ((RecyclerView) screen.findViewById(detailList)).getChildAt(0).findViewById(cell);
        int[] k = new int[2], v = new int[2], t = new int[2];
        key.getLocationOnScreen(k);
        value.getLocationOnScreen(v);
        assertEquals("key and detail on one line", k[1], v[1]);
        assertEquals(key.getHeight(), value.getHeight());
        assertTrue("details right of the key", v[0] >= k[0] + key.getWidth());
        View head = StartTestSupport.withText(screen, title);
        assertTrue("no column titled " + title, head != null && head.isShown());
        head.getLocationOnScreen(t);
        assertEquals(title + " above its cells", t[0], v[0]);
        assertTrue(t[1] < v[1]);
        return ((android.widget.TextView) value).getText().toString();
    }

    /** Waits for the grid/list pop-up and picks the row whose name is name. */
    public static void pickNamed(String name) {
        waitFor(name + " in a pop-up", () -> openGridPopup() != null && openGridPopup().getData().stream()
                .anyMatch(o -> name.equals(String.valueOf(o))));
        BaseQuickAdapter adapter = openGridPopup();
        int position = 0;
        while (!name.equals(String.valueOf(adapter.getData().get(position)))) {
            position++;
        }
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The multi-choice pop-up (DialogUtils.showSelectBottomGridViewMultiDialog): ticks the rows, then 确定. */
    public static void pickInMultiPopup(String what, int... positions) {
        waitFor(what, () -> openGridPopup() != null && openGridPopup().getItemCount() > 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        BaseQuickAdapter adapter = openGridPopup();
        for (int p : positions) {
            adapter.getOnItemClickListener().onItemClick(adapter, null, p);
        }
        popup.getContentView().findViewById(com.garbedor.zzhopen.R.id.tvCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list dialog (DialogUtils.showUsualListDialog): ticks the rows, then 确定. */
    public static void pickInListDialog(String what, int... positions) {
        waitFor(what, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            android.widget.ListView lv = d.findViewById(com.garbedor.zzhopen.R.id.list_house_dialog);
            return lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
        });
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView lv = d.findViewById(com.garbedor.zzhopen.R.id.list_house_dialog);
        for (int p : positions) {
            lv.performItemClick(null, p, p);
        }
        d.findViewById(com.garbedor.zzhopen.R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Commodity pigs bought into a pen as the purchase form sends them (open/prurchase). */
    public static void buyPigs(User user, String pigpenId, String pigType, String batch, int count) {
        assertEquals("0", NetWorkApi.getPigProductionService().prurChase(user.getLoginToken(), user.getPigframId(), "2",
                pigType, pigpenId, batch, String.valueOf(count * 20), "60", "100", "2024-05-01", String.valueOf(count))
                .blockingFirst().getCode());
    }

    /** Head count the server keeps for the pen's batch. */
    public static long stock(User user, String pigpenId, String batch) {
        return rows(user, "ap_stock", "id").stream().filter(r -> r.get("pigpenId").getAsString().equals(pigpenId)
                && r.get("batchNum").getAsString().equals(batch)).mapToLong(r -> r.get("countNum").getAsLong()).sum();
    }

    /** Taps a view of the bottom pop-up shown last (BottomPopupOption). */
    public static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, and again if its pop-up has not offered name within 2 s (the screen may still be loading its list), then picks name. */
    public static void tapAndPick(View view, String name) {
        for (int attempt = 0; attempt < 5; attempt++) {
            click(view);
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                BaseQuickAdapter<?, ?> a = openGridPopup();
                if (a != null && a.getData().stream().anyMatch(o -> name.equals(String.valueOf(o)))) {
                    pickNamed(name);
                    return;
                }
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        fail(name + " never offered (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
    }

    /** The batch dialog of the transfer screens: waits for it, types the batch, confirms. */
    public static void enterBatchInDialog(String batch) {
        waitFor("the batch dialog", () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(com.garbedor.zzhopen.R.id.edt_batch) != null;
        });
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(com.garbedor.zzhopen.R.id.edt_batch)).setText(batch);
        d.findViewById(com.garbedor.zzhopen.R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a screen whose adapter is a BaseQuickAdapter (waits for the adapter to be set). */
    public static RecyclerView findRecyclerWithRows(View root) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor("a list", () -> (found[0] = findQuickList(root)) != null);
        return found[0];
    }

    private static RecyclerView findQuickList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findQuickList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
