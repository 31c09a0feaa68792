/*
 * Binds each pen name string to a row with blue text. The convert method applies the same style to
 * every row, whatever its position.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

public class ShowPigHouseListDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position = 0;
    /**
     * The constructor keeps the given position, but convert never reads it or position.
     */
    private final int mHousePosition;

    public ShowPigHouseListDialogAdapter(int layoutResId, int housePosition) {
        super(layoutResId);
        this.mHousePosition = housePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text color is set on every bind, so a recycled row never keeps a different color.
        helper.setText(R.id.tvPigHouse, item)
                .setTextColor(R.id.tvPigHouse, Color.parseColor("#1A6CF3"));
    }
}
