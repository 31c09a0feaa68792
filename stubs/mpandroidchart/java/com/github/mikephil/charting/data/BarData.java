/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bar sets with the bar width in x units; groupBars puts the sets side by side. */
public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;
    private boolean mGrouped;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Moves the bars of the n-th entry of every set next to each other: group n starts at
     * fromX + n * (groupSpace + sets * (barWidth + barSpace)).
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        if (sets <= 1) {
            return;
        }
        int max = 0;
        for (IBarDataSet set : mDataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        float groupWidth = groupSpace + sets * (mBarWidth + barSpace);
        for (int n = 0; n < max; n++) {
            float x = fromX + n * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (n < set.getEntryCount()) {
                    set.getEntryForIndex(n).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
        mGrouped = true;
        notifyDataChanged();
    }

    public boolean isGrouped() {
        return mGrouped;
    }
}
