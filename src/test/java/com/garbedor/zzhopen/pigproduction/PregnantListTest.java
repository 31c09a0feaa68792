/*
 * Sets up a mated sow through the service and then checks the pregnant-sow list screen. The first
 * test reads her row from the adapter and from the table cell under the 猪舍 column. It then records
 * a negative pregnancy check through the row's result picker and polls the service until the
 * pregnant list is empty. Finally it confirms she is the one empty sow, with status 2. The second
 * test checks that an unchecked sow shows "-" as her check date.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.data.source.remote.pigproduction.NotPregnantListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.activity.PregnantListActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.PregnantListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 妊娠猪 list: a mated sow is listed with her boars; a pregnancy check "返情" takes her off the
 * list and back into the empty sows, marked as returned.
 */
@RunWith(RobolectricTestRunner.class)
public class PregnantListTest {

    /**
     * The sow starts in a pen of type 0, is mated into a pen of type 1, and leaves the list after
     * a 返情 check.
     */
    @Test
    public void matedSowIsListedUntilTheCheckSaysReturned() {
        User user = loginOwner("13800000420");
        String empty = addPen(user, "空怀舍一", 0);
        String pregnant = addPen(user, "妊娠舍一", 1);
        addPig(user, "S420", empty, 0);
        PigProductionService service = NetWorkApi.getPigProductionService();
        // The mating goes straight to the service with the target pen, the ear S420, the boars
        // joined by a comma, and the current time formatted as yyyy-MM-dd HH:mm:ss. The other
        // arguments are left empty, and the call must answer "0".
        assertEquals("0", service.inputMating(user.getLoginToken(), user.getPigframId(), pregnant, "", "", "",
                "S420", "B1,B2", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                        .format(new java.util.Date())).blockingFirst().getCode());

        PregnantListActivity activity = screen(PregnantListActivity.class, user);
        RecyclerView list = findFragment(activity, PregnantListFragment.class).requireView().findViewById(R.id.rv_right_foot);
        // The items returned by listRows are the adapter's beans, so the first one can be cast to
        // PregnantListBean.ListBean.
        List<?> rows = listRows(list, 1);
        PregnantListBean.ListBean row = (PregnantListBean.ListBean) rows.get(0);
        assertEquals("S420", row.getEarNum());
        assertEquals("B1,B2", row.getBoarNums());
        assertEquals("妊娠舍一", row.getPigpenName());
        // The check result is 0 before any pregnancy check has been recorded.
        assertEquals(0, row.getCspResult());

        // the ear and, on the same line, its pen under the column titled 猪舍
        assertEquals("妊娠舍一", PigProductionTestSupport.tableCell(activity.getWindow().getDecorView(),
                R.id.rv_left_foot, R.id.rv_right_foot, R.id.tv_pigpenname, "猪舍"));

        // the row's check result: 阴性 in the result picker (2 = 返情), then 确定
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clResult));
        // The negative option, lin_preresult_yin, is looked up on the activity because the picker
        // opens outside the row.
        View negative = StartTestSupport.seen(activity.findViewById(R.id.lin_preresult_yin));
        click(negative);
        // The confirm button lin_clear is found two parents above the negative option, inside the
        // same picker. A change in that layout's nesting would break this lookup.
        click(((View) negative.getParent().getParent()).findViewById(R.id.lin_clear));
        // The check counts as stored once the farm's pregnant list, fetched as page 1 of 50, comes
        // back empty.
        waitFor("the check stored", () -> service.getPregnantList(user.getLoginToken(), "", user.getPigframId(), "", "", "",
                "", "1", "50").blockingFirst().getResource().isEmpty());
        // Once off the pregnant list, she must be the only empty sow on this farm.
        NotPregnantListBean emptySows = service.getAllNotPregnantMsg(user.getLoginToken(), user.getPigframId(), "", "",
                "", "", "", "1", "50").blockingFirst();
        assertEquals(1, emptySows.getResource().size());
        // Status 2 is the returned mark that the class description refers to.
        assertEquals(2, emptySows.getResource().get(0).getPigStatus());
    }

    /**
     * A mated sow with no check yet must show "-" in the 妊检日期 column rather than a date.
     */
    @Test
    public void uncheckedSowShowsNoCheckDate() {
        User user = loginOwner("13800000421");
        String empty = addPen(user, "空怀舍一", 0);
        String pregnant = addPen(user, "妊娠舍一", 1);
        addPig(user, "S421", empty, 0);
        assertEquals("0", NetWorkApi.getPigProductionService().inputMating(user.getLoginToken(), user.getPigframId(),
                pregnant, "", "", "", "S421", "B1", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        java.util.Locale.CHINA).format(new java.util.Date())).blockingFirst().getCode());

        PregnantListActivity activity = screen(PregnantListActivity.class, user);
        RecyclerView list = findFragment(activity, PregnantListFragment.class).requireView().findViewById(R.id.rv_right_foot);
        // The call waits for the single row to be listed. Its result is not used, because the cell
        // is read from the decor view.
        listRows(list, 1);
        // not checked yet: no check date, not 19700101
        assertEquals("-", PigProductionTestSupport.tableCell(activity.getWindow().getDecorView(),
                R.id.rv_left_foot, R.id.rv_right_foot, R.id.tv_result_time, "妊检日期"));
    }
}
