package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.newpigproduction.activity.CheckPigActivity;
import com.garbedor.zzhopen.newpigproduction.activity.SowActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.PigProductionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;

/** 猪生产 tab (new farms): the count cards show the herd the server keeps; a card or an entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductionOverviewTest {

    /** The texts of the views with the given id in the list's rows, laid out as on a phone, joined by "|". */
    private static String shown(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            b.append(i == 0 ? "" : "|").append(((TextView) rv.getChildAt(i).findViewById(id)).getText());
        }
        return b.toString();
    }

    @Test
    public void countsComeFromTheServerAndCardsOpenTheirScreens() {
        User user = loginOwner("13800000111");
        String mating = addPen(user, "配怀舍", 0);
        String farrowing = addPen(user, "产房", 2);
        int ear = 0;
        // sows: 3 empty (state 0), 2 pregnant (1), 1 lactating (2); and 4 boars
        for (int state : new int[] {0, 0, 0, 1, 1, 2}) {
            addPig(user, "S" + ear++, 0, state, mating, "配怀舍");
        }
        for (int i = 0; i < 4; i++) {
            addPig(user, "B" + ear++, 1, 5, mating, "配怀舍");
        }
        addStock(user, "5", farrowing, "产房", "P1", 11);
        addStock(user, "5", farrowing, "产房", "P2", 4);
        addStock(user, "6", addPen(user, "保育舍", 3), "保育舍", "C1", 20);
        addStock(user, "2", addPen(user, "育肥舍", 4), "育肥舍", "F1", 30);

        // the server lists only another farm as old; the splash screen keeps that list, so this farm gets the NEW tab
        TestServer.server().store().setOldPigFarmIds(Collections.singletonList("999999"));
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putStringSet("oldPigFarmId", new HashSet<>(NetWorkApi.getUserService().getOldPigFarmId()
                        .blockingFirst().getResources())).commit();
        Constants.showFragmentPosition = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
        View tab = findFragment(main, PigProductionFragment.class).requireView();
        RecyclerView breeding = tab.findViewById(R.id.rvBreedingPigCount);
        RecyclerView commodity = tab.findViewById(R.id.rvCommodityPigCount);
        waitFor("the breeding counts", () -> "6|3|2|1|4".equals(shown(breeding, R.id.tvPigCount)));
        assertEquals("母猪|空怀|妊娠|哺乳|公猪", shown(breeding, R.id.tvTitle));
        waitFor("the commodity counts", () -> "15|20|30".equals(shown(commodity, R.id.tvPigCount)));

        // the 母猪 card opens the sow list with the count it shows
        breeding.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("num"));
        // the 入场 entry of the commodity grid opens the entry screen
        RecyclerView entries = tab.findViewById(R.id.rvCommodityPigItem);
        assertEquals("转舍|销售|死淘|入场", shown(entries, R.id.tvTitle));
        entries.getChildAt(3).performClick();
        assertEquals(CheckPigActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
