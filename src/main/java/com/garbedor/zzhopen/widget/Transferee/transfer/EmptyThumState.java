package com.garbedor.zzhopen.widget.Transferee.transfer;

import com.garbedor.zzhopen.widget.Transferee.view.image.TransferImage;

/**
 * No thumbnails and the source not loaded yet: the placeholder stands in while it loads.
 */
class EmptyThumState extends TransferState {

    EmptyThumState(TransferLayout transfer) {
        super(transfer);
    }

    @Override
    TransferImage createTransferIn(int position) {
        return transferInFrom(position, null);
    }

    @Override
    void transferLoad(int position) {
        loadSourceImage(position, getPlaceholder(transfer.getTransConfig().getMissPlaceHolder()));
    }
}
