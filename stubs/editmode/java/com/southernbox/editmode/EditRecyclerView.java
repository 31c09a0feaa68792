/*
 * Stand-in for EditMode (com.southernbox.editmode.EditRecyclerView), written from this app's calls
 * only: the RecyclerView that shows an EditAdapter's rows. Used in layouts as
 * <com.southernbox.editmode.EditRecyclerView> with plain RecyclerView attributes.
 */
package com.southernbox.editmode;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class EditRecyclerView extends RecyclerView {

    public EditRecyclerView(Context context) {
        super(context);
    }

    public EditRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
