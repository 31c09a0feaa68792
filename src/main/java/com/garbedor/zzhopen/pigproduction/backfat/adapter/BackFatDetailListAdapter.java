/*
 * Binds one back-fat record per row of the nested detail list. The handle time is taken as epoch
 * milliseconds, and days and fat thickness are shown as text.
 */
package com.garbedor.zzhopen.pigproduction.backfat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatDetailsListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class BackFatDetailListAdapter extends BaseQuickAdapter<BackfatDetailsListBean.ResourceBean.BackfatRecordListBean
        , BaseViewHolder> {
    public BackFatDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackfatDetailsListBean.ResourceBean.BackfatRecordListBean item) {

        // Appending an empty string sends the numbers to the text overload of setText, so they are
        // not read as string resource ids.
        helper.setText(R.id.tvBackFatTime, TimeUtils.dateYearToString(new Date(item.getHandleTime())))
                .setText(R.id.tvPigDay, item.getDays() + "")
                .setText(R.id.tvBackFat, item.getFatThick() +"");

    }
}
