package com.garbedor.zzhopen.cloudmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Users for the cloudmanage tests: registered, logged in and stored as LoginPresenter does. */
final class CloudManageTestSupport {

    private CloudManageTestSupport() {
    }

    /** Registers phone, logs in and stores the User; with a company and its first farm when owner. */
    static User login(String phone, boolean owner) {
        return StartTestSupport.login(phone, owner);
    }

    /** Runs the main looper until the condition holds (network calls answer on Rx io threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        StartTestSupport.waitFor(what, condition);
    }

    /** Taps entry position of the bottom list shown by DialogUtils' select dialogs. */
    static void pickInBottomDialog(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rvPigHouse);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list's cell as a user reads it: the column titled title is shown right above it, centred on the same column. */
    static void underTitle(View screen, View cell, String title) {
        View head = StartTestSupport.withText(screen, title);
        assertNotNull("no column titled " + title, head);
        assertTrue(title + " is not shown", head.isShown() && head.getWidth() > 0);
        int[] h = new int[2], c = new int[2];
        head.getLocationOnScreen(h);
        cell.getLocationOnScreen(c);
        assertEquals(title + " over its column", h[0] + head.getWidth() / 2, c[0] + cell.getWidth() / 2, 1);
        assertTrue(title + " above its cells", h[1] + head.getHeight() <= c[1]);
    }
}
