/*
 * Holds what one viewer session shows and how it shows it. The Builder fills a single instance
 * field by field, and bindRecyclerView is the only step that hands it out. After that,
 * TransferLayout and the TransferState subclasses read it through the getters. The source,
 * thumbnail, time and camera lists are read by position alongside each other. Only
 * nowThumbnailIndex has a setter, so it can change after building.
 */
package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.widget.Transferee.loader.ImageLoader;
import com.garbedor.zzhopen.widget.Transferee.loader.UniversalImageLoader;

import com.garbedor.zzhopen.widget.Transferee.style.IIndexIndicator;
import com.garbedor.zzhopen.widget.Transferee.style.IProgressIndicator;

import java.util.List;

/**
 * What the image viewer shows: the source images (URLs or paths), the page to open on, the
 * placeholders, the indicators, and the grid whose thumbnails stand in while a source loads.
 * Made with TransferConfig.build()...bindRecyclerView(grid, imageViewId).
 */
public class TransferConfig {

    /**
     * May be null or empty; isThumbnailEmpty treats both as having no thumbnails.
     */
    private List<String> thumbnailImageList;
    private List<String> sourceImageList;
    private List<String> timeList;
    private List<String> cameraInfo;
    /**
     * Page the viewer opens on. Transferee.show clamps it into the source list's range, so 7 with
     * 5 sources becomes 4, and -1 becomes 0.
     */
    private int nowThumbnailIndex;
    /**
     * Drawable resource ids. 0 means no placeholder, because getPlaceholder returns null for it.
     */
    private int missPlaceHolder;
    private int errorPlaceHolder;
    private boolean justLoadHitImage;
    private IProgressIndicator progressIndicator;
    private IIndexIndicator indexIndicator;
    /**
     * Left null, getOriginImage finds no thumbnail, so the viewer grows in place instead of flying
     * out of the grid.
     */
    private RecyclerView recyclerView;
    private int imageId;
    /**
     * Defaults hold unless changed, since the Builder has no setters for these fields.
     */
    private int offscreenPageLimit = 1;
    private long duration = 300;
    private int backgroundColor = Color.BLACK;
    private OnTransfereeLongClickListener longClickListener;
    /**
     * Created on first use by getImageLoader, since the Builder never sets it.
     */
    private ImageLoader imageLoader;

    public static Builder build() {
        return new Builder();
    }

    public List<String> getThumbnailImageList() {
        return thumbnailImageList;
    }

    public List<String> getSourceImageList() {
        return sourceImageList;
    }

    public List<String> getTimeList() {
        return timeList;
    }

    public List<String> getCameraInfo() {
        return cameraInfo;
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public int getMissPlaceHolder() {
        return missPlaceHolder;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public boolean isJustLoadHitImage() {
        return justLoadHitImage;
    }

    public IProgressIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public IIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getImageId() {
        return imageId;
    }

    /** Pages loaded on each side of the one on screen (unless justLoadHitImage). */
    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /** Length of the opening and closing animations, in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public OnTransfereeLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public ImageLoader getImageLoader() {
        // Lazily creates the default loader once and then keeps returning the same instance.
        if (imageLoader == null) {
            imageLoader = new UniversalImageLoader();
        }
        return imageLoader;
    }

    /**
     * Null and empty lists are both treated as "no thumbnails".
     */
    public boolean isThumbnailEmpty() {
        return thumbnailImageList == null || thumbnailImageList.isEmpty();
    }

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, int pos);
    }

    public static class Builder {
        /**
         * Every setter writes into this one config, and bindRecyclerView returns that same object.
         * Setters called on the Builder afterwards therefore still change the returned config.
         */
        private final TransferConfig config = new TransferConfig();

        public Builder setThumbnailImageList(List<String> list) {
            config.thumbnailImageList = list;
            return this;
        }

        public Builder setSourceImageList(List<String> list) {
            config.sourceImageList = list;
            return this;
        }

        public Builder setTimeList(List<String> list) {
            config.timeList = list;
            return this;
        }

        public Builder setCameraInfo(List<String> list) {
            config.cameraInfo = list;
            return this;
        }

        public Builder setMissPlaceHolder(int resId) {
            config.missPlaceHolder = resId;
            return this;
        }

        public Builder setErrorPlaceHolder(int resId) {
            config.errorPlaceHolder = resId;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        /** Load only the page on screen, not its neighbours as well. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        /** The grid showing the thumbnails, and the id of the ImageView inside each of its items. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
