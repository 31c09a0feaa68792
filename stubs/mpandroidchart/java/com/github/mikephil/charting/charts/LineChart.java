/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Lines through the points, with optional dots, fill, dashes and a highlight line. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet ls = set instanceof LineDataSet ? (LineDataSet) set : null;
            // Only CUBIC_BEZIER is curved here, with both control points at the horizontal
            // midpoint between neighbouring points, which is how MPAndroidChart draws
            // HORIZONTAL_BEZIER. Its CUBIC_BEZIER uses the set's cubic intensity instead, and
            // STEPPED and HORIZONTAL_BEZIER sets fall back to straight segments in this stub.
            boolean cubic = ls != null && ls.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
            Path line = new Path();
            Path fill = new Path();
            boolean started = false;
            float lastX = 0;
            float lastY = 0;
            float firstX = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) {
                    if (started) {
                        fill.lineTo(lastX, content().bottom);
                        fill.lineTo(firstX, content().bottom);
                        fill.close();
                    }
                    started = false;
                    continue;
                }
                float x = px(e.getX());
                float y = py(e.getY());
                if (!started) {
                    line.moveTo(x, y);
                    fill.moveTo(x, content().bottom);
                    fill.lineTo(x, y);
                    firstX = x;
                    started = true;
                } else if (cubic) {
                    float mx = (lastX + x) / 2f;
                    line.cubicTo(mx, lastY, mx, y, x, y);
                    fill.cubicTo(mx, lastY, mx, y, x, y);
                } else {
                    line.lineTo(x, y);
                    fill.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (started) {
                fill.lineTo(lastX, content().bottom);
                fill.lineTo(firstX, content().bottom);
                fill.close();
            }
            if (ls != null && ls.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                // The fill takes the line colour at a fixed alpha of 85, whereas MPAndroidChart
                // fills with the set's own fill colour and fill alpha, where 85 is only the
                // default.
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(ls != null ? ls.getLineWidth() : 1f));
            float[] dash = ls != null ? ls.getDash() : null;
            mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
            canvas.drawPath(line, mPaint);
            mPaint.setPathEffect(null);

            if (ls != null && ls.isDrawCirclesEnabled()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Float.isNaN(e.getY())) {
                        continue;
                    }
                    float x = px(e.getX());
                    float y = py(e.getY());
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(ls.getCircleColor());
                    canvas.drawCircle(x, y, dp(ls.getCircleRadius()), mPaint);
                    if (ls.isDrawCircleHoleEnabled() && ls.getCircleHoleRadius() < ls.getCircleRadius()) {
                        mPaint.setColor(ls.getCircleColorHole());
                        canvas.drawCircle(x, y, dp(ls.getCircleHoleRadius()), mPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // The highlight lines are fixed at 1dp and never dashed here, whereas MPAndroidChart uses
        // the set's highlight line width and highlight dash setting.
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setPathEffect(null);
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled() || Float.isNaN(e.getY())) {
                continue;
            }
            LineDataSet ls = set instanceof LineDataSet ? (LineDataSet) set : null;
            mPaint.setColor(set.getHighLightColor());
            float x = px(e.getX());
            float y = py(e.getY());
            if (ls == null || ls.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, content().top, x, content().bottom, mPaint);
            }
            if (ls == null || ls.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content().left, y, content().right, y, mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            float lift = dp(set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()
                    ? ((LineDataSet) set).getCircleRadius() : 0) + dp(4);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) {
                    continue;
                }
                float x = px(e.getX());
                if (x < content().left - 1 || x > content().right + 1) {
                    continue;
                }
                drawValueText(canvas, set, formatValue(set, e.getY(), e, s), x, py(e.getY()) - lift);
            }
        }
    }
}
