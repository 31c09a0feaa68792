/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The chart's drawing area and its zoom. The app scales the touch matrix on x to show fewer points
 * at a time; the chart reads that scale back when it lays out its x range.
 */
public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    /** The x zoom, at least 1. */
    public float getScaleX() {
        float[] v = new float[9];
        mMatrixTouch.getValues(v);
        return Math.max(1f, v[Matrix.MSCALE_X]);
    }

    public void resetZoom() {
        mMatrixTouch.reset();
    }
}
