package com.garbedor.zzhopen.pigproduction;

import static com.garbedor.zzhopen.pigproduction.PigProductionTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListBean;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackFatMeasureActivity;
import com.garbedor.zzhopen.pigproduction.backfat.activity.BackfatListActivity;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackFatMeasureFragment;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackfatListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** P19 背膘测定: one sow's backfat measured on the single-sow form, then listed in the backfat records. */
@RunWith(RobolectricTestRunner.class)
public class BackFatTest {

    @Test
    public void measurementIsStoredAndListed() {
        User user = loginOwner("13800000419");
        String pen = addPen(user, "妊娠舍一", 1);
        addPig(user, "S419", pen, 0);
        BackFatMeasureActivity activity = screen(BackFatMeasureActivity.class, user);
        View root = findFragment(activity, BackFatMeasureFragment.class).requireView();
        ((EditText) root.findViewById(R.id.etEarIdMeasure)).setText("S419");
        ((EditText) root.findViewById(R.id.etBackFatMeasure)).setText("18");
        ((EditText) root.findViewById(R.id.etMeasureMan)).setText("张三");
        click(root.findViewById(R.id.btnCommit));

        waitFor("the measurement", () -> rows(user, "backfat", "backfatRecordId").size() == 1);
        JsonObject row = rows(user, "backfat", "backfatRecordId").get(0);
        assertEquals("18", row.get("fatThick").getAsString());
        assertEquals("妊娠舍一", row.get("pigpenName").getAsString());

        BackfatListActivity list = screen(BackfatListActivity.class, user);
        RecyclerView rv = findRecyclerWithRows(findFragment(list, BackfatListFragment.class).requireView());
        List<?> rows = listRows(rv, 1);
        BackfatListBean.ResourceBean shown = (BackfatListBean.ResourceBean) rows.get(0);
        assertEquals("S419", shown.getEarNum());
        assertEquals("18", shown.getFatThick());
    }
}
