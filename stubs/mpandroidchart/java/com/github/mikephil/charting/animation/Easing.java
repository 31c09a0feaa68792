/*
 * Plain stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
 * registry serves. Written from this app's calls only; it is not the library's code.
 */
package com.github.mikephil.charting.animation;

/** Easing names the app passes to animateX/animateY. The stand-in draws at once, without animation. */
public class Easing {
    public enum EasingOption {
        Linear, EaseInOutQuad
    }
}
