package com.garbedor.zzhopen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garbedor.zzhopen.R;

/**
 * The app's "loading" dialog: a spinner with a short message, shown while a request runs.
 * A tap outside does not close it. A caller that wires its code entry (a click listener on iv_sub,
 * as CamreaInfoActivity does) gets the verification-code entry in place of the spinner.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_loading);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean codeEntry = findViewById(R.id.iv_sub).hasOnClickListeners();
        findViewById(R.id.ll_loading).setVisibility(codeEntry ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_vercode).setVisibility(codeEntry ? View.VISIBLE : View.GONE);
    }
}
