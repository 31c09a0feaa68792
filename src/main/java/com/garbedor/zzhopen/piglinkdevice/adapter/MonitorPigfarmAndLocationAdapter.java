/*
 * Shows selectable text labels, highlighting the row whose layout position equals the stored
 * choice in blue. Labels longer than five characters are cut to five plus "...", so "ABCDEFG"
 * shows "ABCDE...".
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MonitorPigfarmAndLocationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 highlights nothing. setChoisePosition only stores the value, so the caller must refresh
     * the list to see it.
     */
    private int mPosition = -1;

    public MonitorPigfarmAndLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (mPosition == helper.getLayoutPosition()) {
            helper.setBackgroundColor(2131299431, Color.parseColor("#D8E7FF"))
                    .setText(2131299431, item.length() > 5 ? item.substring(0, 5) + "..." : item)
                    .setTextColor(2131299431, Color.parseColor("#1A6CF3"));
        } else {
            helper.setBackgroundColor(2131299431, Color.parseColor("#f4f4f4"))
                    .setText(2131299431, item.length() > 5 ? item.substring(0, 5) + "..." : item)
                    .setTextColor(2131299431, Color.parseColor("#333333"));
        }
    }

    public void setChoisePosition(int position) {
        mPosition = position;
    }
}
