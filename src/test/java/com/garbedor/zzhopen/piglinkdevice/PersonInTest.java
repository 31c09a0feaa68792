package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInDetailsActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInExamineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D6 进入审批: an entry request naming the user as its approver is listed for him and approved from its details. */
@RunWith(RobolectricTestRunner.class)
public class PersonInTest {

    @Test
    public void entryRequestIsApproved() {
        User user = loginOwner("13800001606");
        // the request as PersonInFragment sends it: approver (type 0) and applicant (type 2)
        String me = "\"userId\":\"" + user.getUserId() + "\",\"userAccount\":\"" + user.getUserAccount()
                + "\",\"nickname\":\"" + user.getNickname() + "\",\"headImg\":\"\"";
        String users = "[{\"userType\":\"0\"," + me + ",\"checkNum\":\"1\"},{\"userType\":\"2\"," + me + ",\"checkNum\":\"0\"}]";
        assertEquals("0", NetWorkApi.getPigLinkService().personInApply(user.getLoginToken(), user.getPigframId(), "设备检修",
                day(0) + " 00:00:00", user.getUserId(), user.getUserAccount(), user.getNickname(), "", "[]", users)
                .blockingFirst().getCode());

        Activity examine = open(PersonInExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the request listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() >= 2);
        click(list.getChildAt(0));
        Activity details = openNext(examine, PersonInDetailsActivity.class);
        View agree = details.findViewById(R.id.btnAgree);
        waitFor("the approver's buttons", () -> agree.isShown());
        click(agree);
        waitFor("the request approved", () -> "2".equals(str(rows("checkUserIn", "checkUserInId", r -> true).get(0), "checkStatus")));
        waitFor("the details closed", details::isFinishing);
        assertTrue(rows("checkUserIn2", "checkUserIn2Id", r -> "2".equals(str(r, "checkRes"))).size() == 1);
    }
}
