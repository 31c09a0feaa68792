/*
 * Binds each return-to-heat and pregnancy-check reminder to a row showing ear number, pen, mating
 * date as yyyy-MM-dd, the day count from that date, and parity.
 */
package com.garbedor.zzhopen.remind.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 返情验孕提醒适配器
 */
public class ReturnsTestAdapter extends BaseQuickAdapter<BrithBean.ResourceBean,BaseViewHolder> {

    private Context mContext;

    public ReturnsTestAdapter( int layoutResId, Context  context) {
        super(layoutResId);

        this.mContext=context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, BrithBean.ResourceBean item) {
        // The date is reformatted to yyyyMMdd, the form betweenDayMoreOne is given here, and its
        // string result is shown as is without parsing.
        String day=TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(item.getDate(),"yyyyMMdd"));
        helper.setText(R.id.tv_pigId, item.getEarNum())
                .setText(R.id.tv_pighouse, item.getPigpenName())
                .setText(R.id.tv_breedtime, TimeUtils.getWantDate(item.getDate(),"yyyy-MM-dd"))
                .setText(R.id.tv_breeddays,day);
        // Null parity shows "-"; otherwise the "" concatenation passes text rather than an int
        // resource id.
        if(item.getParity()!=null){
            helper.setText(R.id.tv_party, item.getParity()+"");
        }else {
            helper.setText(R.id.tv_party, "-");
        }

    }

}
