/*
 * Plain stand-in for the TP-Link-style VMS open SDK and its media/util libraries (com.jaltatia.*),
 * a vendor SDK with native code that no registry serves. Written from this app's calls only; it
 * is not the SDK's code, and it holds no native parts.
 */
package com.jaltatia.media.common;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/** Sets up an OpenGL ES 2 context on the GL thread and a window surface on a SurfaceTexture. */
public class EGLHelper {
    private EGLDisplay mDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mSurface = EGL14.EGL_NO_SURFACE;
    private EGLConfig mConfig;

    public void initEgl() {
        mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(mDisplay, version, 0, version, 1);
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] num = new int[1];
        EGL14.eglChooseConfig(mDisplay, attribs, 0, configs, 0, 1, num, 0);
        mConfig = configs[0];
        int[] ctxAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        mContext = EGL14.eglCreateContext(mDisplay, mConfig, EGL14.EGL_NO_CONTEXT, ctxAttribs, 0);
    }

    public void createWindowSurface(SurfaceTexture texture) {
        destroySurface();
        mSurface = EGL14.eglCreateWindowSurface(mDisplay, mConfig, texture, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(mDisplay, mSurface, mSurface, mContext);
    }

    public void swapBuffers() {
        if (mSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglSwapBuffers(mDisplay, mSurface);
        }
    }

    public void destroySurface() {
        if (mSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(mDisplay, mSurface);
            mSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    public void deinitEgl() {
        destroySurface();
        if (mContext != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(mDisplay, mContext);
            mContext = EGL14.EGL_NO_CONTEXT;
        }
        if (mDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglTerminate(mDisplay);
            mDisplay = EGL14.EGL_NO_DISPLAY;
        }
    }
}
