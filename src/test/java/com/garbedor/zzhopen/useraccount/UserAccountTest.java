package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.useraccount.activity.UserAccountActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import stubserver.UserAccountEndpoints;

/** U1 个人信息: a photo picked from the gallery is uploaded as the user's new avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    @After
    public void clearUploadAddress() {
        System.clearProperty("url_new");
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        User user = AccountTestSupport.login("13900000111");
        // the upload's fixed address is pointed at the stand-in server
        System.setProperty("url_new", TestServer.server().getBaseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccountActivity.class)
                .putExtra("loginToken", user.getLoginToken());
        UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class, intent).setup().get();

        activity.findViewById(R.id.ivHead).performClick();
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        // the gallery hands its choice to the callback the screen gave it
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        AccountTestSupport.waitFor("the avatar stored", () -> !TestServer.server().store()
                .table(UserAccountEndpoints.HEAD_IMG, "headImgId").find(r -> true).isEmpty());
        List<JsonObject> rows = TestServer.server().store().table(UserAccountEndpoints.HEAD_IMG, "headImgId").find(r -> true);
        assertEquals(photo.getName(), rows.get(0).get("fileName").getAsString());
        assertEquals(rows.get(0).get("road").getAsString(), TestServer.server().store().users()
                .get(Long.parseLong(user.getUserId())).get("headImg").getAsString());
    }
}
