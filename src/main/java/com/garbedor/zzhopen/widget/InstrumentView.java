/*
 * Draws a 270-degree ring arc whose stroke is colored by a sweep gradient of eight colors centered
 * on the view. The constructor builds the color array and then configures the shared paint once,
 * and each onDraw rebuilds the gradient from the view's current size before drawing, so the colors
 * follow any resize. A progress listener can be stored and read back through its getter and
 * setter.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class InstrumentView extends View {
    private int width, height;
    /**
     * Field initializers run after the View constructor, so getResources already works when dp2px
     * is called here.
     */
    private int socktwidth = dp2px(4);//刻度的宽度
    private int padding = dp2px(10);
    RectF rectf = new RectF();
    private Paint progressPaint;
    private float startAngle = 90;//刻度开始绘制的位置
    onProgressListener monProgress;
    int[] arcColors;

    public InstrumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color positions are passed as null to SweepGradient, so these eight colors spread evenly
        // around the full circle, starting at three o'clock and going clockwise.
        arcColors = new int[]{
                Color.parseColor("#2957ea"), Color.parseColor("#1887e4"), Color.parseColor("#50f4f8"), Color.parseColor("#26cc49"), Color.parseColor("#75d45e"),
                Color.parseColor("#fee43c"), Color.parseColor("#fe752c"), Color.parseColor("#ff1f09"),
        };
        progressPaint = new Paint();
        initPaints();//初始化画笔
    }

    @Override
    protected void onDraw(Canvas canvas) {//View绘制方法
        calcRecF();//设置渐变着色器
        // Angles run clockwise from three o'clock, so the arc starts at the bottom (90) and sweeps
        // 270 degrees to end at three o'clock, as a plain arc without radii.
        canvas.drawArc(rectf, startAngle, 270, false, progressPaint);
        super.onDraw(canvas);

    }

    private void calcRecF() {//以视图中心为圆心设置扫描渐变
        width = getWidth();
        height = getHeight();
        // Integer division gives the center in whole pixels; a 301 px wide view gives an x center
        // of 150.
        SweepGradient sweepGradient = new SweepGradient(width / 2, height / 2, arcColors, null);
        progressPaint.setShader(sweepGradient);
    }

    /**
     * Paint参数设置方法
     */
    private void initPaints() {
        progressPaint.setAntiAlias(true);//抗锯齿
        progressPaint.setStyle(Paint.Style.STROKE);//设置样式为：空心
        progressPaint.setStrokeWidth(dp2px(5)); //空心圆画笔线宽
    }

    public int dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * scale + 0.5);
    }

    public onProgressListener getMonProgress() {
        return monProgress;
    }

    public void setMonProgress(onProgressListener monProgress) {
        this.monProgress = monProgress;
    }

    public interface onProgressListener {
        void onProgress(String progress);
    }
}
