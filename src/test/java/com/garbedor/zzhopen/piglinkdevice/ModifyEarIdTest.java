/*
 * Writes one ear-temperature record under the old tag number and hosts the renumbering fragment in
 * a plain AppCompatActivity whose extras carry the login token and farm id. It fills in the old
 * number, the new number and the day count, then taps the modify view. The test then checks that
 * one earNumChange row holds the new number and that the written record now carries it too.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.piglinkdevice.fragment.ModifyIdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 耳标ID修改: the tag the handheld reader read is renumbered; the pig's ear-temperature records follow the new number. */
@RunWith(RobolectricTestRunner.class)
public class ModifyEarIdTest {

    @Test
    public void earTagIsRenumbered() {
        User user = loginOwner("13800001620");
        // The farm id is parsed to a long for the pigfarmId column.
        long farm = Long.parseLong(user.getPigframId());
        // The record's earNum equals the old number typed below, so this is the record that must
        // follow the renumbering.
        row("earTempRecord", "id", "pigfarmId", farm, "earNum", "OLD-1620", "earTemp", "38.6", "getTime", "2024-05-01 08:00:00");

        // the fragment has no screen of its own: hosted as the 猪物联 screen would, with the grid's extras
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class, new Intent()
                .putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId())).setup().get();
        ModifyIdFragment fragment = ModifyIdFragment.newInstance();
        // commitNow adds the fragment synchronously, so requireView on the next line finds a
        // created view; after a plain commit it could still throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        // the number the reader read off the tag
        ((TextView) root.findViewById(R.id.tv_oldEarId)).setText("OLD-1620");
        ((EditText) root.findViewById(R.id.edt_NewEarId)).setText("NEW-1620");
        ((EditText) root.findViewById(R.id.edt_pig_day)).setText("120");
        // The modify view is tapped only after all three fields are filled.
        click(root.findViewById(R.id.tv_modify));

        // One earNumChange row marks the change as stored.
        waitFor("the change stored", () -> rows("earNumChange", "id", c -> true).size() == 1);
        assertEquals("NEW-1620", str(rows("earNumChange", "id", c -> true).get(0), "earNumNew"));
        // The written record now carries the new number in earNum.
        assertEquals("NEW-1620", str(rows("earTempRecord", "id", x -> true).get(0), "earNum"));
    }
}
