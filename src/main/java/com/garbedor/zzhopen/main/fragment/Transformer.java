/*
 * Shrinks ViewPager pages as they move away from the center, down to 0.85 scale.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 界面滑动缩小效果
 */

class Transformer implements ViewPager.PageTransformer {
    private static final float SCALE = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        if (position >= -1 && position <= 1) {
            float scale = 1 - Math.abs(position);
            // Linear blend from 0.85 at the edges to 1 at the center: position 0.5 gives 0.925.
            float value = SCALE + scale * (1 - SCALE);
            view.setScaleX(value);
            view.setScaleY(value);

        } else {
            view.setScaleX(SCALE);
            view.setScaleY(SCALE);
        }
    }
}
