package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled dot (unread mark, device marker) in the colour given by setColor.
 */
public class CricleView extends View {
    private Paint mPaint;

    public CricleView(Context context) {
        this(context, null);
    }

    public CricleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CricleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#1A6CF3"));
    }

    /**
     * @param color a colour string as Color.parseColor reads it, e.g. "#F84B4C"
     */
    public void setColor(String color) {
        mPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mPaint);
    }
}
