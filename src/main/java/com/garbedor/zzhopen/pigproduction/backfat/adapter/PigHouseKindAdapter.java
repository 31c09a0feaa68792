/*
 * Lists pig-house entries for selection, binding only each entry's pen name into tvPigHouseName;
 * this adapter registers no click handling of its own.
 */
package com.garbedor.zzhopen.pigproduction.backfat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

public class PigHouseKindAdapter extends BaseQuickAdapter<PigHouseListBean.ListBean,
        BaseViewHolder> {

    public PigHouseKindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PigHouseListBean.ListBean item) {
        helper.setText(R.id.tvPigHouseName, item.getPigpenName());

    }
}
