/*
 * Draws a radar chart on a plain View: four concentric rings and one spoke per label, with each
 * label just past its spoke's end. Each series is then drawn as a closed polygon, filled
 * translucently and outlined in its colour. The labels are fixed at construction. chartDataSet
 * replaces the colours and both series and asks for a redraw, and onDraw reads them all on each
 * pass. The grid, the labels and the series points all take their axis angles from angleOf.
 */
package com.garbedor.zzhopen.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart on round rings: one axis per label (the first straight up, then clockwise), the
 * label at the end of each axis, and each data series (values 0 to 100) drawn as a filled shape
 * in its colour.
 */
public class RoundRadarChart extends View {
    /**
     * Number of evenly spaced grid rings: with 4, they sit at 1/4, 2/4, 3/4 and all of the radius.
     */
    private static final int RINGS = 4;
    /**
     * A value equal to MAX_VALUE reaches the outer ring; values are clamped to 0..MAX_VALUE before
     * scaling.
     */
    private static final double MAX_VALUE = 100;

    private final List<String> mLabels = new ArrayList<>();
    private final List<String> mColors = new ArrayList<>();
    private final List<List<Double>> mSeries = new ArrayList<>();

    private final Paint mGridPaint;
    private final Paint mLabelPaint;
    private final Paint mFillPaint;
    private final Paint mLinePaint;
    private final Path mPath = new Path();

    public RoundRadarChart(Context context, List<String> labels) {
        super(context);
        if (labels != null) {
            mLabels.addAll(labels);
        }
        float density = getResources().getDisplayMetrics().density;
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(density);
        mGridPaint.setColor(Color.parseColor("#DDDDDD"));
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint.setColor(Color.parseColor("#666666"));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        // Label size is 12 scaled pixels, so it follows the user's font-size setting.
        mLabelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
    }

    /**
     * Replaces the data: two series, coloured colors.get(0) and colors.get(1), each with one value
     * (0 to 100) per label, in label order.
     */
    public void chartDataSet(List<String> colors, List<Double> seriesA, List<Double> seriesB) {
        mColors.clear();
        mColors.addAll(colors);
        mSeries.clear();
        // Copies each series, so later changes to the caller's lists don't reach the chart until
        // the next call.
        mSeries.add(new ArrayList<>(seriesA));
        mSeries.add(new ArrayList<>(seriesB));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mLabels.size();
        // Fewer than three axes can't form a polygon, so nothing is drawn.
        if (count < 3) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 35% of the half-size free around the rings for the labels.
        float radius = Math.min(cx, cy) * 0.65f;

        for (int i = 1; i <= RINGS; i++) {
            canvas.drawCircle(cx, cy, radius * i / RINGS, mGridPaint);
        }
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            double angle = angleOf(i, count);
            float ex = cx + (float) (radius * Math.cos(angle));
            float ey = cy + (float) (radius * Math.sin(angle));
            canvas.drawLine(cx, cy, ex, ey, mGridPaint);
            // Labels sit one text size beyond the spoke's end. Subtracting half of ascent plus
            // descent centres the text vertically on that point.
            float lx = cx + (float) ((radius + mLabelPaint.getTextSize()) * Math.cos(angle));
            float ly = cy + (float) ((radius + mLabelPaint.getTextSize()) * Math.sin(angle));
            canvas.drawText(mLabels.get(i), lx, ly - (fm.ascent + fm.descent) / 2, mLabelPaint);
        }

        for (int s = 0; s < mSeries.size(); s++) {
            List<Double> values = mSeries.get(s);
            // A series without a colour entry is drawn grey.
            int color = s < mColors.size() ? Color.parseColor(mColors.get(s)) : Color.GRAY;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                // A missing or null value counts as 0, 150 is clamped to 100, and -5 to 0. A value
                // of 50 on a 200-pixel radius gives r = 100.
                double value = i < values.size() && values.get(i) != null ? values.get(i) : 0;
                float r = (float) (radius * Math.max(0, Math.min(MAX_VALUE, value)) / MAX_VALUE);
                double angle = angleOf(i, count);
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            mFillPaint.setColor(color);
            // setColor also sets the alpha from the colour, so the translucency must be applied
            // after it. The outline below gets the full colour again.
            mFillPaint.setAlpha(80);
            canvas.drawPath(mPath, mFillPaint);
            mLinePaint.setColor(color);
            canvas.drawPath(mPath, mLinePaint);
        }
    }

    /**
     * Angle in radians, starting at -π/2, which points straight up because screen y grows
     * downward. With 4 labels the axes point up, right, down and left.
     */
    private static double angleOf(int index, int count) {
        return -Math.PI / 2 + 2 * Math.PI * index / count;
    }
}
