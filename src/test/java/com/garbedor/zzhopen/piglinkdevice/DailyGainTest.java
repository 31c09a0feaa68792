/*
 * Robolectric tests of the weighing and ear-temperature screens. Each test logs in an owner and
 * seeds records with `row`, tagged with that owner's farm id. It then opens the screen with the
 * intent extras it reads and polls with `waitFor` until the seeded values are drawn before
 * asserting on the views. The two weighing tests also fill in and submit the target dialog. One
 * checks the stored pigpenTarget row and the other checks the page's target line. `loginOwner`
 * must run first, because the seeded rows and the extras both need the farm id it yields.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.day;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.activity.DailyGainAnalysisActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.TempDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 日增重: the pen scale's record of the pig for yesterday shows its pen, weight and daily gain, and 目标 sets the
 * pen's target age and weight;
 * 体温: the ear tag's readings show today's temperature, its state and the day that state began.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyGainTest {

    @Test
    public void weighingIsShown() {
        // The owner's farm id, parsed to a long on the next line, is what ties the seeded weighing
        // record to the screen opened below.
        User user = loginOwner("13800001618");
        // the pen scale's daily record of the pig
        row("pigWeight", "id", "pigfarmId", Long.parseLong(user.getPigframId()), "pigpenId", "41", "pigpenName", "保育一舍",
                "earNum", "E-1618", "weightTime", day(1), "weightToday", "35.5", "weightYesterday", "34.8", "weightAdd", "0.7");

        // The earId and pigpenId extras repeat the seeded earNum and pigpenId, so the record above
        // matches what the screen is opened for.
        Activity screen = open(DailyGainAnalysisActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()).putExtra("earId", "E-1618").putExtra("pigpenId", "41"));
        View root = screen.getWindow().getDecorView();
        // 35.5 is the seeded weightToday, not weightYesterday. Waiting on it first means the pen
        // name and gain read next come from the same finished load.
        waitFor("the weighing", () -> "35.5".equals(text(root, R.id.tvCurrentValue)));
        assertEquals("保育一舍", text(root, R.id.tvPigpenName));
        // tvDayAdd is expected to show the seeded weightAdd as it is stored (0.7 = 35.5 − 34.8);
        // the test computes nothing itself.
        assertEquals("0.7", text(root, R.id.tvDayAdd));

        // 目标 opens the target dialog; its 确定 stores the pen's target age and weight
        click(root.findViewById(R.id.llTarget));
        // The dialog is taken as the latest one Robolectric saw, so it must be fetched after the
        // click on llTarget has shown it.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edt_days)).setText("150");
        ((android.widget.EditText) dialog.findViewById(R.id.edt_weight)).setText("110");
        // This uses the login tests' support to check that the weight field is labelled with its
        // unit, 目标体重(kg).
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(dialog.findViewById(R.id.edt_weight), "目标体重(kg)");
        click(dialog.findViewById(R.id.tv_submit));
        // The entered texts 150 and 110 are compared as strings against the stored row. Exactly
        // one pigpenTarget row for pen 41 must match, so a second identical save would keep the
        // wait from passing.
        waitFor("the stored target", () -> rows("pigpenTarget", "id", x -> "41".equals(str(x, "pigpenId"))
                && "110".equals(str(x, "weight")) && "150".equals(str(x, "dayAge"))).size() == 1);
    }

    @Test
    public void savedTargetIsShown() {
        // This uses a separate owner and pen 43, so this test's target is stored apart from the
        // first test's pen 41.
        User user = loginOwner("13800001671");
        row("pigWeight", "id", "pigfarmId", Long.parseLong(user.getPigframId()), "pigpenId", "43", "pigpenName", "保育二舍",
                "earNum", "E-1671", "weightTime", day(1), "weightToday", "35.5", "weightYesterday", "34.8", "weightAdd", "0.7");

        Activity screen = open(DailyGainAnalysisActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()).putExtra("earId", "E-1671").putExtra("pigpenId", "43"));
        View root = screen.getWindow().getDecorView();
        waitFor("the weighing", () -> "35.5".equals(text(root, R.id.tvCurrentValue)));
        // a new target is stored, and the page says so at once
        click(root.findViewById(R.id.llTarget));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edt_days)).setText("160");
        ((android.widget.EditText) dialog.findViewById(R.id.edt_weight)).setText("115");
        click(dialog.findViewById(R.id.tv_submit));
        // The expected line joins the entered day age 160 and weight 115 as 生长目标：160日龄,115kg. The
        // target is read from the page, not from the store.
        waitFor("the new target shown", () -> "生长目标：160日龄,115kg".equals(text(root, R.id.tvTarget)), () -> text(root, R.id.tvTarget));
    }

    @Test
    public void earTemperatureStateIsShown() {
        User user = loginOwner("13800001628");
        // The farm id is parsed once because each of the four reading rows below needs it.
        long farm = Long.parseLong(user.getPigframId());
        // the ear tag's readings: healthy three days ago, feverish since the day after
        String[][] readings = {{day(3), "38.5"}, {day(2), "40.6"}, {day(1), "41.0"}, {day(0), "40.8"}};
        for (String[] t : readings) {
            // Each reading is stamped 10:00 on its day. errorTotal is the same 3 on every row, and
            // tvContinueTime is expected to show that 3.
            row("pigpenEarTempRecord", "id", "pigfarmId", farm, "pigpenId", "42", "pigpenName", "育肥二舍", "earNum", "E-1628",
                    "tempTime", t[0] + " 10:00:00", "realTempValue", t[1], "errorTotal", "3");
        }

        // No pigpenId extra is passed here: the temperature screen is opened by farm and ear id
        // only.
        Activity screen = open(TempDetailActivity.class, new Intent().putExtra("loginToken", user.getLoginToken())
                .putExtra("pigfarmId", user.getPigframId()).putExtra("earId", "E-1628"));
        View root = screen.getWindow().getDecorView();
        // 40.8 is the day(0) reading, so the screen must show the newest of the four readings.
        waitFor("today's reading", () -> "40.8".equals(text(root, R.id.tvTemp)));
        assertEquals("异常", text(root, R.id.tvStatus));
        // tvStatusTime shows only the date as `day(2)` returns it, with none of the 10:00 time
        // part.
        assertEquals(day(2), text(root, R.id.tvStatusTime));
        assertEquals("3", text(root, R.id.tvContinueTime));
    }
}
