/*
 * Checks the sow list and a sow's detail screen under Robolectric. A sow and a boar are seeded
 * through the support helpers, and a mating is inserted directly through the production API
 * service. The sow list is then opened and its single row is clicked through the adapter's
 * listener. The resulting intent is built into SowPigInfoActivity, and its file and breeding
 * fragments are checked once their loads finish.
 */
package com.garbedor.zzhopen.newpigproduction;

import static com.garbedor.zzhopen.login.StartTestSupport.labelBeside;
import static com.garbedor.zzhopen.newpigproduction.NewPigTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import com.garbedor.zzhopen.newpigproduction.activity.WeaningActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.newpigproduction.activity.SowActivity;
import com.garbedor.zzhopen.newpigproduction.activity.SowPigInfoActivity;
import com.garbedor.zzhopen.newpigproduction.fragment.SowFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SowPigBreedingFragment;
import com.garbedor.zzhopen.newpigproduction.fragment.SowPigFileFragment;
import java.util.HashMap;
import java.util.Map;

/** 母猪: the 猪生产 tab's count card opens the sow list; a row opens the sow's file and her breeding records. */
@RunWith(RobolectricTestRunner.class)
public class BreedingHerdTest {

    @Test
    public void sowListOpensHerFile() {
        User user = loginOwner("13800000201");
        // addPen returns the new pen's id, which both pigs and the mating record refer to.
        String pen = addPen(user, "配怀舍", 0);
        // The arguments follow the other tests here: ear number, pig type (0 sow, 1 boar), state,
        // pen id and pen name.
        addPig(user, "S201", 0, 0, pen, "配怀舍");
        addPig(user, "B201", 1, 5, pen, "配怀舍");
        Map<String, String> m = new HashMap<>();
        m.put("pigfarmId", user.getPigframId());
        m.put("earNum", "S201");
        m.put("frontStatus", "断奶");
        // The boar number is written in the pipe-separated form the boar picker returns, the same
        // |B…||| shape BreedingTest stores.
        m.put("boarNum", "|B201|||");
        m.put("breedNum", "202401");
        m.put("pigpenId", pen);
        m.put("pigpenName", "配怀舍");
        // breedTime is today's date with a zero time appended.
        m.put("breedTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 00:00:00");
        // The call blocks until the server answers, so the mating exists before any screen loads,
        // and code "0" marks the insert as accepted.
        assertEquals("0", NetWorkApi.getNewPigProductionService().insertBreedInfo(user.getLoginToken(), m).blockingFirst().getCode());

        SowActivity activity = open(SowActivity.class, new Intent().putExtra("num", "1"));
        androidx.recyclerview.widget.RecyclerView list =
                findFragment(activity, SowFragment.class).requireView().findViewById(R.id.rvRecord);
        // only the sow is listed (the boar is no sow)
        waitFor("the sow row", () -> shown(list) == 1);
        titleAboveDetails(list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Invokes the registered row listener directly for position 0, the only row, instead of
        // tapping a view.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SowPigInfoActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the chosen sow's ear number under the num extra.
        assertEquals("S201", next.getStringExtra("num"));

        SowPigInfoActivity info = Robolectric.buildActivity(SowPigInfoActivity.class, next).setup().get();
        View file = findFragment(info, SowPigFileFragment.class).requireView();
        waitFor("the sow's file", () -> "S201".equals(((TextView) file.findViewById(R.id.tvEarId)).getText().toString()));
        assertEquals("长白", ((TextView) file.findViewById(R.id.tvVariety)).getText().toString());
        // labelBeside checks that the 品种 label still sits beside the breed value once it is
        // filled.
        labelBeside(file.findViewById(R.id.tvVariety), "品种");
        androidx.recyclerview.widget.RecyclerView breeding =
                findFragment(info, SowPigBreedingFragment.class).requireView().findViewById(R.id.rvRecord);
        waitFor("her mating in the breeding records", () -> shown(breeding) >= 1);
        // the mating's circle shows her parity (1)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((TextView) breeding.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSort)).getText().toString());
    }
}
