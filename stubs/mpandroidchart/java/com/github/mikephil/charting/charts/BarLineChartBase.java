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
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the bar and line charts: an x axis, a left y axis (the app always switches the right
 * one off, so it is never drawn), grid and limit lines, a window over the x range that the user
 * can drag, and tap selection.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom = false;
    protected boolean mDrawGridBackground = false;
    protected int mMaxVisibleCount = 100;
    protected boolean mAutoScaleMinMax = false;
    protected float mMinOffset = 15f;
    protected boolean mDoubleTapToZoom = true;
    protected boolean mDragEnabled = true;
    protected float mVisibleXRangeMax = 0f;
    protected float mVisibleXRangeMin = 0f;
    /** Left edge of the visible x window. */
    protected float mLowX = Float.NaN;

    /** Laid out on each draw. */
    protected float mXMin, mXMax, mYMin, mYMax, mRange;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only stored and never read, because this stub has no pinch or scale gesture and never
        // zooms by touch. In the library, touch scaling is a working gesture.
        mScaleEnabled = enabled;
    }

    /**
     * Only stored, so there is no pinch zoom here, unlike the library.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        // Only stored, so this stub never fills a grid background. The library paints the grid
        // background colour behind the data when this is on.
        mDrawGridBackground = enabled;
    }

    /** Values are written on the data only while fewer entries than this are visible. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Fits the y axis to the values in the visible window. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    public void setMinOffset(float offset) {
        mMinOffset = offset;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // Only stored, so a double tap never zooms here, unlike the library, where double-tap zoom
        // works and is on by default.
        mDoubleTapToZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMax = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        mVisibleXRangeMin = range;
        invalidate();
    }

    public void setVisibleXRange(float minRange, float maxRange) {
        mVisibleXRangeMin = minRange;
        mVisibleXRangeMax = maxRange;
        invalidate();
    }

    /** Puts the left edge of the visible window at x. */
    public void moveViewToX(float x) {
        mLowX = x;
        invalidate();
    }

    public void moveViewToAnimated(float x, float y, YAxis.AxisDependency axis, long duration) {
        // Jumps at once to x and ignores y, the axis and the duration. The library animates the
        // move over the given duration and also places the view on the y value.
        moveViewToX(x);
    }

    /** Undoes any zoom and shows the window from the start. */
    public void fitScreen() {
        mViewPortHandler.resetZoom();
        mLowX = Float.NaN;
        invalidate();
    }

    @Override
    public void clear() {
        mLowX = Float.NaN;
        super.clear();
    }

    /** Room on each side of the data along x (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    public float getXChartMin() {
        if (mXAxis.isAxisMinCustom()) {
            return mXAxis.getAxisMinimum();
        }
        float min = Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getEntryCount() > 0) {
                    min = Math.min(min, set.getXMin());
                }
            }
        }
        return min == Float.MAX_VALUE ? 0f : min - xSpace();
    }

    public float getXChartMax() {
        if (mXAxis.isAxisMaxCustom()) {
            return mXAxis.getAxisMaximum();
        }
        float max = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getEntryCount() > 0) {
                    max = Math.max(max, set.getXMax());
                }
            }
        }
        return max == -Float.MAX_VALUE ? 1f : max + xSpace();
    }

    public float getLowestVisibleX() {
        layoutX();
        return mLowX;
    }

    public float getHighestVisibleX() {
        layoutX();
        return mLowX + mRange;
    }

    /** Works out the x window from the data, the zoom and the visible-range limits. */
    protected void layoutX() {
        mXMin = getXChartMin();
        mXMax = getXChartMax();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        float total = mXMax - mXMin;
        float range = total / mViewPortHandler.getScaleX();
        if (mVisibleXRangeMax > 0) {
            range = Math.min(range, mVisibleXRangeMax);
        }
        if (mVisibleXRangeMin > 0) {
            range = Math.max(range, mVisibleXRangeMin);
        }
        mRange = Math.min(range, total);
        if (Float.isNaN(mLowX)) {
            mLowX = mXMin;
        }
        mLowX = Math.max(mXMin, Math.min(mLowX, mXMax - mRange));
    }

    /** Works out the y range of the left axis. */
    protected void layoutY() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (!set.isVisible()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (mAutoScaleMinMax && (e.getX() < mLowX - 1 || e.getX() > mLowX + mRange + 1)) {
                        continue;
                    }
                    for (float v : yValuesOf(e)) {
                        if (!Float.isNaN(v)) {
                            min = Math.min(min, v);
                            max = Math.max(max, v);
                        }
                    }
                }
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 1f;
        }
        if (includeZero()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float range = max - min;
        if (range == 0f) {
            range = Math.abs(max) > 0 ? Math.abs(max) : 1f;
        }
        if (!mAxisLeft.isAxisMinCustom() && !(includeZero() && min == 0f)) {
            // The bottom margin is a fixed tenth of the range here. The library takes it from the
            // axis's bottom-space setting instead.
            min -= range * 0.1f;
        }
        if (!mAxisLeft.isAxisMaxCustom()) {
            max += range * mAxisLeft.getSpaceTop() / 100f;
        }
        if (mAxisLeft.isAxisMinCustom()) {
            min = mAxisLeft.getAxisMinimum();
        }
        if (mAxisLeft.isAxisMaxCustom()) {
            max = mAxisLeft.getAxisMaximum();
        }
        if (max <= min) {
            max = min + 1f;
        }
        mYMin = min;
        mYMax = max;
    }

    /** The y values an entry takes up (bar charts add the stack). */
    protected float[] yValuesOf(Entry e) {
        return new float[]{e.getY()};
    }

    protected boolean includeZero() {
        return false;
    }

    protected float px(float x) {
        RectF c = content();
        return c.left + (x - mLowX) / mRange * c.width();
    }

    protected float py(float y) {
        RectF c = content();
        return c.bottom - (y - mYMin) / (mYMax - mYMin) * c.height();
    }

    /**
     * Label positions between min and max, as the library's AxisRenderer.computeAxisValues works them out: the range over
     * the label count, rounded to one significant digit, at least the granularity; or exactly count when forced.
     */
    protected List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> out = new ArrayList<>();
        int count = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (count == 0 || range <= 0 || Double.isInfinite(range)) {
            return out;
        }
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                out.add(min + i * step);
            }
            return out;
        }
        double interval = roundToNextSignificant(range / count);
        if (axis.getGranularity() > 0 && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if (magnitude > 0 && (int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        if (interval <= 0) {
            out.add(min);
            return out;
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        for (double v = first; v <= last && out.size() < 200; v += interval) {
            out.add((float) (Math.abs(v) < interval * 1e-6 ? 0 : v));
        }
        return out;
    }

    /** The number rounded to one significant digit (the library's Utils.roundToNextSignificant). */
    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    protected String axisLabel(AxisBase axis, float value) {
        String s = axis.getValueFormatter().getFormattedValue(value, axis);
        return s == null ? "" : s;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> out = new ArrayList<>();
        if (mData == null) {
            return out;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                out.add(new LegendEntry(set.getLabel(), set.getColor()));
            }
        }
        return out;
    }

    /** Lays out the content rectangle: room for the axis labels and the legend. */
    protected void calculateOffsets() {
        layoutX();
        layoutY();
        float left = dp(mExtraLeftOffset);
        float top = dp(mExtraTopOffset);
        float right = dp(mExtraRightOffset);
        float bottom = dp(mExtraBottomOffset);

        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            float w = dp(mAxisLeft.getMinWidth());
            for (float v : axisValues(mAxisLeft, mYMin, mYMax)) {
                w = Math.max(w, mTextPaint.measureText(axisLabel(mAxisLeft, v)));
            }
            left += w + dp(mAxisLeft.getXOffset()) * 2;
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float w = 0;
            for (float v : axisValues(mXAxis, mLowX, mLowX + mRange)) {
                w = Math.max(w, mTextPaint.measureText(axisLabel(mXAxis, v)));
            }
            float h = mTextPaint.getFontSpacing();
            double a = Math.toRadians(mXAxis.getLabelRotationAngle());
            float labelH = (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a))) + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelH;
            } else {
                top += labelH;
            }
        }
        float[] legend = legendSize();
        if (legend[1] > 0 && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    && mLegend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.CENTER) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    right += legend[0];
                } else {
                    left += legend[0];
                }
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legend[1];
            } else {
                bottom += legend[1];
            }
        }
        float min = dp(mMinOffset);
        content().set(Math.max(min, left), Math.max(min, top),
                getWidth() - Math.max(min, right), getHeight() - Math.max(min, bottom));
        if (content().width() <= 1 || content().height() <= 1) {
            content().set(0, 0, Math.max(2, getWidth()), Math.max(2, getHeight()));
        }
    }

    private void setDash(Paint p, float[] dash) {
        p.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calculateOffsets();
        RectF c = content();
        mPaint.setStyle(Paint.Style.STROKE);

        // grid
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            setDash(mPaint, mXAxis.getGridDash());
            for (float v : axisValues(mXAxis, mLowX, mLowX + mRange)) {
                float x = px(v);
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setStrokeWidth(dp(1f));
            setDash(mPaint, mAxisLeft.getGridDash());
            for (float v : axisValues(mAxisLeft, mYMin, mYMax)) {
                float y = py(v);
                canvas.drawLine(c.left, y, c.right, y, mPaint);
            }
        }
        mPaint.setPathEffect(null);
        if (mAxisLeft.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
            mPaint.setColor(mAxisLeft.getGridColor());
            canvas.drawLine(c.left, py(0), c.right, py(0), mPaint);
        }

        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(c.left - dp(4), c.top - dp(16), c.right + dp(4), c.bottom);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        drawAxes(canvas);
        save = canvas.save();
        canvas.clipRect(c.left - dp(20), 0, c.right + dp(20), c.bottom);
        if (visibleEntryCount() < mMaxVisibleCount) {
            drawValues(canvas);
        }
        canvas.restoreToCount(save);
    }

    private int visibleEntryCount() {
        int n = 0;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float x = set.getEntryForIndex(i).getX();
                    if (x >= mLowX - 0.5f && x <= mLowX + mRange + 0.5f) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    protected void drawLimitLines(Canvas canvas) {
        RectF c = content();
        for (LimitLine ll : mAxisLeft.getLimitLines()) {
            if (!ll.isEnabled()) {
                continue;
            }
            float y = py(ll.getLimit());
            if (y < c.top || y > c.bottom) {
                continue;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(ll.getLineColor());
            mPaint.setStrokeWidth(dp(ll.getLineWidth()));
            setDash(mPaint, ll.getDash());
            Path p = new Path();
            p.moveTo(c.left, y);
            p.lineTo(c.right, y);
            canvas.drawPath(p, mPaint);
            mPaint.setPathEffect(null);
            String label = ll.getLabel();
            if (label != null && !label.isEmpty()) {
                mTextPaint.setTextSize(dp(ll.getTextSize()));
                mTextPaint.setColor(ll.getTextColor());
                if (ll.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, c.right - dp(ll.getXOffset()), y - dp(ll.getYOffset()), mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, c.left + dp(ll.getXOffset()), y - dp(ll.getYOffset()), mTextPaint);
                }
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    protected void drawAxes(Canvas canvas) {
        RectF c = content();
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = bottom ? c.bottom : c.top;
            if (mXAxis.isDrawAxisLineEnabled() && mXAxis.getAxisLineWidth() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                canvas.drawLine(c.left, lineY, c.right, lineY, mPaint);
            }
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            float angle = mXAxis.getLabelRotationAngle();
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (float v : axisValues(mXAxis, mLowX, mLowX + mRange)) {
                float x = px(v);
                if (x < c.left - 1 || x > c.right + 1) {
                    continue;
                }
                String text = axisLabel(mXAxis, v);
                float w = mTextPaint.measureText(text);
                float gap = dp(mXAxis.getYOffset());
                int save = canvas.save();
                if (angle == 0f) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float tx = x;
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        tx = Math.max(c.left + w / 2, Math.min(c.right - w / 2, tx));
                    }
                    float ty = bottom ? lineY + gap - fm.ascent : lineY - gap - fm.descent;
                    canvas.drawText(text, tx, ty, mTextPaint);
                } else {
                    // Turned labels end at the axis, below (or above) their position.
                    mTextPaint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float ty = bottom ? lineY + gap + (-fm.ascent) / 2f : lineY - gap;
                    canvas.rotate(angle, x, ty);
                    canvas.drawText(text, x, ty + (-fm.ascent) / 3f, mTextPaint);
                }
                canvas.restoreToCount(save);
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
                canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
            }
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mTextPaint.setColor(mAxisLeft.getTextColor());
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            boolean outside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = outside ? c.left - dp(mAxisLeft.getXOffset()) : c.left + dp(mAxisLeft.getXOffset());
            for (float v : axisValues(mAxisLeft, mYMin, mYMax)) {
                float y = py(v);
                canvas.drawText(axisLabel(mAxisLeft, v), x, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** Bars or lines. */
    protected abstract void drawData(Canvas canvas);

    /** Marks on the selected values. */
    protected abstract void drawHighlights(Canvas canvas);

    /** Value texts on the data. */
    protected abstract void drawValues(Canvas canvas);

    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, String text, float x, float y) {
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected boolean onDrag(float dx) {
        if (!mDragEnabled || mRange <= 0 || mRange >= mXMax - mXMin) {
            return false;
        }
        mLowX -= dx / content().width() * mRange;
        mLowX = Math.max(mXMin, Math.min(mLowX, mXMax - mRange));
        invalidate();
        return true;
    }

    /** The visible entry nearest to the touch along x (and then along y). */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mRange <= 0) {
            return null;
        }
        float xv = mLowX + (x - content().left) / content().width() * mRange;
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) {
                    continue;
                }
                float dx = Math.abs(e.getX() - xv);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx - 1e-4f || (Math.abs(dx - bestDx) <= 1e-4f && dy < bestDy)) {
                    best = e;
                    bestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        return new float[]{px(e.getX()), py(e.getY())};
    }
}
