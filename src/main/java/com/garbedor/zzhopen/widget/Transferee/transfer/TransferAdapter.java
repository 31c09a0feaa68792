package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garbedor.zzhopen.widget.Transferee.view.image.TransferImage;

/**
 * The viewer's pages: one frame per source image holding its TransferImage (and, while the image
 * loads, the progress indicator). Tells its OnInstantiateItemListener once the page the viewer
 * opens on exists.
 */
class TransferAdapter extends PagerAdapter {

    private final TransferLayout transfer;
    private final int imageSize;
    private final int showIndex;
    private final SparseArray<FrameLayout> containLayouts = new SparseArray<>();
    private OnInstantiateItemListener onInstantListener;

    TransferAdapter(TransferLayout transfer, int imageSize, int nowThumbnailIndex) {
        this.transfer = transfer;
        this.imageSize = imageSize;
        this.showIndex = nowThumbnailIndex;
    }

    @Override
    public int getCount() {
        return imageSize;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page keeps its frame when the pager drops it, so an image loaded once is shown again
        // when the page comes back.
        FrameLayout parentLayout = containLayouts.get(position);
        if (parentLayout == null) {
            parentLayout = new FrameLayout(container.getContext());
            TransferImage image = new TransferImage(container.getContext());
            parentLayout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            containLayouts.put(position, parentLayout);
        }
        container.addView(parentLayout);
        return parentLayout;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (onInstantListener != null && containLayouts.get(showIndex) != null) {
            OnInstantiateItemListener listener = onInstantListener;
            onInstantListener = null;
            listener.onComplete();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The frame of the page at position, or null while that page was never made. */
    FrameLayout getParentItem(int position) {
        return containLayouts.get(position);
    }

    /** The image of the page at position, or null while that page was never made. */
    TransferImage getImageItem(int position) {
        FrameLayout parentLayout = containLayouts.get(position);
        return parentLayout == null ? null : (TransferImage) parentLayout.getChildAt(0);
    }

    void setOnInstantListener(OnInstantiateItemListener listener) {
        this.onInstantListener = listener;
    }

    interface OnInstantiateItemListener {
        void onComplete();
    }
}
