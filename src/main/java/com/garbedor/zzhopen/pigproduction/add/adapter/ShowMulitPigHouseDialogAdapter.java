/*
 * Lists pen name strings in a multi-select dialog. A name is highlighted in blue on light blue
 * when the caller's selection list contains it, and any other name gets dark text on light gray.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

import java.util.List;

public class ShowMulitPigHouseDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The constructor stores the caller's list reference, so names the caller adds or removes
     * change the highlighting on the next bind.
     */
    private final List<String> mList;

    public ShowMulitPigHouseDialogAdapter(int layoutResId, List<String> list) {
        super(layoutResId);
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // contains compares the strings with equals, so a highlighted name must match exactly.
        if (mList.contains(item)) {
            helper.setText(R.id.tvPigHouse, item)
                    .setTextColor(R.id.tvPigHouse, Color.parseColor("#1A6CF3"))
                    .setBackgroundColor(R.id.tvPigHouse, Color.parseColor("#D8E7FF"));
        } else {
            helper.setText(R.id.tvPigHouse, item)
                    .setTextColor(R.id.tvPigHouse, Color.parseColor("#333333"))
                    .setBackgroundColor(R.id.tvPigHouse, Color.parseColor("#F4F4F4"));
        }
    }
}
