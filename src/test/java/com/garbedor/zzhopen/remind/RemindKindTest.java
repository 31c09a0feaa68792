/*
 * Seeds one pregnancy pen with three mated sows and the farrowing thresholds through the shared
 * helpers, then opens the reminder overview with the owner's token and farm id. The counts and
 * threshold labels load asynchronously, so each is polled with waitFor before it is asserted. The
 * test also checks the title bar layout, and that tapping the warning row starts the farrowing
 * list for the same farm.
 */
package com.garbedor.zzhopen.remind;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.remind.activity.BrithNewsActivity;
import com.garbedor.zzhopen.remind.activity.RemindKindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reminder overview counts the farm's sows against its thresholds and opens a list. */
@RunWith(RobolectricTestRunner.class)
public class RemindKindTest {

    @Test
    public void overviewCountsDueSowsAndOpensTheWarningList() {
        User user = PigProductionTestSupport.loginOwner("13800000501");
        String pen = PigProductionTestSupport.addPen(user, "妊娠舍一", 1);
        // Index 24 holds the farrowing window: remind from day 110 to 116, and warn past 118. The
        // overview later renders these as 妊娠110-116天 and 妊娠超过118天.
        RemindTestSupport.config(user, 24, "110", "116", "118");
        RemindTestSupport.addSow(user, "S501", pen);
        RemindTestSupport.addSow(user, "S502", pen);
        RemindTestSupport.addSow(user, "S503", pen);
        RemindTestSupport.mate(user, "S501", pen, 111); // due to farrow: day 112
        RemindTestSupport.mate(user, "S502", pen, 120); // overdue: day 121
        RemindTestSupport.mate(user, "S503", pen, 30);  // neither

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindKindActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        RemindKindActivity activity = Robolectric.buildActivity(RemindKindActivity.class, intent).setup().get();
        // the title and the 参数设置 action sit in the title bar, beside back
        android.view.ViewParent bar = activity.findViewById(R.id.ll_back).getParent();
        assertEquals(bar, activity.findViewById(R.id.tv_title_toolbar).getParent());
        assertEquals(bar, activity.findViewById(R.id.tv_confirm_toolbar).getParent());
        TextView remind = activity.findViewById(R.id.tv_deliverremind);
        TextView warning = activity.findViewById(R.id.tv_deliverwarning);
        // Traced: S501 at day 112 lies in 110–116, and S502 at day 121 is past 118, so each count
        // is 1. S503 at day 31 adds to neither.
        PigProductionTestSupport.waitFor("the counts", () -> "1".equals(remind.getText().toString())
                && "1".equals(warning.getText().toString()));
        PigProductionTestSupport.waitFor("the thresholds", () -> "妊娠110-116天".equals(
                ((TextView) activity.findViewById(R.id.tv_deliverdaysremind)).getText().toString()));
        assertEquals("妊娠超过118天", ((TextView) activity.findViewById(R.id.tv_deliverdayswarning)).getText().toString());

        activity.findViewById(R.id.lin_deliverwarning).performClick();
        // Draining the main looper runs anything the click posted before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrithNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("flag"));
        // The farm id handed to the overview is carried into the list screen's intent.
        assertEquals(user.getPigframId(), next.getStringExtra("pigfarmId"));
    }
}
