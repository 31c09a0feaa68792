/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.media.common;

import android.graphics.Color;
import android.opengl.GLES20;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;

/**
 * The video renderer. The SDK's decoder and picture renderer are native and not part of this
 * build, so frames are not drawn: each draw clears the surface to the background colour. Display
 * and scale settings and zoom gestures are only kept.
 */
public class TPGLRenderer {
    private int mDisplayMode;
    private TPDisplayInfo mDisplayInfo;
    private int mScaleMode;
    private float mDisplayRatio;
    private int mVerticalOffset;
    private int mBackgroundColor = Color.BLACK;

    public void onSurfaceCreated() {
    }

    public void onSurfaceChanged(int width, int height) {
        if (width > 0 && height > 0) {
            GLES20.glViewport(0, 0, width, height);
        }
    }

    /** Clears to the background colour; returns false since nothing is animating. */
    public boolean onDraw(TPAVFrame frame, boolean isNewFrame) {
        GLES20.glClearColor(Color.red(mBackgroundColor) / 255f, Color.green(mBackgroundColor) / 255f,
                Color.blue(mBackgroundColor) / 255f, Color.alpha(mBackgroundColor) / 255f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        return false;
    }

    /** Returns true when the mode changed. */
    public boolean setDisplayMode(int mode) {
        boolean changed = mode != mDisplayMode;
        mDisplayMode = mode;
        return changed;
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayInfo(TPDisplayInfo info) {
        mDisplayInfo = info;
    }

    public int singleTouch(int action, int x, int y) {
        return 0;
    }

    public int doubleTouch(int action, int x0, int y0, int x1, int y1) {
        return 0;
    }

    public int cancelZoom() {
        return 0;
    }

    public int doubleClick(int x, int y) {
        return 0;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public void setScaleMode(int scaleMode, float displayRatio, int verticalOffset) {
        mScaleMode = scaleMode;
        mDisplayRatio = displayRatio;
        mVerticalOffset = verticalOffset;
    }

    public int getScaleMode() {
        return mScaleMode;
    }

    public float getDisplayRatio() {
        return mDisplayRatio;
    }

    public int getVerticalOffset() {
        return mVerticalOffset;
    }

    public void setVideoBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getVideoBackgroundColor() {
        return mBackgroundColor;
    }

    public int getDisplayParamsLength() {
        return 0;
    }

    public void getDisplayParams(TPByteArray params) {
        params.data = new byte[0];
    }

    public void stopAnimation() {
    }
}
