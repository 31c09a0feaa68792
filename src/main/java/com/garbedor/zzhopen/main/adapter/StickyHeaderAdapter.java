package com.garbedor.zzhopen.main.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for header of the recycler view.
 * <br>
 * T : ViewHolder for the header view.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * Header id for items without a header. Callers treat any negative id the same way.
     */
    long NO_HEADER = -1L;

    /**
     * Returns negative value if the items does not have a header.
     *
     * @param position Adapter position to query
     * @return Return the corresponding header id for the item
     */
    long getHeaderId(int position);

    /**
     * Creates a header holder, which onBindHeaderViewHolder then fills for a given position.
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewHolder, int position);
}
