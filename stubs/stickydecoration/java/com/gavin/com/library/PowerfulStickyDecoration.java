/*
 * Stand-in for StickyDecoration (com.gavin.com.library.PowerfulStickyDecoration), written from this
 * app's calls only: draws, above each group's first row, the view that the PowerGroupListener makes
 * for the group (setGroupHeight high, the list's width), and keeps the header of the group at the
 * top of the list pinned there until the next group's header pushes it up. Built with
 * Builder.init(listener)...build(); resetSpan makes a grid start each group on a new row.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends BaseDecoration {

    private final PowerGroupListener mGroupListener;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        mGroupListener = groupListener;
    }

    @Override
    String getGroupName(int position) {
        return mGroupListener == null ? null : mGroupListener.getGroupName(position);
    }

    /** Forgets the header views made so far; they are asked for again. */
    public void clearCache() {
        mHeaderViews.clear();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        mHeaderRects.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || getGroupName(position) == null) continue;
            int start = groupStart(position);
            if (mHeaderRects.containsKey(start)) continue;
            int top;
            if (i == 0 || mHeaderRects.isEmpty()) {
                top = Math.max(parent.getPaddingTop(), child.getTop() - mGroupHeight);
                // pushed up by the next group's header
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition > position
                            && groupStart(nextPosition) != start) {
                        top = Math.min(top, next.getTop() - 2 * mGroupHeight);
                        break;
                    }
                }
            } else if (position == start) {
                top = child.getTop() - mGroupHeight;
            } else {
                continue;
            }
            View header = headerView(start, right - left);
            if (header == null) continue;
            Rect rect = new Rect(left, top, right, top + mGroupHeight);
            mHeaderRects.put(start, rect);
            c.save();
            c.clipRect(rect);
            c.translate(left, top);
            header.draw(c);
            c.restore();
        }
    }

    private View headerView(int position, int width) {
        View view = mHeaderViews.get(position);
        if (view == null) {
            view = mGroupListener.getGroupView(position);
            if (view == null) return null;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(width, mGroupHeight));
            }
            mHeaderViews.put(position, view);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, mGroupHeight);
        return view;
    }

    public static class Builder {
        private final PowerfulStickyDecoration mDecoration;

        private Builder(PowerGroupListener listener) {
            mDecoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Header height in px. */
        public Builder setGroupHeight(int groupHeight) {
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            mDecoration.mOnGroupClickListener = listener;
            return this;
        }

        /** Gives each group's last item the rest of its grid row, so every group starts a row. */
        @SuppressWarnings("unchecked")
        public <T extends Builder> T resetSpan(RecyclerView recyclerView, final GridLayoutManager gridLayoutManager) {
            final int spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    int itemCount = adapter == null ? 0 : adapter.getItemCount();
                    if (position + 1 < itemCount && !mDecoration.isFirstInGroup(position + 1)) return 1;
                    int indexInRow = (position - mDecoration.groupStart(position)) % spanCount;
                    return spanCount - indexInRow;
                }
            });
            return (T) this;
        }

        public PowerfulStickyDecoration build() {
            return mDecoration;
        }
    }
}
