/*
 * Checks the finisher entry screen from input to records. It logs in an owner, adds a pen of type
 * 4, fills every field on the input tab and submits. The result is checked four ways: the server's
 * purchase rows, the entry record list read through the service, the pen's stock of the batch, and
 * the record tab of a freshly opened screen. waitFor polling bridges the time between the submit
 * and the stored row.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garbedor.zzhopen.data.source.remote.pigproduction.PorkerInRecordBean;
import com.garbedor.zzhopen.pigproduction.add.activity.PorkerInActivity;
import com.garbedor.zzhopen.pigproduction.add.fragment.PorkerInInputFragment;
import com.garbedor.zzhopen.pigproduction.add.fragment.PorkerInRecordFragment;

/** 肉猪进场: finishers entered into a pen; the entry shows in the entry records and the pen holds them. */
@RunWith(RobolectricTestRunner.class)
public class PorkerInTest {

    /**
     * The entry is 20 heads of batch B417, 80 days old, 1000 total weight and 50 average, all into
     * 育肥舍一.
     */
    @Test
    public void entryIsStoredAndListed() {
        User user = loginOwner("13800000417");
        String pen = addPen(user, "育肥舍一", 4);
        PorkerInActivity activity = screen(PorkerInActivity.class, user);
        View root = findFragment(activity, PorkerInInputFragment.class).requireView();
        fillsDownTo(root.findViewById(R.id.btnCommit), root.findViewById(R.id.tvPigType), root.findViewById(R.id.tvPurchaseType),
                root.findViewById(R.id.tvPigpen), root.findViewById(R.id.etCount), root.findViewById(R.id.etDays),
                root.findViewById(R.id.etBatch), root.findViewById(R.id.etAllWeight), root.findViewById(R.id.etAvgWeight));
        // Each field is set by picking its offered label, so the form is filled the way a user
        // would fill it.
        tapAndPick(root.findViewById(R.id.tvPigType), "育肥");
        tapAndPick(root.findViewById(R.id.tvPurchaseType), "育肥舍");
        tapAndPick(root.findViewById(R.id.tvPigpen), "育肥舍一");
        ((EditText) root.findViewById(R.id.etCount)).setText("20");
        ((EditText) root.findViewById(R.id.etDays)).setText("80");
        ((EditText) root.findViewById(R.id.etBatch)).setText("B417");
        ((EditText) root.findViewById(R.id.etAllWeight)).setText("1000");
        ((EditText) root.findViewById(R.id.etAvgWeight)).setText("50");
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(root.findViewById(R.id.etCount), "头数");
        // The commit uses the click helper rather than performClick.
        click(root.findViewById(R.id.btnCommit));

        // Exactly one row must appear in the purchase table, keyed by purchaseId.
        waitFor("the entry", () -> rows(user, "purchase", "purchaseId").size() == 1);
        // Page "1" of size "20" with the filters left empty, so this farm's only entry must be the
        // single item.
        PorkerInRecordBean list = NetWorkApi.getPigProductionService().getPorkerInRecord(user.getLoginToken(),
                user.getPigframId(), "", "", "", "1", "20").blockingFirst();
        assertEquals(1, list.getResource().size());
        assertEquals(20, list.getResource().get(0).getPigTotal());
        assertEquals("B417", list.getResource().get(0).getBatchNum());
        // The pen's stock for batch B417 equals the 20 heads typed, so the entry added to the pen
        // as well as to the records.
        assertEquals(20, stock(user, pen, "B417"));

        // the record tab of the screen, opened again, shows the entry with its age in days
        PorkerInActivity again = screen(PorkerInActivity.class, user);
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The record fragment's view is looked up after the ViewPager is moved to page 1.
        RecyclerView rv = findFragment(again, PorkerInRecordFragment.class).requireView().findViewById(R.id.rvRightFoot);
        // This waits for the adapter to exist and to hold exactly the one entry.
        waitFor("the record row", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Measuring and laying out give the RecyclerView bounds of 1000 by 2000 so it creates its
        // child views. Without this step getChildAt(0) would find no row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // The first row shows the 80 days typed on the input form.
        assertEquals("80", ((TextView) rv.getChildAt(0).findViewById(R.id.tvPigDays)).getText().toString());
    }
}
