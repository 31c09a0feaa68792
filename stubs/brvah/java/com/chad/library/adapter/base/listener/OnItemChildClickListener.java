/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x
 * (com.chad.library.adapter.base.listener.OnItemChildClickListener), written from this app's calls
 * only: added with RecyclerView.addOnItemTouchListener, a tap on a row's registered child view calls
 * onItemChildClick, which hands it on to onSimpleItemChildClick.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
