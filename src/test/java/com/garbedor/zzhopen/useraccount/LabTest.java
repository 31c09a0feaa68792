/*
 * Walks the lab screens through the intents each one starts. LabActivity's list has exactly one
 * entry; clicking it starts LabTitleActivity, whose title and WebView address are checked. The
 * abortion control there starts LabDetailActivity with its own title and address. Each activity is
 * built from the intent the previous one started, so the extras passed along are what these checks
 * depend on.
 */
package com.garbedor.zzhopen.useraccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.useraccount.activity.LabActivity;
import com.garbedor.zzhopen.useraccount.activity.LabDetailActivity;
import com.garbedor.zzhopen.useraccount.activity.LabTitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** 实验室 → 分娩率改善工具 shows the tool's page, and its 流产 topic opens the abortion page. */
@RunWith(RobolectricTestRunner.class)
public class LabTest {

    @Test
    public void toolOpensItsTopicPages() {
        LabActivity lab = Robolectric.buildActivity(LabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LabActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) lab.findViewById(R.id.rvLab)).getAdapter();
        // Exactly one entry is expected, so position 0 is the tool.
        assertEquals(1, adapter.getData().size());
        // The click goes straight to the adapter's item listener with position 0 and no view,
        // because no RecyclerView row is clicked here.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        ShadowLooper.idleMainLooper();

        Intent toTool = shadowOf(lab).getNextStartedActivity();
        assertEquals(LabTitleActivity.class.getName(), toTool.getComponent().getClassName());
        LabTitleActivity tool = Robolectric.buildActivity(LabTitleActivity.class, toTool).setup().get();
        assertEquals("分娩率改善工具", ((TextView) tool.findViewById(R.id.zq_title_name)).getText().toString());
        // getLastLoadedUrl reports what the WebView was told to load; Robolectric fetches no page.
        assertEquals("http://farm-wiki.example/wiki/fenmianlv_util/farrowingRateTitle.htm",
                shadowOf((WebView) tool.findViewById(R.id.webView)).getLastLoadedUrl());

        tool.findViewById(R.id.tvAbortion).performClick();
        ShadowLooper.idleMainLooper();
        // The tool screen, not the lab, started the topic screen, so its shadow is asked for the
        // intent.
        Intent toTopic = shadowOf(tool).getNextStartedActivity();
        assertEquals(LabDetailActivity.class.getName(), toTopic.getComponent().getClassName());
        LabDetailActivity topic = Robolectric.buildActivity(LabDetailActivity.class, toTopic).setup().get();
        assertEquals("流产", ((TextView) topic.findViewById(R.id.zq_title_name)).getText().toString());
        assertEquals("http://farm-wiki.example/wiki/fenmianlv_util/farrowingRate2.htm",
                shadowOf((WebView) topic.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
