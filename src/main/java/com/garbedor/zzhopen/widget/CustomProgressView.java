/*
 * Draws a grey ring, then a blue arc over it starting at twelve o'clock whose sweep is the stored
 * percentage times 3.6 degrees, and the percentage as text in the centre. setmFirstValue clamps
 * the value and asks for a redraw. onDraw recomputes the geometry from the current size on every
 * pass, so the ring follows any resize.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with a percentage (0 to 100) and shows it in the
 * middle, e.g. the progress of binding a camera.
 */
public class CustomProgressView extends View {
    private Paint mBackPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private RectF mOval = new RectF();
    /**
     * The percentage drawn, always within 0 to 100 after setmFirstValue; 0 until it is first
     * called.
     */
    private int mFirstValue;

    public CustomProgressView(Context context) {
        this(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(6 * density);
        mBackPaint.setColor(Color.parseColor("#E5E5E5"));
        // Copying the back paint keeps the stroke style and width identical, so the progress arc
        // lies exactly over the grey ring.
        mProgressPaint = new Paint(mBackPaint);
        mProgressPaint.setColor(Color.parseColor("#1A6CF3"));
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#1A6CF3"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font scale as well as the screen density.
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param value the percentage, kept within 0 to 100
     */
    public void setmFirstValue(int value) {
        mFirstValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the stroke, which is centred on the oval's edge,
        // inside the view; e.g. a 200x300 view with a 12px stroke gives an oval from (6,56) to
        // (194,244).
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        mOval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(mOval, 0, 360, false, mBackPaint);
        // Canvas angles run clockwise from three o'clock, so -90 is the top; 45 percent gives a
        // 162 degree sweep.
        canvas.drawArc(mOval, -90, 360f * mFirstValue / 100, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting by the mean of ascent and descent centres the glyphs vertically on the middle
        // instead of resting them on it.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mFirstValue + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
