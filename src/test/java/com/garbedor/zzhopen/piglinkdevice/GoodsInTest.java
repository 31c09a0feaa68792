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
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D9 物品货物入场: a goods entry naming the user as acceptor is listed for him and accepted. */
@RunWith(RobolectricTestRunner.class)
public class GoodsInTest {

    @Test
    public void goodsEntryIsAccepted() {
        User user = loginOwner("13800001609");
        // as GoodsInApplyFragment sends it
        assertEquals("0", NetWorkApi.getPigLinkService().submitGoodsInApply(user.getLoginToken(), user.getPigframId(),
                "生活物资", "大米", "熏蒸", user.getUserId(), user.getUserAccount(), user.getNickname(), "",
                day(0) + " 08:00:00", day(0) + " 10:00:00", day(0) + " 07:00:00",
                "[{\"imgUrl\":\"goods/a.jpg\"},{\"imgUrl\":\"goods/b.jpg\"}]").blockingFirst().getCode());

        Activity examine = open(GoodsInExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the entry listed", () -> list.getChildCount() >= 1);
        click(list.getChildAt(0));
        Activity details = openNext(examine, GoodsInExamineDetailsActivity.class);
        View agree = details.findViewById(R.id.btnAgree);
        waitFor("the acceptor's buttons", () -> agree.getVisibility() == View.VISIBLE);
        click(agree);
        waitFor("the entry accepted", () -> "1".equals(str(rows("goodsCheck", "goodsCheckId", r -> true).get(0), "checkResult")));
    }
}
