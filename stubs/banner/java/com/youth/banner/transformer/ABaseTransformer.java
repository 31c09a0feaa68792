/*
 * Stand-in for Banner 1.4.x (com.youth.banner.transformer.ABaseTransformer), written from this
 * app's calls only: a ViewPager page transformer that resets the page (onPreTransform), lets the
 * subclass transform it (onTransform) and then calls onPostTransform.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
        onPostTransform(page, position);
    }

    /** Clears what an earlier transform left on the page; pages beyond one screen are hidden. */
    protected void onPreTransform(View page, float position) {
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setTranslationX(0);
        page.setTranslationY(0);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }

    protected void onPostTransform(View page, float position) {
    }
}
