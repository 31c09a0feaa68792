package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.widget.Transferee.style.IIndexIndicator;
import com.garbedor.zzhopen.widget.Transferee.style.IProgressIndicator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * Full-screen image viewer: a dialog with one page per source image of the applied
 * TransferConfig, opened on its nowThumbnailIndex, with the config's index indicator over the
 * pages; tapping an image closes it. Images load through the app's ImageLoader, the grid's
 * thumbnail standing in until the source arrives.
 *
 * The share, download and play-back flags of getDefault belong to the viewer's
 * TransferLayout buttons; this viewer shows the images only.
 */
public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context, boolean share, boolean download, boolean toPlayHistory) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || config.getSourceImageList() == null || config.getSourceImageList().isEmpty()
                || (dialog != null && dialog.isShowing())) {
            return;
        }
        final List<String> sources = config.getSourceImageList();
        final int start = Math.max(0, Math.min(config.getNowThumbnailIndex(), sources.size() - 1));

        final FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        pager.setAdapter(new Pages(sources));
        if (!config.isJustLoadHitImage()) {
            pager.setOffscreenPageLimit(1);
        }
        pager.setCurrentItem(start);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                config.setNowThumbnailIndex(position);
            }
        });

        final IIndexIndicator index = sources.size() > 1 ? config.getIndexIndicator() : null;
        if (index != null) {
            index.attach(root);
            index.onShow(pager);
        }

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (index != null) {
                index.onHide();
                index.onRemove();
            }
        });
        dialog.show();
    }

    /** The thumbnail the bound grid shows for this position, or null. */
    private Drawable thumbnail(int position) {
        RecyclerView grid = config.getRecyclerView();
        if (grid == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView.findViewById(config.getImageId());
        return view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
    }

    private class Pages extends PagerAdapter {
        private final List<String> sources;

        Pages(List<String> sources) {
            this.sources = sources;
        }

        @Override
        public int getCount() {
            return sources.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final FrameLayout page = new FrameLayout(container.getContext());
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setOnClickListener(v -> dialog.dismiss());
            container.addView(page);

            final IProgressIndicator progress = config.getProgressIndicator();
            if (progress != null) {
                progress.attach(position, page);
            }
            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageForEmptyUri(config.getMissPlaceHolder())
                    .showImageOnFail(config.getErrorPlaceHolder());
            Drawable thumb = thumbnail(position);
            if (thumb != null) {
                options.showImageOnLoading(thumb);
            } else {
                options.showImageOnLoading(config.getMissPlaceHolder());
            }
            ImageLoader.getInstance().displayImage(sources.get(position), image, options.build(),
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (progress != null) {
                                progress.onFinish(position);
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            if (progress != null) {
                                progress.onFinish(position);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            if (progress != null) {
                                progress.onFinish(position);
                            }
                        }
                    });
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
