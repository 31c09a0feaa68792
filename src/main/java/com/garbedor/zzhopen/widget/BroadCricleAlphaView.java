/*
 * Draws a ring centered in the view and lays three score and title labels around it. First it
 * draws a gray disk. As value rises it fills up to three blue sectors clockwise from the top,
 * split at fristValue and secondValue, and then covers the middle with a white disk. value,
 * fristValue and secondValue share percentage units, and one unit sweeps 3.6 degrees.
 * startAnimation moves value from 0 to a target, and startDivergentAnimation fades the labels in.
 * The setters change state without asking for a redraw, so a change shows on the next draw.
 */
package com.garbedor.zzhopen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

/**
 * 根据设定的值来显示一段范围的圆弧
 */

public class BroadCricleAlphaView extends View {
    /**
     * The sizes are converted from dp in field initializers, which Java runs after the View
     * constructor returns, so getResources() can already read the context.
     */
    private int radius = dp2px(50);//饼图半径
    private int centerRadius = dp2px(35);//中心的圆-产生镂空效果
    /**
     * This is the distance from the view center to each label group, 20dp outside the 50dp ring.
     */
    private int bigRadius = dp2px(70);//三个圆的分布圆
    private int currentBigRadius;//当前圆分布的半径
    private int scaleAngle;//当前圆分布的角度
    RectF smallDynamicRectf;//小圆圈的范围
    RectF rectf = new RectF();//绘制一个大圆
    RectF centerRectf = new RectF();//绘制中间小圆
    RectF smallRectf = new RectF();//三个分布的小圆

    private Paint prePaint = new Paint();//预设油条的画笔
    private Paint progressPaint = new Paint();//绘制的画笔
    private Paint textPaint = new Paint();//文字画笔

    private float startAngle = 270;//开始的角度
    /**
     * Percentage written on each frame by startAnimation; a value of 100 sweeps the full 360
     * degrees.
     */
    private float value = -1;//过渡数据变量
    /**
     * Percentage where the first sector ends; onDraw uses it with secondValue to choose which
     * branch to draw.
     */
    private float fristValue = -1f;//第一阶段
    private float secondValue = -1;//第二阶段
    private int[] arcColors;//渐变色
    private int preColor = Color.parseColor("#f1f1f1");//预设油条的颜色
    private int width;
    private int height;

    //最终数据
    private ArrayList<String> textScoreList = new ArrayList<>();
    private ArrayList<String> textTitle = new ArrayList<>();
    private ArrayList<Integer> colorList = new ArrayList<>();
    private onProgressListener monProgress;//外部进度数据传递

    public BroadCricleAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textTitle.clear();
        textScoreList.clear();
        colorList.clear();
        textTitle.add("妊娠天数");
        textTitle.add("哺乳天数");
        textTitle.add("非生产天数");
        Log.d("执行了", "执行");

        for (int i = 0; i < 6; i++) {
            textScoreList.add("0");
            colorList.add(Color.parseColor("#fe6c6c"));
        }

