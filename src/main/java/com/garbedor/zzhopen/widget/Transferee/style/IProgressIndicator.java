package com.garbedor.zzhopen.widget.Transferee.style;

import android.widget.FrameLayout;

/**
 * Shown over one page of the image viewer while that page's image loads.
 */
public interface IProgressIndicator {

    void attach(int position, FrameLayout parent);

    void onFinish(int position);
}
