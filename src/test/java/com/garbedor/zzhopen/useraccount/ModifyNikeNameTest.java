package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.useraccount.activity.ModifyNikeNameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** U9: the new nickname typed on the settings page reaches the server's user record. */
@RunWith(RobolectricTestRunner.class)
public class ModifyNikeNameTest {

    @Test
    public void savedNicknameIsStoredForTheUser() {
        User user = AccountTestSupport.login("13900000101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyNikeNameActivity.class);
        intent.putExtra("loginToken", user.getLoginToken());
        intent.putExtra("userName", user.getNickname());
        ModifyNikeNameActivity activity = Robolectric.buildActivity(ModifyNikeNameActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.edt_nikename)).setText("老王");
        activity.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();

        AccountTestSupport.waitFor("nickname stored", () -> "老王".equals(nickname(user)));
        assertEquals("老王", nickname(user));
    }

    private static String nickname(User user) {
        JsonObject rec = TestServer.server().store().users().get(Long.parseLong(user.getUserId()));
        return rec == null || rec.get("nickname") == null ? null : rec.get("nickname").getAsString();
    }
}
