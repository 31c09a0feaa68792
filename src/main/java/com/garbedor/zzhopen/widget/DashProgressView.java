/*
 * Draws DASH_COUNT + 1 radial dashes spread evenly from 150 to 390 degrees and colours them by how
 * far mValue is toward mMax. setMax and setmValue only store and invalidate, and onDraw derives
 * the fill from both on each pass, so they may be set in either order. setmValue notifies the
 * listener synchronously with the value as given; clamping to the dial happens only when drawing.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial of dashes over a 240 degree arc: the dashes up to value/max are coloured, the rest grey.
 * Each new value is reported to the OnValueChangeListener.
 */
public class DashProgressView extends View {
    private static final int DASH_COUNT = 48;
    /**
     * Canvas angles run clockwise from three o'clock, so 150 degrees is lower left and the 240
     * degree sweep ends at lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private Paint mDashPaint;
    private int mReachedColor = Color.parseColor("#1A6CF3");
    private int mUnreachedColor = Color.parseColor("#E5E5E5");
    private float mMax = 100;
    /**
     * Any float is accepted here; drawing clamps value/mMax into 0 to 1.
     */
    private float mValue;
    private OnValueChangeListener mOnValueChangeListener;

    public DashProgressView(Context context) {
        this(context, null);
    }

    public DashProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setStrokeCap(Paint.Cap.ROUND);
        mDashPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setmValue(float value) {
        mValue = value;
        invalidate();
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(value);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) - mDashPaint.getStrokeWidth();
        float inner = outer * 0.85f;
        // A max of zero or below leaves every dash grey rather than dividing by it.
        float ratio = mMax > 0 ? Math.max(0, Math.min(1, mValue / mMax)) : 0;
        // e.g. value 30 of max 100: round(0.3 * 48) = 14, so dashes 0 to 13 are coloured.
        int reached = Math.round(ratio * DASH_COUNT);
        // The inclusive bound draws 49 dashes, so both ends of the arc get one.
        for (int i = 0; i <= DASH_COUNT; i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / DASH_COUNT);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // The last dash, index 48, is coloured only on a full dial; otherwise i < reached
            // leaves it grey.
            mDashPaint.setColor(i < reached || (reached == DASH_COUNT && i == DASH_COUNT)
                    ? mReachedColor : mUnreachedColor);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, mDashPaint);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
