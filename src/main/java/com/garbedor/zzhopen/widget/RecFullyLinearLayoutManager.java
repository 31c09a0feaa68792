package com.garbedor.zzhopen.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for a RecyclerView inside a scrolling parent, where the list
 * measures itself by its items (auto-measure).
 */
public class RecFullyLinearLayoutManager extends LinearLayoutManager {

    public RecFullyLinearLayoutManager(Context context) {
        super(context);
    }
}
