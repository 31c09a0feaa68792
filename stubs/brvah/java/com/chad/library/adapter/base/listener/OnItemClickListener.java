/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x
 * (com.chad.library.adapter.base.listener.OnItemClickListener), written from this app's calls only:
 * added with RecyclerView.addOnItemTouchListener, a tap on a row calls onSimpleItemClick.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
