/*
 * Stand-in for EditMode (com.southernbox.editmode.EditViewHolder), written from this app's calls
 * only: the app's holder names the parts of its row (edit layout, content, pre-delete tick area,
 * delete area, sort handle); the adapter shows the tick and sort parts in edit mode.
 */
package com.southernbox.editmode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EditViewHolder extends RecyclerView.ViewHolder {

    public EditLayout vEditLayout;
    public View vContent;
    public View vPreDelete;
    public View vDelete;
    public View vSort;

    public EditViewHolder(View itemView) {
        super(itemView);
        vEditLayout = setEditLayout(itemView);
        vContent = setContent(itemView);
        vPreDelete = setPreDelete(itemView);
        vDelete = setDelete(itemView);
        vSort = setSort(itemView);
    }

    public abstract EditLayout setEditLayout(View itemView);

    public abstract View setContent(View itemView);

    public abstract View setPreDelete(View itemView);

    public abstract View setDelete(View itemView);

    public abstract View setSort(View itemView);

    void setEditMode(boolean edit) {
        if (vPreDelete != null) vPreDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (vSort != null) vSort.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (vDelete != null) vDelete.setVisibility(View.GONE);
    }
}
