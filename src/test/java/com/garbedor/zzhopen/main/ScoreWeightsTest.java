package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.main.activity.TargetScoreActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.MainEndpoints;
import stubserver.Store;

/** M4: 评分标准 sends the entered percentages as fractions (scoreConfig/updateScore) and closes. */
@RunWith(RobolectricTestRunner.class)
public class ScoreWeightsTest {

    @Test
    public void savedWeightsReachTheFarmsScoreConfig() {
        User user = login("13800002101");
        TargetScoreActivity activity = Robolectric.buildActivity(TargetScoreActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId())).setup().get();
        ((EditText) activity.findViewById(R.id.etBreeding)).setText("40");
        ((EditText) activity.findViewById(R.id.etChildbirth)).setText("30");
        ((EditText) activity.findViewById(R.id.etOutPut)).setText("20");
        ((EditText) activity.findViewById(R.id.etOutBar)).setText("10");
        click(activity.findViewById(R.id.btnCommit));

        waitFor("the screen to close", activity::isFinishing);
        Store.Table t = TestServer.server().store().table(MainEndpoints.SCORE_CONFIG, "scoreConfigId");
        JsonObject row = t.findOne(x -> user.getPigframId().equals(Store.str(x, Store.PIGFARM_ID)));
        assertEquals(0.4, Double.parseDouble(Store.str(row, "breedWeight")), 1e-9);
        assertEquals(0.3, Double.parseDouble(Store.str(row, "birthWeight")), 1e-9);
        assertEquals(0.2, Double.parseDouble(Store.str(row, "productWeight")), 1e-9);
        assertEquals(0.1, Double.parseDouble(Store.str(row, "outWeight")), 1e-9);
    }
}
