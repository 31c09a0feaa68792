/*
 * Sets up the farm's reminder settings, adds two sows to a pregnant pen and mates them at offsets
 * of 112 and 60. The farrowing reminder screen, opened with title 分娩提醒 and flag "0", must list
 * only S511, with its pen, a 妊娠天数 of 113天 and that label beside the days. Tapping the row must
 * start InputDeliverMsgActivity carrying S511's ear number and the pen id as earId and houseId.
 */
package com.garbedor.zzhopen.remind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.pigproduction.add.activity.InputDeliverMsgActivity;
import com.garbedor.zzhopen.remind.activity.BrithNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The farrowing to-do list holds the sows in the farm's window and a tap opens the farrowing form. */
@RunWith(RobolectricTestRunner.class)
public class BrithNewsTest {

    @Test
    public void dueSowIsListedAndOpensTheFarrowingForm() {
        User user = PigProductionTestSupport.loginOwner("13800000503");
        String pen = PigProductionTestSupport.addPen(user, "妊娠舍一", 1);
        // The configured values decide which mated sows the reminder list takes in; here only S511
        // must qualify.
        RemindTestSupport.config(user, 24, "110", "116", "118");
        RemindTestSupport.addSow(user, "S511", pen);
        RemindTestSupport.addSow(user, "S512", pen);
        RemindTestSupport.mate(user, "S511", pen, 112);
        RemindTestSupport.mate(user, "S512", pen, 60);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrithNewsActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())
                .putExtra("title", "分娩提醒")
                .putExtra("flag", "0");
        // setup() takes the screen through create, start and resume before the adapter is read.
        BrithNewsActivity activity = Robolectric.buildActivity(BrithNewsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_returnstest);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Exactly one row is expected; S512, mated at offset 60, must not appear.
        PigProductionTestSupport.waitFor("the due sow", () -> adapter.getData().size() == 1);
        BrithBean.ResourceBean row = (BrithBean.ResourceBean) adapter.getData().get(0);
        assertEquals("S511", row.getEarNum());
        assertEquals("妊娠舍一", row.getPigpenName());
        // A RecyclerView creates its child views only on layout, so it is measured and laid out by
        // hand before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView days = list.getChildAt(0).findViewById(R.id.tv_pregnantday);
        assertEquals("113天", days.getText().toString());
        // The days text is checked against its visible label 妊娠天数.
        StartTestSupport.labelBeside(days, "妊娠天数");

        // Calls the adapter's item-click listener directly with the first child view and position
        // 0.
        adapter.getOnItemClickListener().onItemClick(adapter, list.getChildAt(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputDeliverMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S511", next.getStringExtra("earId"));
        // houseId must equal the pen id that addPen returned, not the pen's name.
        assertEquals(pen, next.getStringExtra("houseId"));
    }
}
