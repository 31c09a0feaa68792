/*
 * Drives the sampling form end to end against the stub server. It seeds an owner with two pens and
 * puts purchased pigs into one. It then fills the form through its pop-ups and checks the stored
 * sample row, followed by the record list's table. Network answers arrive off the main thread, so
 * each step that depends on one goes through waitFor. The record screen is built by hand from the
 * intent the form's toolbar starts, and it reads the same store the form wrote to.
 */
package com.garbedor.zzhopen.immunity;

import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.addPen;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.click;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.findFragment;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.loginOwner;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.pickInPopup;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.rows;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.under;
import static com.garbedor.zzhopen.immunity.ImmunityTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.immunity.SamplingRecordBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.activity.SamplingActivity;
import com.garbedor.zzhopen.immunity.activity.SamplingRecordActivity;
import com.garbedor.zzhopen.immunity.fragment.SamplingFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;

/** 采样: a blood sample of a fattening pen is recorded (age from the pen) and listed in the sampling records. */
@RunWith(RobolectricTestRunner.class)
public class SamplingTest {

    @Test
    public void penSampleIsRecordedAndListed() throws Exception {
        User user = loginOwner("13800000910");
        // Two pens are added so the wait below can tell when the fragment's pen list is fully
        // loaded; only the first one gets pigs.
        String penId = addPen(user, "育肥一舍", 4);
        addPen(user, "保育一舍", 3);
        // the pen holds finishers bought today at 120 days old
        assertEquals("0", NetWorkApi.getPigProductionService().prurChase(user.getLoginToken(), user.getPigframId(), "2", "2",
                penId, "S910", "2400", "120", "100", java.time.LocalDate.now().toString(), "20").blockingFirst().getCode());

        // the 免疫宝 hub opens it with no extras: the screen reads the stored user
        SamplingActivity activity = Robolectric.buildActivity(SamplingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SamplingActivity.class)).setup().get();
        // The form lives in a fragment hosted by the activity, so its views are looked up under
        // the fragment's own view.
        SamplingFragment fragment = findFragment(activity, SamplingFragment.class);
        View form = fragment.requireView();
        // mAllPigpenList is private, so reflection reads it; its size is the only sign the pen
        // request has answered.
        java.lang.reflect.Field pens = SamplingFragment.class.getDeclaredField("mAllPigpenList");
        pens.setAccessible(true);
        waitFor("the farm's pens", () -> {
            try {
                // Both pens must be loaded before the pen pop-up opens. IllegalAccessException is
                // checked, and a BooleanSupplier lambda cannot throw it, so it is rethrown as an
                // AssertionError.
                return ((List<?>) pens.get(fragment)).size() == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        click(form.findViewById(R.id.tvPigType));
        pickInPopup("the pig types", 4);
        // Each pick is confirmed by the label text, so a reordered pop-up fails here rather than
        // later in the stored row.
        assertEquals("育肥猪", ((TextView) form.findViewById(R.id.tvPigType)).getText().toString());
        click(form.findViewById(R.id.tvEarIdOrPigpen));
        pickInPopup("the fattening pens", 0);
        assertEquals("育肥一舍", ((TextView) form.findViewById(R.id.tvEarIdOrPigpen)).getText().toString());
        EditText days = form.findViewById(R.id.etDays);
        // The form fills the day age from the chosen pen on its own, after a request; 120 is the
        // age given in the purchase above.
        waitFor("the pen's age", () -> "120".equals(days.getText().toString()));
        ((EditText) form.findViewById(R.id.etCount)).setText("10");
        click(form.findViewById(R.id.tvSamplingType));
        pickInPopup("the sample types", 0);
        ((TextView) form.findViewById(R.id.tvTime)).setText("2024-05-06");
        ((EditText) form.findViewById(R.id.etNote)).setText("送检");
        click(form.findViewById(R.id.btnSubmit));

        // Submitting saves asynchronously; exactly one row shows the tap stored the sample once.
        waitFor("the sample stored", () -> rows(user, "sample", "sampleId").size() == 1);
        JsonObject sample = rows(user, "sample", "sampleId").get(0);
        // The pig type is stored as a code: 育肥猪, picked above, is kept as "2".
        assertEquals("2", Store.str(sample, "pigType"));
        assertEquals(penId, Store.str(sample, "pigpenId"));
        assertEquals("育肥一舍", Store.str(sample, "pigpenName"));
        assertEquals("120", Store.str(sample, "dayAge"));
        assertEquals("10", Store.str(sample, "counts"));
        assertEquals("血样", Store.str(sample, "sampleType"));
        // The date typed as 2024-05-06 is stored with a midnight time added, and the list below
        // shows it again without the time.
        assertEquals("2024-05-06 00:00:00", Store.str(sample, "sampleTime"));
        assertEquals("送检", Store.str(sample, "notes"));
        // Finishing the form after the save is part of the expected flow before the records are
        // opened.
        waitFor("the form closed", activity::isFinishing);

        // 记录 opens the records
        activity.findViewById(R.id.tv_confirm_toolbar).performClick();
        // Robolectric does not launch started activities; the shadow returns the intent, and the
        // record screen is built from it here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SamplingRecordActivity.class.getName(), started.getComponent().getClassName());
        SamplingRecordActivity records = Robolectric.buildActivity(SamplingRecordActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.rvRightFoot);
        // The adapter is only present once records arrive, so both the adapter and its single row
        // are awaited.
        waitFor("the record listed", () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        SamplingRecordBean.ResourcesBean row =
                (SamplingRecordBean.ResourcesBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("育肥一舍", row.getPigpenName());
        assertEquals("血样", row.getSampleType());
        assertEquals("2024-05-06", row.getSampleTime());
        // each column's title stands over the value bound under it: the head count entered under 头数, no ears under 耳号
        waitFor("the row drawn", () -> list.getChildCount() == 1);
        View table = records.getWindow().getDecorView();
        View cells = list.getChildAt(0);
        // The pen sample has no ear numbers, so 耳号 reads as a dash, while 头数 and 日龄 carry the 10
        // and 120 entered or derived on the form.
        assertEquals("10", under(table, cells, "头数"));
        assertEquals("-", under(table, cells, "耳号"));
        assertEquals("120", under(table, cells, "日龄"));
        assertEquals("育肥猪", under(table, cells, "猪只类型"));
        assertEquals("育肥一舍", under(table, cells, "猪舍"));
        assertEquals("血样", under(table, cells, "样品类型"));
        assertEquals("送检", under(table, cells, "备注"));
    }
}
