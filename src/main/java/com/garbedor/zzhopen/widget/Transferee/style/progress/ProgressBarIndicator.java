/*
 * Keeps one ProgressBar per page position in a SparseArray: attach adds a centred spinner to that
 * page's frame and records it, onFinish takes it off its parent and forgets the position.
 */
package com.garbedor.zzhopen.widget.Transferee.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garbedor.zzhopen.widget.Transferee.style.IProgressIndicator;

/**
 * A round progress bar in the middle of a page while its image loads.
 */
public class ProgressBarIndicator implements IProgressIndicator {

    private final SparseArray<ProgressBar> bars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout parent) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        parent.addView(bar, params);
        bars.put(position, bar);
    }

    @Override
    public void onFinish(int position) {
        // An unknown position yields null, so onFinish for a page never attached, or finished
        // twice, does nothing.
        ProgressBar bar = bars.get(position);
        if (bar != null && bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        // Dropping the entry lets a later attach for the same position start afresh.
        bars.remove(position);
    }
}
