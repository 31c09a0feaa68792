/*
 * Drives both 评分标准 screens against the stub server. The first test enters new target weights in
 * TargetScoreActivity, changes one breeding weight in BreedScoreActivity, then checks that the
 * farm's scoreConfig row holds both sets as fractions. The second test feeds BreedScoreActivity a
 * 分娩率 with a zero first decimal and checks the percentage text. extras builds the shared period,
 * token and farm extras.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.analysis.activity.BreedingParametersAnalysisActivity;
import com.garbedor.zzhopen.analysis.activity.TotalGoalAnalysisActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.main.activity.BreedScoreActivity;
import com.garbedor.zzhopen.main.activity.TargetScoreActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.MainEndpoints;
import stubserver.Store;

/**
 * 评分标准 of 总目标分析 and of 总性能分析 open with the farm's weights (the defaults until it sets its own)
 * and send the entered percentages as fractions (scoreConfig/updateScore); each keeps the other's weights.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreWeightsTest {

    @Test
    public void bothScoreScreensOpenAndSaveTheirWeights() {
        User user = login("13800002101");
        // 总目标分析 as the home card's page 5 opens it; its 评分标准 passes the targets it fetched
        Activity goals = Robolectric.buildActivity(TotalGoalAnalysisActivity.class, extras(TotalGoalAnalysisActivity.class, user)).setup().get();
        // A one-slot array lets the lambda below store the intent, since captured locals must be
        // effectively final.
        Intent[] toScore = {null};
        waitFor("the targets passed on", () -> {
            // The click is repeated inside the wait because the targets arrive asynchronously; the
            // loop ends only when a started intent carries the score extra.
            click(goals.findViewById(R.id.tv_dataComponents_set));
            toScore[0] = shadowOf(goals).getNextStartedActivity();
            return toScore[0] != null && toScore[0].getSerializableExtra("score") != null;
        });
        Activity target = Robolectric.buildActivity(TargetScoreActivity.class, toScore[0]).setup().get();
        // 25.0 is the default weight shown before the farm saves its own.
        assertEquals("25.0", ((EditText) target.findViewById(R.id.etBreeding)).getText().toString());
        ((EditText) target.findViewById(R.id.etBreeding)).setText("40");
        ((EditText) target.findViewById(R.id.etChildbirth)).setText("30");
        ((EditText) target.findViewById(R.id.etOutPut)).setText("20");
        ((EditText) target.findViewById(R.id.etOutBar)).setText("10");
        // Commits the entered weights 40, 30, 20 and 10, which add up to 100; the screen finishing
        // is taken to mean the save is done.
        click(seen(target.findViewById(R.id.btnCommit)));
        waitFor("the target weights saved", target::isFinishing);

        // 总性能分析 as the home card opens it, with the home's indexScore2 answer
        Intent performance = extras(BreedingParametersAnalysisActivity.class, user).putExtra("score", NetWorkApi.getMainService()
                .queryBreedScore(user.getLoginToken(), user.getPigframId(), "2024-04-01", "2024-05-31").blockingFirst().getResource());
        // The score extra comes from a blocking call through the app's own service, made for the
        // same period that extras sets.
        Activity breeding = Robolectric.buildActivity(BreedingParametersAnalysisActivity.class, performance).setup().get();
        click(breeding.findViewById(R.id.tv_confirm_analysis));
        Activity breed = Robolectric.buildActivity(BreedScoreActivity.class, shadowOf(breeding).getNextStartedActivity()).setup().get();
        assertEquals("25.0", ((EditText) breed.findViewById(R.id.etLive)).getText().toString());
        ((EditText) breed.findViewById(R.id.etLive)).setText("10");
        // Only etLive changes, from the default 25.0 to 10, so the other breeding weights keep
        // their defaults.
        click(seen(breed.findViewById(R.id.btnCommit)));
        waitFor("the breeding weights saved", breed::isFinishing);

        Store.Table t = TestServer.server().store().table(MainEndpoints.SCORE_CONFIG, "scoreConfigId");
        // The farm's row is looked up, and it must hold the target weights and the breeding
        // weights together.
        JsonObject row = t.findOne(x -> user.getPigframId().equals(Store.str(x, Store.PIGFARM_ID)));
        // Percentages are stored divided by 100, so the 40 typed into etBreeding becomes 0.4.
        assertEquals(0.4, Double.parseDouble(Store.str(row, "breedWeight")), 1e-9);
        assertEquals(0.1, Double.parseDouble(Store.str(row, "outWeight")), 1e-9);
        // The target values above survived the later breeding save; alivePig holds the 10 typed
        // into etLive, and lsyRate holds the untouched default 25 as 0.25.
        assertEquals(0.1, Double.parseDouble(Store.str(row, "alivePig")), 1e-9);
        assertEquals(0.25, Double.parseDouble(Store.str(row, "lsyRate")), 1e-9);
    }

    /** 评分标准 of 总性能分析 shows an actual 分娩率 of 0.8305 as 83.05%. */
    @Test
    public void breedScoreShowsARateWithAZeroFirstDecimal() {
        User user = login("13800002102");
        BreedDateBean.ResourceBean score = NetWorkApi.getMainService()
                .queryBreedScore(user.getLoginToken(), user.getPigframId(), "2024-04-01", "2024-05-31").blockingFirst().getResource();
        // 0.8305 times 100 is 83.05, and the text must keep the 0 in the first decimal.
        score.setTrueFenmianRate("0.8305");
        Activity breed = Robolectric.buildActivity(BreedScoreActivity.class, extras(BreedScoreActivity.class, user).putExtra("score", score)).setup().get();
        assertEquals("83.05%", ((TextView) breed.findViewById(R.id.tvChildBirthActual)).getText().toString());
    }

    /**
     * Gives every screen here the same 累计 type, the same fixed start and end times, the token and
     * the farm id, all set on an explicit intent to the given class.
     */
    private static Intent extras(Class<? extends Activity> screen, User user) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", "累计")
                .putExtra("startTime", "2024-04-01").putExtra("endTime", "2024-05-31")
                .putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId());
    }
}
