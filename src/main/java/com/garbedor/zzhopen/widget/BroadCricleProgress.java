/*
 * Draws a gray disk centered in the view and fills up to three blue sectors clockwise from the
 * top, split at fristValue and secondValue, then whitens the middle into a ring. Three colored
 * circles then fly out one after another. startDivergentAnimation(i) grows currentBigRadius and
 * smallRadius for circle i and starts circle i + 1 when it arrives, stopping after index 2.
 * cricleCount and scaleAngle record which circle is moving and its direction. onDraw draws each
 * arrived circle at a fixed spot with its score and title, and draws the moving circle inside
 * smallRectf.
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

import java.util.ArrayList;

/**
 * 根据设定的值来显示一段范围的圆弧
 */

public class BroadCricleProgress extends View {
    private int radius = dp2px(50);//饼图半径
    private int centerRadius = dp2px(35);//中心的圆-产生镂空效果
    /**
     * This is the final distance from the view center to each small circle's center.
     */
    private int bigRadius = dp2px(70);//三个圆的分布圆
    /**
     * Animated distance of the moving circle from the center, from 0 up to bigRadius.
     */
    private int currentBigRadius;//当前圆分布的半径
    /**
     * Direction of the moving circle in degrees, i * -120 - 60 for circle i.
     */
    private int scaleAngle;//当前圆分布的角度
    RectF smallDynamicRectf;//小圆圈的范围
    RectF rectf = new RectF();//绘制一个大圆
    RectF centerRectf = new RectF();//绘制中间小圆
    RectF smallRectf = new RectF();//三个分布的小圆

    private Paint prePaint = new Paint();//预设油条的画笔
    private Paint progressPaint = new Paint();//绘制的画笔
    private Paint textPaint = new Paint();//文字画笔
    private Paint smallCriclePaint = new Paint();//分布小圆圈画笔

    private float startAngle = 270;//开始的角度
    private float value = -1;//过渡数据变量
    private float fristValue = -1f;//第一阶段
    private float secondValue = -1;//第二阶段
    private int[] arcColors;//渐变色
    private int preColor = Color.parseColor("#f1f1f1");//预设油条的颜色
    /**
     * Index of the circle now moving outward; circles with lower indices have arrived.
     */
    private int cricleCount = 0;//小圆循环位置
    /**
     * Always 15 percent of currentBigRadius while the animator runs.
     */
    private float smallRadius = dp2px(0);//小圆初始半径
    private int width;
    private int height;

    //最终数据
    private ArrayList<String> textScoreList;
    private ArrayList<String> textTitle = new ArrayList<>();
    private ArrayList<Integer> colorList = new ArrayList<>();


    private onProgressListener monProgress;//外部进度数据传递

