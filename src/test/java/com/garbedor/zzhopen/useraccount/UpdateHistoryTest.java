/*
 * Checks the version-history and update screens against versions written straight into the test
 * server's appversion table (key versionId) through publish and version. Each test first logs in
 * with its own number, seeds rows, builds the activity and then polls with
 * AccountTestSupport.waitFor until the screen shows the asynchronous result. The native graphics
 * mode and the fixed 360dp by 640dp xhdpi screen make views really measure text, which the
 * one-line check on the update button relies on. The download test follows
 * DownloadService.isRunning from the click to the download's end.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.source.remote.useraccount.UpdateHistoryBean;
import com.garbedor.zzhopen.useraccount.activity.AppUpdateActivity;
import com.garbedor.zzhopen.useraccount.activity.UpdateHistoryActivity;
import com.google.gson.JsonObject;
import com.vector.update_app.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The version history lists the versions published for the app's channel, newest first; a failed update download does no harm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateHistoryTest {

    @Test
    public void historyShowsTheChannelsVersionsNewestFirst() {
        AccountTestSupport.login("13900000102");
        publish("zzh", "1.0.0", "首个版本", 1_600_000_000_000L);
        publish("zzh", "1.1.0", "修复问题", 1_700_000_000_000L);
        // This row's createTime lies between the two zzh rows, so if the channel were ignored it
        // would sit between them and make three rows.
        publish("other", "9.9.9", "别的渠道", 1_650_000_000_000L);

        UpdateHistoryActivity activity = Robolectric.buildActivity(UpdateHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateHistoryActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvHistory);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits for exactly two rows; a leaked row from the other channel would hold the size at
        // three.
        AccountTestSupport.waitFor("history rows", () -> adapter.getData().size() == 2);

        List<?> rows = adapter.getData();
        // 1.1.0 was created at 1_700_000_000_000 and 1.0.0 at 1_600_000_000_000, so newest first
        // puts 1.1.0 at index 0.
        assertEquals("1.1.0", ((UpdateHistoryBean.ResourcesBean) rows.get(0)).getNewVersion());
        assertEquals("1.0.0", ((UpdateHistoryBean.ResourcesBean) rows.get(1)).getNewVersion());
    }

    /** 检查更新 offers a newer version; its download fails (nothing listens at the package's address) and the app carries on. */
    @Test
    public void failedDownloadLeavesTheAppRunning() {
        AccountTestSupport.login("13900000103");
        // createTime is now, so this is the latest row in the table.
        JsonObject v = version("zzh", "2.0.2.8", "新版本", System.currentTimeMillis());
        v.addProperty("apkFileUrl", "http://127.0.0.1:1/zzh-2.0.2.8.apk");
        // publish has no way to add apkFileUrl, so the row is built with version, extended and
        // inserted here directly.
        TestServer.server().store().table("appversion", "versionId").insert(v);

        Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)).setup();
        // The condition also requires btnCommit, so a dialog of another kind that shows first does
        // not end the wait.
        AccountTestSupport.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnCommit) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The shown version carries a v prefix before the stored newVersion.
        assertEquals("v2.0.2.8", ((TextView) update.findViewById(R.id.tvVersionCode)).getText().toString());
        // the dialog is wide enough for 立即更新 on one line
        TextView commit = update.findViewById(R.id.btnCommit);
        // A positive width means the dialog has been laid out; before that getLineCount would not
        // reflect the real wrapping.
        AccountTestSupport.waitFor("the dialog drawn", () -> commit.getWidth() > 0);
        assertEquals("立即更新", commit.getText().toString());
        assertEquals(1, commit.getLineCount());
        update.findViewById(R.id.btnCommit).performClick();
        // The click must start the download at once, since isRunning is read with no wait in
        // between.
        assertTrue(DownloadService.isRunning);
        AccountTestSupport.waitFor("the download's end", () -> !DownloadService.isRunning);
        // Still showing after the failed download: the dialog is neither closed nor is the app
        // ended by the failure.
        assertTrue(update.isShowing());
    }

    /** 检查更新 offers 2.1 over the installed 2.0.2.7: a newer version with fewer digits is still newer. */
    @Test
    public void newerVersionWithFewerDigitsIsOffered() {
        AccountTestSupport.login("13900000105");
        publish("zzh", "2.1", "新版本", System.currentTimeMillis());

        Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)).setup();
        AccountTestSupport.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvVersionCode) != null);
        assertEquals("v2.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvVersionCode)).getText().toString());
    }

    /**
     * Inserts one version row for channel cname; rows of every channel share the same table.
     */
    private static void publish(String cname, String version, String log, long time) {
        TestServer.server().store().table("appversion", "versionId").insert(version(cname, version, log, time));
    }

    /**
     * Builds a row with the channel, version string, update log and createTime in epoch
     * milliseconds; callers may add fields before inserting it.
     */
    private static JsonObject version(String cname, String version, String log, long time) {
        JsonObject v = new JsonObject();
        v.addProperty("cname", cname);
        v.addProperty("newVersion", version);
        v.addProperty("updateLog", log);
        v.addProperty("createTime", time);
        return v;
    }
}
