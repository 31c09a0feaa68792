/*
 * Stand-in for EditMode (com.southernbox.editmode.EditLayout), written from this app's calls only:
 * the row container of an EditAdapter row, a horizontal LinearLayout holding (left to right) the
 * pre-delete tick area, the content, the sort handle and the delete area. Its holder shows the
 * tick and sort areas only while the adapter is in edit mode; the delete area stays hidden.
 * Used in item layouts as <com.southernbox.editmode.EditLayout>.
 */
package com.southernbox.editmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EditLayout extends LinearLayout {

    public EditLayout(Context context) {
        super(context);
    }

    public EditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
