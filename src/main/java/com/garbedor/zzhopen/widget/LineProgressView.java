/*
 * Draws a horizontal progress bar: a full-width track, a reached segment over it, and a label
 * showing the current value plus a suffix under the reached end. calcRecF recomputes both
 * rectangles, the label text and its x position from the measured width and the current/max ratio;
 * it runs from onMeasure and again at the start of every onDraw, so setters only change
 * mCurrentProgress and invalidate. startAnimation counts mCurrentProgress up from 0 with a
 * ValueAnimator and, along the way, shifts an external ImageView once to line up with the target
 * position, fades it in, and starts a supplied Animation on it at the end. setMax must be called
 * before progress is set or drawn, because setProgress rejects values above the max and calcRecF
 * divides by it.
 */
package com.garbedor.zzhopen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbedor.zzhopen.R;

import io.reactivex.disposables.Disposable;

public class LineProgressView extends View {

    private Context mContext;

    /**
     * Decoded once in the constructor; only its width is read, in calcRecF, to centre the external
     * icon over the label.
     */
    private Bitmap bitmap;

    /**
     * 未达到的进度条颜色
     */
    private int mUnreachedBarColor;
    /**
     * 已达到的进度条颜色
     */
    private int mReachedBarColor;
    /**
     * 文字颜色
     */
    private int mTextColor;
    /**
     * 字体大小
     */
    private float mTextSize;
    /**
     * 已达到的画笔
     */
    private Paint mReachedBarPaint;
    /**
     * 未达到的画笔
     */
    private Paint mUnreachedBarPaint;
    /**
     * 文字的画笔
     */
    private Paint mTextPaint;
    /**
     * 未达到的矩形
     */
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);
    /**
     * 已达到的矩形
     */
    private RectF mReachedRectF = new RectF(0, 0, 0, 0);
    /**
     * 长方形的高度
     */
    private float mReachedBarHeight;
    private float mUnreachedBarHeight;
    /**
     * Pixel height of the current label's bounds, used as the baseline offset below the bar in
     * onDraw.
     */
    private float mTextHeight;
    /**
     * 字符串显示的宽度
     */
    private float mTextWidth;
    /**
     * 距离顶部的距离
     */
    private int padding = 10;
    /**
     * 字符串
     */
    private String mCurrentText;
    /**
     * 当前进度值
     */
    private int mCurrentProgress = 0;
    /**
     * 最大进度值
     */
    private int mMaxProgress;
    /**
     * 后缀
     */
    private String mSuffix = "天";
    /**
     * 默认值
     */
    private int defaultTextColor = Color.BLUE;
    private int defaultReachedColor = Color.BLUE;
    private int defaultUnreachedColor = Color.GRAY;
    /**
     * Field initializers run after the View super constructor, so getResources() already has the
     * context's display metrics here.
     */
    private float defaultTextSize = sp2px(12);
    /**
     * With dp2px's +0.5, 2dp at density 3 gives 6.5 px, kept as a float rather than truncated.
     */
    private float defaultReachedBarHeight = dp2px(2);
    private float defaultUnreachedBarHeight = dp2px(2);
    /**
     * 字符串显示的位置
     */
    private float mTextPosition;

    private float mTextStart;
    /**
     * Horizontal room the label can travel: measured width minus both paddings minus the label
     * slot width; stays 0 until the first measure, which startAnimation checks before moving the
     * icon.
     */
    private float allWidth;
    /**
     * Left margin that puts the icon's centre on the label's centre when the label is at position
     * 0.
     */
    private float ivMaginLeft;
    /**
     * Target value used for the icon position and as the denominator of the icon's fade-in alpha.
     */
    private int mProgressValue;
    private Disposable mDisposable;
    /**
     * 0 until the supplied Animation has been started once; callers can reset it through
     * setIvanimationFlag to allow another run.
     */
    private int ivanimationFlag;
    /**
     * 0 until the icon has been shifted once; it guards against repeated shifts, since setLayoutX
     * adds to the current margin.
     */
    private int ivMaginFlag;


    public int getTextColor() {
        return mTextColor;
    }


    public LineProgressView(Context context) {
        this(context, null);
    }

    public LineProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_pregnant_days);
        // 按 styleable 中的索引读取属性
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LineProgressView, defStyleAttr, 0);
        // Falls back to 80 when the attribute at index 4 is absent.
        mProgressValue = attributes.getInt(4, 80);
        mReachedBarColor = attributes.getColor(0, defaultReachedColor);
        mUnreachedBarColor = attributes.getColor(3, defaultUnreachedColor);
        mTextColor = attributes.getColor(1, defaultTextColor);
        mTextSize = attributes.getDimension(2, defaultTextSize);
        // Bar heights always come from the 2dp defaults, not from styled attributes.
        mReachedBarHeight = defaultReachedBarHeight;
        mUnreachedBarHeight = defaultUnreachedBarHeight;
        // initPaints reads the colour and size fields set above, so it must run after them.
        attributes.recycle();
        initPaints();
    }

    /**
     * 设置最小宽度
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        // The minimum width is the text size in pixels, e.g. 12sp at scaledDensity 3 gives 36.
        return (int) mTextSize;
    }

    /**
     * 设置最小高度
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        // Stacks the top offset (the padding field, 10 px), the taller bar, a 5dp gap, the text
        // height (descent minus ascent) and one extra descent for room below the text.
        return (int) Math.ceil(padding + Math.max(mReachedBarHeight, mUnreachedBarHeight) + dp2px(5) + mTextPaint.descent() - mTextPaint.ascent() + mTextPaint.descent());
    }

    /**
     * 测量宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec, true);
        int height = measure(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
        // Runs after setMeasuredDimension so getMeasuredWidth() inside calcRecF already holds the
        // new width.
        calcRecF();
    }

    /**
     * 测量数值
     */
    private int measure(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the spec size as given; otherwise the suggested minimum plus padding is
        // used, and in AT_MOST mode the height is capped at the available size.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }

    /**
     * 绘制视图
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Recomputed here because setProgress and the animator only change mCurrentProgress before
        // invalidating.
        calcRecF();
        // The track is drawn first so the reached segment paints over its left part.
        canvas.drawRect(mUnreachedRectF, mUnreachedBarPaint);
        canvas.drawRect(mReachedRectF, mReachedBarPaint);
        // Baseline y is the bar bottom plus 5dp plus the text height, which puts the text's top
        // about 5dp under the bar.
        canvas.drawText(mCurrentText, mTextPosition, mReachedRectF.bottom + dp2px(5) + mTextHeight, mTextPaint);

    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        mReachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReachedBarPaint.setColor(mReachedBarColor);
        mReachedBarPaint.setDither(true);
        mReachedBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mReachedBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mUnreachedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnreachedBarPaint.setColor(mUnreachedBarColor);
        mUnreachedBarPaint.setDither(true);
        mUnreachedBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mUnreachedBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }

    /**
     * 初始化数值
     */
    public void calcRecF() {
        // For example, progress 30 becomes "30" followed by the suffix.
        mCurrentText = mCurrentProgress + mSuffix;
        // The width is measured on a fixed three-digit sample, so the label slot keeps the same
        // width whatever the value and the bar ends do not jump as digit counts change.
        mTextWidth = mTextPaint.measureText("100天");
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(mCurrentText, 0, mCurrentText.length(), bounds);
        mTextHeight = bounds.height();
        mReachedRectF.left = getPaddingLeft() +mTextWidth/2;
        mReachedRectF.top = padding;
        // A ratio above 1 pins the label and the reached end to the far right, the same as a ratio
        // of exactly 1.
        if ((float) mCurrentProgress / mMaxProgress > 1) {
            mTextPosition = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mTextWidth) + getPaddingLeft();
            mReachedRectF.right = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mTextWidth) + getPaddingLeft()+mTextWidth/2;
        } else {
            // Example: measured width 1000, zero padding, slot 60, progress 30 of 100: label x =
            // 940 × 0.3 = 282 and reached right = 282 + 30 = 312, under the label's centre.
            mTextPosition = ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mTextWidth) * ((float) mCurrentProgress / mMaxProgress)) + getPaddingLeft();
            mReachedRectF.right = ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mTextWidth) * ((float) mCurrentProgress / mMaxProgress)) + getPaddingLeft()+mTextWidth/2;
        }
        // Both rectangles start at the padding field (10 px), not the view's top padding, and both
        // use the reached bar height.
        mReachedRectF.bottom = padding + mReachedBarHeight;
        // The track runs from half a slot inside the left edge to half a slot inside the right,
        // e.g. 30 to 970 for the example above.
        mUnreachedRectF.left = getPaddingLeft()+mTextWidth/2;
        mUnreachedRectF.right = getMeasuredWidth() - getPaddingRight()-mTextWidth/2;
        mUnreachedRectF.top = padding;
        mUnreachedRectF.bottom = padding + mReachedBarHeight;

        allWidth= (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mTextWidth);
        // Example: padding 0, icon 48 px wide, slot 60: 0 − (24 − 30) = 6, so the icon's left edge
        // sits 6 px right of the view's left.
        ivMaginLeft=getPaddingLeft()-(bitmap.getWidth()/2-mTextWidth/2);

    }

    /**
     * 获取进度值
     */
    public int getProgress() {
        return mCurrentProgress;
    }

    public int getMax() {
        return mMaxProgress;
    }

    public void setMax(int max) {
        mMaxProgress = max;
    }

    /**
     * 设置进度的方法
     */
    public void setProgress(int progress) {
        // Values outside 0..max are ignored silently, leaving the current progress unchanged.
        if (progress <= getMax() && progress >= 0) {
            mCurrentProgress = progress;
            // Keeps the animation target in step so the icon alpha denominator matches the new
            // value.
            mProgressValue=mCurrentProgress;
            invalidate();
        }
    }

    /**
     * Gate for the animation listener: updates are ignored unless this equals the value passed to
     * startAnimation, so setAllProgress must be called with that value first.
     */
    int allProgress;
    ImageView iv_days;
    /**
     * The image must sit in a LinearLayout, since setLayoutX casts its layout params to
     * LinearLayout.LayoutParams.
     */
    public void  startAnimation(final int progressValue, final ImageView image, final Animation mAnimation) {
        mProgressValue=progressValue;
        iv_days=image;
        // 从0到progressValue的数值动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progressValue);
        // 10 ms per unit, so a target of 80 animates over 800 ms and a target of 0 finishes at
        // once.
        valueAnimator.setDuration(progressValue*10);
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                if(allProgress!=progressValue){
                    return;
                }
                // 获得当前动画的进度值
                mCurrentProgress = (int) animation.getAnimatedValue();

                // 只在第一次拿到宽度时移动图标
                if(allWidth!=0&&ivMaginFlag==0){
                    ivMaginFlag=1;
                    Log.d("动画参数", "*****"+allWidth);
                    if ((float) mProgressValue / getMax() > 1) {
                        // Both branches add to the icon's existing left margin, e.g. 940 × 30 /
                        // 100 + 6 = 288 px for the sample numbers.
                        setLayoutX(iv_days, (int) (allWidth + ivMaginLeft  ));

                    } else {
                        setLayoutX(iv_days, (int) ((allWidth* mProgressValue/ getMax())+ivMaginLeft   ));
                    }
                }

                // Alpha rises from 0 to 1 as the animated value climbs toward the target.
                iv_days.setAlpha((float) mCurrentProgress/ mProgressValue);
                Log.d("&&&&&&&&", "&&"+mCurrentProgress+"--"+mProgressValue+"--"+getMax());
                // Fires once, on the frame that reaches the target, and only while the flag is
                // still 0.
                if(mCurrentProgress==progressValue&&ivanimationFlag ==0){
                    ivanimationFlag=1;
                    image.clearAnimation();
                    image.startAnimation(mAnimation);
                }

                // 让view强制绘制
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Zero or negative steps are ignored; the sum still goes through setProgress's range check.
     */
    public void incrementProgressBy(int by) {
        if (by > 0) {
            setProgress(getProgress() + by);
        }
    }

    /**
     * dp2px
     */
    public float dp2px(float dpValue) {
        // The +0.5 is added but the result stays a float, so callers that cast to int get
        // rounding.
        final float scale = getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * sp2px
     */
    private float sp2px(float spValue) {
        // Uses scaledDensity, so text size follows the user's font scale setting.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    public float getmTextPosition() {
        return mTextPosition;
    }


    public void setmTextPosition(float mTextPosition) {
        this.mTextPosition = mTextPosition;
    }

    public int getIvanimationFlag() {
        return ivanimationFlag;
    }

    public void setIvanimationFlag(int ivanimationFlag) {
        this.ivanimationFlag = ivanimationFlag;
    }

    private static void setLayoutX(View view, int left) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Adds the shift to the current left margin and sets top, right and bottom margins to 0.
        layoutParams.setMargins(layoutParams.leftMargin + left, 0, 0,0);
        Log.d("距离", "--"+layoutParams.leftMargin+"--"+left);
        view.setLayoutParams(layoutParams);
    }

    public int getIvMaginFlag() {
        return ivMaginFlag;
    }

    public void setIvMaginFlag(int ivMaginFlag) {
        this.ivMaginFlag = ivMaginFlag;
    }

    public int getmProgressValue() {
        return mProgressValue;
    }

    public void setmProgressValue(int mProgressValue) {
        this.mProgressValue = mProgressValue;
    }

    public ImageView getIv_days() {
        return iv_days;
    }

    public void setIv_days(ImageView iv_days) {
        this.iv_days = iv_days;
    }

    public int getAllProgress() {
        return allProgress;
    }

    public void setAllProgress(int allProgress) {
        this.allProgress = allProgress;
    }
}
