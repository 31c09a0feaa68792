/*
 * Draws a circular progress ring: a grey full-circle track, with a coloured arc on top whose sweep
 * is value × 3.6 degrees, so value is read as a percentage from 0 to 100. startAnimation drives
 * value from 0 to a target with a ValueAnimator, and setValueNotAnimator jumps straight to a
 * value; both redraw through invalidate. onDraw recomputes a centred square from the current size
 * and radius on every frame and reapplies the progress colour. Radius and stroke width are stored
 * in pixels, while their setters take dp.
 */
package com.garbedor.zzhopen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CricleOfSpreadView extends View {
    /**
     * radius and strokeWidth hold pixels. dp2px can run in these field initializers because View's
     * constructor has already run, so getResources() is available.
     */
    private int width,height,radius=dp2px(61),strokeWidth=dp2px(5);
    RectF rectf=new RectF();
    /**
     * Canvas measures angles clockwise from 3 o'clock, so 90 starts both the track and the
     * progress arc at the bottom of the ring.
     */
    private float startAngle=90f;
    private Paint prePaint=new Paint(),progressPaint=new Paint(),textPaint=new Paint(),smallCriclePaint=new Paint();
    private float value=-1;
    private int preColor= Color.parseColor("#dddddd");
    private int[] arcColors;
    private String mColor="#f7c071";
    public CricleOfSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = dp2px(strokeWidth);
        initPaints();
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = dp2px(radius);
        initPaints();
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        calcRecF();
        canvas.drawArc(rectf,startAngle,360f,false,prePaint);
        // The sweep is value × 3.6. For example, a value of 50 gives 180 degrees, which fills half
        // the ring clockwise from the bottom.
        canvas.drawArc(rectf,startAngle,value*3.6f,false,progressPaint);
        super.onDraw(canvas);
    }
    /**
     * Builds a square of side 2 × radius around the view's centre. For example, width 300 and
     * radius 100 give left 50 and right 250. Because the stroke is centred on this boundary, half
     * of it extends past the radius.
     */
    private void calcRecF() {
        width = getWidth();
        height = getHeight();
        rectf.left = width/2 - radius;
        rectf.top = height/ 2 -radius;
        rectf.right = width/2 +radius;
        rectf.bottom = height / 2 + radius;
        // The colour is parsed on every draw, so a new setColor value shows up on the next frame.
        // An unparseable string makes Color.parseColor throw IllegalArgumentException inside
        // onDraw.
        progressPaint.setColor(Color.parseColor(mColor));
    }

    /**
     * Reapplies the stroke width after setRadius or setStrokeWidth. Those setters do not call
     * invalidate, so a change appears on the next redraw.
     */
    private void initPaints() {
        prePaint.setAntiAlias(true);
        prePaint.setColor(preColor);
        prePaint.setStyle(Paint.Style.STROKE);
        prePaint.setStrokeWidth(strokeWidth);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp2px(10));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE );
        progressPaint.setStrokeWidth(strokeWidth);
        smallCriclePaint.setAntiAlias(true);
        smallCriclePaint.setStyle(Paint.Style.FILL);
        arcColors = new int[] {
                Color.parseColor("#f7c071"),Color.parseColor("#f18f07")
        };
    }

    public int dp2px(float dp)
    {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 61 dp at density
        // 2.75 gives 167.75 + 0.5, which truncates to 168.
        return (int) (dp * scale + 0.5);
    }

    public onProgressListener getMonProgress() {
        return monProgress;
    }

    public void setMonProgress(onProgressListener monProgress) {
        this.monProgress = monProgress;
    }

    private onProgressListener monProgress;
    /**
     * Each call builds a new animator and does not cancel earlier ones, so overlapping calls each
     * write value until they finish.
     */
    public void startAnimation(final float progressValue) {
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(0,progressValue);
        // Allows 10 ms per unit of progress, so a target of 80 animates over 800 ms. A negative
        // target gives a negative duration, which ValueAnimator rejects with an exception.
        int duration=(int) (progressValue*10);
        valueAnimator.setDuration(duration);
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value=(float)animation.getAnimatedValue();
                CricleOfSpreadView.this.value=value;
                if (monProgress!=null){
                    // Reports one decimal place using the default locale, so 42.37 becomes "42.4",
                    // and in some locales the separator is a comma.
                    monProgress.onProgress(String.format("%.1f",CricleOfSpreadView.this.value));
                }
                invalidate();
            }
        });
        valueAnimator.start();
    }
    public void setValueNotAnimator(float mValue) {
        value=mValue;
        invalidate();
    }
    public interface onProgressListener{
        void onProgress(String progress);
    }
}
