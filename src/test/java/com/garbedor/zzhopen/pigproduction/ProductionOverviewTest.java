/*
 * Builds a small herd through the service on an empty farm, then reads the count cards on the 生产
 * tab. The herd is sows S1 and S2 of type 0, gilt R1 of type 3 and boar B1 of type 1, and S2 is
 * mated into the pregnant pen. The farm is marked as an old-production farm in the server store
 * and the main activity is started as from the splash. Once the cards show the expected counts,
 * the same figures are cross-checked through three service calls, and the activity is torn down.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static com.garbedor.zzhopen.login.StartTestSupport.startMain;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleParityBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.main.fragment.PigProductionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** 生产 tab (old farms, reached from the splash and the home tabs): the herd counts come from the pigs the other screens stored. */
@RunWith(RobolectricTestRunner.class)
public class ProductionOverviewTest {

    @Test
    public void countsFollowTheHerd() {
        User user = loginOwner("13800000401");
        String empty = addPen(user, "空怀舍一", 0);
        String pregnant = addPen(user, "妊娠舍一", 1);
        // The boar pen has type 6 and holds B1, the only pig counted as male below.
        String boars = addPen(user, "公猪舍一", 6);
        addPig(user, "S1", empty, 0);
        addPig(user, "S2", empty, 0);
        // R1 goes into the empty pen with type 3, so the counts must leave this gilt out even
        // though she shares a pen with the sows.
        addPig(user, "R1", empty, 3);
        addPig(user, "B1", boars, 1);
        // After S2 is mated, S1 is the only empty sow, which is why the 空怀 count expected below is
        // 1.
        assertEquals("0", NetWorkApi.getPigProductionService().inputMating(user.getLoginToken(), user.getPigframId(),
                pregnant, "", "", "", "S2", "B1", "2024-05-06 08:00:00").blockingFirst().getCode());

        // an old-production farm, as the server lists it: the app started from the splash shows its 猪生产 tab
        TestServer.server().store().setOldPigFarmIds(Collections.singletonList(user.getPigframId()));
        // The static position is set before the main screen starts, so the activity starts from
        // position 0.
        Constants.showFragmentPosition = 0;
        org.robolectric.android.controller.ActivityController<MainActivity> main = startMain();
        MainActivity host = main.get();
        // The tab opened is the second child of the first child of ctlMain.
        click(((ViewGroup) host.ctlMain.getChildAt(0)).getChildAt(1));
        View root = findFragment(host, PigProductionFragment.class).requireView();
        TextView female = root.findViewById(R.id.cgviQuantityFemale_pigProduction);
        TextView male = root.findViewById(R.id.cgviQuantityMale_pigProduction);
        TextView notPregnant = root.findViewById(R.id.cgviQuantityNotPregnant_pigProduction);
        // Female 2 is S1 and S2, male 1 is B1, and not-pregnant 1 is S1. All three must match at
        // once before the wait ends.
        waitFor("the counts", () -> "2".equals(female.getText().toString()) && "1".equals(male.getText().toString())
                && "1".equals(notPregnant.getText().toString()));
        // the 空怀 and 母猪 screens count the sows the cards count: not the gilt R1
        PigProductionService service = NetWorkApi.getPigProductionService();
        // The sow count is "1", only S1; neither the mated S2 nor the gilt R1 is counted.
        assertEquals("1", service.getPigNumber(user.getLoginToken(), user.getPigframId(), null, "").blockingFirst().getCount());
        assertEquals(1, service.getAllNotPregnantMsg(user.getLoginToken(), user.getPigframId(), "", "", "", "", "", "1", "50")
                .blockingFirst().getResource().size());
        // The parity counts add up to 2, for S1 and S2; R1 is not among them.
        assertEquals(2, service.getFemaleParity(user.getLoginToken(), user.getPigframId()).blockingFirst().getList().stream()
                .mapToInt(FemaleParityBean.ListBean::getCnt).sum());
        main.pause().stop().destroy(); // its tabs' requests end with it
    }
}
