/*
 * Stores a home-grid row for the logged-in user's farm on the stub server, opens the main screen
 * on the home tab and waits for the grid to show its entries. It then lays out the list and clicks
 * the first entry. The started intent must target ImmunityActivity and carry the user's login
 * token and farm id.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.FuntionItem;
import com.garbedor.zzhopen.piglinkdevice.activity.ImmunityActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.MainEndpoints;
import stubserver.Store;

/** The home grid shows the user's saved entries (inxInfo) and an entry opens its screen with the grid's extras. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @Test
    public void savedGridEntriesAreShownAndOpenTheirScreens() {
        User user = login("13800001801");
        JsonObject grid = new JsonObject();
        // The user id comes back as a string but is stored as a number, so it is parsed with
        // Long.parseLong.
        grid.addProperty(Store.USER_ID, Long.parseLong(user.getUserId()));
        grid.addProperty(Store.PIGFARM_ID, user.getPigframId());
        // The saved string is expected to yield two titled entries, 免疫宝 then 综合报表, with 更多 after
        // them, which makes the count of 3 waited for below.
        grid.addProperty("inxInfo", "4|0");
        TestServer.server().store().table(MainEndpoints.APP_INDEX, "inxId").insert(grid);

        Constants.showFragmentPosition = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
        RecyclerView rv = main.findViewById(R.id.recyFunction_smartpig);
        // The grid is filled from a server reply, so the test polls until the adapter exists and
        // holds exactly 3 items.
        waitFor("the saved grid", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        List<?> items = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals("免疫宝", ((FuntionItem) items.get(0)).getTitle());
        assertEquals("综合报表", ((FuntionItem) items.get(1)).getTitle());
        assertEquals("更多", ((FuntionItem) items.get(2)).getTitle());

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // performClick runs the row's click handler directly, and the next started intent is then
        // read from the activity's shadow.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImmunityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.getLoginToken(), next.getStringExtra("loginToken"));
        assertEquals(user.getPigframId(), next.getStringExtra("pigfarmId"));
    }
}
