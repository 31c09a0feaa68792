/*
 * Stand-in for Android-PickerView 4.1.x's WheelView (com.contrarywind.view.WheelView), written from
 * this app's calls only. A vertical wheel: the items of its adapter are drawn in rows, the row
 * between the two divider lines is the selected one; dragging or flinging scrolls the rows, a tap
 * on a row brings it to the middle, and when the wheel settles the OnItemSelectedListener gets the
 * selected index. Items are shown as IPickerViewData.getPickerViewText() when they implement it,
 * else as toString(). Used in layouts as <com.contrarywind.view.WheelView> with plain layout
 * attributes.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * This stub lays out seven flat rows; the library's WheelView bends its rows like a 3D drum
     * and shows more of them by default.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = false;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mLineSpacingMultiplier = 1.6f;
    private int mDividerColor = 0xffd5d5d5;
    private int mTextColorCenter = 0xff2a2a2a;
    private int mTextColorOut = 0xffa8a8a8;
    private int mTextXOffset = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop, mMinFling, mMaxFling;
    private VelocityTracker mVelocity;
    private float mScrollY;
    private float mDownY, mLastY;
    private boolean mMoved;
    private boolean mSettling;
    private int mSelected;
    private int mSnapRow;
    private boolean mSnapping;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    // ---- API ----

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        mSettling = false;
        mSnapping = false;
        setSelectedInternal(Math.max(0, Math.min(mSelected, getCount() - 1)));
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        mScroller.forceFinished(true);
        mSettling = false;
        mSnapping = false;
        setSelectedInternal(Math.max(0, Math.min(currentItem, getCount() - 1)));
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** size in dp. */
    public void setTextSize(float size) {
        if (size <= 0) return;
        mPaint.setTextSize(size * getResources().getDisplayMetrics().density);
        setSelectedInternal(mSelected);
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Values below 1 are ignored and there is no upper bound here; the library clamps the
        // multiplier to the range 1 to 4 instead.
        if (lineSpacingMultiplier < 1f) return;
        mLineSpacingMultiplier = lineSpacingMultiplier;
        setSelectedInternal(mSelected);
        requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        mTextXOffset = (int) (textXOffset * getResources().getDisplayMetrics().density);
        invalidate();
    }

    // ---- internals ----

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mPaint.getTextSize() * mLineSpacingMultiplier;
    }

    private void setSelectedInternal(int index) {
        mSelected = Math.max(0, index);
        mScrollY = mSelected * itemHeight();
        invalidate();
    }

    private String textOf(int index) {
        Object item = mAdapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : item == null ? "" : item.toString();
        return text == null ? "" : text;
    }

    /** Index of row k (k-th row from index 0 on an endless wheel), or -1 when there is none. */
    private int indexOfRow(int k) {
        int count = getCount();
        if (count == 0) return -1;
        if (mCyclic) return ((k % count) + count) % count;
        return k >= 0 && k < count ? k : -1;
    }

    private float minScroll() {
        return mCyclic ? -1e7f : 0;
    }

    private float maxScroll() {
        return mCyclic ? 1e7f : Math.max(0, getCount() - 1) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxText = 0;
        for (int i = 0; i < getCount(); i++) {
            maxText = Math.max(maxText, (int) mPaint.measureText(textOf(i)));
        }
        if (mLabel != null) maxText += (int) mPaint.measureText(mLabel);
        int width = maxText + getPaddingLeft() + getPaddingRight() + (int) mPaint.getTextSize();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + mTextXOffset;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;

        mPaint.setColor(mDividerColor);
        mPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, mPaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, mPaint);
        if (getCount() == 0) return;

        int first = (int) Math.floor(mScrollY / itemH) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(mScrollY / itemH) + VISIBLE_ITEMS / 2 + 1;
        for (int k = first; k <= last; k++) {
            int index = indexOfRow(k);
            if (index < 0) continue;
            float offset = k * itemH - mScrollY;
            float y = centerY + offset;
            boolean center = Math.abs(offset) < itemH / 2;
            String text = textOf(index);
            if (mLabel != null && !mCenterLabel) text += mLabel;
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            canvas.drawText(text, centerX, y + baseline, mPaint);
            if (center && mLabel != null && mCenterLabel) {
                float textWidth = mPaint.measureText(text);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mLabel, centerX + textWidth / 2 + 4, y + baseline, mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) return false;
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mSettling = false;
                mSnapping = false;
                mDownY = mLastY = event.getY();
                mMoved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mMoved && Math.abs(y - mDownY) > mTouchSlop) mMoved = true;
                if (mMoved) {
                    mScrollY = Math.max(minScroll(), Math.min(maxScroll(), mScrollY - (y - mLastY)));
                    invalidate();
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    snapTo(Math.round(mScrollY / itemHeight()) + rows);
                } else {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    float vy = mVelocity.getYVelocity();
                    if (Math.abs(vy) > mMinFling) {
                        mSettling = true;
                        mScroller.fling(0, (int) mScrollY, 0, (int) -vy, 0, 0,
                                (int) minScroll(), (int) maxScroll());
                        postInvalidateOnAnimation();
                    } else {
                        snapTo(Math.round(mScrollY / itemHeight()));
                    }
                }
                mVelocity.recycle();
                mVelocity = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(mScrollY / itemHeight()));
                mVelocity.recycle();
                mVelocity = null;
                return true;
            default:
                return true;
        }
    }

    private void snapTo(int row) {
        if (!mCyclic) row = Math.max(0, Math.min(row, getCount() - 1));
        int target = (int) (row * itemHeight());
        mScroller.forceFinished(true);
        mScroller.startScroll(0, (int) mScrollY, 0, (int) (target - mScrollY), 200);
        mSettling = false;
        postInvalidateOnAnimation();
        mSnapRow = row;
        mSnapping = true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        if (mSettling) {
            mSettling = false;
            snapTo(Math.round(mScrollY / itemHeight()));
        } else if (mSnapping) {
            mSnapping = false;
            int index = indexOfRow(mSnapRow);
            if (index < 0) return;
            mSelected = index;
            mScrollY = index * itemHeight();
            invalidate();
            if (mListener != null) mListener.onItemSelected(index);
        }
    }
}
