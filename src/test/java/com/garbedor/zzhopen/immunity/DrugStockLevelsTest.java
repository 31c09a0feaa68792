/*
 * Checks the stock level list and the low-stock warning list. Each test starts with two drugs,
 * stocked through stockIn. The vaccine has 3 in stock against a low mark of 10, and the
 * disinfectant has 50 against a low mark of 5. The first test follows the warned row to the drug's
 * details and from there to its stock-in records, building each activity from the intent the
 * previous click recorded. The second searches the stock list and taps the found row with real
 * touch events.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.StorageRecordActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineCallActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineInfoActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineStockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 库存 / 疫苗预警: stock levels of every drug; the warning list keeps the drug below its low mark and leads to its details and records. */
@RunWith(RobolectricTestRunner.class)
public class DrugStockLevelsTest {

    /**
     * Stocks num units of one batch through the service API. "0" is the stock-in io type, and
     * 2030-01-01 is the validity later shown on the warning row. The call must answer code "0".
     */
    private static void stockIn(User user, String drugId, String batch, String num) {
        assertEquals("0", NetWorkApi.getImmunityService().drugOutAndIn(user.getLoginToken(), user.getPigframId(),
                batch, num, drugId, "0", "2030-01-01", "", "", "2024-05-01").blockingFirst().getCode());
    }

    @Test
    public void stockIsListedAndLowStockWarned() {
        User user = loginOwner("13800000907");
        // addDrug returns the new drug's id, which stockIn needs to attach the batch.
        stockIn(user, addDrug(user, "猪瘟疫苗", "1", "1250", "10", "100"), "V1", "3");
        stockIn(user, addDrug(user, "消毒液", "4", "500", "5", "100"), "D1", "50");

        Activity stock = Robolectric.buildActivity(VaccineStockActivity.class, hubIntent(user, VaccineStockActivity.class)).setup().get();
        RecyclerView levels = stock.findViewById(R.id.rv_vaccineStockHintList);
        // Both drugs appear in the stock levels, whether they are warned or not.
        waitFor("the stock levels", () -> levels.getChildCount() == 2);

        Activity call = Robolectric.buildActivity(VaccineCallActivity.class, hubIntent(user, VaccineCallActivity.class)).setup().get();
        RecyclerView warned = call.findViewById(R.id.rvRightFoot);
        // Only the vaccine is warned, because 3 is below its low mark of 10, while 50 is not below
        // the disinfectant's 5.
        waitFor("the low-stock warning", () -> warned.getChildCount() == 1);
        assertEquals("3", ((TextView) warned.getChildAt(0).findViewById(R.id.tvData_vaccineStock)).getText().toString());
        assertEquals("疫苗", ((TextView) warned.getChildAt(0).findViewById(R.id.tvDrugType)).getText().toString());
        assertEquals("2030-01-01", ((TextView) warned.getChildAt(0).findViewById(R.id.tvspecs_vaccinePeriod)).getText().toString());

        // the row opens the drug's details
        BaseQuickAdapter adapter = (BaseQuickAdapter) warned.getAdapter();
        // The row's click listener is called directly for position 0, without a touch.
        adapter.getOnItemClickListener().onItemClick(adapter, warned.getChildAt(0), 0);
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(VaccineInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(VaccineInfoActivity.class, next).setup().get();
        assertEquals("猪瘟疫苗", ((TextView) info.findViewById(R.id.tv_commercialName)).getText().toString());
        assertEquals("3", ((TextView) info.findViewById(R.id.tv_vacnum)).getText().toString());
        // labelBeside checks that the word 库存 is seen next to the stock count on the details
        // screen.
        labelBeside(info.findViewById(R.id.tv_vacnum), "库存");
        assertEquals("疫苗", ((TextView) info.findViewById(R.id.tv_vactype)).getText().toString());

        // and from there its stock-in records
        click(info.findViewById(R.id.tv_storageRecord));
        // The click on the details screen only records the intent, which is read back here.
        next = shadowOf(info).getNextStartedActivity();
        assertEquals(StorageRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(StorageRecordActivity.class, next).setup().get();
        // The records screen opens already filtered, with the drug's name in its search field.
        assertEquals("猪瘟疫苗", ((EditText) records.findViewById(R.id.edt_drugname)).getText().toString());
        RecyclerView rows = records.findViewById(R.id.rv_right_record);
        waitFor("the stock-in rows", () -> rows.getChildCount() > 0);
    }

    @Test
    public void aSearchedRowOpensThatDrug() {
        User user = loginOwner("13800000924");
        stockIn(user, addDrug(user, "猪瘟疫苗", "1", "1250", "10", "100"), "V1", "3");
        stockIn(user, addDrug(user, "消毒液", "4", "500", "5", "100"), "D1", "50");

        Activity stock = Robolectric.buildActivity(VaccineStockActivity.class, hubIntent(user, VaccineStockActivity.class)).setup().get();
        RecyclerView levels = stock.findViewById(R.id.rv_vaccineStockHintList);
        waitFor("the stock levels", () -> levels.getChildCount() == 2);
        ((EditText) stock.findViewById(R.id.edt_drugname)).setText("消毒液");
        click(stock.findViewById(R.id.iv_search));
        // Searching for 消毒液 leaves only that drug's row.
        waitFor("the one found", () -> levels.getChildCount() == 1);

        // a tap on the row
        View row = levels.getChildAt(0);
        // The tap lands at the centre of the row, in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap. This goes through
        // the list's touch handling, unlike the direct listener call in the other test.
        levels.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        levels.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click work posted by the tap before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(stock).getNextStartedActivity();
        assertEquals(VaccineInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(VaccineInfoActivity.class, next).setup().get();
        // The tapped row is the one the search found, so the details show 消毒液.
        assertEquals("消毒液", ((TextView) info.findViewById(R.id.tv_commercialName)).getText().toString());
    }
}
