package com.garbedor.zzhopen.widget.Transferee.transfer;

import com.garbedor.zzhopen.widget.Transferee.view.image.TransferImage;

/**
 * No thumbnails, but the image loader holds the source already: the source itself is shown at once.
 */
class LocalThumState extends TransferState {

    LocalThumState(TransferLayout transfer) {
        super(transfer);
    }

    @Override
    TransferImage createTransferIn(int position) {
        return transferInFrom(position, transfer.getTransConfig().getSourceImageList().get(position));
    }

    @Override
    void transferLoad(int position) {
        loadSourceImage(position, null);
    }
}
