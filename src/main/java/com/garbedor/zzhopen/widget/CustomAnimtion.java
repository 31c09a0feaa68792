/*
 * Banner page transformer that flips pages about their horizontal axis. A page at position p in
 * [-1, 1] gets rotationX = 90 × p, so -1 gives -90 and 0.5 gives 45. Pages at or below 0 pivot on
 * Y at their measured width, and pages in (0, 1] pivot on their top edge. Pages beyond 1 are left
 * unchanged.
 */
package com.garbedor.zzhopen.widget;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.youth.banner.transformer.ABaseTransformer;

public class CustomAnimtion extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position <= 0) {
            ViewHelper.setPivotY(view, view.getMeasuredWidth());
            ViewHelper.setPivotX(view, view.getMeasuredHeight() * 0.5f);
            ViewHelper.setRotationX(view, 90 * position);
        } else if (position <= 1) {
            ViewHelper.setPivotY(view, 0);
            ViewHelper.setPivotX(view, view.getMeasuredHeight() * 0.5f);
            ViewHelper.setRotationX(view, 90 * position);
        }
    }

    @Override
    protected void onPostTransform(View page, float position) {
        super.onPostTransform(page, position);
    }
}