        initPaints();
    }

    //画笔画圆
    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are recomputed from getWidth and getHeight on every frame, so the ring stays
        // centered after a resize.
        calcRecF();
        //绘制一个底部的圆
        progressPaint.setColor(Color.parseColor("#f1f1f1"));
        canvas.drawArc(rectf, startAngle, 360, true, progressPaint);
        // When value is in (0, fristValue], only the first sector grows; with value 20 it sweeps
        // 72 degrees from the top.
        if (value > 0 && (value < fristValue || value == fristValue)) {
            //绘制第一个
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle, value * 3.6f, true, progressPaint);
        } else if (fristValue < value && (value < fristValue + secondValue || value == fristValue + secondValue)) {
            //绘制第一个圆环
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            // Once the first sector is complete it is drawn one degree short, which leaves a gray
            // sliver as a divider. With fristValue 30, secondValue 40 and value 50, the first
            // sweeps 107 degrees and the second starts 108 degrees past the top and sweeps 72.
            canvas.drawArc(rectf, startAngle, fristValue * 3.6f - 1, true, progressPaint);
            //绘制第二个
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle + fristValue * 3.6f, (value - fristValue) * 3.6f, true, progressPaint);
        } else if (fristValue + secondValue < value) {
            //绘制第一个圆环
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            // Past fristValue + secondValue, both earlier sectors get the one-degree gap, and the
            // third starts where the second ends.
            canvas.drawArc(rectf, startAngle, fristValue * 3.6f - 1, true, progressPaint);
            //绘制第二个圆环
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle + fristValue * 3.6f, secondValue * 3.6f - 1, true, progressPaint);
            //绘制第三个
            progressPaint.setColor(Color.parseColor("#7DAAFF"));
            canvas.drawArc(rectf, startAngle + (fristValue + secondValue) * 3.6f, (value - fristValue - secondValue) * 3.6f, true, progressPaint);
        }
        // The white disk is drawn after the sectors and hollows them into a ring 15dp thick at the
        // default sizes.
        progressPaint.setColor(Color.WHITE);
        canvas.drawArc(centerRectf, startAngle, 360, true, progressPaint);


        //绘制三组分值和标题
        for (int i = -1; i < 2; i++) {
            Log.d("长度", "----" + textScoreList.size());
            // For i = -1, 0 and 1 the angle is -60, -180 and -300 degrees, which fall at the
            // upper-left, right and lower-left of the ring. Scores come from indices 3 to 5 and
            // titles from 0 to 2, so a replacement score list needs six entries.
            canvas.drawText(textScoreList.get(i + 4), getxText((i + 1) * -120 - 60, i), getyText((i + 1) * -120 - 60), textPaint);
            canvas.drawText(textTitle.get(i + 1), getxTitleText((i + 1) * -120 - 60, i), getyTitleText((i + 1) * -120 - 60, i + 1), textPaint);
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
    }


    /**
     * 绘制分值x位置
     */
    private float getxText(int scale, int i) {
        //初始化
        width = getWidth();
        height = getHeight();
        float textWidth = textPaint.measureText(textScoreList.get(i + 4));
        // x = centerX - bigRadius·cos(angle), shifted left by half the text width to center the
        // text. At -180 degrees the cosine is -1, so x = centerX + bigRadius.
        return width / 2 - (float) bigRadius * (float) Math.cos(scale * Math.PI / 180) - textWidth / 2;
    }

    /**
     * 绘制分值y位置
     */
    private float getyText(int scale) {
        //初始化
        width = getWidth();
        height = getHeight();
        // Screen y grows downward, so a positive sine puts the point below center; the 4dp offset
        // lowers the score baseline.
        return height / 2 + (float) bigRadius * (float) Math.sin(scale * Math.PI / 180) + dp2px(4);
    }

    /**
     * 绘制标题x位置
     */
    private float getxTitleText(int scale, int i) {
        //初始化
        width = getWidth();
        height = getHeight();
        float textWidth = textPaint.measureText(textTitle.get(i + 1));
        return width / 2 - (float) bigRadius * (float) Math.cos(scale * Math.PI / 180) - textWidth / 2;
    }

    /**
     * 绘制标题y位置
     */
    private float getyTitleText(int scale, int j) {
        //初始化
        width = getWidth();
        height = getHeight();
        // j == 0 is the upper-left group, whose title goes above its score; the other two titles
        // go below.
        if (j == 0) {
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
        textPaint.setColor(Color.parseColor("#999999"));//画笔颜色
        textPaint.setTextSize(dp2px(10));
        // The labels start fully transparent and stay hidden until startDivergentAnimation raises
        // the alpha.
        textPaint.setAlpha(0);

        progressPaint.setAntiAlias(true);//设置画笔抗锯齿
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);//设置样式
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        arcColors = new int[]{Color.parseColor("#317BFF"), Color.parseColor("#62c8fd"), Color.parseColor("#317BFF")};

    }

    public int dp2px(float value) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: at density
        // 3, 10.5dp gives 31.5 + 0.5, which is 32.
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
        // Each call builds a new animator; the duration is 20 ms per percentage point, so a target
        // of 75 takes 1500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, progressValue);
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
    public void startDivergentAnimation() {
        // Only textPaint changes, fading from alpha 0 to 255 over one second, and every frame
        // redraws the whole view.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
        valueAnimator.setDuration(1000);
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                textPaint.setAlpha(animatedValue);
                invalidate();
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

    /**
     * Keeps the caller's list object, so later edits to it show on the next draw.
     */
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

    public void setCurrentBigRadius(int currentBigRadius) {
        this.currentBigRadius = currentBigRadius;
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
