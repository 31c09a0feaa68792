/*
 * Binds each settings label to tvMineSettingItem and hides the right arrow on the version number
 * row.
 */
package com.garbedor.zzhopen.useraccount.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

public class MineSettingAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MineSettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvMineSettingItem, item);
        // Both branches set visibility because a recycled row may still carry the previous row's
        // state.
        if (item.contains("版本号")) {
            helper.setVisible(R.id.ivRight, false);
        } else {
            helper.setVisible(R.id.ivRight, true);
        }
    }
}
