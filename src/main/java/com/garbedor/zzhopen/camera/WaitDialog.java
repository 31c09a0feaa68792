/*
 * Builds its whole content in code: a vertical, centred column with a ProgressBar above a
 * TextView. The constructor sets it as the dialog's content, so setWaitText can change the label
 * at any time later; the label is empty until then.
 */
package com.garbedor.zzhopen.camera;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress dialog with an optional line of text (e.g. while the video quality changes).
 */
public class WaitDialog extends Dialog {

    private final TextView mWaitText;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        mWaitText = new TextView(context);
        // ARGB with full alpha: opaque white.
        mWaitText.setTextColor(0xFFFFFFFF);
        content.addView(mWaitText);
        setContentView(content);
    }

    public void setWaitText(String text) {
        mWaitText.setText(text);
    }
}
