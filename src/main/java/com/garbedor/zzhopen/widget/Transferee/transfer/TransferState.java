package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.widget.Transferee.loader.ImageLoader;
import com.garbedor.zzhopen.widget.Transferee.style.IProgressIndicator;
import com.garbedor.zzhopen.widget.Transferee.view.image.TransferImage;

/**
 * How the viewer opens on, loads and closes from one image. The subclasses differ in what stands
 * in while the source image loads: the thumbnail (RemoteThumState), the source already at hand
 * (LocalThumState) or the placeholder (EmptyThumState).
 */
abstract class TransferState {

    protected final TransferLayout transfer;

    TransferState(TransferLayout transfer) {
        this.transfer = transfer;
    }

    /** Makes and starts the image that carries the viewer in at position. */
    abstract TransferImage createTransferIn(int position);

    /** Loads the source image into the page at position. */
    abstract void transferLoad(int position);

    /**
     * Makes and starts the image that carries the viewer out to the thumbnail at position, or
     * gives null when that thumbnail is not on screen.
     */
    TransferImage transferOut(int position) {
        ImageView originImage = getOriginImage(position);
        if (originImage == null) {
            return null;
        }
        TransferImage pageImage = transfer.getTransAdapter().getImageItem(position);
        Drawable drawable = pageImage != null && pageImage.getDrawable() != null
                ? pageImage.getDrawable() : originImage.getDrawable();
        TransferImage outImage = createTransferImage(originImage);
        outImage.setImageDrawable(drawable);
        outImage.transformOut(TransferImage.TYPE_TRANS_SPACE);
        return outImage;
    }

    /**
     * The transfer-in image: from the thumbnail on screen with the thumbnail's picture, or, with
     * none on screen, growing in place with the image of url (or the placeholder when url is null).
     */
    protected TransferImage transferInFrom(int position, String url) {
        ImageView originImage = getOriginImage(position);
        TransferImage inImage;
        if (originImage != null) {
            inImage = createTransferImage(originImage);
            inImage.setImageDrawable(originImage.getDrawable());
            inImage.transformIn(TransferImage.TYPE_TRANS_SPACE);
        } else {
            inImage = createTransferImage(null);
            Drawable missDrawable = getPlaceholder(transfer.getTransConfig().getMissPlaceHolder());
            if (url != null) {
                transfer.getTransConfig().getImageLoader().showImage(url, inImage, missDrawable,
                        new ImageLoader.SourceCallback() {
                            @Override
                            public void onFinish(boolean success) {
                            }
                        });
            } else {
                inImage.setImageDrawable(missDrawable);
            }
            inImage.transformIn(TransferImage.TYPE_TRANS_SCALE);
        }
        return inImage;
    }

    /**
     * Loads the source at position into its page, placeholder standing in meanwhile with the
     * progress indicator over it; tapping the page closes the viewer, and once the source is shown
     * the layout adds its buttons for it.
     */
    protected void loadSourceImage(final int position, Drawable placeholder) {
        final TransferConfig config = transfer.getTransConfig();
        final TransferImage targetImage = transfer.getTransAdapter().getImageItem(position);
        if (targetImage == null) {
            return;
        }
        transfer.bindOnOperationListener(targetImage, position);
        final IProgressIndicator progressIndicator = config.getProgressIndicator();
        if (progressIndicator != null) {
            progressIndicator.attach(position, transfer.getTransAdapter().getParentItem(position));
        }
        String source = config.getSourceImageList().get(position);
        config.getImageLoader().showImage(source, targetImage, placeholder, new ImageLoader.SourceCallback() {
            @Override
            public void onFinish(boolean success) {
                if (progressIndicator != null) {
                    progressIndicator.onFinish(position);
                }
                if (success) {
                    transfer.downloadAndShareImage(targetImage, position);
                } else {
                    targetImage.setImageDrawable(getPlaceholder(config.getErrorPlaceHolder()));
                }
            }
        });
    }

    /** The thumbnail the bound grid shows on screen for position, or null. */
    protected ImageView getOriginImage(int position) {
        TransferConfig config = transfer.getTransConfig();
        RecyclerView grid = config.getRecyclerView();
        if (grid == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView.findViewById(config.getImageId());
        return view instanceof ImageView && view.isShown() ? (ImageView) view : null;
    }

    protected Drawable getPlaceholder(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(transfer.getContext(), resId);
    }

    /**
     * A transfer image on the layout, over originImage's frame, or over the whole layout when
     * originImage is null.
     */
    private TransferImage createTransferImage(ImageView originImage) {
        TransferImage transImage = new TransferImage(transfer.getContext());
        transImage.setDuration(transfer.getTransConfig().getDuration());
        transImage.setOnTransferListener(transfer.getTransListener());
        FrameLayout.LayoutParams params;
        if (originImage != null) {
            int[] originLocation = new int[2];
            int[] layoutLocation = new int[2];
            originImage.getLocationOnScreen(originLocation);
            transfer.getLocationOnScreen(layoutLocation);
            transImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            transImage.setOriginalInfo(originLocation[0] - layoutLocation[0], originLocation[1] - layoutLocation[1],
                    originImage.getWidth(), originImage.getHeight());
            params = new FrameLayout.LayoutParams(originImage.getWidth(), originImage.getHeight());
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        transfer.addView(transImage, params);
        return transImage;
    }
}
