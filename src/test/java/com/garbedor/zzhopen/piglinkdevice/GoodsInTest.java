/*
 * Fills the goods-entry form, checks that it refuses to send with one photo, then sends it with
 * two and follows the stored entry through the acceptor's list and details screen. After the
 * commit, the checks cover the goodsCheck row, its acceptor id and the two goodsInImg rows.
 * Acceptance is read back as checkResult "1" on that same goodsCheck row. The photos go into the
 * first and then the second item of the photo grid, so the second item must be present once the
 * first photo is picked.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.onStaff;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.photo;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.pickPhoto;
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

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInApplyActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 物品货物入场: a goods entry sent from the form with two photos and the user as acceptor is listed for him and accepted. */
@RunWith(RobolectricTestRunner.class)
public class GoodsInTest {

    @Test
    public void goodsEntryIsAccepted() {
        User user = loginOwner("13800001609");
        onStaff(user);
        // 物品货物 申请 on the 生物安全 tab opens the form with an empty intent
        Activity apply = open(GoodsInApplyActivity.class, new Intent());
        tapAndPick(apply.findViewById(R.id.tvType), "饲料原料");
        ((EditText) apply.findViewById(R.id.etGoodsName)).setText("玉米");
        tapAndPick(apply.findViewById(R.id.tvDisinfectType), "熏蒸");
        // Start and end are both set to today.
        pickToday(apply.findViewById(R.id.tvStartTime));
        pickToday(apply.findViewById(R.id.tvEndTime));
        RecyclerView photos = apply.findViewById(R.id.rvGoodsImg);
        // The first item of the photo grid receives the image from photo().
        pickPhoto(photos.getChildAt(0).findViewById(R.id.ivItemAdvisePhoto), photo());
        // The logged-in user is picked as acceptor; this is checked later through userIdCheck.
        pickStaff(apply, apply.findViewById(R.id.ivExamine));
        // one photo is not enough: the form asks for two and sends nothing
        click(apply.findViewById(R.id.btnCommit));
        // The toast is read straight after the click, before anything else can replace it.
        assertEquals("最少上传2张图片", ShadowToast.getTextOfLatestToast());
        // No goodsCheck row shows that the two-photo rule stops the commit before anything is
        // stored.
        assertEquals(0, rows("goodsCheck", "goodsCheckId", r -> true).size());
        // The second grid item is read only now, from the same RecyclerView, after the first photo
        // has been placed.
        pickPhoto(photos.getChildAt(1).findViewById(R.id.ivItemAdvisePhoto), photo());
        click(apply.findViewById(R.id.btnCommit));

        // The count is only accepted once the form is finishing, so it is not read before the
        // commit completes.
        waitFor("the entry stored", () -> apply.isFinishing() && rows("goodsCheck", "goodsCheckId", r -> true).size() == 1);
        JsonObject goods = rows("goodsCheck", "goodsCheckId", r -> true).get(0);
        assertEquals("玉米", str(goods, "goodsName"));
        assertEquals("熏蒸", str(goods, "sterilizeType"));
        assertEquals(user.getUserId(), str(goods, "userIdCheck"));
        // One goodsInImg row per picked photo.
        assertEquals(2, rows("goodsInImg", "id", r -> true).size());

        Activity examine = open(GoodsInExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the entry listed", () -> list.getChildCount() >= 1);
        click(list.getChildAt(0));
        Activity details = openNext(examine, GoodsInExamineDetailsActivity.class);
        View agree = details.findViewById(R.id.btnAgree);
        // The agree button is only tapped once it is visible.
        waitFor("the acceptor's buttons", () -> agree.getVisibility() == View.VISIBLE);
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(details.findViewById(R.id.tvGoodsName), "物品名称");
        click(agree);
        // The same goodsCheck row must reach checkResult "1" for the entry to count as accepted.
        waitFor("the entry accepted", () -> "1".equals(str(rows("goodsCheck", "goodsCheckId", r -> true).get(0), "checkResult")));
    }
}
