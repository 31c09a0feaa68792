package com.garbedor.zzhopen.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.camera.activity.CameraPlayActivity;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A camera tile opens the live view; the camera cloud (EZVIZ stand-in) cannot reach the
 * device, so the screen says the camera is offline and confirming closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPlayTest {

    @Test
    public void unreachableCameraIsReportedOffline() {
        // as the bio-security camera tile (piglinkdevice MonitorFragment) opens it
        CameraShot camera = new CameraShot();
        camera.setCameraId("3");
        camera.setName("产房一");
        camera.setSequence("D12345678");
        camera.setChannelNo(1);
        camera.setAuthCode("ABCDEF");
        camera.setCameraType("ys");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPlayActivity.class);
        intent.putExtra("mCameraInfo", camera);
        CameraPlayActivity activity = Robolectric.buildActivity(CameraPlayActivity.class, intent).setup().get();
        // capture, talk and quality each carry their word
        for (int control : new int[] {R.id.realplay_previously_btn_ly, R.id.realplay_talk_btn_ly, R.id.realplay_quality_lin}) {
            assertTrue(wordOf(activity.findViewById(control)).length() > 0);
        }
        // 录像 keeps its word in its own slot, apart from the recording banner the code hides, and 全屏 says what it does
        assertEquals("录像", wordOf((android.view.View) activity.findViewById(R.id.realplay_video_start_btn).getParent()));
        assertEquals("全屏", wordOf(activity.findViewById(R.id.fullscreen_button)));
        // a tap on 声音 reaches the screen's click handler: the sound turns over and its picture with it
        android.widget.ImageView sound = activity.findViewById(R.id.realplay_full_sound_btn);
        boolean open = com.videogo.util.LocalInfo.getInstance().isSoundOpen();
        activity.findViewById(R.id.realplay_full_sound_ly).performClick();
        assertEquals(open ? R.mipmap.novoice_press : R.mipmap.voiceon_press,
                org.robolectric.Shadows.shadowOf(sound.getDrawable()).getCreatedFromResId());

        AccountTestSupport.waitFor("offline dialog", () -> "摄像头不在线".equals(shownTitle()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** The words a control shows: the text of its first text child that has one. */
    private static String wordOf(android.view.View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String w = wordOf(((android.view.ViewGroup) v).getChildAt(i));
                if (!w.isEmpty()) {
                    return w;
                }
            }
        }
        return "";
    }

    /** The title of the dialog shown last, if it is showing and has one. */
    private static String shownTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || !(d.findViewById(R.id.tvTitle) instanceof TextView)) {
            return null;
        }
        return ((TextView) d.findViewById(R.id.tvTitle)).getText().toString();
    }
}
