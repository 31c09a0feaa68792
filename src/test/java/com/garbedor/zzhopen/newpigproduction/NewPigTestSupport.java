package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.findRecycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** A farm owner logged in as LoginPresenter stores him, pens and pigs in the stand-in server, and UI helpers. */
final class NewPigTestSupport {

    private NewPigTestSupport() {
    }

    /** Registers phone as the owner of a company with one farm, logs in and stores the User. */
    static User loginOwner(String phone) {
        return StartTestSupport.login(phone);
    }

    /** A pen of the farm, as the pig-house screens store it; returns its pigpenId. */
    static String addPen(User user, String name, int pigpenType) {
        return StartTestSupport.addPen(user, name, pigpenType);
    }

    /** A breeding pig entered through the app's own service (as the 新增种猪 screen sends it). */
    static void addPig(User user, String ear, int pigType, int state, String pigpenId, String pigpenName) {
        Map<String, String> m = new HashMap<>();
        m.put("pigfarmId", user.getPigframId());
        m.put("earNum", ear);
        m.put("pigType", String.valueOf(pigType));
        m.put("pigpenId", pigpenId);
        m.put("pigpenName", pigpenName);
        m.put("state", String.valueOf(state));
        m.put("parity", "1");
        m.put("breed", "长白");
        m.put("strain", "美系");
        m.put("source", "自留");
        m.put("pigAge", "2023-01-01");
        m.put("emptyType", "");
        m.put("getTime", "2023-06-01");
        assertEquals("0", NetWorkApi.getNewPigProductionService().insertPigInfo(user.getLoginToken(), m)
                .blockingFirst().getCode());
    }

    /** The farm's rows of a table of the stand-in server that pass the filter. */
    static List<JsonObject> rows(User user, String table, Predicate<JsonObject> filter) {
        return TestServer.server().store().table(table, "id").find(r -> r.has("pigfarmId")
                && r.get("pigfarmId").getAsString().equals(user.getPigframId()) && filter.test(r));
    }

    /** Builds the activity with the extras its caller gives (the 猪生产 tab passes "num" for the count cards). */
    static <A extends FragmentActivity> A open(Class<A> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        A a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }

    /** Clicks a view and lets the main looper run (ButterKnife debounce, dialogs). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of the given class anywhere in the activity's fragment tree. */
    static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        return StartTestSupport.findFragment(activity, type);
    }

    /** The bottom grid pop-up shown last (DialogUtils.showSelectBottomGridViewDialog), if it is open. */
    static BaseQuickAdapter<?, ?> openGridPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        RecyclerView rv = findRecycler(popup.getContentView());
        return rv == null ? null : (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /**
     * Opens a picker by clicking the view (again each half second, while its list may still be loading),
     * waits for the grid pop-up and picks the row showing label.
     */
    static void pick(View field, String label) {
        long[] lastTap = {0};
        waitFor("a pop-up with " + label, () -> {
            if (openGridPopup() != null && openGridPopup().getData().contains(label)) {
                return true;
            }
            if (System.currentTimeMillis() - lastTap[0] > 500) {
                lastTap[0] = System.currentTimeMillis();
                click(field);
            }
            return false;
        });
        BaseQuickAdapter adapter = openGridPopup();
        adapter.getOnItemClickListener().onItemClick(adapter, null, adapter.getData().indexOf(label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the ear number into the field and picks it from the ear-number pop-up (apLikeEarNum). */
    static void pickEar(EditText field, String ear) {
        field.setText(ear);
        waitFor("the ear pop-up with " + ear, () -> earList(ear) != null);
        ListView lv = earList(ear);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (ear.equals(lv.getAdapter().getItem(i))) {
                lv.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static ListView earList(String ear) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        ListView lv = popup.getContentView().findViewById(R.id.lv_earnum);
        if (lv == null || lv.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (ear.equals(lv.getAdapter().getItem(i))) {
                return lv;
            }
        }
        return null;
    }

    /** Types a batch number into the open batch dialog (layout_dialog_selectpc) and confirms with the view the screen listens to. */
    static void enterBatch(String batch, int confirmId) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no batch dialog", d);
        ((EditText) d.findViewById(R.id.edt_batch)).setText(batch);
        click(d.findViewById(confirmId));
    }

    /** Picks the first batch the open batch dialog lists (read from the server) and confirms. */
    static void pickFirstBatch(int confirmId) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no batch dialog", d);
        ListView lv = d.findViewById(R.id.lv_batch);
        waitFor("the batches", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 0, 0);
        click(d.findViewById(confirmId));
    }

    /** Commodity pigs put in a pen the way the 入场 screen sends an opening stock (turnType 10). */
    static void addStock(User user, String pigType, String pigpenId, String pigpenName, String batch, int count) {
        Map<String, String> m = new HashMap<>();
        m.put("pigfarmId", user.getPigframId());
        m.put("turnType", "10");
        m.put("pigType", pigType);
        m.put("numOld", "0");
        m.put("numMake", String.valueOf(count));
        m.put("numNew", String.valueOf(count));
        m.put("ageTime", "");
        m.put("pigpenIdOld", "0");
        m.put("pigpenNameOld", "");
        m.put("pigpenIdNew", pigpenId);
        m.put("pigpenNameNew", pigpenName);
        m.put("batchNumOld", "");
        m.put("batchNumNew", batch);
        m.put("saleWeight", "");
        m.put("outResource", "");
        m.put("turnTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 00:00:00");
        assertEquals("0", NetWorkApi.getNewPigProductionService().insertStockTurn(user.getLoginToken(), m)
                .blockingFirst().getCode());
    }

    /** The head count the server keeps for a pen, pig type and batch. */
    static int stock(User user, String pigpenId, int pigType, String batch) {
        List<JsonObject> l = rows(user, "ap_stock", r -> r.get("pigpenId").getAsString().equals(pigpenId)
                && r.get("pigType").getAsInt() == pigType && r.get("batchNum").getAsString().equals(batch));
        return l.isEmpty() ? 0 : l.get(0).get("countNum").getAsInt();
    }

    /** Turns to the record tab (记录) and waits until its list shows n rows read from the server. */
    static RecyclerView recordTabShows(FragmentActivity activity, Class<? extends Fragment> record, int n) {
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = findFragment(activity, record).requireView().findViewById(R.id.rvRecord);
        waitFor(n + " record rows", () -> shown(rv) == n);
        titleAboveDetails(rv);
        return rv;
    }

    /** Fails unless the list's first row shows its title line (ear or pen) above its detail grid, not over it. */
    static void titleAboveDetails(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View row = rv.getChildAt(0);
        android.view.View title = row.findViewById(R.id.tvEarIdTitle);
        android.view.View details = row.findViewById(R.id.rvRecordItem);
        int[] t = new int[2], d = new int[2];
        title.getLocationOnScreen(t);
        details.getLocationOnScreen(d);
        org.junit.Assert.assertTrue("title line over the details", t[1] + title.getHeight() <= d[1]);
    }

    /** The rows a BaseQuickAdapter-backed list shows (its data, not the empty view). */
    static int shown(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The item count of a RecyclerView's adapter (0 without one). */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
