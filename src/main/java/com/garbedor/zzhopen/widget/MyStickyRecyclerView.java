/*
 * A RecyclerView that remembers the latest BaseDecoration added to it and passes down and up
 * touches to it before normal interception, so the decoration can handle taps on its sticky
 * headers. When the decoration reports it handled an up event, the list intercepts it.
 */
package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.BaseDecoration;

public class MyStickyRecyclerView  extends RecyclerView {
    private BaseDecoration mDecoration;

    public MyStickyRecyclerView(Context context) {
        super(context);
    }


    public MyStickyRecyclerView( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStickyRecyclerView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void addItemDecoration( ItemDecoration decor) {
        // Only the most recent BaseDecoration is kept; every decoration, of any type, is still
        // added normally.
        if (null != decor && decor instanceof BaseDecoration) {
            mDecoration = (BaseDecoration) decor;
        }
        super.addItemDecoration(decor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (null != mDecoration) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDecoration.onEventDown(e);
                    break;
                case MotionEvent.ACTION_UP:
                    // Returning true intercepts the gesture so children do not receive this up;
                    // move and other actions pass straight to the default handling.
                    if (mDecoration.onEventUp(e)) {
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
