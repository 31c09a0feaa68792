package com.garbedor.zzhopen.useraccount;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.findRecycler;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.useraccount.activity.UserAccountActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.Store;
import stubserver.UserAccountEndpoints;

/**
 * U1 个人信息 (as 我的 opens it): a photo picked from the gallery becomes the avatar; sex and birthday are
 * picked, stored and shown. (The nickname row: ModifyNikeNameTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    @Test
    public void personalInfoIsChanged() throws Exception {
        User user = AccountTestSupport.login("13900000111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccountActivity.class)
                .putExtra("loginToken", user.getLoginToken()).putExtra("userAccount", user.getUserAccount());
        UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class, intent).setup().get();
        AccountTestSupport.waitFor("the account", () -> user.getUserAccount().equals(text(activity, R.id.tvAccount)));

        click(activity.findViewById(R.id.ivHead));
        File photo = File.createTempFile("head", ".jpg");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        // the gallery hands its choice to the callback the screen gave it
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        AccountTestSupport.waitFor("the avatar stored", () -> !TestServer.server().store()
                .table(UserAccountEndpoints.HEAD_IMG, "headImgId").find(r -> true).isEmpty());
        List<JsonObject> rows = TestServer.server().store().table(UserAccountEndpoints.HEAD_IMG, "headImgId").find(r -> true);
        assertEquals(photo.getName(), rows.get(0).get("fileName").getAsString());
        assertEquals(rows.get(0).get("road").getAsString(), stored(user, "headImg"));
        // the picture the screen loads (IMG_URL + headImg) comes from this machine's server
        HttpURLConnection avatar = (HttpURLConnection) new URL(Constants.IMG_URL + stored(user, "headImg")).openConnection();
        assertEquals(200, avatar.getResponseCode());
        assertEquals(rows.get(0).get("size").getAsInt(), avatar.getContentLength());

        click(activity.findViewById(R.id.tvSex));
        RecyclerView sexes = findRecycler(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) sexes.getAdapter();
        choices.getOnItemClickListener().onItemClick(choices, null, choices.getData().indexOf("女"));
        AccountTestSupport.waitFor("the sex stored and shown", () -> "2".equals(stored(user, "sex")) && "女".equals(text(activity, R.id.tvSex)));

        click(activity.findViewById(R.id.tvBirthday));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView days = dialog.findViewById(R.id.rvDay);
        for (int i = 0; i < days.getChildCount(); i++) {
            if ("1".equals(((TextView) days.getChildAt(i).findViewById(R.id.tvDialogTime)).getText().toString())) {
                click(days.getChildAt(i));
            }
        }
        click(dialog.findViewById(R.id.btnSubmit));
        Calendar now = Calendar.getInstance();
        String first = String.format(Locale.US, "%04d-%02d-01", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        AccountTestSupport.waitFor("the birthday stored and shown", () -> first.equals(stored(user, "birthday"))
                && first.equals(text(activity, R.id.tvBirthday)));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String stored(User user, String field) {
        return Store.str(TestServer.server().store().users().get(Long.parseLong(user.getUserId())), field);
    }
}
