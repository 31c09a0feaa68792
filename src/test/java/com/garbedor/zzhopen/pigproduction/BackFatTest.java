/*
 * Drives the backfat screens end to end. A sow is placed in a pen, mated through the production
 * service and measured three times on BackFatMeasureFragment's form. Her farrowing and weaning are
 * recorded between the measurements. The row count in the backfat table is checked after each
 * submission, so the next form is filled only once the previous record is stored. The list screen
 * is then checked through its adapter data and through its drawn cells, each found under its
 * column title by screen position. A tap on the newest row opens the details screen, grouped by
 * cycle.
 */
package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatDetailsListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackfatDetailsListActivity;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackFatMeasureActivity;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackfatListActivity;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackFatMeasureFragment;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackfatDetailsListFragment;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackfatListFragment;
import com.garbedor.zzhopen.report.ReportTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 背膘测定: a mated sow's backfat measured on the single-sow form while pregnant, after farrowing and at weaning, listed in
 * the backfat records under their column titles, and her details by cycle on a tap of a row.
 */
@RunWith(RobolectricTestRunner.class)
public class BackFatTest {

    @Test
    public void measurementIsStoredAndListed() {
        User user = loginOwner("13800000419");
        String pen = addPen(user, "妊娠舍一", 1);
        addPig(user, "S419", pen, 0);
        // mated on the several-sow form, which sends the day alone
        assertEquals("0", NetWorkApi.getPigProductionService().inputMatingByStr(user.getLoginToken(), user.getPigframId(),
                "[{\"earNum\":\"S419\",\"boarNum\":\"B1\",\"pigpenId\":\"" + pen + "\",\"nowDate\":\"2024-05-06\"}]")
                .blockingFirst().getCode());
        // measured while pregnant, then two days after her farrowing and on her weaning day (the usual times)
        measure(user, "S419", "14.5", "2024-06-01");
        // rows() reads the server's backfat table; waiting for each count keeps the three
        // submissions in order.
        waitFor("the measurement", () -> rows(user, "backfat", "backfatRecordId").size() == 1);
        JsonObject row = rows(user, "backfat", "backfatRecordId").get(0);
        // fatThick keeps the text entered, decimal and all.
        assertEquals("14.5", row.get("fatThick").getAsString());
        // The form has no pen field, so the stored pen name has to come from the sow's own pen.
        assertEquals("妊娠舍一", row.get("pigpenName").getAsString());
        // Farrowing is on 2024-08-28, two days before the next measurement.
        ReportTestSupport.farrow(user, "S419", "2024-08-28", 10, 1, 0);
        measure(user, "S419", "18", "2024-08-30");
        waitFor("the measurement after farrowing", () -> rows(user, "backfat", "backfatRecordId").size() == 2);
        // A second pen is created for the sow to be weaned into.
        String empty = addPen(user, "空怀舍一", 0);
        ReportTestSupport.wean(user, "S419", empty, "2024-09-18");
        measure(user, "S419", "12", "2024-09-18");
        waitFor("the measurements", () -> rows(user, "backfat", "backfatRecordId").size() == 3);

        // the records, newest first, as a table: each row under the column titles, with the sow's state and its days then
        BackfatListActivity list = screen(BackfatListActivity.class, user);
        View listRoot = findFragment(list, BackfatListFragment.class).requireView();
        RecyclerView rv = findRecyclerWithRows(listRoot);
        // One row per measurement, newest first, so the measurement taken while pregnant is at
        // index 2.
        List<?> rows = listRows(rv, 3);
        BackfatListBean.ResourceBean shown = (BackfatListBean.ResourceBean) rows.get(2);
        assertEquals("S419", shown.getEarNum());
        assertEquals("14.5", shown.getFatThick());
        assertEquals(1, ((BackfatListBean.ResourceBean) rows.get(1)).getDaysType());
        // The cells below are compared by screen position, so the list must be laid out before
        // they are read.
        settle();
        assertEquals("空怀", cell(listRoot, rv, 0, R.id.tvPigStatus, "状态"));
        // The event day counts as day 1: weaning on 2024-09-18 and measuring the same day gives
        // 1天.
        assertEquals("1天", cell(listRoot, rv, 0, R.id.tvPigDay, "天数"));
        // Farrowing on 08-28 and measuring on 08-30 gives 28, 29, 30, so 3天.
        assertEquals("3天", cell(listRoot, rv, 1, R.id.tvPigDay, "天数"));
        assertEquals("妊娠", cell(listRoot, rv, 2, R.id.tvPigStatus, "状态"));
        // From mating on 05-06 to 06-01 is 26 days, plus the mating day itself, so 27天.
        assertEquals("27天", cell(listRoot, rv, 2, R.id.tvPigDay, "天数"));
        assertEquals("S419", cell(listRoot, rv, 0, R.id.tvPigEarId, "耳号"));
        // The list adds the mm unit to the value entered as 12.
        assertEquals("12mm", cell(listRoot, rv, 0, R.id.item_tv_value, "背膘"));

        // a tap on the row opens the sow's details: by parity, her cycle's mating, farrowing and weaning, and the
        // measurements in whole millimetres with their days
        click(rv.getChildAt(0));
        // The details screen is rebuilt from the started intent, so it receives exactly the extras
        // the list passed on.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BackfatDetailsListActivity.class.getName(), next.getComponent().getClassName());
        BackfatDetailsListActivity details = Robolectric.buildActivity(BackfatDetailsListActivity.class, next).setup().get();
        View detailsRoot = findFragment(details, BackfatDetailsListFragment.class).requireView();
        assertEquals("S419", ((TextView) detailsRoot.findViewById(R.id.tv_earid)).getText().toString());
        RecyclerView groups = detailsRoot.findViewById(R.id.rvBackfatDetailsList);
        List<?> cycles = listRows(groups, 2);
        BackfatDetailsListBean.ResourceBean group = (BackfatDetailsListBean.ResourceBean) cycles.get(0);
        // The first group is parity 1, the cycle that holds the farrowing and the weaning.
        assertEquals(1, group.getParity());
        // The mating day was sent without a time, so it is stored at midnight.
        assertEquals("2024-05-06 00:00:00", group.getBreedTime());
        // The measurements after farrowing and at weaning fall in this cycle; the pregnant one
        // sits in the second group.
        assertEquals(2, group.getBackfatRecordList().size());
        assertEquals(18, group.getBackfatRecordList().get(1).getFatThick());
        assertEquals("2024-05-06 00:00:00", ((BackfatDetailsListBean.ResourceBean) cycles.get(1)).getBreedTime());
        // 14.5 comes back as 15: the details hold whole millimetres, with the half rounded up.
        assertEquals(15, ((BackfatDetailsListBean.ResourceBean) cycles.get(1)).getBackfatRecordList().get(0).getFatThick());
        settle();
        View first = groups.getChildAt(0);
        // The details labels show dates without dashes.
        assertEquals("配种20240506", ((TextView) first.findViewById(R.id.tv_time_breeding)).getText().toString());
        assertEquals("分娩20240828", ((TextView) first.findViewById(R.id.tv_time_delivery)).getText().toString());
        assertEquals("断奶20240918", ((TextView) first.findViewById(R.id.tv_time_weaning)).getText().toString());
        RecyclerView measured = first.findViewById(R.id.rvBackFatDetailList);
        // Detail rows show the bare day number, without the 天 the list adds.
        assertEquals("1", ((TextView) measured.getChildAt(0).findViewById(R.id.tvPigDay)).getText().toString());
        assertEquals("3", ((TextView) measured.getChildAt(1).findViewById(R.id.tvPigDay)).getText().toString());
    }

