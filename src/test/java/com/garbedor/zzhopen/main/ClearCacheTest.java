/*
 * Logs in a test account, opens the main screen on the 我 tab and drops a file into the app's cache
 * directory. It then taps the 清除缓存 row and confirms in the popup. The test checks that the popup
 * closes, that the file is gone and that the 清理完成 toast is shown.
 */
package com.garbedor.zzhopen.main;

import static com.garbedor.zzhopen.login.StartTestSupport.click;
import static com.garbedor.zzhopen.login.StartTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** 清除缓存 on the 我 tab asks in a bottom popup, then empties the app's cache folder. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheTest {

    @After
    public void homeTab() {
        // showFragmentPosition is static, so a value set by one test stays for later tests in the
        // same process; resetting it puts them back on the home tab.
        Constants.showFragmentPosition = 0;
    }

    @Test
    public void confirmingThePopupEmptiesTheCache() throws IOException {
        User user = login("13800002001");
        // Set before the activity is built so the screen opens on the 我 tab.
        Constants.showFragmentPosition = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("userName", user.getUserName())).setup().visible().get();
        File cached = new File(main.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());

        RecyclerView rv = main.findViewById(R.id.rv_funtion);
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(3).itemView);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        click(popup.getContentView().findViewById(R.id.tv_clearcache));
        assertFalse(popup.isShowing());
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }
}
