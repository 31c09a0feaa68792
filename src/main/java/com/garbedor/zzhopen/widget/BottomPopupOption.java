package com.garbedor.zzhopen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garbedor.zzhopen.R;

/**
 * A PopupWindow around an inflated layout. Callers look their views up in
 * getmPopupWindow().getContentView() and close it with dismiss(). Without a layout it shows the
 * ear-number suggestion list (lv_earnum).
 */
public class BottomPopupOption {
    private Context mContext;
    private PopupWindow mPopupWindow;

    public BottomPopupOption(Context context) {
        this(context, R.layout.layout_bottom_popup_option);
    }

    public BottomPopupOption(Context context, int layoutId) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // The keyboard stays usable while a suggestion list is shown under a field.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Shows the popup at the bottom of the screen; a tap outside closes it.
     */
    public void showPopupWindow() {
        View parent = getRootView();
        if (parent == null || mPopupWindow.isShowing()) return;
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the popup just under the view, as wide as it. A focusable popup takes the keys and
     * closes on back; a non-focusable one leaves the keyboard to the field under it.
     */
    public void showPopupWindowUnderView(View view, boolean focusable) {
        if (mPopupWindow.isShowing()) return;
        mPopupWindow.setWidth(view.getWidth() > 0 ? view.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(focusable);
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * Shows the popup across the screen just under the view, sliding down from it.
     */
    public void showPopupWindowUnderViewFromTop(View view, boolean focusable, boolean outsideTouchable) {
        if (mPopupWindow.isShowing()) return;
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(focusable);
        mPopupWindow.setOutsideTouchable(outsideTouchable);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * 1 while the popup is showing, 0 otherwise.
     */
    public int isShow() {
        return mPopupWindow.isShowing() ? 1 : 0;
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private View getRootView() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView();
        }
        return null;
    }
}
