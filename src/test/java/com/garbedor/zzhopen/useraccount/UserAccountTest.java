/*
 * Walks the personal-info screen through three edits for a freshly logged-in user and checks each
 * both in the test server's store and on screen. The avatar is supplied by calling the static
 * PictureSelectionConfig.listener with a generated JPEG; the stored head-image row, the user's
 * headImg field and an HTTP fetch of IMG_URL plus that path must then agree. Sex is chosen from a
 * popup list and the birthday from the wheel picker confirmed as it opens. text and stored are
 * shared helpers that read a TextView's text and a field of the user's stored record.
 */
package com.garbedor.zzhopen.useraccount;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.findRecycler;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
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

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.Store;
import stubserver.UserAccountEndpoints;

/**
 * 个人信息 (as 我的 opens it): a photo picked from the gallery becomes the avatar; sex and birthday are
 * picked, stored and shown. (The nickname row: ModifyNikeNameTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    @Test
    public void personalInfoIsChanged() throws Exception {
        User user = AccountTestSupport.login("13900000111");
        // The screen gets the logged-in user's token and account as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccountActivity.class)
                .putExtra("loginToken", user.getLoginToken()).putExtra("userAccount", user.getUserAccount());
        UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class, intent).setup().get();
        // The account label matching the user's account shows the screen has loaded before
        // anything is tapped.
        AccountTestSupport.waitFor("the account", () -> user.getUserAccount().equals(text(activity, R.id.tvAccount)));

        // The tap comes first because it is what hands the screen's callback to the picture
        // selector, which the test then calls in place of a gallery.
        click(activity.findViewById(R.id.ivHead));
        File photo = File.createTempFile("head", ".jpg");
        // A 64 by 48 bitmap in one colour, written as JPEG at quality 90, so the upload carries a
        // real, decodable image file.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Both paths name the same file, so the screen finds it whichever of the two it reads.
        media.setAndroidQToPath(photo.getPath());
        // the gallery hands its choice to the callback the screen gave it
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // find(r -> true) matches every row, so the wait ends as soon as any head-image row
        // exists.
        AccountTestSupport.waitFor("the avatar stored", () -> !TestServer.server().store()
                .table(UserAccountEndpoints.HEAD_IMG, "headImgId").find(r -> true).isEmpty());
        List<JsonObject> rows = TestServer.server().store().table(UserAccountEndpoints.HEAD_IMG, "headImgId").find(r -> true);
        assertEquals(photo.getName(), rows.get(0).get("fileName").getAsString());
        // The user's headImg field must hold the same path the head-image row records under road.
        assertEquals(rows.get(0).get("road").getAsString(), stored(user, "headImg"));
        // the picture the screen loads (IMG_URL + headImg) comes from this machine's server
        HttpURLConnection avatar = (HttpURLConnection) new URL(Constants.IMG_URL + stored(user, "headImg")).openConnection();
        // The avatar URL must answer 200 and its length must equal the stored size in bytes.
        assertEquals(200, avatar.getResponseCode());
        assertEquals(rows.get(0).get("size").getAsInt(), avatar.getContentLength());

        // a new user has neither: both rows still show a word to tap
        click(seen(activity.findViewById(R.id.tvSex)));
        // The sex choices open in a popup window; the latest one is searched for its RecyclerView.
        RecyclerView sexes = findRecycler(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        BaseQuickAdapter<?, ?> choices = (BaseQuickAdapter<?, ?>) sexes.getAdapter();
        // The position is looked up by text, so the order of the choices does not matter; the
        // listener is invoked directly with a null view.
        choices.getOnItemClickListener().onItemClick(choices, null, choices.getData().indexOf("女"));
        // Picking 女 must store sex as "2" and show 女 in the row.
        AccountTestSupport.waitFor("the sex stored and shown", () -> "2".equals(stored(user, "sex")) && "女".equals(text(activity, R.id.tvSex)));

        click(seen(activity.findViewById(R.id.tvBirthday)));
        // the picker's years reach back to a person's birth; it opens at today
        WheelAdapter years = ((WheelView) activity.findViewById(R.id.year)).getAdapter();
        // The first year on the wheel must be 1900.
        assertEquals("1900", years.getItem(0));
        // Confirming straight away keeps the picker's opening date, so the stored birthday must be
        // today.
        click(activity.findViewById(R.id.tv_finish));
        // Locale.US keeps the digits ASCII, so the string compares equal to the stored yyyy-MM-dd
        // value.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        AccountTestSupport.waitFor("the birthday stored and shown", () -> today.equals(stored(user, "birthday"))
                && today.equals(text(activity, R.id.tvBirthday)));
    }

    static String text(android.app.Activity a, int id) {
        // Reads a view's current text; an id whose view is not a TextView throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String stored(User user, String field) {
        // Reads the user's record from the store by numeric id; a non-numeric user id throws
        // NumberFormatException.
        return Store.str(TestServer.server().store().users().get(Long.parseLong(user.getUserId())), field);
    }
}
