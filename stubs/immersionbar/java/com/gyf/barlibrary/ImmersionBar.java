/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar), written from this app's calls
 * only. Each call is handed on to the served ImmersionBar 3.2.2 (com.gyf.immersionbar), which is on
 * the class path; the 2.x instance destroy() maps to 3.x's static destroy for fragments (3.x
 * releases an activity's state by itself when the activity is destroyed).
 */
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar mBar;
    private final Fragment mFragment;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar, Fragment fragment) {
        mBar = bar;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity), null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment), fragment);
    }

    /** statusBarColor: a color resource id. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mBar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mBar.fullScreen(isFullScreen);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBar.hideBar(com.gyf.immersionbar.BarHide.valueOf(barHide.name()));
        return this;
    }

    public ImmersionBar reset() {
        mBar.reset();
        return this;
    }

    public void init() {
        mBar.init();
    }

    public void destroy() {
        if (mFragment != null) com.gyf.immersionbar.ImmersionBar.destroy(mFragment);
    }
}
