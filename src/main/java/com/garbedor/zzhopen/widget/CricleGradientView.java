/*
 * Draws a ring-shaped score chart: a grey full-circle track with coloured arcs over it, starting
 * at the bottom of the ring. initColor turns a list of score strings into the segment table
 * scoreList, plus one sweep gradient for each colour change, and keeps a copy of the input so that
 * onSizeChanged can rebuild the gradients around the new centre. startAnimation drives value from
 * 0 up to a target, reports each step to the progress listener and redraws. onDraw reads value,
 * scoreList and gradientsList together, so no coloured arc appears until initColor has kept at
 * least one entry.
 */
package com.garbedor.zzhopen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

public class CricleGradientView extends View {
    /**
     * Ring radius in pixels, measured to the middle of the stroke; 61dp at density 3 gives
     * (int)(183 + 0.5) = 183.
     */
    private int radius = dp2px(61);
    /**
     * These bounds are shared by every drawArc call and refilled by calcRecF on each draw.
     */
    RectF rectf = new RectF();
    /**
     * Canvas arc angles run clockwise from 3 o'clock, so 90 starts every arc at the bottom of the
     * ring.
     */
    private float startAngle = 90;
    private Paint prePaint = new Paint();// 进度条外圆
    private Paint progressPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint smallCriclePaint = new Paint();
    /**
     * Progress on a 0-100 scale, turned into degrees by multiplying by 3.6; it stays -1 until the
     * first animation update.
     */
    private float value = -1;
    private int height;
    private int width;
    private int preColor = Color.parseColor("#dddddd");
    /**
     * Colour that the next gradient starts from; it is set to the colour of each kept entry at
     * indices 0 to 4.
     */
    private String lastColor;
    /**
     * Colour of the first kept entry, and the sign in initColor that a first entry already exists.
     */
    private String onlyColor;
    /**
     * Holds the kept entries in input order; it always has one more item than gradientsList,
     * because only the first kept entry adds no gradient.
     */
    private ArrayList<String> scoreList = new ArrayList<>();
    private ArrayList<SweepGradient> gradientsList = new ArrayList<>();
    /**
     * Copy of the last input to initColor, replayed when the size changes.
     */
    private ArrayList<String> scoreSource;
    private CricleOfSpreadView.onProgressListener monProgress;

