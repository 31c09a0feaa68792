/*
 * Opens the product wiki screen under Robolectric, moves its ViewPager to the second page and
 * looks for the page fragment whose list begins with 智能云端环境控制器. That page must hold exactly one
 * entry, described as ZZH-HK11, and invoking the adapter's item-click listener for it must start
 * ProductWikiDetailActivity. The test then builds that detail activity from the very intent the
 * click started and checks the address its WebView last loaded. adapterOf is threaded through both
 * the activity's fragments and their child fragments and keeps the first match, so later fragments
 * cannot replace it.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.useraccount.ProductWikiBean;
import com.garbedor.zzhopen.useraccount.activity.ProductWikiActivity;
import com.garbedor.zzhopen.useraccount.activity.ProductWikiDetailActivity;
import com.garbedor.zzhopen.useraccount.fragment.ProductWikiItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The 环控 tab lists its product, and tapping it opens that product's manual page. */
@RunWith(RobolectricTestRunner.class)
public class ProductWikiTest {

    @Test
    public void productOfTabOpensItsManual() {
        ProductWikiActivity activity = Robolectric.buildActivity(ProductWikiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductWikiActivity.class)).setup().get();
        // Runs the tasks queued on the main looper so work posted during setup has finished before
        // the page is switched; the second idle does the same for work the switch posts.
        ShadowLooper.idleMainLooper();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();

        BaseQuickAdapter adapter = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Child fragments of each top-level fragment are checked before the fragment itself;
            // once one call returns an adapter, every later call hands that same adapter back.
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                adapter = adapterOf(page, "智能云端环境控制器", adapter);
            }
            adapter = adapterOf(f, "智能云端环境控制器", adapter);
        }
        assertNotNull("no 环控 page shown", adapter);
        assertEquals(1, adapter.getData().size());
        assertEquals("ZZH-HK11", ((ProductWikiBean) adapter.getItem(0)).getDes());
        // The listener is called directly with a null view and data position 0, so no row needs to
        // be laid out or clicked.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        ShadowLooper.idleMainLooper();

        // Takes the intent the click passed to startActivity; if nothing was started it is null
        // and the next line fails with a NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductWikiDetailActivity.class.getName(), started.getComponent().getClassName());
        ProductWikiDetailActivity detail = Robolectric.buildActivity(ProductWikiDetailActivity.class, started).setup().get();
        WebView web = detail.findViewById(R.id.webView);
        assertEquals("http://vendor.example/wiki/huankong/huankong.html", shadowOf(web).getLastLoadedUrl());
    }

    private static BaseQuickAdapter adapterOf(Fragment f, String name, BaseQuickAdapter found) {
        // Any earlier match wins, and fragments that are not ProductWikiItemFragment or have no
        // view yet are skipped.
        if (found != null || !(f instanceof ProductWikiItemFragment) || f.getView() == null) {
            return found;
        }
        RecyclerView rv = f.getView().findViewById(R.id.rvItem);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Only an adapter whose first item carries the wanted name counts; an unset or empty list
        // yields null.
        return adapter != null && !adapter.getData().isEmpty()
                && name.equals(((ProductWikiBean) adapter.getItem(0)).getName()) ? adapter : null;
    }
}
