/*
 * Robolectric tests for three camera screens. The first adds a camera by serial, name and note,
 * then checks the stub server's camera table and the screen started next. The second passes a
 * Wi-Fi password on to the binding screen and checks its animation. The third opens the camera
 * info screen with no intent and checks the words on its controls and popups. Where one screen
 * starts another, the started intent is read from the shadow and used to build the next screen, so
 * its extras carry over.
 */
package com.garbedor.zzhopen.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.camera.activity.BindCameraActivity;
import com.garbedor.zzhopen.camera.activity.CameraListActivity;
import com.garbedor.zzhopen.camera.activity.CameraWifiActivity;
import com.garbedor.zzhopen.camera.activity.EdtCameraActivity;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.login.StartTestSupport;
import com.garbedor.zzhopen.useraccount.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * A camera added by its serial, with a name and a note, is bound to the user's farm; the list follows. The Wi-Fi
 * set-up hands on to the binding screen, and the camera's info screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EdtCameraTest {

    /**
     * A 32-character serial, used both as the camera's sequence and as the key the stored row is
     * looked up by.
     */
    private static final String SERIAL = "0123456789ABCDEF0123456789ABCDEF";

    @Test
    public void cameraAddedBySerialJoinsTheFarm() {
        User user = StartTestSupport.login("13900000208");
        // as the camera list's 添加 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EdtCameraActivity.class);
        intent.putExtra("loginToken", user.getLoginToken());
        EdtCameraActivity activity = Robolectric.buildActivity(EdtCameraActivity.class, intent).setup().get();
        // Runs what the screen posted during setup before any field is filled in.
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edt_id)).setText(SERIAL);
        ((EditText) activity.findViewById(R.id.edt_name)).setText("产房一");
        ((EditText) activity.findViewById(R.id.edt_notes)).setText("产房东侧");
        // The wait below treats the screen finishing as the sign that the request has been
        // answered.
        activity.findViewById(R.id.tv_sub).performClick();
        ShadowLooper.idleMainLooper();

        AccountTestSupport.waitFor("camera bound", () -> activity.isFinishing());
        // Exactly one row may carry the serial, so a duplicate insert from one submit fails the
        // count.
        List<JsonObject> cams = TestServer.server().store().table("camera", "cameraId")
                .find(c -> SERIAL.equals(Store.str(c, "sequence")));
        assertEquals(1, cams.size());
        JsonObject cam = cams.get(0);
        // The farm is the logged-in user's, although the intent carried only the token.
        assertEquals(user.getPigframId(), Store.str(cam, "pigfarmId"));
        assertEquals("产房一", Store.str(cam, "cameraName"));
        assertEquals("产房东侧", Store.str(cam, "notes"));
        assertEquals("0", Store.str(cam, "isDel"));
        // Besides finishing, the screen must have started the camera list.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wifiSetUpShowsTheBindingAnimation() {
        User user = StartTestSupport.login("13900000209");
        CameraBean.ResourceBean camera = new CameraBean.ResourceBean();
        // Only the serial is set on the camera info passed to the Wi-Fi screen.
        camera.setSequence(SERIAL);
        // as SeriesNumSearchFragment opens it once the serial is found
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraWifiActivity.class)
                .putExtra("mCameraInfo", camera).putExtra("loginToken", user.getLoginToken());
        CameraWifiActivity wifi = Robolectric.buildActivity(CameraWifiActivity.class, intent).setup().get();
        ((EditText) wifi.findViewById(R.id.edt_pwd)).setText("pw123456");
        StartTestSupport.click(wifi.findViewById(R.id.tv_sub));

        // The Wi-Fi screen's next started intent must name the binding screen, and that same
        // intent builds it.
        Intent next = shadowOf(wifi).getNextStartedActivity();
        assertEquals(BindCameraActivity.class.getName(), next.getComponent().getClassName());
        BindCameraActivity bind = Robolectric.buildActivity(BindCameraActivity.class, next).setup().get();
        ImageView picture = bind.findViewById(R.id.iv_camrea);
        // The cast fails if the background is any other kind of drawable, and the frame count must
        // be exactly 101.
        assertEquals(101, ((AnimationDrawable) picture.getBackground()).getNumberOfFrames());
    }

    @Test
    public void cameraInfoScreenOpens() {
        // no screen opens it; its layout and its code dialog's views are looked up on open
        CamreaInfoActivity info = Robolectric.buildActivity(CamreaInfoActivity.class).setup().get();
        // the name's 修改 and the delete carry their words, as do the rename and delete popups' 取消 and 确定
        assertEquals("修改", wordOver(info.findViewById(R.id.iv_edt)));
        // Each control's word is found among the text views that share its parent.
        assertEquals("删除摄像头", wordOver(info.findViewById(R.id.delete)));
        StartTestSupport.click(info.findViewById(R.id.iv_edt));
        // getLatestPopupWindow returns the most recent popup, so reading it straight after each
        // tap gives the rename popup here and the delete popup further down.
        View rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The two words are joined, so 取消确定 passes only when cancel reads 取消 and confirm reads 确定.
        assertEquals("取消确定", wordOver(rename.findViewById(R.id.iv_cancle)) + wordOver(rename.findViewById(R.id.iv_submit)));
        StartTestSupport.click(info.findViewById(R.id.delete));
        View delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("取消确定", wordOver(delete.findViewById(R.id.iv_exit)) + wordOver(delete.findViewById(R.id.iv_sub)));
        // The back area must finish the screen.
        StartTestSupport.click(info.findViewById(R.id.back_lin));
        assertTrue(info.isFinishing());
    }

    /** The word drawn over a picture control: the text beside it in its tap area. */
    private static String wordOver(View picture) {
        // A control whose parent is not a ViewGroup makes this cast throw.
        ViewGroup area = (ViewGroup) picture.getParent();
        StringBuilder words = new StringBuilder();
        // Every text child is appended in child order with no separator, including the control
        // itself if it is a text view; with no text children the result is empty.
        for (int i = 0; i < area.getChildCount(); i++) {
            if (area.getChildAt(i) instanceof TextView) {
                words.append(((TextView) area.getChildAt(i)).getText());
            }
        }
        return words.toString();
    }
}
