/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x
 * (com.chad.library.adapter.base.listener.SimpleClickListener), written from this app's calls only:
 * a RecyclerView.OnItemTouchListener that turns taps and long presses on a BaseQuickAdapter's rows
 * into item / item-child callbacks. A child is a view the row registered with
 * BaseViewHolder.addOnClickListener / addOnLongClickListener. Positions are data positions.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Unlike BaseRecyclerViewAdapterHelper, where these four callbacks are abstract and the listener
 * also sets the pressed state on the row or child it reports, here the callbacks have empty bodies
 * and no view is ever pressed. A subclass therefore needs to override only the callbacks it uses.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView mRecyclerView;

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mRecyclerView != rv || mGestureDetector == null) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            dispatch(e, false);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        RecyclerView rv = mRecyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return;
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) return;
        RecyclerView.ViewHolder vh = rv.getChildViewHolder(row);
        if (!(vh instanceof BaseViewHolder) || isFixedViewType(vh.getItemViewType())) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) vh;
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0) return;
        Set<Integer> ids = longPress ? holder.getItemChildLongClickViewIds() : holder.getChildClickViewIds();
        for (Integer id : ids) {
            View child = holder.getView(id);
            if (child != null && child.isShown() && inView(child, e)) {
                if (longPress) {
                    onItemChildLongClick(adapter, child, position);
                } else {
                    onItemChildClick(adapter, child, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, row, position);
        } else {
            onItemClick(adapter, row, position);
        }
    }

    private static boolean isFixedViewType(int type) {
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.LOADING_VIEW || type == BaseQuickAdapter.EMPTY_VIEW;
    }

    private static boolean inView(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
