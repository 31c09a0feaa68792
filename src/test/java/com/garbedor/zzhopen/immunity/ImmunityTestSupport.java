package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.login.StartTestSupport.findRecycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/** A farm owner logged in as LoginPresenter stores him, the hub's extras, and UI helpers for the immunity tests. */
final class ImmunityTestSupport {

    private ImmunityTestSupport() {
    }

    /** Registers phone as the owner of a company with one farm, logs in and stores the User. */
    static User loginOwner(String phone) {
        return StartTestSupport.login(phone);
    }

    /** The extras the 免疫宝 hub (main.fragment.ImmunityFragment) gives each screen it opens. */
    static Intent hubIntent(User user, Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
    }

    /** A pen of the farm, as the pig-house screens store it; returns its pigpenId. */
    static String addPen(User user, String name, int pigpenType) {
        return StartTestSupport.addPen(user, name, pigpenType);
    }

    /** A drug of the farm's catalogue, added through the app's ImmunityService as VaccineAddPresenter sends it. */
    static String addDrug(User user, String name, String drugType, String priceCents, String low, String high) {
        assertEquals("0", NetWorkApi.getImmunityService().addVaccine(user.getLoginToken(), user.getPigframId(), name, name,
                drugType, priceCents, "某生物", "10头份/瓶", "", low, high).blockingFirst().getCode());
        return Store.str(TestServer.server().store().table("drug", "drugId")
                .findOne(d -> Store.str(d, "pigfarmId").equals(user.getPigframId()) && name.equals(Store.str(d, "drugName"))), "drugId");
    }

    /** The rows of a stand-in server table that belong to the user's farm. */
    static List<JsonObject> rows(User user, String table, String idField) {
        return TestServer.server().store().table(table, idField)
                .find(r -> Store.str(r, "pigfarmId").equals(user.getPigframId()));
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }

    /** A tap, then the main looper run (ButterKnife ignores clicks until it has run). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of the given class anywhere in the activity's fragment tree. */
    static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        return StartTestSupport.findFragment(activity, type);
    }

    /**
     * Follows the host's tap on a drug field: opens the DrugSearchActivity it started, taps the
     * drug named name in the list, and hands the screen's result back to the host.
     */
    static void pickDrug(Activity host, String name) {
        Intent started = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(DrugSearchActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(host).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(DrugSearchActivity.class, started).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_druglist);
        waitFor("the drug list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(((DrugInfoBean.ResourceBean) adapter.getItem(i)).getDrugName())) {
                position = i;
            }
        }
        assertTrue("no " + name + " in the drug list", position >= 0);
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        assertTrue(search.isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list pop-up shown last (DialogUtils' bottom dialogs), if it is open. */
    static BaseQuickAdapter<?, ?> openPopupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        RecyclerView rv = findRecycler(popup.getContentView());
        return rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter) ? null : (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Taps view until its list pop-up offers the row at position (the list may still be loading), then picks it. */
    static void tapAndPick(View view, String what, int position) {
        long[] lastTap = {0};
        waitFor(what, () -> {
            if (openPopupList() != null && openPopupList().getItemCount() > position) {
                return true;
            }
            if (System.currentTimeMillis() - lastTap[0] > 500) {
                lastTap[0] = System.currentTimeMillis();
                click(view);
            }
            return false;
        });
        pickInPopup(what, position);
    }

    /** Waits for the list pop-up and picks the row at position as a tap does. */
    static void pickInPopup(String what, int position) {
        waitFor(what, () -> openPopupList() != null && openPopupList().getItemCount() > position);
        BaseQuickAdapter adapter = openPopupList();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the cell of row that stands under the shown column title reading title (anywhere in root). */
    static String under(View root, View row, String title) {
        ShadowLooper.idleMainLooper();
        TextView head = StartTestSupport.withText(root, title);
        assertNotNull("no column titled " + title, head);
        StartTestSupport.seen(head);
        int[] h = new int[2];
        head.getLocationInWindow(h);
        int middle = h[0] + head.getWidth() / 2;
        TextView cell = cellAt((ViewGroup) row, middle);
        assertNotNull("no cell under " + title, cell);
        int[] c = new int[2];
        cell.getLocationInWindow(c);
        assertTrue(title + " above its cell", h[1] + head.getHeight() <= c[1]);
        return cell.getText().toString();
    }

    /** The shown TextView of row's tree spanning x; the child drawn on top (last) first, as a swiped row's surface covers its 删除. */
    private static TextView cellAt(ViewGroup row, int x) {
        for (int i = row.getChildCount() - 1; i >= 0; i--) {
            View v = row.getChildAt(i);
            if (!v.isShown()) {
                continue;
            }
            int[] p = new int[2];
            v.getLocationInWindow(p);
            if (p[0] <= x && x < p[0] + v.getWidth()) {
                if (v instanceof TextView) {
                    return (TextView) v;
                }
                if (v instanceof ViewGroup) {
                    return cellAt((ViewGroup) v, x);
                }
            }
        }
        return null;
    }
}
