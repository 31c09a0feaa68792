/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views: holds the data, the legend, the description, the marker, the
 * listeners and the selected values, and draws them plainly with a Canvas (no animation).
 * Sizes the app gives (text sizes, offsets, radii) are in dp.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected Description mDescription;
    protected Legend mLegend;
    protected MarkerView mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected Highlight[] mIndicesToHighlight;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mDragDecelerationEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultValueFormat = new DecimalFormat("###,###,##0.0");
    protected float mDownX, mDownY, mLastX, mLastY;
    protected boolean mMoved;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up the parts; subclasses that override it call super first. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mDescription = new Description();
        mLegend = new Legend();
        setWillNotDraw(false);
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the no-data text shows until new data is set. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Null hides the description. */
    public void setDescription(Description description) {
        if (description == null) {
            mDescription = new Description();
            mDescription.setEnabled(false);
        } else {
            mDescription = description;
        }
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // The coefficient is stored as given, without the clamp MPAndroidChart applies, which
        // keeps it between 0 and 0.999 so that a fling after a drag always slows down.
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    /** The app asks for animations; the stand-in just draws the final state. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        // As in animateX, the duration and easing are ignored here and the chart is only redrawn,
        // whereas MPAndroidChart animates the Y values in over that time.
        invalidate();
    }

    /** Selects the given values without telling the listener; null or empty clears. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = (highs == null || highs.length == 0) ? null : highs;
        invalidate();
    }

    /** Selects one value (null clears) and tells the listener. */
    public void highlightValue(Highlight high) {
        // This stub tells the listener on every call, but in MPAndroidChart this one-argument form
        // passes callListener as false, so the listener is not told of the change.
        Entry e = high == null ? null : getEntryForHighlight(high);
        if (e == null) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[]{high};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** Selects the entry of that data set that stands closest to x, if the set has any. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = findEntry(x, dataSetIndex);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex));
    }

    /** The entry of the set nearest to x (as the library's getEntryForXValue, rounding CLOSEST). */
    protected Entry findEntry(float x, int dataSetIndex) {
        if (mData == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return null;
        }
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    protected Entry getEntryForHighlight(Highlight h) {
        return findEntry(h.getX(), h.getDataSetIndex());
    }

    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry e, int setIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, e, setIndex, mViewPortHandler);
        }
        // Without a formatter on the set, this stub always shows one decimal place with grouping,
        // whereas MPAndroidChart's default formatter picks the number of decimals from the data's
        // value range.
        return mDefaultValueFormat.format(value);
    }

    /** Colour and text of one legend row. */
    protected static class LegendEntry {
        final String label;
        final int color;

        LegendEntry(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    /** The rows the legend shows; charts fill it from their data. */
    protected List<LegendEntry> getLegendEntries() {
        return new ArrayList<>();
    }

    /** Width and height the legend takes, or 0,0 when it is off or empty. */
    protected float[] legendSize() {
        List<LegendEntry> entries = getLegendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) {
            return new float[]{0, 0};
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float gap = dp(mLegend.getFormToTextSpace());
        float space = dp(mLegend.getXEntrySpace());
        float lineH = Math.max(form, mTextPaint.getFontSpacing());
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float w = 0;
            for (LegendEntry le : entries) {
                w = Math.max(w, form + gap + mTextPaint.measureText(le.label));
            }
            return new float[]{w + dp(mLegend.getXOffset()) * 2, lineH * entries.size() + dp(mLegend.getYOffset()) * 2};
        }
        float total = 0;
        for (LegendEntry le : entries) {
            total += form + gap + mTextPaint.measureText(le.label) + space;
        }
        float avail = Math.max(1, getWidth() - dp(mLegend.getXOffset()) * 2);
        int lines = (int) Math.ceil(total / avail);
        return new float[]{Math.min(total, avail), lineH * Math.max(1, lines) + dp(mLegend.getYOffset()) * 2};
    }

    protected void drawLegend(Canvas canvas) {
        List<LegendEntry> entries = getLegendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) {
            return;
        }
        float[] size = legendSize();
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float gap = dp(mLegend.getFormToTextSpace());
        float space = dp(mLegend.getXEntrySpace());
        float lineH = Math.max(form, mTextPaint.getFontSpacing());
        float xOff = dp(mLegend.getXOffset());
        float yOff = dp(mLegend.getYOffset());

        float left;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                left = (getWidth() - size[0]) / 2f + xOff;
                break;
            case RIGHT:
                left = getWidth() - size[0] + xOff;
                break;
            default:
                left = xOff;
                break;
        }
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = yOff;
                break;
            case CENTER:
                top = (getHeight() - size[1]) / 2f + yOff;
                break;
            default:
                top = getHeight() - size[1] + yOff;
                break;
        }
        float x = left;
        float y = top;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (LegendEntry le : entries) {
            float w = form + gap + mTextPaint.measureText(le.label);
            if (!vertical && x > left && x + w > left + size[0] + 1) {
                x = left;
                y += lineH;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(le.color);
            float cy = y + lineH / 2f;
            canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(le.label, x + form + gap, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
            if (vertical) {
                y += lineH;
            } else {
                x += w + space;
            }
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled()) {
            return;
        }
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - dp(mDescription.getXOffset()), getHeight() - dp(mDescription.getYOffset()), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Where the marker of a selected value points, or null. */
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        return null;
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(h, e);
            if (pos == null) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Draws the chart itself (axes, data, selections) once there is data. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** The value under a touch point, or null. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    /** Horizontal drag; charts that scroll override it. Returns true when it moved the view. */
    protected boolean onDrag(float dx) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Only taps and horizontal drags are handled here, whereas MPAndroidChart's touch
        // listeners also handle pinch zoom, double-tap zoom and fling deceleration.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mMoved = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
                    mMoved = true;
                }
                float dx = event.getX() - mLastX;
                float dy = event.getY() - mLastY;
                if (mMoved && onDrag(dx)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dx, dy);
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (mHighlightPerTapEnabled) {
                        highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                    }
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    performClick();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mMoved ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The content rectangle, as last laid out. */
    protected RectF content() {
        return mViewPortHandler.getContentRect();
    }
}
