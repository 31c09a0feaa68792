package com.garbedor.zzhopen.widget.adhesionView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * An overlay that draws an unread badge being dragged off its row: a circle with the number
 * under the finger, joined to a shrinking circle at the badge's place while it is near. Let go
 * far enough away, the badge is cleared (hidden, and the FinishListener told); let go near, it
 * goes back to its row.
 */
public class BounceCircle extends View {
    private Paint mPaint;
    private Paint mTextPaint;
    private final Path mPath = new Path();

    private float mRadius;
    private float mOriginX, mOriginY;
    private float mCurX, mCurY;
    private float mMaxDistance;
    private boolean mBroken;
    private String mMessage = "";
    private String mMessageType;
    private View mOrginView;
    private FinishListener mFinishListener;
    private final int[] mLocation = new int[2];

    public BounceCircle(Context context) {
        this(context, null);
    }

    public BounceCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#F84B4C"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Starts a drag of a badge of the given radius centred at (x, y) in this view.
     */
    public void down(int radius, int x, int y, String message) {
        mRadius = radius;
        mOriginX = mCurX = x;
        mOriginY = mCurY = y;
        mMaxDistance = radius * 8;
        mBroken = false;
        mMessage = message == null ? "" : message;
        invalidate();
    }

    /**
     * Moves the dragged badge to the finger, given in screen coordinates.
     */
    public void move(float x, float y) {
        getLocationOnScreen(mLocation);
        mCurX = x - mLocation[0];
        mCurY = y - mLocation[1];
        if (distance() > mMaxDistance) {
            mBroken = true;
        }
        invalidate();
    }

    public void up() {
        setVisibility(View.INVISIBLE);
        if (distance() > mMaxDistance) {
            // Dragged away: the badge stays hidden and its messages count as read.
            if (mFinishListener != null) {
                mFinishListener.onFinish();
            }
        } else if (mOrginView != null) {
            mOrginView.setVisibility(View.VISIBLE);
        }
    }

    public void setOrginView(View orginView) {
        mOrginView = orginView;
    }

    public void setMessageType(String messageType) {
        mMessageType = messageType;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setFinishListener(FinishListener finishListener) {
        mFinishListener = finishListener;
    }

    private float distance() {
        return (float) Math.hypot(mCurX - mOriginX, mCurY - mOriginY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius <= 0) return;
        float distance = distance();
        if (!mBroken && distance > 0) {
            // The circle left behind shrinks as the badge goes further, down to a third.
            float originRadius = mRadius * Math.max(1f / 3, 1 - distance / mMaxDistance);
            canvas.drawCircle(mOriginX, mOriginY, originRadius, mPaint);
            // A band between the two circles, pinched in the middle.
            float sin = (mCurY - mOriginY) / distance;
            float cos = (mCurX - mOriginX) / distance;
            float midX = (mOriginX + mCurX) / 2;
            float midY = (mOriginY + mCurY) / 2;
            mPath.reset();
            mPath.moveTo(mOriginX - originRadius * sin, mOriginY + originRadius * cos);
            mPath.quadTo(midX, midY, mCurX - mRadius * sin, mCurY + mRadius * cos);
            mPath.lineTo(mCurX + mRadius * sin, mCurY - mRadius * cos);
            mPath.quadTo(midX, midY, mOriginX + originRadius * sin, mOriginY - originRadius * cos);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
        canvas.drawCircle(mCurX, mCurY, mRadius, mPaint);
        mTextPaint.setTextSize(mRadius);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mMessage, mCurX, mCurY - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    public interface FinishListener {
        void onFinish();
    }
}
