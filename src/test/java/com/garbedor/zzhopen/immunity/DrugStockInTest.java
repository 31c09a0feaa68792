/*
 * Covers taking a catalogue drug into stock. addDrug seeds the catalogue, then the stock-in
 * activity's form is filled. Picking the drug fills in its price, and quantity times price fills
 * in the amount. Submitting stores a drugIO row and the drug's drugRe stock row. The toolbar then
 * opens the stock-in records, built from the intent the click recorded, and their one row must
 * show the batch.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.hubIntent;
import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickDrug;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.immunity.activity.StorageRecordActivity;
import com.garbedor.zzhopen.immunity.activity.VaccineStorageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** 药品入库: a batch of a catalogue drug is taken into stock, and the stock-in records list it. */
@RunWith(RobolectricTestRunner.class)
public class DrugStockInTest {

    @Test
    public void batchIsStockedAndListedInTheRecords() {
        User user = loginOwner("13800000905");
        // The price is given as 1250 cents, so the form should show 12.5 yuan once the drug is
        // picked.
        addDrug(user, "猪瘟疫苗", "1", "1250", "5", "100");

        Activity activity = Robolectric.buildActivity(VaccineStorageActivity.class,
                hubIntent(user, VaccineStorageActivity.class)).setup().get();
        click(activity.findViewById(R.id.metDataVaccineName_vaccineStorage));
        pickDrug(activity, "猪瘟疫苗");
        assertEquals("猪瘟疫苗", ((TextView) activity.findViewById(R.id.metDataVaccineName_vaccineStorage)).getText().toString());
        // the catalogue price in cents comes back in yuan
        assertEquals("12.5", ((TextView) activity.findViewById(R.id.civDataPriceSale_vaccineStorage)).getText().toString());
        ((EditText) activity.findViewById(R.id.civDataBatch_vaccineStorage)).setText("B2024");
        ((TextView) activity.findViewById(R.id.metDataValidityTime_vaccineStorage)).setText("2030-06-30");
        ((TextView) activity.findViewById(R.id.tv_inTime)).setText("2024-05-06");
        ((EditText) activity.findViewById(R.id.civDataQuantity_vaccineStorage)).setText("20");
        // The amount is derived as 12.5 × 20 = 250, printed as 250.0.
        assertEquals("250.0", ((TextView) activity.findViewById(R.id.civDataMoney_vaccineStorage)).getText().toString());
        // filled, each field still says what it holds: its word is seen beside it
        labelBeside(activity.findViewById(R.id.civDataBatch_vaccineStorage), "批号");
        labelBeside(activity.findViewById(R.id.civDataQuantity_vaccineStorage), "数量");
        labelBeside(activity.findViewById(R.id.civDataMoney_vaccineStorage), "金额(元)");
        labelBeside(activity.findViewById(R.id.tv_inTime), "入库日期");
        click(activity.findViewById(R.id.btnInput_vaccineStorage));

        // Polled until the single drugIO row for this stock-in exists on the server.
        waitFor("the stock-in stored", () -> rows(user, "drugIO", "drugIoId").size() == 1);
        JsonObject io = rows(user, "drugIO", "drugIoId").get(0);
        assertEquals("B2024", Store.str(io, "batchNum"));
        assertEquals("20", Store.str(io, "nums"));
        // ioType 0 marks stock coming in; the stock-out test stores 1.
        assertEquals("0", Store.str(io, "ioType"));
        assertEquals("2030-06-30", Store.str(io, "validity"));
        // The drug's stock row holds the 20 taken in, since there was no stock before.
        assertEquals("20", Store.str(rows(user, "drugRe", "drugReId").get(0), "nums"));
        // The drug name field emptying shows the form was reset after the save.
        waitFor("the form emptied", () -> ((TextView) activity.findViewById(R.id.metDataVaccineName_vaccineStorage)).getText().length() == 0);

        // 记录 opens the stock-in records, which list the batch
        click(activity.findViewById(R.id.tv_confirmToolbar));
        // The click only records the intent, so the records activity is built from it by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorageRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(StorageRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_right_record);
        // One row, for the single batch B2024.
        waitFor("the record row", () -> list.getChildCount() == 1);
        assertEquals("猪瘟疫苗", ((TextView) list.getChildAt(0).findViewById(R.id.tv_drugName)).getText().toString());
        assertEquals("B2024", ((TextView) list.getChildAt(0).findViewById(R.id.tvBatchNum)).getText().toString());
        assertEquals("20", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nums)).getText().toString());
    }
}
