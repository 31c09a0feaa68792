package com.garbedor.zzhopen.widget.Transferee.view.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The image of the viewer. As a page of the pager it shows one image; as the transfer image it
 * moves between a thumbnail's frame and the whole viewer (TYPE_TRANS_SPACE), or grows and fades
 * in place when there is no thumbnail on screen to start from (TYPE_TRANS_SCALE), and tells its
 * OnTransferListener when that starts and ends.
 */
public class TransferImage extends ImageView {

    public static final int STATE_TRANS_IN = 1;
    public static final int STATE_TRANS_OUT = 2;

    public static final int TYPE_TRANS_SPACE = 100;
    public static final int TYPE_TRANS_SCALE = 200;

    public static final int SOURCE_TRANS_ANIMATION = 201;

    private int state;
    private int originLeft, originTop, originWidth, originHeight;
    private long duration = 300;
    private OnTransferListener transferListener;

    public TransferImage(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Stops taking taps, e.g. while the image is leaving. */
    public void disenable() {
        setEnabled(false);
    }

    /** The thumbnail's frame, in the coordinates of this image's parent. */
    public void setOriginalInfo(int left, int top, int width, int height) {
        originLeft = left;
        originTop = top;
        originWidth = width;
        originHeight = height;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnTransferListener(OnTransferListener listener) {
        this.transferListener = listener;
    }

    public void transformIn(int type) {
        state = STATE_TRANS_IN;
        transform(type, 0, 1);
    }

    public void transformOut(int type) {
        state = STATE_TRANS_OUT;
        transform(type, 1, 0);
    }

    /** Runs the animation from fraction {@code from} to {@code to}: 0 is the start frame, 1 the whole viewer. */
    private void transform(final int type, float from, float to) {
        final int transState = state;
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                if (type == TYPE_TRANS_SPACE) {
                    placeBetweenOriginAndParent(f);
                } else {
                    setAlpha(f);
                    setScaleX(0.5F + 0.5F * f);
                    setScaleY(0.5F + 0.5F * f);
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (transferListener != null) {
                    transferListener.onTransferStart(transState, type, SOURCE_TRANS_ANIMATION);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (transferListener != null) {
                    transferListener.onTransferComplete(transState, type, SOURCE_TRANS_ANIMATION);
                }
            }
        });
        if (type == TYPE_TRANS_SPACE) {
            placeBetweenOriginAndParent(from);
        }
        anim.start();
    }

    private void placeBetweenOriginAndParent(float f) {
        if (!(getParent() instanceof ViewGroup) || !(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = (int) (originLeft * (1 - f));
        params.topMargin = (int) (originTop * (1 - f));
        params.width = (int) (originWidth + (parent.getWidth() - originWidth) * f);
        params.height = (int) (originHeight + (parent.getHeight() - originHeight) * f);
        setLayoutParams(params);
    }

    public interface OnTransferListener {
        void onTransferStart(int state, int type, int source);

        void onTransferComplete(int state, int type, int source);
    }
}
