/*
 * Handles images that have their own thumbnail URLs. The viewer opens from the grid thumbnail on
 * screen if there is one; otherwise it grows in place while the image loader fetches the thumbnail
 * URL for that position. While the source image loads, the on-screen thumbnail's picture stands
 * in, or the miss placeholder does if there is none.
 */
package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garbedor.zzhopen.widget.Transferee.view.image.TransferImage;

/**
 * The images have thumbnails of their own: the thumbnail stands in while the source loads.
 */
class RemoteThumState extends TransferState {

    RemoteThumState(TransferLayout transfer) {
        super(transfer);
    }

    @Override
    TransferImage createTransferIn(int position) {
        return transferInFrom(position, getThumbnail(position));
    }

    @Override
    void transferLoad(int position) {
        ImageView originImage = getOriginImage(position);
        // The grid's drawable is reused only when the item is on screen and has already drawn
        // something; a null from getPlaceholder (resource id 0) leaves the loader with no
        // placeholder.
        Drawable placeholder = originImage != null && originImage.getDrawable() != null
                ? originImage.getDrawable()
                : getPlaceholder(transfer.getTransConfig().getMissPlaceHolder());
        loadSourceImage(position, placeholder);
    }

    /**
     * A position past the end of the thumbnail list gives null, so transferInFrom shows the
     * placeholder instead. For example, with 3 thumbnails, position 4 gets null.
     */
    private String getThumbnail(int position) {
        java.util.List<String> thumbnails = transfer.getTransConfig().getThumbnailImageList();
        return position < thumbnails.size() ? thumbnails.get(position) : null;
    }
}
