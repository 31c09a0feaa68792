/*
 * Starts SplashActivity under Robolectric and checks which screen it starts next. With no stored
 * user it opens LoginActivity, and a stored splash picture that fails to decode does not stop
 * that. With a stored user the session is renewed and MainActivity opens on its home tab. splash()
 * builds the splash, next() runs the looper until the splash has started an activity and takes
 * that intent, and the intent then builds the real next activity. draw() renders the screen
 * reached, with its shown dialogs, into a PNG under target/screenshots.
 */
package com.garbedor.zzhopen.splash;

import static com.garbedor.zzhopen.login.StartTestSupport.findFragment;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static com.garbedor.zzhopen.login.StartTestSupport.noStoredUser;
import static com.garbedor.zzhopen.login.StartTestSupport.seen;
import static com.garbedor.zzhopen.login.StartTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.TestServer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.login.activity.LoginActivity;
import com.garbedor.zzhopen.main.fragment.InventoryFragment;
import com.garbedor.zzhopen.main.fragment.SmartPigFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app started from its launcher screen, as a user starts it: a new user reaches the login
 * screen, a stored session MainActivity's home tab. The screen reached is drawn, with any dialog
 * over it, into target/screenshots/start-login.png or start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashStartTest {

    @Test
    public void withoutStoredUserSplashOpensLogin() throws IOException {
        // The app is pointed at the test server and any stored user is removed before the splash
        // is built, so the splash sees a new user.
        TestServer.pointAppAtServer();
        noStoredUser();
        // The intent the splash started is handed to buildActivity, so LoginActivity gets whatever
        // extras the splash put on it; visible() attaches the window so the views have a size when
        // drawn.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(splash())).setup().visible().get();
        seen(login.findViewById(R.id.edt_user_pwdlogin));
        draw(login, "start-login.png");
    }

    @Test
    public void storedUserIsLoggedInAgainAndOpensMain() throws IOException {
        // login() leaves a stored session for the splash to find, and stored keeps its values from
        // before the splash runs.
        User stored = login("13800001001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash())).setup().visible().get();
        // the silent re-login stored the session the server gave this time
        User now = UserRepository.getInstance(RuntimeEnvironment.getApplication()).loadUserInfo();
        assertNotNull(now);
        assertEquals(stored.getUserAccount(), now.getUserAccount());
        // The stored user id must equal the id the server's store maps the stored token to, tying
        // the saved token to this user on the server.
        assertEquals(TestServer.server().store().userIdForToken(now.getLoginToken()).toString(), now.getUserId());
        // the home tab, with the farm's name and its grid of jobs
        assertEquals(0, main.ctlMain.getCurrentTab());
        RecyclerView grid = findFragment(main, SmartPigFragment.class).getView().findViewById(R.id.recyFunction_smartpig);
        // The grid fills from a network answer on another thread, so waitFor runs the main looper
        // until rows exist instead of asserting at once.
        waitFor("the home grid", () -> grid.getChildCount() > 0);
        seen(grid);
        waitFor("the farm's name", () -> "一号猪场".equals(((TextView) main.findViewById(R.id.tvPigfarmLocation)).getText().toString()));
        // the 总存栏 card with the herd's figures from the server
        TextView boars = findFragment(main, InventoryFragment.class).getView().findViewById(R.id.tvTitle1);
        waitFor("the herd card's figures", () -> "公猪".equals(boars.getText().toString()));
        seen(findFragment(main, InventoryFragment.class).getView().findViewById(R.id.tvValue1));
        draw(main, "start-main.png");
    }

    @Test
    public void aSplashPictureThatDoesNotDecodeStillOpensLogin() throws IOException {
        TestServer.pointAppAtServer();
        noStoredUser();
        // a listed splash picture whose download was cut short
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("splash");
        // Only four bytes are written, so the file exists under the listed name but cannot decode
        // as an image.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "ad1.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // SP_SPLASH in the userInfo preferences names the picture file; commit() writes
        // synchronously, so the value is there when the splash starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString(Constants.SP_SPLASH, "ad1.png").commit();
        // Only the class of the next screen is checked; LoginActivity is not built in this test.
        assertEquals(LoginActivity.class.getName(), next(splash()).getComponent().getClassName());
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
    }

    /** The screen the splash opens next. */
    private static Intent next(SplashActivity splash) {
        // peekNextStartedActivity leaves the intent in place, so it can be polled repeatedly;
        // getNextStartedActivity then removes and returns it.
        waitFor("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Draws the activity's window and over it each dialog it shows (with the dim behind it asks for), as a person sees them. */
    private static void draw(Activity activity, String name) throws IOException {
        // Pending main-looper work runs first so layout and data binding are done before drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size; with the w360dp-h640dp-xhdpi qualifiers (2 px
        // per dp) that is about 720 by 1280 pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View w = d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            // Dismissed dialogs, and dialogs whose window was never laid out (zero width), are
            // skipped.
            if (!d.isShowing() || w.getWidth() == 0) continue;
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim is black with alpha from dimAmount: for example 0.6 gives round(0.6 *
                // 255) = 153.
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            // Each dialog window is centred: a 600 px wide dialog on a 720 px bitmap is shifted 60
            // px right; save and restore undo the shift before the next dialog.
            canvas.translate((bmp.getWidth() - w.getWidth()) / 2f, (bmp.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screenshots");
        // The path is relative to the working directory the tests run in.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] the screen drawn: " + new File(dir, name).getAbsolutePath());
    }
}
