package com.garbedor.zzhopen.tplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.FuntionItem;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.tplink.activity.CameraPlayActivity;
import com.garbedor.zzhopen.tplink.activity.ModifyCameraActivity;
import com.garbedor.zzhopen.tplink.activity.MonitorActivity;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CameraEndpoints;

/**
 * For a farm of a company with a TP-Link account, the home grid's 可视化 opens the TP-Link camera
 * wall, which signs in to the farm's TP-Link video server (address and account from the
 * app's server); the video server (VMS stand-in) cannot be reached, so the wall shows no devices. A camera's live
 * view words its sound and full-screen buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @Test
    public void unreachableVideoServerShowsNoDevices() throws Exception {
        User user = StartTestSupport.login("13900000206");
        JsonObject account = new JsonObject();
        account.addProperty("comId", Long.parseLong(user.getComId()));
        // a port of this machine that nothing listens on
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        account.addProperty("baseUrl", "https://127.0.0.1:" + closedPort + "/vms");
        account.addProperty("tumsUser", "farmviewer");
        account.addProperty("tumsPw", "secret");
        account.addProperty("pigfarmIds", user.getPigframId());
        account.addProperty("accessToken", "tok");
        TestServer.server().store().table(CameraEndpoints.TPLINK_ACCOUNT, "tplinkAccountId").insert(account);

        // the home grid's 可视化 entry opens the TP-Link wall once the camera list names the farm a TP-Link one
        Constants.showFragmentPosition = 0;
        MainActivity main = StartTestSupport.startMain().get();
        RecyclerView grid = main.findViewById(R.id.recyFunction_smartpig);
        Intent[] opened = new Intent[1];
        AccountTestSupport.waitFor("the TP-Link wall from 可视化", () -> {
            BaseQuickAdapter adapter = (BaseQuickAdapter) grid.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if ("可视化".equals(((FuntionItem) adapter.getData().get(i)).getTitle())) {
                    adapter.getOnItemClickListener().onItemClick(adapter, null, i);
                    opened[0] = shadowOf(main).getNextStartedActivity();
                }
            }
            return opened[0] != null && MonitorActivity.class.getName().equals(opened[0].getComponent().getClassName());
        });
        Intent intent = opened[0];
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, intent).setup().get();

        View noDevices = activity.findViewById(R.id.llNoDevicesMonitor);
        AccountTestSupport.waitFor("no devices shown", () -> noDevices.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.vpMonitorGroup).getVisibility());
        // the video server named by the stored base address was the one asked
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("127.0.0.1:" + closedPort)));

        // a camera's live view, as a wall tile opens it: the sound and full-screen buttons say what they do
        CameraInfoBean camera = new CameraInfoBean();
        camera.setDevId("1");
        camera.setDeviceName("产房一");
        Intent live = new Intent().putExtra("name", camera.getDeviceName()).putExtra("mCameraInfo", camera);
        CameraPlayActivity player = Robolectric.buildActivity(CameraPlayActivity.class, live).setup().get();
        assertEquals("声音", wordOf(player.findViewById(R.id.realplay_sound_ly)));
        assertEquals("全屏", wordOf(player.findViewById(R.id.llFullScreen)));
    }

    @Test
    public void failedCameraRenameIsTold() {
        User user = StartTestSupport.login("13937024001");
        CameraInfoBean camera = new CameraInfoBean();
        camera.setDevId("1");
        camera.setDeviceName("产房一");
        camera.setEthernet("0123456789AB");
        camera.setGroupType("0");
        camera.setGroupName("默认分组");
        // as a wall tile's 修改 opens the form
        Intent intent = new Intent().putExtra("mCameraInfo", camera)
                .putExtra("loginToken", user.getLoginToken()).putExtra("pigfarmId", user.getPigframId());
        ModifyCameraActivity modify = Robolectric.buildActivity(ModifyCameraActivity.class, intent).setup().get();
        ((EditText) modify.findViewById(R.id.modifyedt_name)).setText("产房二");
        modify.findViewById(R.id.modifytv_sub).performClick();
        AccountTestSupport.waitFor("the form closed", modify::isFinishing);
        // the video server (VMS stand-in) cannot be reached, so the rename failed, and the user is told
        assertEquals("摄像头名修改失败", ShadowToast.getTextOfLatestToast());
    }

    /** The words a control shows: the texts of its text views. */
    private static String wordOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder words = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                words.append(wordOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return words.toString();
    }
}
