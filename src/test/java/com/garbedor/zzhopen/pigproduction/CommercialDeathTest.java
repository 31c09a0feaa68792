/*
 * Checks that deaths recorded on the 商品猪死淘 form come out of one batch's stock and show in the
 * screen's record tab. The first test seeds a nursery pen with two batches: B416, 40 head, and
 * B417, bought today. It picks B416, waits for the loaded head count and fills the form, checking
 * that the batch age filled in matches the expected value. After the submit it checks the weedout
 * row, the reduced stock and the record table. The second test picks the cause 其他 and checks that
 * the typed reason is what gets stored.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.fragment.CommercialDeathRecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import com.garbedor.zzhopen.pigproduction.add.activity.PigDeathActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.InputCommercialPigDeathFragment;

/** 商品猪死淘: deaths of a nursery batch are recorded, leave the pen's stock and show in the record tab with the batch's age. */
@RunWith(RobolectricTestRunner.class)
public class CommercialDeathTest {

    @Test
    public void deathsLeaveTheBatch() {
        User user = loginOwner("13800000416");
        String pen = addPen(user, "保育舍一", 3);
        // Batch B416 gets 40 head, and that number is what the head-count label must show below.
        buyPigs(user, pen, "6", "B416", 40);
        // a second batch in the pen, bought today at 100 days: B416 keeps its own head count and age (60 days on 2024-05-01)
        assertEquals("0", NetWorkApi.getPigProductionService().prurChase(user.getLoginToken(), user.getPigframId(), "2", "6",
                pen, "B417", "300", "100", "100", LocalDate.now().toString(), "15").blockingFirst().getCode());
        // The expected age is the days from the fixed purchase day to today, plus the 60 days the
        // batch was old when bought. For example, 10 days later this gives "70". It is computed
        // from today, so it stays right on any day the test runs.
        String age = String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse("2024-05-01"), LocalDate.now()) + 60);
        PigDeathActivity activity = screen(PigDeathActivity.class, user);
        View root = findFragment(activity, InputCommercialPigDeathFragment.class).requireView();
        // fillsDownTo gets the submit button and every input, in form order, before anything is
        // entered.
        fillsDownTo(root.findViewById(R.id.tv_sub_inputcommercialdeath), root.findViewById(R.id.tvWeedType),
                root.findViewById(R.id.tv_pigpen_inputcommercialdeath), root.findViewById(R.id.tv_batch_inputcommercialdeath),
                root.findViewById(R.id.edt_num_inputcommercialdeath), root.findViewById(R.id.tv_cause_inputcommercialdeath),
                root.findViewById(R.id.edt_weight_inputcommercialdeath), root.findViewById(R.id.tv_status_inputcommercialdeath),
                root.findViewById(R.id.et_days_inputcommercialdeath));
        // The death type, pen and batch are picked in that order; each choice narrows what the
        // next list offers.
        tapAndPick(root.findViewById(R.id.tvWeedType), "从保育舍死淘");
        tapAndPick(root.findViewById(R.id.tv_pigpen_inputcommercialdeath), "保育舍一");
        tapAndPick(root.findViewById(R.id.tv_batch_inputcommercialdeath), "B416");
        // the pen's head count arrives (open/getAgeDaysByPigpenId): it caps the count typed next
        waitFor("the head count", () -> "40".equals(((TextView) root.findViewById(R.id.tv_remaining_count)).getText().toString()));
        ((EditText) root.findViewById(R.id.edt_num_inputcommercialdeath)).setText("3");
        click(root.findViewById(R.id.tv_cause_inputcommercialdeath));
        // Takes the first cause in the grid pop-up, whatever its label.
        pickInGridPopup("the causes", 0);
        ((EditText) root.findViewById(R.id.edt_weight_inputcommercialdeath)).setText("45");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.edt_weight_inputcommercialdeath), "重量(kg)");
        click(root.findViewById(R.id.tv_status_inputcommercialdeath));
        // The status pop-up's tv_pigdeath entry is the choice this test records.
        clickInPopup(R.id.tv_pigdeath);
        // the batch's age today arrives with its head count: bought at 60 days old
        assertEquals(age, ((EditText) root.findViewById(R.id.et_days_inputcommercialdeath)).getText().toString());
        click(root.findViewById(R.id.tv_sub_inputcommercialdeath));

        // Polls until exactly one weedout row exists, so the asserts read the row this submit
        // created.
        waitFor("the death", () -> rows(user, "weedout", "weedId").size() == 1);
        JsonObject row = rows(user, "weedout", "weedId").get(0);
        assertEquals(3, row.get("countNum").getAsInt());
        assertEquals(6, row.get("state").getAsInt());
        assertEquals(6, row.get("pigType").getAsInt());
        // 40 − 3 = 37 remain in B416. B417 in the same pen is counted apart and does not change
        // this figure.
        assertEquals(37, stock(user, pen, "B416"));

        // the record tab of the screen, opened again, lists the entry
        PigDeathActivity again = screen(PigDeathActivity.class, user);
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        View records = findFragment(again, CommercialDeathRecordFragment.class).requireView();
        // The right-hand list must reach exactly one row, and its bean carries the count of 3
        // entered on the form.
        List<?> shown = listRows(records.findViewById(R.id.rv_right_foot), 1);
        assertEquals(Integer.valueOf(3), ((PigDeathBean.ListBean) shown.get(0)).getWeedRecord().getCountNum());
        // the batch's age on the day it died, under the column titled 日龄
        assertEquals(age, tableCell(records, R.id.rv_left_foot, R.id.rv_right_foot, R.id.item_tv_days, "日龄"));
        // the day it died (today, the form's date) under the column titled 死淘日期
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE),
                tableCell(records, R.id.rv_left_foot, R.id.rv_right_foot, R.id.item_tv_time, "死淘日期"));
    }

    @Test
    public void otherCauseIsSentAsTyped() {
        User user = loginOwner("13800000418");
        String pen = addPen(user, "保育舍一", 3);
        buyPigs(user, pen, "6", "B418", 10);
        PigDeathActivity activity = screen(PigDeathActivity.class, user);
        View root = findFragment(activity, InputCommercialPigDeathFragment.class).requireView();
        tapAndPick(root.findViewById(R.id.tvWeedType), "从保育舍死淘");
        tapAndPick(root.findViewById(R.id.tv_pigpen_inputcommercialdeath), "保育舍一");
        tapAndPick(root.findViewById(R.id.tv_batch_inputcommercialdeath), "B418");
        // The head count of 10 must arrive first, since it caps the number typed next.
        waitFor("the head count", () -> "10".equals(((TextView) root.findViewById(R.id.tv_remaining_count)).getText().toString()));
        ((EditText) root.findViewById(R.id.edt_num_inputcommercialdeath)).setText("1");
        // the cause 其他 asks for the reason in words
        tapAndPick(root.findViewById(R.id.tv_cause_inputcommercialdeath), "其他");
        ((EditText) root.findViewById(R.id.etOtherCause)).setText("被咬伤");
        ((EditText) root.findViewById(R.id.edt_weight_inputcommercialdeath)).setText("15");
        click(root.findViewById(R.id.tv_status_inputcommercialdeath));
        clickInPopup(R.id.tv_pigdeath);
        click(root.findViewById(R.id.tv_sub_inputcommercialdeath));

        waitFor("the death", () -> rows(user, "weedout", "weedId").size() == 1);
        // The stored cause is the typed reason, not the label 其他.
        assertEquals("被咬伤", rows(user, "weedout", "weedId").get(0).get("cause").getAsString());
    }
}
