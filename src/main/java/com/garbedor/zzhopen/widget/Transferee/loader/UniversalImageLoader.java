/*
 * Answers isLoaded by looking the url up in the shared Universal-Image-Loader instance, first in
 * its memory cache and then in its disk cache, and shows images through that same instance with
 * both caches on. showImage turns the library's completion, failure and cancel events into one
 * success flag for the callback.
 */
package com.garbedor.zzhopen.widget.Transferee.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;

/**
 * The viewer's ImageLoader on the app's Universal-Image-Loader (the screens that open the viewer
 * initialise it).
 */
public class UniversalImageLoader implements ImageLoader {

    /**
     * The singleton is looked up on each call rather than held in a field.
     */
    private static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    @Override
    public boolean isLoaded(String url) {
        // A null url or an uninitialised loader counts as not loaded, so no cache is queried
        // before init.
        if (url == null || !uil().isInited()) {
            return false;
        }
        // The library keys memory entries by uri and size, so a cached bitmap of this uri at any
        // size counts.
        if (!MemoryCacheUtils.findCachedBitmapsForImageUri(url, uil().getMemoryCache()).isEmpty()) {
            return true;
        }
        File file = DiskCacheUtils.findInCache(url, uil().getDiskCache());
        // A disk entry counts only if its file is still present.
        return file != null && file.exists();
    }

    @Override
    public void showImage(String url, ImageView imageView, Drawable placeholder, final SourceCallback callback) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(placeholder)
                .build();
        // A cancelled load reports false just like a failed one, so the callback only tells shown
        // from not shown.
        uil().displayImage(url, imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onFinish(true);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onFinish(false);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                callback.onFinish(false);
            }
        });
    }
}
