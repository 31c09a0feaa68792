package com.garbedor.zzhopen.widget;

import android.app.Dialog;
import android.content.Context;

import com.garbedor.zzhopen.R;

/**
 * The app's "loading" dialog: a spinner with a short message, shown while a request runs.
 * A tap outside does not close it.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_loading);
        setCanceledOnTouchOutside(false);
    }
}
