/*
 * Checks the new-breeding-pig form under Robolectric along two paths: a single sow typed in field
 * by field, and three boars whose ear numbers come from the ear-number builder. Choice fields are
 * set with the support helper's pick and free fields by setText. The submit button sends the pig
 * to the in-process server, and the stored ap_piginfo rows are then read back with rows and
 * compared field by field. The first test also turns the ViewPager to the record tab and waits for
 * the server's list to reach the adapter.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.addPen;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.click;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.findFragment;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.loginOwner;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.open;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.pick;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.rows;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.main.activity.EarIdBuilderActivity;
import com.garbedor.zzhopen.newpigproduction.activity.BreedingPigActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.EarIdBuilderFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.BreedingPigInputFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.BreedingPigRecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** 新增种猪: a sow entered on the input tab is stored and listed on the record tab. */
@RunWith(RobolectricTestRunner.class)
public class BreedingPigTest {

    @Test
    public void sowIsStoredAndListed() {
        User user = loginOwner("13800000401");
        String pen = addPen(user, "配怀一舍", 0);
        // Passing null opens the activity without intent extras, and the input fragment is the one
        // checked.
        BreedingPigActivity activity = open(BreedingPigActivity.class, null);
        View root = findFragment(activity, BreedingPigInputFragment.class).requireView();

        // pick chooses the named entry from the field's chooser, so each choice must exist, such
        // as the pen added above.
        pick(root.findViewById(R.id.tvPigType), "母猪");
        ((EditText) root.findViewById(R.id.etEarId)).setText("S401");
        pick(root.findViewById(R.id.tvVariety), "大白");
        pick(root.findViewById(R.id.tvStrain), "丹系");
        ((TextView) root.findViewById(R.id.tvBirthTime)).setText("2023-02-01");
        pick(root.findViewById(R.id.tvSource), "外购");
        ((EditText) root.findViewById(R.id.etParity)).setText("2");
        pick(root.findViewById(R.id.tvStatus), "空怀");
        pick(root.findViewById(R.id.tvEmptyType), "断奶");
        pick(root.findViewById(R.id.tvPigpen), "配怀一舍");
        click(root.findViewById(R.id.btnSubmit));

        // Submission finishes asynchronously, so the server table is polled first and then read
        // once more for the assertions.
        waitFor("the stored sow", () -> !rows(user, "ap_piginfo", r -> true).isEmpty());
        List<JsonObject> pigs = rows(user, "ap_piginfo", r -> true);
        assertEquals(1, pigs.size());
        JsonObject pig = pigs.get(0);
        assertEquals("S401", pig.get("earNum").getAsString());
        // For 母猪 with status 空怀 the stored codes are pigType 0 and state 0, against the 1 and 5
        // the boar test below expects.
        assertEquals(0, pig.get("pigType").getAsInt());
        assertEquals(0, pig.get("state").getAsInt());
        // Parity typed as the text "2" is stored as the number 2.
        assertEquals(2, pig.get("parity").getAsInt());
        assertEquals("大白", pig.get("breed").getAsString());
        assertEquals("丹系", pig.get("strain").getAsString());
        assertEquals("断奶", pig.get("emptyType").getAsString());
        assertEquals(pen, pig.get("pigpenId").getAsString());
        // the form is emptied for the next pig
        waitFor("the form cleared", () -> ((TextView) root.findViewById(R.id.tvPigpen)).getText().length() == 0);

        // the record tab reads it back from the server
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The record fragment loads its list from the server after the page switch, and the
        // adapter can still be null at the first poll, hence the null check.
        RecyclerView list = findFragment(activity, BreedingPigRecordFragment.class).requireView().findViewById(R.id.rvRecord);
        waitFor("the record row", () -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
    }

    /** Ear numbers made on the ear-number builder (耳号生成器) come back to the form; each becomes a pig. */
    @Test
    public void builtEarNumbersEachBecomeAPig() {
        // The boar pen must exist so that pick can choose 公猪舍 later.
        User user = loginOwner("13800000402");
        addPen(user, "公猪舍", 1);
        BreedingPigActivity activity = open(BreedingPigActivity.class, null);
        View root = findFragment(activity, BreedingPigInputFragment.class).requireView();

        // The builder is started for a result, and the shadow records the intent instead of
        // running it.
        click(root.findViewById(R.id.ivEarIdBuilder));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EarIdBuilderActivity.class.getName(), asked.intent.getComponent().getClassName());
        EarIdBuilderActivity builder = Robolectric.buildActivity(EarIdBuilderActivity.class, asked.intent).setup().get();
        View b = findFragment(builder, EarIdBuilderFragment.class).requireView();
        ((EditText) b.findViewById(R.id.etStartNum)).setText("001");
        ((EditText) b.findViewById(R.id.etCount)).setText("3");
        labelBeside(b.findViewById(R.id.etCount), "数量");
        ((EditText) b.findViewById(R.id.etStart)).setText("Y");
        // With prefix Y, start 001 and count 3, the builder yields Y001, Y002 and Y003, keeping
        // the three-digit width, as the assertion below checks.
        click(b.findViewById(R.id.btnCommit));
        // 101 is the builder's result code, and receiveResult delivers the builder's result intent
        // to the form, because Robolectric does not pass results back on its own.
        assertEquals(101, shadowOf(builder).getResultCode());
        shadowOf(activity).receiveResult(asked.intent, 101, shadowOf(builder).getResultIntent());
        // Runs pending main-thread work so the form applies the returned numbers before its field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Y001,Y002,Y003", ((EditText) root.findViewById(R.id.etEarId)).getText().toString());

        pick(root.findViewById(R.id.tvPigType), "公猪");
        pick(root.findViewById(R.id.tvVariety), "杜洛克");
        pick(root.findViewById(R.id.tvStrain), "美系");
        ((TextView) root.findViewById(R.id.tvBirthTime)).setText("2023-02-01");
        pick(root.findViewById(R.id.tvSource), "自留");
        pick(root.findViewById(R.id.tvPigpen), "公猪舍");
        // One submit with the comma-joined list yields one stored row per ear number.
        click(root.findViewById(R.id.btnSubmit));

        waitFor("three boars", () -> rows(user, "ap_piginfo", r -> true).size() == 3);
        for (JsonObject pig : rows(user, "ap_piginfo", r -> true)) {
            assertEquals(1, pig.get("pigType").getAsInt());
            // Each boar is stored with state 5 and parity 0, although no status or parity was
            // entered on the form.
            assertEquals(5, pig.get("state").getAsInt());
            assertEquals(0, pig.get("parity").getAsInt());
        }
    }
}
