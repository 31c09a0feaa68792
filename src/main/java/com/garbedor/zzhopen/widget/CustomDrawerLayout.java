package com.garbedor.zzhopen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout that can sit in a parent measuring it with WRAP_CONTENT or UNSPECIFIED (a plain
 * DrawerLayout throws there): it takes the size it is offered as exact.
 */
public class CustomDrawerLayout extends DrawerLayout {

    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (height == 0) {
            height = getResources().getDisplayMetrics().heightPixels;
        }
        if (width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * The content panel and the sliding menu panel of this drawer, as the list screens hand them
     * over after inflating (their filter drawers).
     */
    private LinearLayout mLinMain;
    private LinearLayout mLinMenu;

    public void setLin_main(LinearLayout linMain) {
        mLinMain = linMain;
    }

    public void setLin_menu(LinearLayout linMenu) {
        mLinMenu = linMenu;
    }
}
