/*
 * Binds each string in a grid to the tvInfo text, showing at most five characters plus an ellipsis
 * ("ABCDEFG" shows "ABCDE..."). The row at mPosition gets highlight colors and every other row
 * gets neutral ones.
 */
package com.garbedor.zzhopen.tplink.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

public class MonitorPigfarmAndLocationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout position to highlight; -1 matches no row, so nothing is highlighted until
     * setChoisePosition is called.
     */
    private int mPosition = -1;

    public MonitorPigfarmAndLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (mPosition == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.tvInfo, Color.parseColor("#D8E7FF"))
                    .setText(R.id.tvInfo,item.length()>5?item.substring(0,5)+"...":item)
                    .setTextColor(R.id.tvInfo, Color.parseColor("#1A6CF3"));
        } else {
            helper.setBackgroundColor(R.id.tvInfo, Color.parseColor("#f4f4f4"))
                    .setText(R.id.tvInfo,item.length()>5?item.substring(0,5)+"...":item)
                    .setTextColor(R.id.tvInfo, Color.parseColor("#333333"));

        }
    }

    /**
     * Only stores the position; the caller must call notifyDataSetChanged for rows to repaint.
     */
    public void setChoisePosition(int position) {
        this.mPosition = position;
    }

}
