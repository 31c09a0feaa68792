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

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D10 物资采购: a purchase whose first approver is the user is approved by him and passes to approver 2. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyTest {

    @Test
    public void purchaseIsApprovedByTheFirstApprover() {
        User user = loginOwner("13800001610");
        String me = "\"checkUserId\":\"" + user.getUserId() + "\",\"checkUserAccount\":\"" + user.getUserAccount()
                + "\",\"checkUserName\":\"" + user.getNickname() + "\",\"headImg\":\"\"";
        // as GoodsBuyApplyFragment sends it: approver 1 and approver 2, one purchase line
        assertEquals("0", NetWorkApi.getPigLinkService().submitGoodApply(user.getLoginToken(), user.getPigframId(), "补充消毒物资",
                "物资", "消毒", day(-3) + " 00:00:00", "", "[]",
                "[{" + me + ",\"seqNum\":\"1\"},{" + me + ",\"seqNum\":\"2\"}]",
                "[{\"goodsName\":\"消毒液\",\"goodsNum\":\"10\"}]").blockingFirst().getCode());

        Activity examine = open(GoodsBuyExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the purchase listed", () -> list.getChildCount() >= 1);
        click(list.getChildAt(0));
        Activity details = openNext(examine, GoodsBuyExamineDetailsActivity.class);
        View agree = details.findViewById(R.id.btnAgree);
        waitFor("the approver's buttons", () -> agree.getVisibility() == View.VISIBLE);
        click(agree);
        waitFor("approver 1's verdict", () -> "2".equals(str(rows("goodsApplyUser", "goodsApplyUserId",
                r -> "1".equals(str(r, "seqNum"))).get(0), "applyResult")));
        JsonObject purchase = rows("goodsApply", "goodsApplyId", r -> true).get(0);
        assertEquals("2", str(purchase, "seqNum"));
        assertEquals("0", str(purchase, "applyResult"));
    }
}
