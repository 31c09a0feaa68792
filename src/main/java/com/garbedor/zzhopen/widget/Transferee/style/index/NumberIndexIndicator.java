/*
 * Adds a white, centred TextView near the top of the viewer's frame on attach, fills it on onShow
 * from the pager's current page and the adapter count, and rewrites it on each page selection
 * through a page listener added there. onHide only hides the view; onRemove detaches it and drops
 * the reference, after which onShow and onHide do nothing. attach must come before onShow.
 */
package com.garbedor.zzhopen.widget.Transferee.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.widget.Transferee.style.IIndexIndicator;

import java.util.List;

/**
 * "n/total" at the top of the viewer, followed by the page's entry of the given label list (the
 * door snapshots pass their capture times) when there is one.
 */
public class NumberIndexIndicator implements IIndexIndicator {

    /**
     * May be null or shorter than the page count; pages without an entry show only the counter.
     */
    private final List<String> labels;
    private TextView indexView;
    private ViewPager.OnPageChangeListener pageListener;

    public NumberIndexIndicator(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public void attach(FrameLayout parent) {
        indexView = new TextView(parent.getContext());
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        indexView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 24dp below the frame's top, e.g. 72px at density 3.
        params.topMargin = (int) (parent.getResources().getDisplayMetrics().density * 24);
        parent.addView(indexView, params);
    }

    @Override
    public void onShow(final ViewPager viewPager) {
        if (indexView == null || viewPager.getAdapter() == null) {
            return;
        }
        // The total is read once here and reused by the listener for every later page.
        final int total = viewPager.getAdapter().getCount();
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position, total);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // The listener fires only on later changes, so the starting page is written directly.
        show(viewPager.getCurrentItem(), total);
        indexView.setVisibility(View.VISIBLE);
    }

    private void show(int position, int total) {
        // Positions are zero-based, so the first of five pages reads "1/5".
        String text = (position + 1) + "/" + total;
        // e.g. with two labels, page index 2 is out of range and shows only "3/5".
        if (labels != null && position >= 0 && position < labels.size()) {
            text = text + "  " + labels.get(position);
        }
        indexView.setText(text);
    }

    @Override
    public void onHide() {
        if (indexView != null) {
            indexView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemove() {
        if (indexView != null && indexView.getParent() instanceof ViewGroup) {
            ((ViewGroup) indexView.getParent()).removeView(indexView);
        }
        // Clearing the reference turns later onShow and onHide calls into no-ops.
        indexView = null;
    }
}
