package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.DailyGainAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D18 日增重: the pen scale's record of the pig for yesterday shows its pen, weight and daily gain. */
@RunWith(RobolectricTestRunner.class)
public class DailyGainTest {

    @Test
    public void weighingIsShown() {
        User user = loginOwner("13800001618");
        // the pen scale's daily record of the pig
        row("pigWeight", "id", "pigfarmId", Long.parseLong(user.getPigframId()), "pigpenId", "41", "pigpenName", "保育一舍",
                "earNum", "E-1618", "weightTime", day(1), "weightToday", "35.5", "weightYesterday", "34.8", "weightAdd", "0.7");

        Activity screen = open(DailyGainAnalysisActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()).putExtra("earId", "E-1618").putExtra("pigpenId", "41"));
        View root = screen.getWindow().getDecorView();
        waitFor("the weighing", () -> "35.5".equals(text(root, R.id.tvCurrentValue)));
        assertEquals("保育一舍", text(root, R.id.tvPigpenName));
        assertEquals("0.7", text(root, R.id.tvDayAdd));
    }
}
