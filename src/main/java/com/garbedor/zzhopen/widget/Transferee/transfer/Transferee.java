package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.util.List;

/**
 * Full-screen image viewer: a dialog holding a TransferLayout that shows the applied
 * TransferConfig's source images as pages, opened on its nowThumbnailIndex, growing out of the
 * grid's thumbnail and going back into it on a tap or the back key. The share, download and
 * play-back flags choose the TransferLayout's buttons.
 */
public class Transferee implements TransferLayout.OnLayoutResetListener {

    private final Context context;
    private final TransferLayout transLayout;
    private TransferConfig transConfig;
    private Dialog transDialog;
    private boolean shown;

    private Transferee(Context context, boolean share, boolean download, boolean toPlayHistory) {
        this.context = context;
        transLayout = new TransferLayout(context, share, download, toPlayHistory);
        transLayout.setOnLayoutResetListener(this);
    }

    public static Transferee getDefault(Context context, boolean share, boolean download, boolean toPlayHistory) {
        return new Transferee(context, share, download, toPlayHistory);
    }

    /** The configuration of the next show(); ignored while the viewer is open. */
    public Transferee apply(TransferConfig config) {
        if (!shown) {
            transConfig = config;
        }
        return this;
    }

    public void show() {
        if (shown || transConfig == null || transConfig.getSourceImageList() == null
                || transConfig.getSourceImageList().isEmpty()) {
            return;
        }
        List<String> sources = transConfig.getSourceImageList();
        transConfig.setNowThumbnailIndex(Math.max(0, Math.min(transConfig.getNowThumbnailIndex(), sources.size() - 1)));
        shown = true;
        if (transDialog == null) {
            transDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            transDialog.setContentView(transLayout);
            transDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                            && !event.isCanceled()) {
                        transLayout.dismiss(transConfig.getNowThumbnailIndex());
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        transLayout.apply(transConfig);
        transDialog.show();
        transLayout.show();
    }

    /** The layout has closed: take the dialog down. */
    @Override
    public void onReset() {
        shown = false;
        transDialog.dismiss();
    }
}
