/*
 * Checks that deaths recorded through PigProductionService show up on the boar death record
 * screen. It adds two sows to one pen and sends one death call for both ears joined by "|". A
 * second death for S321 must come back with code "1". It then opens BoarDeathRecordActivity with
 * the token and farm id as extras and waits for exactly two rows. The rows' ears, pen and cause
 * are checked, along with the 原因 table cell. Last, it checks that the filter's confirm button
 * stays hidden until the filter icon is tapped.
 */
package com.garbedor.zzhopen.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.PigProductionTestSupport;
import com.garbedor.zzhopen.record.activity.BoarDeathRecordActivity;
import com.garbedor.zzhopen.record.fragment.BoarDeathRecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** 种猪死淘 of two sows at once as the death form sends it, then 种猪死淘记录 listing what the server kept. */
@RunWith(RobolectricTestRunner.class)
public class BoarDeathRecordTest {

    @Test
    public void deathsShowInTheDeathRecordsOnce() {
        // Each later service call and the record screen take their token and farm id from this
        // User.
        User user = PigProductionTestSupport.loginOwner("13800000321");
        // The returned pen id becomes the pigpenId of both sows.
        String pen = PigProductionTestSupport.addPen(user, "妊娠舍二", 1);
        PigProductionService service = NetWorkApi.getPigProductionService();
        JsonObject sow = new JsonObject();
        sow.addProperty("earNum", "S321");
        sow.addProperty("pigfarmId", user.getPigframId());
        sow.addProperty("pigpenId", pen);
        sow.addProperty("pigType", "0");
        sow.addProperty("state", "1");
        // addSowInfo takes the sow as a JSON string. blockingFirst waits for the call's first
        // emission, and code "0" marks success.
        assertEquals("0", service.addSowInfo(user.getLoginToken(), sow.toString(), "", "").blockingFirst().getCode());
        // The same JsonObject is reused with only earNum changed, so S322 gets the same pen, type
        // and state as S321.
        sow.addProperty("earNum", "S322");
        assertEquals("0", service.addSowInfo(user.getLoginToken(), sow.toString(), "", "").blockingFirst().getCode());
        // two ticked sows go as one earNum joined by "|"
        assertEquals("0", service.getInputDeath(user.getLoginToken(), user.getPigframId(), "S321|S322", "1", "120", "0",
                "难产", "2024-05-06").blockingFirst().getCode());
        // a pig that is already out cannot die twice
        UsualDescBean again = service.getInputDeath(user.getLoginToken(), user.getPigframId(), "S321", "1", "120", "0",
                "难产", "2024-05-07").blockingFirst();
        // S321 was already recorded at the earlier death call, so this call is refused and adds no
        // row.
        assertEquals("1", again.getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoarDeathRecordActivity.class)
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId());
        // setup() takes the activity through create, start and resume before the fragment is
        // looked up.
        BoarDeathRecordActivity activity = Robolectric.buildActivity(BoarDeathRecordActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions, so the
        // frame_record lookup finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        BoarDeathRecordFragment fragment = (BoarDeathRecordFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_record);
        RecyclerView list = fragment.requireView().findViewById(R.id.rvRightFoot);
        // Expects two rows, one per sow: the refused second death must not add a third.
        PigProductionTestSupport.waitFor("the death rows", () -> list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // A TreeSet sorts the ears, so the check holds whatever order the rows arrive in, giving
        // "[S321, S322]".
        java.util.Set<String> ears = new java.util.TreeSet<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ears.add(((PigDeathBean.ListBean) o).getWeedRecord().getYesEarNum());
        }
        assertEquals("[S321, S322]", ears.toString());
        // Either sow may be row 0. Both share the pen and the cause, so the checks below hold
        // either way.
        PigDeathBean.ListBean row = (PigDeathBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("妊娠舍二", row.getWeedRecord().getPigpenName());
        assertEquals("难产", row.getWeedRecord().getComment());
        // the ear and, on the same line, its cause under the column titled 原因
        assertEquals("难产", PigProductionTestSupport.tableCell(fragment.requireView(), R.id.rvLeftFoot, R.id.rvRightFoot,
                R.id.item_tv_cause, "原因"));

        // the filter's 确定 waits, unseen, in the drawer that the filter icon opens; it applies the filter
        View confirm = fragment.requireView().findViewById(R.id.tvSub);
        // Before the drawer is opened the confirm view exists but isShown is false.
        assertFalse(confirm.isShown());
        PigProductionTestSupport.click(fragment.requireView().findViewById(R.id.imgSelect));
        // No assertion follows, so this part passes when both clicks complete.
        PigProductionTestSupport.click(confirm);
    }
}
