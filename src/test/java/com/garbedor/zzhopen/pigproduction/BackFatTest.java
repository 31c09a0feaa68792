package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;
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
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** P19 背膘测定: a mated sow's backfat measured on the single-sow form, listed in the backfat records, and her details. */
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
        BackFatMeasureActivity activity = screen(BackFatMeasureActivity.class, user);
        View root = findFragment(activity, BackFatMeasureFragment.class).requireView();
        ((EditText) root.findViewById(R.id.etEarIdMeasure)).setText("S419");
        ((EditText) root.findViewById(R.id.etBackFatMeasure)).setText("14.5");
        ((EditText) root.findViewById(R.id.etMeasureMan)).setText("张三");
        click(root.findViewById(R.id.btnCommit));

        waitFor("the measurement", () -> rows(user, "backfat", "backfatRecordId").size() == 1);
        JsonObject row = rows(user, "backfat", "backfatRecordId").get(0);
        assertEquals("14.5", row.get("fatThick").getAsString());
        assertEquals("妊娠舍一", row.get("pigpenName").getAsString());

        BackfatListActivity list = screen(BackfatListActivity.class, user);
        RecyclerView rv = findRecyclerWithRows(findFragment(list, BackfatListFragment.class).requireView());
        List<?> rows = listRows(rv, 1);
        BackfatListBean.ResourceBean shown = (BackfatListBean.ResourceBean) rows.get(0);
        assertEquals("S419", shown.getEarNum());
        assertEquals("14.5", shown.getFatThick());

        // a tap opens the sow's details: her cycle's mating and the measurement in whole millimetres
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, rv.getChildAt(0).findViewById(R.id.item_lin_main), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        BackfatDetailsListActivity details = Robolectric.buildActivity(BackfatDetailsListActivity.class, next).setup().get();
        RecyclerView groups = findFragment(details, BackfatDetailsListFragment.class).requireView().findViewById(R.id.rvBackfatDetailsList);
        BackfatDetailsListBean.ResourceBean group = (BackfatDetailsListBean.ResourceBean) listRows(groups, 1).get(0);
        assertEquals("2024-05-06 00:00:00", group.getBreedTime());
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        assertEquals("配种20240506", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_time_breeding)).getText().toString());
        assertEquals(15, group.getBackfatRecordList().get(0).getFatThick());
    }
}