    public CricleGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Gradients take their centre from width and height when they are built, so they are
        // rebuilt for the new size; nothing is rebuilt before the first initColor call.
        if (scoreSource != null) {
            initColor(scoreSource);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calcRecF();
        // The full grey track is drawn first so that the coloured arcs cover it.
        canvas.drawArc(rectf, startAngle, 360, false, prePaint);
        Log.d("绘画渐变","&&&"+gradientsList.size());
        // With no gradients there is one solid arc that follows value; otherwise value only picks
        // how many segments are drawn, and each segment is drawn at its full length.
        if (scoreList.size()!=0) {
            switch (gradientsList.size()) {
                case 0:
                    // With one kept entry the arc grows with value: value 50 gives a 180-degree
                    // sweep.
                    progressPaint.setColor(Color.parseColor(onlyColor));
                    canvas.drawArc(rectf, startAngle, value * 3.6F, false, progressPaint);
                    break;
                case 1:
                    progressPaint.setShader(gradientsList.get(0));
                    canvas.drawArc(rectf, startAngle, value * 3.6F, false, progressPaint);
                    break;
                case 2:
                    // Segment lengths come from scoreList entries 1 onward, times 3.6 degrees, and
                    // each segment starts where the last one ended; entries 1 and 2 of 30 and 40
                    // give arcs from 90 to 198 and from 198 to 342 degrees.
                    if (value<Float.parseFloat(scoreList.get(1))){
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);
                    }else {
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(1));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F, Float.parseFloat(scoreList.get(2)) * 3.6F, false, progressPaint);
                    }
                    break;
                case 3:
                    // value is compared with running sums of entries 1, 2 and on, using strict
                    // tests: with entry 1 at 30, a value of exactly 30 fails the first two tests
                    // and reaches the last branch, which draws every segment.
                    if (value<Float.parseFloat(scoreList.get(1))) {
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);
                    }else if (Float.parseFloat(scoreList.get(1))<value&&value<Float.parseFloat(scoreList.get(1))+Float.parseFloat(scoreList.get(2))){
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);
                        progressPaint.setShader(gradientsList.get(1));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F, Float.parseFloat(scoreList.get(2)) * 3.6F, false, progressPaint);
                    }else {
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(1));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F, Float.parseFloat(scoreList.get(2)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(2));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F+Float.parseFloat(scoreList.get(2)) * 3.6F, Float.parseFloat(scoreList.get(3)) * 3.6F, false, progressPaint);
                    }
                    break;
                case 4:
                    // Four gradients mean five kept entries, so entry 4 exists for the last
                    // segment.
                    if (value<Float.parseFloat(scoreList.get(1))) {
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);
                    }else if (Float.parseFloat(scoreList.get(1))<value&&value<Float.parseFloat(scoreList.get(1))+Float.parseFloat(scoreList.get(2))){
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(1));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F, Float.parseFloat(scoreList.get(2)) * 3.6F, false, progressPaint);
                    }else if (Float.parseFloat(scoreList.get(1))+Float.parseFloat(scoreList.get(2))<value&&value<Float.parseFloat(scoreList.get(1))+Float.parseFloat(scoreList.get(2))+Float.parseFloat(scoreList.get(3))){
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(1));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F, Float.parseFloat(scoreList.get(2)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(2));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F+Float.parseFloat(scoreList.get(2)) * 3.6F, Float.parseFloat(scoreList.get(3)) * 3.6F, false, progressPaint);
                    }else {
                        progressPaint.setShader(gradientsList.get(0));
                        canvas.drawArc(rectf, startAngle, Float.parseFloat(scoreList.get(1)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(1));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F, Float.parseFloat(scoreList.get(2)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(2));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F+Float.parseFloat(scoreList.get(2)) * 3.6F, Float.parseFloat(scoreList.get(3)) * 3.6F, false, progressPaint);

                        progressPaint.setShader(gradientsList.get(3));
                        canvas.drawArc(rectf, startAngle+Float.parseFloat(scoreList.get(1)) * 3.6F+Float.parseFloat(scoreList.get(2)) * 3.6F+Float.parseFloat(scoreList.get(3)) * 3.6F, Float.parseFloat(scoreList.get(4)) * 3.6F, false, progressPaint);
                    }
                    break;
            }
        }
        super.onDraw(canvas);
    }
    private void calcRecF() {
        // Size is read again on each draw; halving is done on ints, so a 401px-wide view with
        // radius 183 gives left 200 - 183 = 17 and right 383.
        width = getWidth();
        height = getHeight();
        rectf.left = (width / 2 - radius);
        rectf.top = (height / 2 - radius);
        rectf.right = (width / 2 + radius);
        rectf.bottom = (height / 2 + radius);
    }

    private void initPaints() {
        // Track and progress use the same 5dp stroke, so the coloured arcs lie exactly over the
        // track.
        prePaint.setAntiAlias(true);
        prePaint.setColor(preColor);
        prePaint.setStyle(Paint.Style.STROKE);
        prePaint.setStrokeWidth(dp2px(5));

        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp2px(10));

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dp2px(5));

        smallCriclePaint.setAntiAlias(true);
        smallCriclePaint.setStyle(Paint.Style.FILL);
    }

    public int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds positive results to the nearest whole pixel: 5dp
        // at density 2.75 gives 14.25, cast to 14.
        return (int) (getResources().getDisplayMetrics().density * dpVal + 0.5);
    }

    /**
     * The listener field and its accessors use the interface of the same name nested in
     * CricleOfSpreadView, not this one.
     */
    public interface onProgressListener{
        public void onProgress(String progressValue);
    }

    public CricleOfSpreadView.onProgressListener getMonProgress() {
        return monProgress;
    }

    public void setMonProgress(CricleOfSpreadView.onProgressListener monProgress) {
        this.monProgress = monProgress;
    }

    /**
     * 开启动画
     *
     * @param progressValue 进度值0-100
     */
    public void startAnimation(final float progressValue) {
        ValueAnimator an = ValueAnimator.ofFloat(0, progressValue);
        // Duration grows with the target at 20 ms per unit, so a target of 80 runs for 1600 ms.
        an.setDuration((int) (progressValue*20));// 设置动画运行的时长
        an.removeAllUpdateListeners();
        an.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame stores the value that onDraw reads, reports it to the listener with
                // one decimal place and then asks for a redraw.
                float progress = (float) valueAnimator.getAnimatedValue();
                value = progress;
                if (monProgress!=null){
                    monProgress.onProgress(String.format("%.1f", value));
                }
                invalidate();
            }
        });// 设置监听器
        an.start();
    }
    public void initColor(ArrayList<String> score){
        // The input is copied so that onSizeChanged can replay it even if the caller later changes
        // its own list.
        scoreSource = new ArrayList<>(score);
        // Each call starts over, so an empty input leaves only the grey track.
        scoreList.clear();
        gradientsList.clear();
        onlyColor="";
        // Only indices 0 and 2 to 5 are read; index 1 and anything past 5 are ignored. An entry
        // counts as zero only when it is exactly the string "0.0", so "0" or "0.00" is kept.
        for (int i = 0; i <score.size() ; i++) {
            switch (i) {
                case 0:
                    // Index 0 can only become the first kept entry, since onlyColor was just
                    // reset.
                    if (!"0.0".equals(score.get(0))) {
                        onlyColor="#1A6CF3";
                        lastColor="#1A6CF3";
                        scoreList.add(score.get(0));
                    }
                    break;
                case 2:
                    // An empty onlyColor means no earlier entry was kept, so this entry becomes
                    // the solid first colour with no gradient; otherwise the else branch adds a
                    // gradient from the previous kept colour to this one.
                    if (TextUtils.isEmpty(onlyColor)) {
                        if (!"0.0".equals(score.get(2))) {
                            onlyColor="#03A9F4";
                            lastColor="#03A9F4";
                            scoreList.add(score.get(2));
                        }
                    }else {
                        if (!"0.0".equals(score.get(2))) {
                            int[] colorsPerPoint = new int[]{Color.parseColor(lastColor), Color.parseColor("#03A9F4")};
                            // The centre uses width and height from the last size change or
                            // onDraw, and onSizeChanged rebuilds the gradients. With null
                            // positions, the two colours spread over the whole circle from 3
                            // o'clock, not just over this segment.
                            SweepGradient sGradient = new SweepGradient(width /2, height / 2, colorsPerPoint,null);
                            scoreList.add(score.get(2));
                            gradientsList.add(sGradient);
                            lastColor="#03A9F4";
                        }
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(onlyColor)) {
                        if (!"0.0".equals(score.get(3))) {
                            onlyColor="#FBAB4A";
                            lastColor="#FBAB4A";
                            scoreList.add(score.get(3));
                        }
                    }else {
                        if (!"0.0".equals(score.get(3))) {
                            int[] colorsPerPoint = new int[]{Color.parseColor(lastColor), Color.parseColor("#FBAB4A")};
                            // Same pattern as index 2: it blends from the previous kept colour and
                            // records this colour as the next starting point.
                            SweepGradient sGradient = new SweepGradient(width / 2, height / 2, colorsPerPoint,null);
                            scoreList.add(score.get(3));
                            gradientsList.add(sGradient);
                            lastColor="#FBAB4A";
                        }
                    }
                    break;
                case 4:
                    if (TextUtils.isEmpty(onlyColor)) {
                        if (!"0.0".equals(score.get(4))) {
                            onlyColor="#5EB95E";
                            lastColor="#5EB95E";
                            scoreList.add(score.get(4));
                        }
                    }else {
                        if (!"0.0".equals(score.get(4))) {
                            int[] colorsPerPoint = new int[]{Color.parseColor(lastColor), Color.parseColor("#5EB95E")};
                            SweepGradient sGradient = new SweepGradient(width / 2, height / 2, colorsPerPoint,null);
                            scoreList.add(score.get(4));
                            gradientsList.add(sGradient);
                            lastColor="#5EB95E";
                        }
                    }
                    break;
                case 5:
                    if (TextUtils.isEmpty(onlyColor)) {
                        if (!"0.0".equals(score.get(5))) {
                            onlyColor="#F84B4C";
                            scoreList.add(score.get(5));
                        }
                    }else {
                        if (!"0.0".equals(score.get(5))) {
                            // The last possible entry adds its gradient but does not update
                            // lastColor, since no later index reads it.
                            int[] colorsPerPoint = new int[]{Color.parseColor(lastColor), Color.parseColor("#F84B4C")};
                            SweepGradient sGradient = new SweepGradient(width / 2, height / 2, colorsPerPoint,null);
                            scoreList.add(score.get(5));
                            gradientsList.add(sGradient);
                        }
                    }
                    break;
            }
        }
        // Redraws with the new table even when no animation is running.
        invalidate();
    }
}
