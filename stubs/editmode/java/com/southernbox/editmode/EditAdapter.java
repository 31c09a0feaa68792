/*
 * Stand-in for EditMode (com.southernbox.editmode.EditAdapter), written from this app's calls only:
 * a RecyclerView adapter over mList whose rows the app creates and binds through
 * onCreateEditViewHolder / onBindEditViewHolder; setEdit(true) shows every row's tick and sort
 * parts, setEdit(false) hides them.
 */
package com.southernbox.editmode;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EditAdapter<T> extends RecyclerView.Adapter<EditViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private boolean mEdit;

    public EditAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public abstract EditViewHolder onCreateEditViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindEditViewHolder(EditViewHolder holder, int position);

    public void setEdit(boolean edit) {
        mEdit = edit;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return mEdit;
    }

    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateEditViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EditViewHolder holder, int position) {
        holder.setEditMode(mEdit);
        onBindEditViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
