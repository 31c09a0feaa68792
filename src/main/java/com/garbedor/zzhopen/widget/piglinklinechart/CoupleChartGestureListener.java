package com.garbedor.zzhopen.widget.piglinklinechart;

import android.content.Context;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Watches drags on a scrollable chart and tells the OnEdgeListener when the user lets go with the
 * chart scrolled to its left or right end, e.g. to load older data.
 */
public class CoupleChartGestureListener implements OnChartGestureListener {
    private final OnEdgeListener mEdgeListener;
    private final BarLineChartBase<?> mChart;
    private final Context mContext;
    private boolean mDragged;

    public CoupleChartGestureListener(OnEdgeListener edgeListener, BarLineChartBase<?> chart, Context context) {
        mEdgeListener = edgeListener;
        mChart = chart;
        mContext = context;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        mDragged = false;
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (!mDragged || mEdgeListener == null || mChart.getData() == null) return;
        mDragged = false;
        float lowest = mChart.getLowestVisibleX();
        float highest = mChart.getHighestVisibleX();
        if (lowest <= mChart.getXChartMin()) {
            mEdgeListener.edgeLoad(lowest, true);
        } else if (highest >= mChart.getXChartMax()) {
            mEdgeListener.edgeLoad(highest, false);
        }
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        mDragged = true;
    }

    public interface OnEdgeListener {
        /**
         * @param x      the x value at the edge reached
         * @param isLeft true at the left (start) end, false at the right end
         */
        void edgeLoad(float x, boolean isLeft);
    }
}
