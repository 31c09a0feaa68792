package com.garbedor.zzhopen.widget.adhesionView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A red round badge with a number. Touching it reports the press, the finger's screen position
 * while it moves, and the release to the ClickListener, which lets a BounceCircle drag it away.
 */
public class RoundNumber extends View {
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private String mMessage = "";
    private ClickListener mClickListener;

    public RoundNumber(Context context) {
        this(context, null);
    }

    public RoundNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.parseColor("#F84B4C"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMessage(String message) {
        mMessage = message == null ? "" : message;
        invalidate();
    }

    public String getMessage() {
        return mMessage;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        mTextPaint.setTextSize(radius);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mMessage, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The list must not scroll while the badge is dragged.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mClickListener.onDown();
                break;
            case MotionEvent.ACTION_MOVE:
                mClickListener.onMove(event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                mClickListener.onUp();
                break;
        }
        return true;
    }

    public interface ClickListener {
        void onDown();

        /**
         * @param x the finger's x on the screen
         * @param y the finger's y on the screen
         */
        void onMove(float x, float y);

        void onUp();
    }
}
