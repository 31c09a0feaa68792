/*
 * Fills one row of the mating list per PregnantListBean item with pen name, sow ear number and
 * first mating date, alternating row backgrounds by position.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 备注：配种
 */

public class MatingListAdapter extends BaseQuickAdapter<PregnantListBean.ListBean, BaseViewHolder> {
    /**
     * Set by the constructor; it hides the mContext field inherited from the base adapter, and all
     * colors and strings here are read through it.
     */
    private Context mContext;

    public MatingListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PregnantListBean.ListBean item) {

        LinearLayout ll_statisticsItem = helper.getView(R.id.ll_statisticsItem);
        int i = helper.getLayoutPosition();
        // Even positions are white and odd ones light gray, so neighbouring rows always differ.
        if (i % 2 == 0) {
            ll_statisticsItem.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));

        } else {
            ll_statisticsItem.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }

        // An empty or null pen name or ear number falls back to the no_data string; the mating
        // date is formatted as yyyyMMdd.
        helper.setText(R.id.tvDataHouseName_lv0info, TextUtils.isEmpty(item.getPigpenName()) ? mContext.getString(R.string.no_data) : item.getPigpenName())
                .setText(R.id.tvDataEarIdFemale_lv0info, TextUtils.isEmpty(item.getEarNum()) ? mContext.getString(R.string.no_data) : item.getEarNum())
                .setText(R.id.DataMatingTime_lv0info, TimeUtils.getWantDate(item.getBreedFirstTime(), "yyyyMMdd"));
    }
}
