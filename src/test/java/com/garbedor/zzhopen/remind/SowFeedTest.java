/*
 * Seeds a pregnancy pen with three sows at different days since mating, adds one feed for pigType
 * 8 and a feed plan switching after 30 days, then opens the feed-change screen and waits on its
 * adapter. It asserts a single row grouped by pen, holding just the sows past the plan day.
 */
package com.garbedor.zzhopen.remind;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.remind.SowFeedBean;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.remind.activity.SowFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The sow feed-change reminder lists the pen's sows whose days in the phase reached the feed plan. */
@RunWith(RobolectricTestRunner.class)
public class SowFeedTest {

    @Test
    public void pregnantSowsPastThePlanAreListedByPen() {
        User user = PigProductionTestSupport.loginOwner("13800000504");
        String pen = PigProductionTestSupport.addPen(user, "妊娠舍一", 1);
        RemindTestSupport.addSow(user, "S521", pen);
        RemindTestSupport.addSow(user, "S522", pen);
        RemindTestSupport.addSow(user, "S523", pen);
        // Traced against the 30-day plan: S521 and S522 at 40 days are past it, and S523 at 10 is
        // not.
        RemindTestSupport.mate(user, "S521", pen, 40);
        RemindTestSupport.mate(user, "S522", pen, 40);
        RemindTestSupport.mate(user, "S523", pen, 10);
        String token = user.getLoginToken();
        String farm = user.getPigframId();
        // 妊娠料 (fodderType 0) after 30 days of pregnancy (pigType 8)
        assertEquals("0", RemindTestSupport.service().addFodder(token, farm, "妊娠料A", "3.2", "", null, null, "0", "", "8")
                .blockingFirst().getCode());
        FeedKindBean feeds = RemindTestSupport.service().getFodder(token, farm).blockingFirst();
        // The farm has only this one feed, so the first entry is the one just added.
        String fodderId = feeds.getList().get(0).getFodderId();
        assertEquals("0", RemindTestSupport.service().settingFeedAdd(token, farm, fodderId, "30", "8").blockingFirst().getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SowFeedActivity.class)
                .putExtra("loginToken", token)
                .putExtra("pigfarmId", farm);
        SowFeedActivity activity = Robolectric.buildActivity(SowFeedActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_returnstest);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list fills asynchronously; a single row means all qualifying sows of the pen were
        // merged into it.
        PigProductionTestSupport.waitFor("the feed change", () -> adapter.getData().size() == 1);
        SowFeedBean.ResourceBean row = (SowFeedBean.ResourceBean) adapter.getData().get(0);
        // S523, at 10 days, is absent from the row's ears.
        assertEquals(Arrays.asList("S521", "S522"), row.getEars());
        assertEquals("妊娠舍一", row.getPigpenName());
        // The row echoes the plan's pigType 8 and the fodder's type 0.
        assertEquals(8, row.getPigType());
        assertEquals(0, row.getFodderType());
    }
}
