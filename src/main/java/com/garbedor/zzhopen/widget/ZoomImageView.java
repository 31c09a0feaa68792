/*
 * Shows one picture fitted to the view and lets the user pinch-zoom, double-tap zoom, and pan it.
 * All movement goes through one Matrix. fitImage resets it to the fitted base scale whenever the
 * drawable or view size changes. zoomBy and onScroll post changes onto the matrix, and
 * fixTranslation pulls the picture back into place after each change. Scale is clamped between the
 * fitted scale and four times that.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView for a full-screen picture: it fits the picture to the view, zooms with two fingers
 * (1x to 4x) or a double tap, pans a zoomed picture, and reports a single tap to the
 * OneClickListener.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Relative to mBaseScale, not to the picture's own pixels.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The current drawable-to-view transform. Only uniform scales and translations are posted onto
     * it, so MSCALE_X is the zoom.
     */
    private Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    /**
     * Scale at which the whole picture fits the view. It is the lower bound for zooming and the
     * reference for double tap.
     */
    private float mBaseScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OneClickListener mOneClickListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without MATRIX scale type, ImageView would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOneClickListener != null) {
                    mOneClickListener.onOneClickListener();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin absorbs float rounding. At base 1.08, a scale of 1.0801 counts as
                // not zoomed, so a double tap zooms in rather than resetting.
                if (getCurrentScale() > mBaseScale * 1.01f) {
                    fitImage();
                } else {
                    // Doubles from the fitted scale around the tap point; zoomBy caps the result
                    // at MAX_SCALE.
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are previous minus current finger position, so they are negated to
                // make the picture follow the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setOnOneClickListener(OneClickListener listener) {
        mOneClickListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can set a drawable before this class's fields exist.
        if (mMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change, so any zoom or pan is lost when the view is resized.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // While a pinch is in progress, the gesture detector gets no events, so two-finger
        // movement does not also pan or register taps.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    /** Scales the picture to fit the view and centres it. */
    private void fitImage() {
        Drawable d = getDrawable();
        // Nothing to fit until there is a drawable with a real size and the view has been laid
        // out.
        if (d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // Fits the picture inside the view. A 1000x500 picture in a 1080x1920 view gives min(1.08,
        // 3.84) = 1.08, so it is drawn 1080x540 and offset (1920 - 540) / 2 = 690 from the top.
        mBaseScale = Math.min(getWidth() / dw, getHeight() / dh);
        mMatrix.reset();
        mMatrix.postScale(mBaseScale, mBaseScale);
        mMatrix.postTranslate((getWidth() - dw * mBaseScale) / 2, (getHeight() - dh * mBaseScale) / 2);
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) return;
        float current = getCurrentScale();
        // Clamps the result. At base 1.08, current scale 4 and factor 1.5, the target is min(4.32,
        // 6) = 4.32.
        float target = Math.max(mBaseScale, Math.min(mBaseScale * MAX_SCALE, current * factor));
        // postScale multiplies the current scale, so the relative factor is needed: 4.32 / 4 =
        // 1.08.
        float f = target / current;
        mMatrix.postScale(f, f, focusX, focusY);
        fixTranslation();
        setImageMatrix(mMatrix);
    }

    /** Keeps the picture covering the view where it is larger, and centred where it is smaller. */
    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) return;
        // Maps the picture's intrinsic bounds through the matrix to get where it lies on screen
        // now.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // If the picture is no wider than the view, it is centred horizontally. For example, width
        // 540 in a 1080 view with left at 100 gives dx = 270 - 100 = 170. If it is wider, any gap
        // at the left or right edge is closed instead.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        // Same rule vertically: centre when it fits, otherwise close any gap at the top or bottom.
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // Callers apply the matrix afterwards with setImageMatrix; this method only corrects it.
        mMatrix.postTranslate(dx, dy);
    }

    public interface OneClickListener {
        void onOneClickListener();
    }
}
