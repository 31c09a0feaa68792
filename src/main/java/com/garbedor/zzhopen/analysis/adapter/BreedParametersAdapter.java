/*
 * Binds one breeding-performance row per BreedingParametersBean. convert copies the title, the
 * actual value and the low and high ends of the target range into four text views of the layout
 * given to the constructor.
 */
package com.garbedor.zzhopen.analysis.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.analysis.BreedingParametersBean;

/**
 * 描述：繁殖性能参数
 */

public class BreedParametersAdapter extends BaseQuickAdapter<BreedingParametersBean, BaseViewHolder> {

    public BreedParametersAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BreedingParametersBean item) {
        helper.setText(R.id.tv_title_item, item.getTitle())
                .setText(R.id.tv_actual_item, item.getTrueValue())
                .setText(R.id.tv_target_low, item.getLowValue())
                .setText(R.id.tv_target_high, item.getHighValue());
    }
}
