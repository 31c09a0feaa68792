/*
 * Callback that receives a MyScrollView with its new and old x and y scroll positions.
 */
package com.garbedor.zzhopen.widget;

public interface ScorllViewListener {
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
}
