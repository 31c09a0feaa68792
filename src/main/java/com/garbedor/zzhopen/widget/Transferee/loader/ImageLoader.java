package com.garbedor.zzhopen.widget.Transferee.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * How the image viewer loads its images: whether a source is at hand already, and showing a
 * source in an image view with a placeholder until it arrives.
 */
public interface ImageLoader {

    boolean isLoaded(String url);

    void showImage(String url, ImageView imageView, Drawable placeholder, SourceCallback callback);

    interface SourceCallback {
        /** Called once the source is shown (success) or could not be loaded. */
        void onFinish(boolean success);
    }
}