    public BroadCricleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        textTitle.clear();
        textTitle.add("哺乳期成活率");
        textTitle.add("年产胎次");
        textTitle.add("窝均活仔数");
    }

    //画笔画圆
    @Override
    protected void onDraw(Canvas canvas) {
        calcRecF();
        //绘制一个底部的圆
        progressPaint.setColor(Color.parseColor("#f1f1f1"));
        canvas.drawArc(rectf, startAngle, 360, true, progressPaint);
        // When value is in (0, fristValue], only the first sector grows, at 3.6 degrees per
        // percent.
        if (value > 0 && (value < fristValue || value == fristValue)) {
            //绘制第一个
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle, value * 3.6f, true, progressPaint);
        } else if (fristValue < value && (value < fristValue + secondValue || value == fristValue + secondValue)) {
            //绘制第一个圆环
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            // A finished sector is drawn one degree short so the gray base shows as a divider.
            // With fristValue 30 and value 50, the first sweeps 107 degrees and the second sweeps
            // 72.
            canvas.drawArc(rectf, startAngle, fristValue * 3.6f - 1, true, progressPaint);
            //绘制第二个
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle + fristValue * 3.6f, (value - fristValue) * 3.6f, true, progressPaint);
        } else if (fristValue + secondValue < value) {
            //绘制第一个圆环
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle, fristValue * 3.6f - 1, true, progressPaint);
            //绘制第二个圆环
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle + fristValue * 3.6f, secondValue * 3.6f - 1, true, progressPaint);
            //绘制第三个
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle + (fristValue + secondValue) * 3.6f, (value - fristValue - secondValue) * 3.6f, true, progressPaint);
        }
        progressPaint.setColor(Color.WHITE);
        // This white disk is drawn after the sectors, so it hollows them into a ring 15dp thick.
        canvas.drawArc(centerRectf, startAngle, 360, true, progressPaint);


        //绘制三个循环的小圆
        for (int i = -1; i < cricleCount; i++) {
            // The loop runs i from -1 to cricleCount - 1 and handles circle i + 1. The last pass
            // is the moving circle and the earlier passes are arrived ones. colorList needs an
            // entry for each index reached.
            if (i == cricleCount - 1) {
                // The moving circle stays hidden until its whole disk is outside the ring. Since
                // 50 + 0.15·d ≤ d needs d ≥ about 58.8dp, it appears only near the end of its 70dp
                // trip.
                if (currentBigRadius > smallRadius + radius || currentBigRadius == smallRadius + radius) {
                    smallCriclePaint.setColor(colorList.get(i + 1));
                    canvas.drawArc(smallRectf, startAngle, 360, true, smallCriclePaint);
                    // The labels show only when the final frame delivers exactly bigRadius.
                    if (currentBigRadius == bigRadius){
                        canvas.drawText(textScoreList.get(i + 1), getxText((i+1) * -120 - 60, i), getyText((i+1) * -120 - 60), textPaint);
                        canvas.drawText(textTitle.get(i + 1), getxTitleText((i+1) * -120 - 60, i), getyTitleText((i+1) * -120 - 60,i+1), textPaint);
                    }
                }
            } else {

                smallCriclePaint.setColor(colorList.get(i + 1));
                // The fixed 10.5dp radius here is within a pixel of 0.15 · bigRadius, the size the
                // moving circle ends at, so the hand-over does not jump.
                canvas.drawArc(getRecF((i+1) * -120 - 60), startAngle, 360, true, smallCriclePaint);
                // Argument order sets the colors. getxText makes textPaint white before the score
                // is drawn, and getxTitleText makes it gray before the title is drawn, because
                // Java evaluates arguments left to right.
                canvas.drawText(textScoreList.get(i + 1), getxText((i+1) * -120 - 60, i), getyText((i+1) * -120 - 60), textPaint);
                canvas.drawText(textTitle.get(i + 1), getxTitleText((i+1) * -120 - 60, i), getyTitleText((i+1) * -120 - 60,i+1), textPaint);
            }
        }
        super.onDraw(canvas);
    }

    //计算绘制
    private void calcRecF() {
        //初始化
        width = getWidth();
        height = getHeight();

        rectf.left = width / 2 - radius;
        rectf.top = height / 2 - radius;
        rectf.right = width / 2 + radius;
        rectf.bottom = height / 2 + radius;

        centerRectf.left = width / 2 - centerRadius;
        centerRectf.top = height / 2 - centerRadius;
        centerRectf.right = width / 2 + centerRadius;
        centerRectf.bottom = height / 2 + centerRadius;

        // Center = (centerX - currentBigRadius·cos(scaleAngle), centerY +
        // currentBigRadius·sin(scaleAngle)), with half-size smallRadius. For circle 1 at -180
        // degrees, the center moves straight right.
        smallRectf.left = width / 2 - (float) currentBigRadius * (float) Math.cos(scaleAngle * Math.PI / 180) - smallRadius;
        smallRectf.top = height / 2 + (float) currentBigRadius * (float) Math.sin(scaleAngle * Math.PI / 180) - smallRadius;
        smallRectf.right = width / 2 - (float) currentBigRadius * (float) Math.cos(scaleAngle * Math.PI / 180) + smallRadius;
        smallRectf.bottom = height / 2 + (float) currentBigRadius * (float) Math.sin(scaleAngle * Math.PI / 180) + smallRadius;
    }

    /**
     * 小圆的位置
     */
    private RectF getRecF(int scale) {
        //初始化
        width = getWidth();
        height = getHeight();

        smallDynamicRectf = new RectF();
        // Same placement as smallRectf but at the full bigRadius, so arrived circles stay put.
        smallDynamicRectf.left = width / 2 - (float) bigRadius * (float) Math.cos(scale * Math.PI / 180) - dp2px(10.5f);
        smallDynamicRectf.top = height / 2 + (float) bigRadius * (float) Math.sin(scale * Math.PI / 180) - dp2px(10.5f);
        smallDynamicRectf.right = width / 2 - (float) bigRadius * (float) Math.cos(scale * Math.PI / 180) + dp2px(10.5f);
        smallDynamicRectf.bottom = height / 2 + (float) bigRadius * (float) Math.sin(scale * Math.PI / 180) + dp2px(10.5f);
        return smallDynamicRectf;
    }

    /**
     * 绘制分值x位置
     */
    private float getxText(int scale, int i) {
        //初始化
        width = getWidth();
        height = getHeight();
        // Setting the score color here is a side effect that onDraw relies on.
        textPaint.setColor(Color.WHITE);
        float textWidth = textPaint.measureText(textScoreList.get(i+1));
        return width / 2 - (float) bigRadius * (float) Math.cos(scale * Math.PI / 180) - textWidth / 2;
    }

    /**
     * 绘制分值y位置
     */
    private float getyText(int scale) {
        //初始化
        width = getWidth();
        height = getHeight();
        return height / 2 + (float) bigRadius * (float) Math.sin(scale * Math.PI / 180) + dp2px(4);
    }

    /**
     * 绘制标题x位置
     */
    private float getxTitleText(int scale, int i) {
        //初始化
        width = getWidth();
        height = getHeight();
        float textWidth = textPaint.measureText(textTitle.get(i+1));
        // The color is changed after measuring; width depends on text size, not color.
        textPaint.setColor(Color.parseColor("#999999"));
        return width / 2 - (float) bigRadius * (float) Math.cos(scale * Math.PI / 180) - textWidth / 2;
    }

    /**
     * 绘制标题y位置
     */
    private float getyTitleText(int scale,int j) {
        //初始化
        width = getWidth();
        height = getHeight();
        // j == 0 is circle 0 at the upper-left, whose title goes 3dp above the circle's top; the
        // others go 10dp below its bottom.
        if (j == 0){
            return height / 2 + (float) bigRadius * (float) Math.sin(scale * Math.PI / 180) - dp2px(10.5f) - dp2px(3);
        }
        return height / 2 + (float) bigRadius * (float) Math.sin(scale * Math.PI / 180) + dp2px(10.5f) + dp2px(10);
    }

    private void initPaints() {
        prePaint.setAntiAlias(true);//设置画笔抗锯齿
        prePaint.setColor(preColor);//设置画笔颜色
        prePaint.setStyle(Paint.Style.STROKE);//设置样式
        prePaint.setStrokeWidth(dp2px(15));//设置画笔宽度

        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setColor(Color.WHITE);//画笔颜色
        textPaint.setTextSize(dp2px(10));

        progressPaint.setAntiAlias(true);//设置画笔抗锯齿
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);//设置样式
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        smallCriclePaint.setAntiAlias(true);
        smallCriclePaint.setStyle(Paint.Style.FILL);

        arcColors = new int[]{Color.parseColor("#317BFF"), Color.parseColor("#62c8fd"), Color.parseColor("#317BFF")};

    }

    public int dp2px(float value) {
        return (int) (getResources().getDisplayMetrics().density * value + 0.5);
    }

    public onProgressListener getMonProgress() {
        return monProgress;
    }

    public void setMonProgress(onProgressListener monProgress) {
        this.monProgress = monProgress;
    }

    /**
     * 执行动画
     */
    public void startAnimation(final float progressValue) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, progressValue);
        // 20 ms per percentage point, so a target of 75 takes 1500 ms.
        valueAnimator.setDuration((int) (progressValue * 20));
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                value = animatedValue;
                if (monProgress != null) {
                    // The value is formatted with the default locale, so the decimal separator can
                    // be a comma.
                    monProgress.onProgress(String.format("%.1f", value));
                }
                invalidate();
            }
        });
        valueAnimator.start();

    }

    /**
     * 执行动画
     */
    public void startDivergentAnimation(final int i) {
        // These are set before the animator starts so the next draw treats circle i as moving at
        // its own angle: i = 0, 1 and 2 give -60, -180 and -300 degrees.
        cricleCount = i;
        scaleAngle = i * -120 - 60;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, bigRadius);
        valueAnimator.setDuration(300);
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Once a later call has changed cricleCount, updates from an older animator are
                // ignored, so only the newest circle moves.
                if (cricleCount == i) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    currentBigRadius = animatedValue;
                    // At the 70dp end distance, this reaches 10.5dp.
                    smallRadius = animatedValue * 0.15f;
                    invalidate();
                    // The final frame starts the next circle. Starting from 0, all three arrive in
                    // about 900 ms, and the chain ends after index 2.
                    if (animatedValue == bigRadius && cricleCount != 2) {
                        startDivergentAnimation(cricleCount + 1);
                    }

                }

            }
        });
        valueAnimator.start();

    }

    public interface onProgressListener {
        void onProgress(String progress);
    }

    public ArrayList<String> getTextScoreList() {
        return textScoreList;
    }

    public void setTextScoreList(ArrayList<String> textScoreList) {
        this.textScoreList = textScoreList;
    }

    public ArrayList<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(ArrayList<Integer> colorList) {
        this.colorList = colorList;
    }

    public int getCurrentBigRadius() {
        return currentBigRadius;
    }

    /**
     * Setting this outside the animator moves the moving circle on the next draw.
     */
    public void setCurrentBigRadius(int currentBigRadius) {
        this.currentBigRadius = currentBigRadius;
    }

    public float getSmallRadius() {
        return smallRadius;
    }

    public void setSmallRadius(float smallRadius) {
        this.smallRadius = smallRadius;
    }

    public float getFristValue() {
        return fristValue;
    }

    public void setFristValue(float fristValue) {
        this.fristValue = fristValue;
    }

    public float getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(float secondValue) {
        this.secondValue = secondValue;
    }
}
