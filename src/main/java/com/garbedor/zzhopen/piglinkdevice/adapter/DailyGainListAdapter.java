/*
 * Binds each daily-gain record to a row built from the layout passed to the constructor; the base
 * quick adapter calls convert once per shown item, and convert fills the ear number, today's
 * weight and the weight added.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.DailyGainBean;

public class DailyGainListAdapter extends BaseQuickAdapter<DailyGainBean.ResourceBean, BaseViewHolder> {

    public DailyGainListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyGainBean.ResourceBean item) {
        helper.setText(R.id.tvEarNum, item.getEarNum())
                .setText(R.id.tvEarWeightAll, item.getWeightToday())
                .setText(R.id.tvEarWeightAdd, item.getWeightAdd());
    }
}
