package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D8 车辆洗消: a vehicle request whose only checker is the user is listed for him and passed as 合格. */
@RunWith(RobolectricTestRunner.class)
public class CarWashTest {

    @Test
    public void vehicleRequestIsPassed() {
        User user = loginOwner("13800001608");
        // as CarApplyFragment sends it: the checker (assistType 1) among the request's assists
        String checker = "{\"assistType\":\"1\",\"checkUserId\":\"" + user.getUserId() + "\",\"checkUserPhone\":\""
                + user.getUserAccount() + "\",\"checkUserName\":\"" + user.getNickname() + "\",\"checkUserHeadImg\":\"\","
                + "\"checkNum\":\"1\",\"checkResult\":\"0\"}";
        assertEquals("0", NetWorkApi.getPigLinkService().addCarApply(user.getLoginToken(), user.getPigframId(), "一号猪场",
                "饲料车", "川A12345", "赵六", "13900001608", "饲料厂", user.getUserId(), user.getUserAccount(),
                user.getNickname(), "", day(0) + " 10:00:00", "[" + checker + "]").blockingFirst().getCode());

        Activity examine = open(CarExamineActivity.class, new Intent());
        RecyclerView list = examine.findViewById(R.id.rvExamine);
        waitFor("the request listed", () -> list.getChildCount() >= 1 && list.getChildAt(0).findViewById(R.id.llContent) != null);
        click(list.getChildAt(0).findViewById(R.id.llContent));
        Activity details = openNext(examine, CarExamineDetailsActivity.class);
        View pass = details.findViewById(R.id.btnQualified);
        // the request and its approval flow come in two answers
        RecyclerView flow = details.findViewById(R.id.rvFlow);
        waitFor("the request and its checker", () -> pass.getVisibility() == View.VISIBLE
                && "赵六".equals(text(details.getWindow().getDecorView(), R.id.tvCarUser))
                && flow.getAdapter().getItemCount() == 1);
        click(pass);
        waitFor("the request passed", () -> "1".equals(str(rows("deconCheck2", "deconCheck2Id", r -> true).get(0), "checkResult")));
        waitFor("the checker's step passed", () -> "1".equals(str(rows("deconAssist", "assistId", r -> true).get(0), "checkResult")));
    }
}
