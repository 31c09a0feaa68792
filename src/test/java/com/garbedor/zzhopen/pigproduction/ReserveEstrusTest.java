/*
 * Records a gilt's estrus through the estrus screen and checks it on the server. An owner, a gilt
 * pen of type 5 and gilt G408 of type 3 are created first. The input fragment's fields are picked
 * and the form is submitted. The test then waits for the single rut row and reads the estrus list
 * back through the service, filtered by that pen.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveEstrusBean;
import com.garbedor.zzhopen.pigproduction.transfer.activity.ReserveEstrusAndRecordActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.ReserveEstrusFragment;

/** 后备发情: a gilt's estrus is recorded and listed in the estrus records. */
@RunWith(RobolectricTestRunner.class)
public class ReserveEstrusTest {

    /**
     * One estrus for gilt G408 in 后备舍一 must end up as a single row in the rut table and in the
     * list.
     */
    @Test
    public void estrusIsRecordedAndListed() {
        User user = loginOwner("13800000408");
        String pen = addPen(user, "后备舍一", 5);
        addPig(user, "G408", pen, 3);
        ReserveEstrusAndRecordActivity activity = screen(ReserveEstrusAndRecordActivity.class, user);
        View root = findFragment(activity, ReserveEstrusFragment.class).requireView();
        tapAndPick(root.findViewById(R.id.tvPigpen), "后备舍一");
        ((TextView) root.findViewById(R.id.tvEarId)).setText("G408");
        tapAndPick(root.findViewById(R.id.tvEstrusStatus), "明显");
        tapAndPick(root.findViewById(R.id.tvEstrusCount), "首次");
        // The note is picked from its offered label, 自然发情.
        tapAndPick(root.findViewById(R.id.tvNote), "自然发情");
        labelBeside(root.findViewById(R.id.etNote), "其他备注");
        click(root.findViewById(R.id.btnSubmit));

        // Exactly one row must appear in the rut table, keyed by rutId.
        waitFor("the estrus", () -> rows(user, "rut", "rutId").size() == 1);
        // The list is filtered by the pen id and fetched as page "1" of size "20". The other
        // filters are empty.
        ReserveEstrusBean list = NetWorkApi.getPigProductionService().getEstrusList(user.getLoginToken(),
                user.getPigframId(), pen, "", "", "", "", "", "1", "20").blockingFirst();
        assertEquals(1, list.getResources().size());
        assertEquals("G408", list.getResources().get(0).getEarNum());
        assertEquals("后备舍一", list.getResources().get(0).getPigpenName());
        // The count is stored as the label picked, 首次, not as a code.
        assertEquals("首次", list.getResources().get(0).getRutNum());
    }
}
