/*
 * Stand-in for StickyDecoration (com.gavin.com.library.BaseDecoration), written from this app's
 * calls only: the group logic of a sticky-header ItemDecoration (a position starts a group when its
 * group name differs from the previous one's), the space above each group's first row, and taps
 * on drawn headers, which the app's RecyclerView passes in through onEventDown / onEventUp.
 */
package com.gavin.com.library;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

    protected int mGroupHeight = 120;
    protected OnGroupClickListener mOnGroupClickListener;
    /** Header rects drawn in the last frame, by the group's first position. */
    protected final Map<Integer, Rect> mHeaderRects = new LinkedHashMap<>();
    protected final Map<Integer, View> mHeaderViews = new LinkedHashMap<>();
    private int mDownPosition = -1;

    abstract String getGroupName(int position);

    protected boolean isFirstInGroup(int position) {
        if (position <= 0) return true;
        String prev = getGroupName(position - 1);
        String name = getGroupName(position);
        return prev == null ? name != null : !prev.equals(name);
    }

    /** First position of the group that position belongs to. */
    protected int groupStart(int position) {
        while (position > 0 && !isFirstInGroup(position)) position--;
        return position;
    }

    protected int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || getGroupName(position) == null) return;
        if (position - groupStart(position) < spanCount(parent)) outRect.top = mGroupHeight;
    }

    /** Looks for the header under the down event. */
    public void onEventDown(MotionEvent e) {
        mDownPosition = headerAt(e);
    }

    /** true when the tap ended on the header it started on; the OnGroupClickListener is told. */
    public boolean onEventUp(MotionEvent e) {
        int position = headerAt(e);
        boolean hit = position >= 0 && position == mDownPosition;
        mDownPosition = -1;
        if (hit && mOnGroupClickListener != null) {
            View header = mHeaderViews.get(position);
            Rect rect = mHeaderRects.get(position);
            int id = header == null ? View.NO_ID
                    : idAt(header, (int) e.getX() - rect.left, (int) e.getY() - rect.top);
            mOnGroupClickListener.onClick(position, id);
        }
        return hit;
    }

    private int headerAt(MotionEvent e) {
        for (Map.Entry<Integer, Rect> entry : mHeaderRects.entrySet()) {
            if (entry.getValue().contains((int) e.getX(), (int) e.getY())) return entry.getKey();
        }
        return -1;
    }

    private static int idAt(View view, int x, int y) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom() && child.getId() != View.NO_ID) {
                    return idAt(child, x - child.getLeft(), y - child.getTop());
                }
            }
        }
        return view.getId();
    }
}
