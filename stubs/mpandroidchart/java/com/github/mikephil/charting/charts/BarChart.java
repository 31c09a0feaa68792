/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** Vertical bars, single, stacked or grouped, drawn as plain rectangles. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mHighlightFullBar = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        // The flag is only stored and read nowhere in this stub, so a highlight always covers the
        // whole stacked bar. In the library, switching it off highlights only the touched part of
        // the stack.
        mHighlightFullBar = enabled;
    }

    /** Puts the sets' bars side by side, see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data this stub just returns, while the library throws a RuntimeException asking
        // for data to be set before grouping.
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    private float barWidth() {
        return mData == null ? 0.85f : mData.getBarWidth();
    }

    @Override
    protected float xSpace() {
        return barWidth() / 2f;
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    @Override
    protected float[] yValuesOf(Entry e) {
        if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
            float pos = 0;
            float neg = 0;
            for (float v : ((BarEntry) e).getYVals()) {
                if (v >= 0) {
                    pos += v;
                } else {
                    neg += v;
                }
            }
            return new float[]{pos, neg};
        }
        return new float[]{e.getY()};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = barWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (right < content().left || left > content().right) {
                    continue;
                }
                if (mDrawBarShadow) {
                    // The shadow is always this fixed grey, and any bar shadow colour set on the
                    // data set is ignored. The library draws the shadow in the data set's bar
                    // shadow colour.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content().top, right, content().bottom, mPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, py(Math.max(0, e.getY())), right, py(Math.min(0, e.getY())), mPaint);
                } else {
                    float pos = 0;
                    float neg = 0;
                    for (int k = 0; k < vals.length; k++) {
                        float v = vals[k];
                        float from = v >= 0 ? pos : neg;
                        float to = from + v;
                        if (v >= 0) {
                            pos = to;
                        } else {
                            neg = to;
                        }
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, py(Math.max(from, to)), right, py(Math.min(from, to)), mPaint);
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
        float half = barWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (Highlight h : mIndicesToHighlight) {
            IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            float[] ys = yValuesOf(e);
            float top = ys[0];
            float bottom = ys.length > 1 ? ys[1] : 0;
            mPaint.setColor(set.getHighLightColor());
            mPaint.setAlpha(120);
            canvas.drawRect(px(e.getX() - half), py(Math.max(top, bottom)), px(e.getX() + half), py(Math.min(0, Math.min(top, bottom))), mPaint);
            mPaint.setAlpha(255);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textH = fm.descent - fm.ascent;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x < content().left || x > content().right) {
                    continue;
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    float y = py(e.getY());
                    boolean up = e.getY() >= 0;
                    float ty;
                    if (mDrawValueAboveBar) {
                        ty = up ? y - dp(4) : y + textH;
                    } else {
                        ty = up ? y + textH : y - dp(4);
                    }
                    drawValueText(canvas, set, formatValue(set, e.getY(), e, s), x, ty);
                } else {
                    float acc = 0;
                    for (float v : vals) {
                        float from = acc;
                        acc += v;
                        if (v == 0 || Math.abs(py(from) - py(acc)) < textH) {
                            continue;
                        }
                        float mid = (py(from) + py(acc)) / 2f;
                        drawValueText(canvas, set, formatValue(set, v, e, s), x, mid + textH / 3f);
                    }
                }
            }
        }
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> out = new ArrayList<>();
        if (mData == null) {
            return out;
        }
        for (IBarDataSet set : mData.getDataSets()) {
            String[] stack = set.getStackLabels();
            boolean stacked = set.getEntryCount() > 0 && set.getEntryForIndex(0).getYVals() != null;
            if (stacked && stack != null && stack.length > 0) {
                for (int k = 0; k < stack.length; k++) {
                    out.add(new LegendEntry(stack[k], set.getColor(k)));
                }
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                out.add(new LegendEntry(set.getLabel(), set.getColor()));
            }
        }
        return out;
    }
}
