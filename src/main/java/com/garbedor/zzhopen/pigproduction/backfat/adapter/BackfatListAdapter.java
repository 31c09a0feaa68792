/*
 * Binds one back-fat record summary per row: ear number, handle time, days, pregnancy status, fat
 * thickness, operator and parity. It registers the row container for child clicks, so the host's
 * child-click listener receives taps on it.
 */
package com.garbedor.zzhopen.pigproduction.backfat.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

public class BackfatListAdapter extends BaseQuickAdapter<BackfatListBean.ResourceBean, BaseViewHolder> {
    private Context mContext;

    public BackfatListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackfatListBean.ResourceBean item) {

        // Registering on each bind lets BaseQuickAdapter route taps on item_lin_main to the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_lin_main);
        // Units are appended as text, so a thickness of 15 reads "15mm"; a daysType of 0 reads 妊娠
        // and any other value reads 空怀.
        helper.setText(R.id.tvPigEarId, item.getEarNum())
                .setText(R.id.item_tv_time, TimeUtils.getTime(Long.valueOf(item.getHandleTime())))
                .setText(R.id.tvPigDay, item.getDays()+"天")
                .setText(R.id.tvPigStatus, item.getDaysType() ==0?"妊娠":"空怀")
                .setText(R.id.item_tv_value, item.getFatThick()+"mm")
                .setText(R.id.item_tv_person, item.getOperation())
                .setText(R.id.item_tv_parity, item.getParity()+"胎");

    }


}
