/*
 * Renders video frames with OpenGL on a dedicated thread behind a TextureView, passing work to
 * that thread through one shared GLMessage slot rather than a queue. Callers copy frames in with
 * renderFrame and change renderer state through touch and display calls, each of which posts
 * DRAW_FRAME; surface callbacks post CHANGE_SURFACE or RESIZE_SURFACE, and release() posts
 * DESTROY. Since the slot holds one message, a post is ignored when the pending message has higher
 * priority: DESTROY outranks surface changes, which outrank resizes, which outrank draws. The GL
 * thread holds mGLLock while handling a message, so work done under that lock by callers never
 * overlaps a draw. An optional background view is hidden once the first new frame is drawn.
 */
package com.jaltatia.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.common.EGLHelper;
import com.jaltatia.media.common.TPGLRenderer;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;

public class TPTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TPTextureView";

    private final static boolean LOG_EGL = false;
    private final static boolean LOG_THREADS = false;
    private final static boolean LOG_TEXTURE = false;

    /**
     * One mutable instance serves as the mailbox; setId() recomputes priority so the two fields
     * always agree.
     */
    class GLMessage {

        public static final int DRAW_FRAME = 0;
        public static final int CHANGE_SURFACE = 2;
        public static final int RESIZE_SURFACE = 1;
        public static final int DESTROY = 3;
        public static final int INVALID = -1;

        public static final int PRIORITY_INVALID = 0;
        public static final int PRIORITY_DRAW_FRAME = 1;
        public static final int PRIORITY_CHANGE_SURFACE = 2;
        public static final int PRIORITY_CREATE = 3;
        public static final int PRIORITY_DESTROY = 4;

        public int id;
        public int priority;

        public int arg1;
        public int arg2;

        public Object obj;

        public GLMessage(int id) {
            this.id = id;
            this.priority = getPriority(id);
        }

        public void setId(int id) {
            this.id = id;
            this.priority = getPriority(id);
        }

        /**
         * INVALID and unknown ids rank 0, so any real message may replace an empty slot.
         */
        public int getPriority(int id) {

            int priority = PRIORITY_INVALID;
            switch (id) {
                case RESIZE_SURFACE:
                    priority = PRIORITY_CHANGE_SURFACE;
                    break;
                case DRAW_FRAME:
                    priority = PRIORITY_DRAW_FRAME;
                    break;
                case CHANGE_SURFACE:
                    priority = PRIORITY_CREATE;
                    break;
                case DESTROY:
                    priority = PRIORITY_DESTROY;
                    break;
                default:
                    priority = PRIORITY_INVALID;
                    break;
            }
            return priority;
        }

    }

    private TPGLRenderer mGLRenderer = new TPGLRenderer();
    private GLThread        mGLThread;
    /**
     * Guards mFrame, mIsNewFrame and the locked renderer calls; the GL thread holds it while
     * handling each message.
     */
    private final Object    mGLLock = new Object();
    private TPAVFrame       mFrame;
    /**
     * Set by renderFrame(), cleared by the GL thread once that frame has been drawn.
     */
    private boolean         mIsNewFrame;
    private View            mBackground;
    /**
     * The single pending message shared with the GL thread.
     */
    private GLMessage       mGLMessage;

    public TPTextureView(Context context) {
        this(context, null);
    }

    public TPTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGLMessage = new GLMessage(GLMessage.INVALID);
        // The thread starts before any surface exists and waits, since the slot begins as INVALID.
        startGLThread();
        setSurfaceTextureListener(this);
    }

    /**
     * After the GL thread exits it clears mGLThread, so later calls do nothing; calls before that
     * re-post DESTROY, which has equal priority and is accepted.
     */
    public void release() {
        /* It's ok to call release() multi-time */
        if (mGLThread != null) {
            mGLThread.exec(GLMessage.DESTROY);
            mBackground = null;
        }
    }

    /**
     * Fills the view's own reused TPAVFrame from the given one via RefFrom under mGLLock, so the
     * GL thread never sees it half-filled; always returns true.
     */
    public boolean renderFrame(TPAVFrame frame) {
        synchronized (mGLLock) {
            if (mFrame == null) {
                mFrame = new TPAVFrame();
            }
            mFrame.RefFrom(frame);
            mIsNewFrame = true;
            requestRender();
        }
        return true;
    }

    public void setBackground(View background) {
        mBackground = background;
        if (background != null) {
            background.setVisibility(VISIBLE);
        }
    }

    public void setDisplayMode(int mode) {

        synchronized (mGLLock) {
            // A redraw is requested only when the renderer reports that the mode changed.
            boolean dirty = mGLRenderer.setDisplayMode(mode);
            if (dirty) {
                requestRender();
            }
        }
    }

    /**
     * Passed to the renderer without taking mGLLock and without requesting a redraw; the same
     * holds for the scale-mode and color setters below.
     */
    public void setDisplayInfo(TPDisplayInfo displayInfo) {
        mGLRenderer.setDisplayInfo(displayInfo);
    }

    /**
     * The renderer's result is returned after a redraw has been posted; the other touch and zoom
     * methods follow the same pattern.
     */
    public int singleTouch(int action, int x, int y) {
        synchronized (mGLLock) {
            int ret = mGLRenderer.singleTouch(action, x, y);
            requestRender();
            return ret;
        }
    }

    public int doubleTouch(int action, int x0, int y0, int x1, int y1) {
        synchronized (mGLLock) {
            int ret = mGLRenderer.doubleTouch(action, x0, y0, x1, y1);
            requestRender();
            return ret;
        }
    }

    public int cancelZoom() {
        synchronized (mGLLock) {
            int ret = mGLRenderer.cancelZoom();
            requestRender();
            return ret;
        }
    }

    public int doubleClick(int x, int y) {
        synchronized (mGLLock) {
            int ret = mGLRenderer.doubleClick(x, y);
            requestRender();
            return ret;
        }
    }

    public void setScaleMode(int scaleMode) {
        mGLRenderer.setScaleMode(scaleMode);
    }

    public void setScaleMode(int dstScaleMode, float dstDisplayRatio, int dstVerticalOffset) {
        mGLRenderer.setScaleMode(dstScaleMode, dstDisplayRatio, dstVerticalOffset);
    }
    public int getScaleMode() {
        return mGLRenderer.getScaleMode();
    }
    public float getDisplayRatio() {
        return mGLRenderer.getDisplayRatio();
    }
    public int getVerticalOffset() {
        return mGLRenderer.getVerticalOffset();
    }

    public void setVideoBackgroundColor(int color) {
        mGLRenderer.setVideoBackgroundColor(color);
    }
    public int getVideoBackgroundColor() {
        return mGLRenderer.getVideoBackgroundColor();
    }

    public int getDisplayMode() {
        return mGLRenderer.getDisplayMode();
    }

    public int getDisplayParamsLength() {
        synchronized (mGLLock) {
            return mGLRenderer.getDisplayParamsLength();
        }
    }

    public void getDisplayParams(TPByteArray displayParams) {
        synchronized (mGLLock) {
            mGLRenderer.getDisplayParams(displayParams);
        }
    }

    public void stopAnimation() {
        mGLRenderer.stopAnimation();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mGLThread != null) {
            // Stores the texture and posts CHANGE_SURFACE with the size, which the GL thread uses
            // to build its window surface.
            mGLThread.setSurface(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        synchronized (mGLLock) {
            if (mGLThread != null) {
                mGLThread.exec(GLMessage.RESIZE_SURFACE, width, height);
            }
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mGLThread != null) {
            // A null surface makes the GL thread destroy its EGL surface and stop drawing;
            // returning true lets TextureView release the SurfaceTexture itself.
            mGLThread.setSurface(null, -1, -1);
            mBackground = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Posts DESTROY if the view is collected. The running GL thread (an inner class) holds the
     * view, so that never comes before release(): the owner must call release() itself.
     */
    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    private class GLThread extends Thread {

        private final String TAG = TPTextureView.class.getSimpleName();

        /**
         * Written under mGLLock by setSurface(); null means there is no surface to draw to.
         */
        private SurfaceTexture mSurfaceTexture;

        private EGLHelper       mEglHelper;

        /* This flag indicate the thread is exited or not */
        private volatile boolean mExited = false;

        /**
         * Guards the message slot and carries wait/notify between posters and the GL thread.
         */
        private Object mLock = new Object();

        /**
         * Starts itself; the texture given here is replaced when setSurface() runs from the
         * surface callback.
         */
        public GLThread(SurfaceTexture texture) {
                mSurfaceTexture = texture;
                start();
        }

        public void setSurface(SurfaceTexture surfaceTexture, int width, int height) {
            synchronized (mGLLock) {
                mSurfaceTexture = surfaceTexture;
                exec(GLMessage.CHANGE_SURFACE, width, height);
            }
        }

        public void exec(int msgId) {
            exec(msgId, -1, -1);
        }

        /**
         * Replaces the pending message unless it ranks higher; for example a DRAW_FRAME (1) posted
         * while CHANGE_SURFACE (3) waits is ignored, while DESTROY replaces anything. notifyAll
         * wakes run() if it is waiting on an empty slot.
         */
        public void exec(int msgId, int arg1, int arg2) {

            synchronized (mLock) {

                if (mGLMessage.priority > mGLMessage.getPriority(msgId)) {
                    TPLog.e(TAG, "exec:: current msg priority higher, ignore next msg: " + mGLMessage.id + "; " + msgId);
                    return;
                }
                mGLMessage.setId(msgId);
                mGLMessage.arg1 = arg1;
                mGLMessage.arg2 = arg2;
                mLock.notifyAll();
            }
        }

        /**
         * Posts DESTROY and blocks until run()'s finally block sets mExited; wait() releases mLock
         * so the GL thread can reach that block.
         */
        public void requestExitAndWait() {
            synchronized (mLock) {
                exec(GLMessage.DESTROY);
                while (!mExited) {
                    try {
                        mLock.wait();
                    }catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }

        @Override
        public void run() {
            GLMessage message;
            boolean isKeepDrawing;

            try {
                for (;;) {
                    if (Thread.interrupted()) {
                        break;
                    }

                    // Handling runs under mGLLock so frame and renderer state stay consistent with
                    // the locked caller methods.
                    synchronized (mGLLock) {
                        message = mGLMessage;
                        isKeepDrawing = handleMessages(message);
                    }
                    if (isKeepDrawing) {
                        // While drawing continues, handleMessages() has already re-posted
                        // DRAW_FRAME, so the loop draws about once per millisecond.
                        Thread.sleep(1);
                    } else {
                        // When drawing stops: DESTROY is handled at once (it throws to end the
                        // loop), an empty slot waits for exec(), and any other id is handled on
                        // the next pass.
                        synchronized (mLock) {
                            if (mGLMessage.id == GLMessage.DESTROY) {
                                handleMessages(mGLMessage);
                            } else if (mGLMessage.id == GLMessage.INVALID) {
                                mLock.wait();
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                Log.e(TAG, "Interrupted!");
            } finally {
                // Reached on DESTROY; clearing mGLThread turns release() and requestRender() into
                // no-ops afterwards.
                synchronized (mLock) {
                    mExited = true;
                    mGLThread = null;
                    mLock.notifyAll();
                }
            }
        }

        /**
         * Returns whether drawing should continue; DESTROY tears down EGL and throws
         * InterruptedException as the exit signal for run().
         */
        private boolean handleMessages(GLMessage msg) throws InterruptedException{

            boolean needKeepDrawing = true;

            switch (msg.id) {
                case GLMessage.DESTROY: {
                    if (mEglHelper != null) {
                        mEglHelper.deinitEgl();
                    }
                    throw new InterruptedException();
                }
                case GLMessage.CHANGE_SURFACE: {
                    if (mSurfaceTexture != null) {
                        // The EGL context is created once, on the first surface; later surfaces
                        // only get a new window surface.
                        if (mEglHelper == null) {
                            mEglHelper = new EGLHelper();
                            mEglHelper.initEgl();
                        }
                        mEglHelper.createWindowSurface(mSurfaceTexture);
                        mGLRenderer.onSurfaceCreated();
                        mGLRenderer.onSurfaceChanged(msg.arg1, msg.arg2);

                    } else {
                        if (mEglHelper != null) {
                            mEglHelper.destroySurface();
                        }
                        // Without a surface no DRAW_FRAME is re-posted until the next
                        // CHANGE_SURFACE.
                        needKeepDrawing = false;
                    }
                    break;
                }
                case GLMessage.RESIZE_SURFACE: {
                    mGLRenderer.onSurfaceChanged(msg.arg1, msg.arg2);
                    break;
                }
                case GLMessage.DRAW_FRAME: {
                    // The renderer's result decides whether another DRAW_FRAME is posted below.
                    needKeepDrawing = mGLRenderer.onDraw(mFrame, mIsNewFrame);
                    if (mIsNewFrame) {
                        // The first newly delivered frame hides the background view.
                        removeBackground();
                        mIsNewFrame = false;
                    }
                    mEglHelper.swapBuffers();
                    break;
                }
                default: {
                    needKeepDrawing = false;
                    break;
                }
            }

            synchronized (mLock) {
                /* there might be new message coming, if it's DESTROY, message.id is changed,
                 * so this keep the message comparison works */
                if (msg.id != GLMessage.DESTROY) {
                    // Resetting to INVALID drops the slot's priority to 0, so the next exec() of
                    // any id is accepted.
                    msg.setId(GLMessage.INVALID);
                }
            }

            if (needKeepDrawing) {
                // This re-post is ignored if a higher-priority message arrived meanwhile.
                exec(GLMessage.DRAW_FRAME);
            }
            return needKeepDrawing;
        }
    }

    private void requestRender() {
        // Draws are posted only once a surface has been set and while the GL thread still exists.
        if (mGLThread != null && mGLThread.mSurfaceTexture != null) {
            mGLThread.exec(GLMessage.DRAW_FRAME);
        }
    }

    private void startGLThread() {
        // A new thread is created only when none exists or the current one is marked interrupted.
        if (mGLThread == null || mGLThread.isInterrupted()) {
            mGLThread = new GLThread(getSurfaceTexture());
        }
    }

    private void removeBackground() {

        if (mBackground != null) {
            // View changes must happen on the view's UI thread, so the hide is posted there;
            // clearing mBackground afterward makes it run once.
            mBackground.post(new Runnable() {
                @Override
                public void run() {
                    if (mBackground != null && mBackground.getVisibility() == VISIBLE) {
                        mBackground.setVisibility(GONE);
                        mBackground = null;
                    }
                }
            });
        }
    }
}
