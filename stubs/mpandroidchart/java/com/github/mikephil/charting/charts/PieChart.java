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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie or donut: slices drawn as arcs, a hole with a faint ring and centre text, and slice
 * texts inside the slices or outside on leader lines.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawCenterText = true;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mHoleRadius = 50f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Slice values are shown as shares of the total (0-100). */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // The flag is stored, but the touch handling in Chart has no rotation gesture, whereas in
        // MPAndroidChart an enabled pie can be spun by dragging.
        mRotationEnabled = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private float total(PieDataSet set) {
        float t = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            t += Math.abs(set.getEntryForIndex(i).getY());
        }
        return t;
    }

    private boolean outside(PieDataSet set) {
        return set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private void layoutCircle(PieDataSet set) {
        float left = dp(mExtraLeftOffset);
        float top = dp(mExtraTopOffset);
        float right = getWidth() - dp(mExtraRightOffset);
        float bottom = getHeight() - dp(mExtraBottomOffset);
        float[] legend = legendSize();
        if (legend[1] > 0 && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    right -= legend[0];
                } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    left += legend[0];
                }
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legend[1];
            } else {
                bottom -= legend[1];
            }
        }
        float shift = dp(set.getSelectionShift());
        float r = Math.max(1, Math.min(right - left, bottom - top) / 2f - shift);
        if (outside(set)) {
            r *= 0.72f;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircle.set(cx - r, cy - r, cx + r, cy + r);
        content().set(left, top, right, bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        layoutCircle(set);
        float total = total(set);
        float r = mCircle.width() / 2f;
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        float gapDeg = r > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0;

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total > 0 ? Math.abs(set.getEntryForIndex(i).getY()) / total * 360f : 0;
            if (sweep > 0) {
                RectF oval = new RectF(mCircle);
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float sh = dp(set.getSelectionShift());
                    oval.offset((float) Math.cos(mid) * sh, (float) Math.sin(mid) * sh);
                }
                mPaint.setColor(set.getColor(i));
                float g = sweep > gapDeg * 2 ? gapDeg : 0;
                canvas.drawArc(oval, angle + g / 2f, sweep - g, true, mPaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, r * mTransparentCircleRadius / 100f, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadius / 100f, mPaint);
        }

        drawSliceTexts(canvas, set, total, r, cx, cy);

        if (mDrawCenterText && mCenterText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextSize(dp(12f));
            tp.setColor(mCenterTextColor);
            int width = (int) Math.max(1, (mDrawHole ? r * mHoleRadius / 100f : r) * 2f * 0.8f);
            StaticLayout layout = new StaticLayout(mCenterText, tp, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float r, float cx, float cy) {
        boolean values = set.isDrawValuesEnabled();
        float angle = mRotationAngle;
        Paint.FontMetrics fm;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total > 0 ? Math.abs(e.getY()) / total * 360f : 0;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            float shown = mUsePercentValues && total > 0 ? Math.abs(e.getY()) / total * 100f : e.getY();
            String value = values ? formatValue(set, shown, e, 0) : null;
            String label = e.getLabel() == null || e.getLabel().isEmpty() ? null : e.getLabel();
            if (value == null && label == null) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside(set)) {
                float r1 = r * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = r + r * set.getValueLinePart1Length() * 0.5f;
                float x1 = cx + cos * r1;
                float y1 = cy + sin * r1;
                float x2 = cx + cos * r2;
                float y2 = cy + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * r * set.getValueLinePart2Length() * 0.5f;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(set.getValueLineColor());
                canvas.drawLine(x1, y1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float tx = x3 + (cos >= 0 ? dp(2) : -dp(2));
                String text = label == null ? value : value == null ? label : label + " " + value;
                mTextPaint.setTextSize(dp(values ? set.getValueTextSize() : mEntryLabelTextSize));
                mTextPaint.setColor(values ? set.getValueTextColor() : Color.BLACK);
                fm = mTextPaint.getFontMetrics();
                canvas.drawText(text, tx, y2 - (fm.ascent + fm.descent) / 2f, mTextPaint);
            } else {
                float rr = mDrawHole ? (r + r * mHoleRadius / 100f) / 2f : r * 0.6f;
                float x = cx + cos * rr;
                float y = cy + sin * rr;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                if (label != null) {
                    mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                    mTextPaint.setColor(Color.WHITE);
                    canvas.drawText(label, x, value == null ? y : y - dp(2), mTextPaint);
                }
                if (value != null) {
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setColor(set.getValueTextColor());
                    fm = mTextPaint.getFontMetrics();
                    canvas.drawText(value, x, label == null ? y - (fm.ascent + fm.descent) / 2f : y - fm.ascent, mTextPaint);
                }
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> out = new ArrayList<>();
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return out;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            out.add(new LegendEntry(label == null ? "" : label, set.getColor(i)));
        }
        return out;
    }

    /** For a pie the highlight's x is the slice index. */
    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) h.getX();
        if (set == null || i < 0 || i >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(i);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return null;
        }
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        float r = mCircle.width() / 2f;
        float d = (float) Math.sqrt(dx * dx + dy * dy);
        if (d > r || (mDrawHole && d < r * mHoleRadius / 100f)) {
            return null;
        }
        float a = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        a = ((a % 360f) + 360f) % 360f;
        float total = total(set);
        float acc = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += total > 0 ? Math.abs(set.getEntryForIndex(i).getY()) / total * 360f : 0;
            if (a < acc) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        // The marker always sits at the circle's centre in this stub, whereas MPAndroidChart
        // places it out along the middle angle of the selected slice.
        return new float[]{mCircle.centerX(), mCircle.centerY()};
    }
}
