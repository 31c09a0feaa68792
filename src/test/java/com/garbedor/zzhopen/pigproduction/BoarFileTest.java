/*
 * Checks that a boar with one recorded mating shows up in the boar list, and that tapping his row
 * opens his file with the right data. The test logs in an owner, adds three pens, adds the boar
 * B620 and the sow S620, and records one mating through the service before any screen opens. It
 * then drives the list screen and captures the intent that the row tap starts. It builds the file
 * activity from that intent and polls the details and analysis fragments until the loaded values
 * appear.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.activity.MaleListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.activity.MaleMsgActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FragmentMaleAnalyze;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FragmentMaleMsgDetailes;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.MaleListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 公猪 list → 公猪档案: the boar is listed; tapping him opens his file, whose details show his
 * ear number and pen and whose analysis counts the sows mated with him.
 */
@RunWith(RobolectricTestRunner.class)
public class BoarFileTest {

    @Test
    public void tappedBoarOpensHisFile() {
        User user = loginOwner("13800000620");
        String boars = addPen(user, "公猪舍一", 3);
        String pregnant = addPen(user, "妊娠舍一", 1);
        addPig(user, "B620", boars, 1);
        addPig(user, "S620", addPen(user, "空怀舍一", 0), 0);
        // The mating goes in through the service with the current time, formatted with the China
        // locale, and the call must answer code "0". Without it the analysis fragment would have
        // no sow to count.
        assertEquals("0", NetWorkApi.getPigProductionService().inputMating(user.getLoginToken(), user.getPigframId(),
                pregnant, "", "", "", "S620", "B620", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        java.util.Locale.CHINA).format(new java.util.Date())).blockingFirst().getCode());

        MaleListActivity list = screen(MaleListActivity.class, user);
        RecyclerView rows = findFragment(list, MaleListFragment.class).requireView().findViewById(R.id.srRightFoot);
        // The list must reach exactly one row, the boar's, before the test looks up his view
        // holder.
        listRows(rows, 1);
        waitFor("the boar's row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);

        // The row tap only asks for the next activity. Robolectric records that intent instead of
        // starting it, so the test reads it here and checks its target class.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(MaleMsgActivity.class.getName(), started.getComponent().getClassName());
        // Building the file activity from the captured intent carries the tap's extras over, so
        // the file loads the same boar.
        MaleMsgActivity file = Robolectric.buildActivity(MaleMsgActivity.class, started).setup().get();
        View details = findFragment(file, FragmentMaleMsgDetailes.class).requireView();
        // The details load asynchronously, so the ear number is polled for. The pen name is read
        // only after the ear number is there.
        waitFor("the boar's details", () -> "B620".equals(text(details, R.id.tvDataEarId_maleMsg)));
        assertEquals("公猪舍一", text(details, R.id.tvDataHouse_maleMsg));
        View analysis = findFragment(file, FragmentMaleAnalyze.class).requireView();
        // The analysis reports "1" because exactly one mating was entered above, with S620.
        waitFor("his matings", () -> "1".equals(text(analysis, R.id.tv_sowcount_male)));
    }

    /**
     * Casts the view with the given id to TextView. An id that is missing or not a TextView fails
     * the test with an exception, not with an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
