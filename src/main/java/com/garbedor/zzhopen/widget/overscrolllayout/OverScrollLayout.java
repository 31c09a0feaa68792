/*
 * Lets a vertical LinearLayout be dragged past its edges by scrolling its own content, then
 * animates the scroll back to 0 on release. onInterceptTouchEvent takes over a move only past the
 * touch slop, and only if no visible child can still scroll that way. onTouchEvent then applies
 * 40% of each finger move, and springBack runs on up or cancel. A new press cancels a running
 * spring-back.
 */
package com.garbedor.zzhopen.widget.overscrolllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content can be pulled past its top or bottom edge with an elastic
 * resistance, and springs back when let go. A child that can still scroll in the direction of
 * the drag keeps the gesture.
 */
public class OverScrollLayout extends LinearLayout {
    /**
     * Fraction of the finger's movement applied: a 10-pixel move down scrolls by -4, so the
     * content moves 4 pixels down.
     */
    private static final float RESISTANCE = 0.4f;

    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mBackAnimator;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // Stops a spring-back that is still running, so it doesn't fight the new drag.
                if (mBackAnimator != null) mBackAnimator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Dragging down (dy > 0) asks whether a child can scroll toward its top (-1); the
                // layout takes the gesture only if none can.
                if (Math.abs(dy) > mTouchSlop && !childCanScroll(dy > 0 ? -1 : 1)) {
                    mDragging = true;
                    // Resets the reference point, so the first move handled in onTouchEvent
                    // doesn't jump by the slop distance.
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // Claims the gesture when no child took the press, so the moves that follow arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                mDragging = true;
                scrollBy(0, (int) (-dy * RESISTANCE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) springBack();
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private void springBack() {
        // Animates from the current scroll offset to 0 over 250 ms, calling scrollTo on each
        // frame.
        mBackAnimator = ValueAnimator.ofInt(getScrollY(), 0);
        mBackAnimator.setDuration(250);
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mBackAnimator.start();
    }
}
