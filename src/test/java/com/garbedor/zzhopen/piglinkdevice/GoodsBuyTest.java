/*
 * Drives the purchase form, the approval list and the approval details screens in turn, checking
 * the stored rows after each step. The first test fills one purchase line, names the logged-in
 * user in both approver slots and commits. It then agrees as approver 1 and checks that the
 * purchase moves to sequence 2 while its own result stays pending, and that reopening the details
 * shows approver 1's check time. The second test sends the same form with the price left blank and
 * checks that the stored line keeps an empty price.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.onStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickToday;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.tapAndPick;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineDetailsActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 物资采购: a purchase sent from the form with the user as approvers 1 and 2 is approved by approver 1 and passes to approver 2. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyTest {

    @Test
    public void purchaseIsApprovedByTheFirstApprover() {
        User user = loginOwner("13800001610");
        onStaff(user);
        // 货物进出 申请 on the 生物安全 tab opens the form with an empty intent; it starts with one purchase line
        Activity apply = open(GoodsBuyApplyActivity.class, new Intent());
        ((EditText) apply.findViewById(R.id.etApplyReason)).setText("补充消毒物资");
        // The type is picked before its subtype, in the order a user would pick them on the form.
        tapAndPick(apply.findViewById(R.id.tvBuyType), "药物疫苗");
        tapAndPick(apply.findViewById(R.id.tvBuyTypeChild), "消毒剂");
        pickToday(apply.findViewById(R.id.tvWantDate));
        // The form starts with one purchase line, so the RecyclerView's first child is that line;
        // if nothing were laid out, getChildAt(0) would return null and the loop below would fail.
        View line = ((RecyclerView) apply.findViewById(R.id.rvGoods)).getChildAt(0);
        // fields and values are parallel arrays: index i of one pairs with index i of the other,
        // so etGoodsNum gets "10" and etGoodsPrice gets "12.5"; a new field needs its value at the
        // same index.
        int[] fields = {R.id.etGoodsName, R.id.etGoodsSpec, R.id.etGoodsNum, R.id.etGoodsUnit, R.id.etGoodsPrice};
        String[] values = {"消毒液", "5L", "10", "桶", "12.5"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) line.findViewById(fields[i])).setText(values[i]);
        }
        // The same helper fills approver slot 1 and then slot 2; both slots get the logged-in
        // user, which is why two goodsApplyUser rows are expected further down.
        pickStaff(apply, apply.findViewById(R.id.ivExamine1));
        pickStaff(apply, apply.findViewById(R.id.ivExamine2));
        click(apply.findViewById(R.id.btnCommit));

        // The row count is only accepted once the form is finishing, so a count read before the
        // commit completes does not pass.
        waitFor("the purchase stored", () -> apply.isFinishing() && rows("goodsApply", "goodsApplyId", r -> true).size() == 1);
        // The filter r -> true matches every row, and get(0) takes the single purchase line that
        // was entered.
        JsonObject info = rows("goodsApplyInfo", "goodsApplyInfoId", r -> true).get(0);
        assertEquals("消毒液", str(info, "goodsName"));
        // One approver row per filled slot, even though both slots hold the same user.
        assertEquals(2, rows("goodsApplyUser", "goodsApplyUserId", r -> true).size());

        Activity examine = open(GoodsBuyExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the purchase listed", () -> list.getChildCount() >= 1);
        click(list.getChildAt(0));
        Activity details = openNext(examine, GoodsBuyExamineDetailsActivity.class);
        View agree = details.findViewById(R.id.btnAgree);
        // The agree button is only tapped once it is visible, so the click does not land on a
        // hidden view.
        waitFor("the approver's buttons", () -> agree.getVisibility() == View.VISIBLE);
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(details.findViewById(R.id.tvApplyReason), "申请事由");
        click(agree);
        // Approver 1's row is the goodsApplyUser row whose seqNum is "1"; an applyResult of "2" on
        // that row is what the test reads as that approver's agreement.
        waitFor("approver 1's verdict", () -> "2".equals(str(rows("goodsApplyUser", "goodsApplyUserId",
                r -> "1".equals(str(r, "seqNum"))).get(0), "applyResult")));
        JsonObject purchase = rows("goodsApply", "goodsApplyId", r -> true).get(0);
        // With approver 1 done, the purchase row points at seqNum 2, approver 2's turn.
        assertEquals("2", str(purchase, "seqNum"));
        // The purchase's own applyResult stays "0" because only one of its two approvers has
        // ruled.
        assertEquals("0", str(purchase, "applyResult"));

        // opened again, the details show approver 1's time of approval
        click(list.getChildAt(0));
        // The list screen is still open, so its first row can be tapped again to start a fresh
        // details screen.
        Activity again = openNext(examine, GoodsBuyExamineDetailsActivity.class);
        // checkTime is stored as epoch milliseconds in a string; parseLong throws if it holds
        // anything else.
        long approved = Long.parseLong(str(rows("goodsApplyUser", "goodsApplyUserId", r -> "1".equals(str(r, "seqNum"))).get(0), "checkTime"));
        // The pattern drops the year and the seconds, so the expected text matches the screen only
        // to the minute, in the default locale and time zone.
        String shown = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(approved));
        TextView time = again.findViewById(R.id.tvExamineTime1);
        waitFor("审批时间", () -> shown.equals(time.getText().toString()));
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(time, "审批时间");
    }

    /**
     * Same form as the first test with the price field left out, to show that a purchase without a
     * price is still stored.
     */
    @Test
    public void purchaseWithoutPriceIsSent() {
        User user = loginOwner("13800001611");
        onStaff(user);
        Activity apply = open(GoodsBuyApplyActivity.class, new Intent());
        ((EditText) apply.findViewById(R.id.etApplyReason)).setText("补充消毒物资");
        tapAndPick(apply.findViewById(R.id.tvBuyType), "药物疫苗");
        tapAndPick(apply.findViewById(R.id.tvBuyTypeChild), "消毒剂");
        pickToday(apply.findViewById(R.id.tvWantDate));
        // the price is not known yet and is left empty
        View line = ((RecyclerView) apply.findViewById(R.id.rvGoods)).getChildAt(0);
        // etGoodsPrice is missing from both arrays, so the price field keeps whatever the form
        // starts with.
        int[] fields = {R.id.etGoodsName, R.id.etGoodsSpec, R.id.etGoodsNum, R.id.etGoodsUnit};
        String[] values = {"消毒液", "5L", "10", "桶"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) line.findViewById(fields[i])).setText(values[i]);
        }
        pickStaff(apply, apply.findViewById(R.id.ivExamine1));
        pickStaff(apply, apply.findViewById(R.id.ivExamine2));
        click(apply.findViewById(R.id.btnCommit));

        waitFor("the purchase stored", () -> apply.isFinishing() && rows("goodsApply", "goodsApplyId", r -> true).size() == 1);
        JsonObject info = rows("goodsApplyInfo", "goodsApplyInfoId", r -> true).get(0);
        assertEquals("消毒液", str(info, "goodsName"));
        // The blank price reaches the stored line as an empty string.
        assertEquals("", str(info, "goodsPrice"));
    }
}
