package com.garbedor.zzhopen.widget.Transferee.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The page index shown over the image viewer: attached to the viewer's frame, shown once the
 * pager is on screen, hidden when the viewer closes and removed when it is gone.
 */
public interface IIndexIndicator {

    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);

    void onHide();

    void onRemove();
}