    /** The single-sow form: ear, backfat, the day picked, the operator, 提交. */
    private static void measure(User user, String ear, String mm, String day) {
        // Each call opens a fresh form, so values from an earlier measurement cannot carry over.
        BackFatMeasureActivity activity = screen(BackFatMeasureActivity.class, user);
        View root = findFragment(activity, BackFatMeasureFragment.class).requireView();
        ((EditText) root.findViewById(R.id.etEarIdMeasure)).setText(ear);
        ((EditText) root.findViewById(R.id.etBackFatMeasure)).setText(mm);
        ((TextView) root.findViewById(R.id.tvMeasureTime)).setText(day);
        ((EditText) root.findViewById(R.id.etMeasureMan)).setText("张三");
        // The commit sends the values set on the views just above.
        click(root.findViewById(R.id.btnCommit));
    }

    /** The text of a row's cell, checking that the cell stands right under the column titled title. */
    private static String cell(View screen, RecyclerView list, int row, int id, String title) {
        // getChildAt counts drawn children, which match adapter positions only while the list is
        // at its top.
        View value = list.getChildAt(row).findViewById(id);
        // The header is found by its text among views that have no id.
        View head = titled(screen, title);
        assertTrue("no column titled " + title, head != null && head.isShown());
        int[] v = new int[2], h = new int[2];
        value.getLocationOnScreen(v);
        head.getLocationOnScreen(h);
        // The same left edge and width put the cell exactly in its title's column, and the title
        // must sit higher on the screen.
        assertEquals(title + " above its cells", h[0], v[0]);
        assertEquals(head.getWidth(), value.getWidth());
        assertTrue(h[1] < v[1]);
        return ((TextView) value).getText().toString();
    }

    private static View titled(View v, String text) {
        // Only views without an id count as titles, so a data cell showing the same text is not
        // taken for a header.
        if (v instanceof TextView && v.getId() == View.NO_ID && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first search in child order, returning the first match found.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = titled(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null when no view in the subtree matches, which makes cell() fail with the title named.
        return null;
    }
}
