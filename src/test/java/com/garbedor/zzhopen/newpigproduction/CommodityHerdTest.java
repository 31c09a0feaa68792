/*
 * Seeds one pen with 11 piglets as an opening stock and opens the piglet list as the 猪生产 tab
 * would. The list must show one card for that pen. Clicking the card must start the detail screen
 * with the pen's id and a name carrying its head count. That same intent then builds the detail
 * screen, whose movement list must show the single seeding entry.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.newpigproduction.activity.PigletActivity;
import com.garbedor.zzhopen.newpigproduction.activity.PigletDetailActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.PigletDetailFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.PigletFragment;

/** 仔猪: the 猪生产 tab's count card lists the pens holding piglets; a pen opens its movements. */
@RunWith(RobolectricTestRunner.class)
public class CommodityHerdTest {

    @Test
    public void pigletPensOpenTheirMovements() {
        User user = loginOwner("13800000311");
        String pen = addPen(user, "产房一", 2);
        // Opening stock of pigType 5, batch P2024, 11 heads; this one row gives the pen its count
        // and is also its only movement.
        addStock(user, "5", pen, "产房一", "P2024", 11);

        // The "num" extra carries the count a tab card would show, here matching the 11 heads
        // stocked.
        PigletActivity activity = open(PigletActivity.class, new Intent().putExtra("num", "11"));
        androidx.recyclerview.widget.RecyclerView list =
                findFragment(activity, PigletFragment.class).requireView().findViewById(R.id.rvRecord);
        waitFor("the pen card", () -> shown(list) == 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The listener is called directly with a null view at position 0, so the click handler
        // must not rely on the clicked view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PigletDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pen, next.getStringExtra("id"));
        // The name is the pen name plus its head count: 产房一 with 11 heads gives 产房一(11头).
        assertEquals("产房一(11头)", next.getStringExtra("name"));

        PigletDetailActivity detail = Robolectric.buildActivity(PigletDetailActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView moves =
                findFragment(detail, PigletDetailFragment.class).requireView().findViewById(R.id.rvRecord);
        waitFor("the pen's entry", () -> shown(moves) == 1);
    }
}
