/*
 * Tests camera groups and the camera wall under Robolectric on a fixed small screen. The first
 * test adds a group from MonitorGroupNameActivity, renames it by reopening the edit screen as the
 * list would, checks the list, then binds two cameras through the camera service and puts one in
 * the group. It then builds MonitorActivity and scans the child fragments of MonitorFragment, one
 * page per group keyed by its title argument, to map each camera name to its group, check the page
 * counts and labels, and follow a tile to the modify and play screens. The second test checks that
 * a camera still reaches the wall when a recorder row with no channels is stored beside it.
 */
package com.garbedor.zzhopen.piglinkdevice;

import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.click;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.loginOwner;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.open;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.openNext;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.row;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.rows;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.str;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.text;
import static com.garbedor.zzhopen.piglinkdevice.PigLinkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.camera.activity.CameraPlayActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.MonitorGroupNameModifyActivity;
import com.garbedor.zzhopen.piglinkdevice.fragment.MonitorFragment;
import com.garbedor.zzhopen.piglinkdevice.fragment.MonitorItemFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控分组: a camera group is added from the group list, renamed, and listed under its new name; the
 * camera wall then shows each camera under its group, and a tile opens the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraGroupTest {

    @Test
    public void groupIsAddedRenamedAndHoldsItsCameras() {
        User user = loginOwner("13800001619");
        // The intent carries the login token and farm id as extras and is reused for every monitor
        // screen in the test.
        Intent fromMonitor = new Intent().putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId());
        Activity groups = open(MonitorGroupNameActivity.class, fromMonitor);
        RecyclerView list = groups.findViewById(R.id.rvMonitorGroup);
        // With no group stored, the list holds a single child, the add entry.
        waitFor("the add entry", () -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        Activity add = openNext(groups, MonitorGroupNameModifyActivity.class);
        GridView presets = add.findViewById(R.id.gvType);
        presets.performItemClick(null, 10, 10); // 自定义: the name is typed beside its label
        ((android.widget.EditText) add.findViewById(R.id.etTypeName)).setText("大门");
        // With 自定义 picked, the typed name must carry its 分组名称 label.
        com.garbedor.zzhopen.login.StartTestSupport.labelBeside(add.findViewById(R.id.etTypeName), "分组名称");
        click(add.findViewById(R.id.btnCommit));
        // Only a group named 大门 ends the wait, so the typed name is what was stored.
        waitFor("the group stored", () -> rows("cameraType", "cameraTypeId", g -> "大门".equals(str(g, "typeName"))).size() == 1);
        // The first stored group is taken as the one just added.
        JsonObject group = rows("cameraType", "cameraTypeId", g -> true).get(0);

        // as the list opens an existing group
        Activity rename = open(MonitorGroupNameModifyActivity.class, new Intent(fromMonitor)
                .putExtra("id", str(group, "cameraTypeId")).putExtra("name", "大门").putExtra("delete", "1"));
        ((GridView) rename.findViewById(R.id.gvType)).performItemClick(null, 8, 8);
        // The wait below expects the name 保育舍 after committing grid item 8, so that is the preset
        // at that position.
        click(rename.findViewById(R.id.btnCommit));
        waitFor("the group renamed", () -> "保育舍".equals(str(rows("cameraType", "cameraTypeId", g -> true).get(0), "typeName")));

        // The group list is opened anew so it loads the stored, renamed group.
        Activity again = open(MonitorGroupNameActivity.class, fromMonitor);
        RecyclerView list2 = again.findViewById(R.id.rvMonitorGroup);
        // Two children now: the renamed group at the top, ahead of the entry seen alone earlier.
        waitFor("the renamed group listed", () -> list2.getChildCount() == 2);
        assertEquals("保育舍", text(list2.getChildAt(0), R.id.tvMonitorGroupName));

        // two cameras bound by serial (EdtCameraActivity), the first put in 保育舍 (ModifyCameraPresenter)
        String serial = "0123456789ABCDEF0123456789ABCD19";
        CameraService cameras = NetWorkApi.getCameraService();
        // A response code of "0" is treated as success for each binding call.
        assertEquals("0", cameras.bindingCamera(user.getLoginToken(), "0", serial, "产房一", "").blockingFirst().getCode());
        // Replacing D19 with E19 turns the serial ending ABCD19 into one ending ABCE19, a second
        // distinct camera.
        assertEquals("0", cameras.bindingCamera(user.getLoginToken(), "0", serial.replace("D19", "E19"), "大门口", "").blockingFirst().getCode());
        // The group is assigned by the first serial with "01" appended; the later check that 产房一
        // sits under 保育舍 depends on this matching the first camera.
        assertEquals("0", cameras.addCameraTypeForCamera(user.getLoginToken(), user.getPigframId(), str(group, "cameraTypeId"),
                serial + "01").blockingFirst().getCode());
        // visible() attaches the window so the pages lay out their tiles, which the child counts
        // below need.
        MonitorActivity wall = Robolectric.buildActivity(MonitorActivity.class, fromMonitor).setup().visible().get();
        // the wall's icons are drawn with their words, and say them
        for (int icon : new int[] {R.id.ivSet, R.id.ivSetAdd, R.id.ivShowOne, R.id.ivShowTwo, R.id.ivOpenDrawer}) {
            // Each toolbar icon must carry a content description.
            org.junit.Assert.assertNotNull(wall.findViewById(icon).getContentDescription());
        }
        // One-element arrays let the polling lambda hand results out, since a lambda may only
        // capture effectively final locals.
        Map<String, String> groupOf = new HashMap<>();
        View[] tile = {null};
        View[] page = {null};
        // Each poll walks every group page and records the group title of every camera in its
        // adapter data, overwriting earlier entries by name.
        waitFor("the cameras under their groups", () -> {
            for (Fragment f : StartTestSupport.findFragment(wall, MonitorFragment.class).getChildFragmentManager().getFragments()) {
                String title = f.requireArguments().getString("title");
                // A page whose view is not yet created is treated as having no cameras.
                RecyclerView tiles = f.getView() == null ? null : f.getView().findViewById(R.id.rvMonitor);
                for (Object c : tiles == null ? new java.util.ArrayList<>() : ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData()) {
                    groupOf.put(((CameraShot) c).getName(), title);
                }
                // A tile is taken only from the resumed 保育舍 page once it has more than one
                // laid-out child.
                if (tiles != null && "保育舍".equals(title) && f.isResumed() && tiles.getChildCount() > 1) {
                    tile[0] = tiles.getChildAt(0).findViewById(R.id.llContent);
                    page[0] = f.getView();
                }
            }
            // Done once both camera names are mapped to a group and a tile has been found.
            return groupOf.size() == 2 && tile[0] != null;
        });
        assertEquals("保育舍", groupOf.get("产房一"));
        // The camera never assigned to a group is listed under 默认分组.
        assertEquals("默认分组", groupOf.get("大门口"));
        // the group page's counts say what they count: this group's cameras and all of them
        TextView inGroup = page[0].findViewById(R.id.tvGroupCount);
        TextView all = page[0].findViewById(R.id.tvAllCount);
        // 保育舍 holds one of the two bound cameras.
        assertEquals("1", inGroup.getText().toString());
        assertEquals("2", all.getText().toString());
        // The group count's label is the first child of the group count's parent.
        assertEquals("本组摄像头：", ((TextView) ((ViewGroup) inGroup.getParent()).getChildAt(0)).getText().toString());
        ViewGroup counts = (ViewGroup) all.getParent();
        // The total count's label is the sibling just before it in the same parent.
        assertEquals("全部摄像头：", ((TextView) counts.getChildAt(counts.indexOfChild(all) - 1)).getText().toString());
        // a tile's 修改 says it
        assertEquals("修改", ((TextView) tile[0].findViewById(R.id.ivModify)).getText().toString());
        // 修改 opens the camera's form: its group, a picker, is labelled
        click(tile[0].findViewById(R.id.ivModify));
        // openNext builds the screen the modify button started, from the wall, so its labels can
        // be checked.
        Activity modify = openNext(wall, com.garbedor.zzhopen.camera.activity.ModifyCameraActivity.class);
        StartTestSupport.labelBeside(modify.findViewById(R.id.tvMonitorGroupName), "分组：");
        // Tapping the tile itself, not its modify button, must start the play screen.
        click(tile[0]);
        Intent[] play = {null};
        // The assignment inside the condition keeps the started intent so the class name can be
        // asserted after the wait.
        waitFor("the camera opened", () -> (play[0] = shadowOf(wall).getNextStartedActivity()) != null);
        assertEquals(CameraPlayActivity.class.getName(), play[0].getComponent().getClassName());
    }

    @Test
    public void cameraIsShownBesideARecorderWithNoChannels() {
        User user = loginOwner("13800001620");
        Intent fromMonitor = new Intent().putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId());
        // Only one camera is bound for this farm, named 产房一.
        assertEquals("0", NetWorkApi.getCameraService().bindingCamera(user.getLoginToken(), "0", "0123456789ABCDEF0123456789ABCD20",
                "产房一", "").blockingFirst().getCode());
        // a recorder as the back office binds it; its device query finds no channels
        row("camera", "cameraId", "pigfarmId", Long.parseLong(user.getPigframId()), "sequence", "NVR000020", "cameraType", "1",
                "isDel", "0", "cameraName", "录像机");
        // The wall loads after the recorder row exists, so its channel query with no channels
        // happens during this load.
        MonitorActivity wall = Robolectric.buildActivity(MonitorActivity.class, fromMonitor).setup().visible().get();
        // The wait passes as soon as any page's adapter holds the 产房一 camera, whatever group it is
        // under.
        waitFor("the camera on the wall", () -> {
            for (Fragment f : StartTestSupport.findFragment(wall, MonitorFragment.class).getChildFragmentManager().getFragments()) {
                RecyclerView tiles = f.getView() == null ? null : f.getView().findViewById(R.id.rvMonitor);
                for (Object c : tiles == null ? new java.util.ArrayList<>() : ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData()) {
                    if ("产房一".equals(((CameraShot) c).getName())) {
                        return true;
                    }
                }
            }
            // Returning false keeps polling while no page has loaded that camera.
            return false;
        });
    }
}
