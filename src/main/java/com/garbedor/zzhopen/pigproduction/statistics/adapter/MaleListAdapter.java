/*
 * Binds each boar record from PigMsgListBean to one row of the boar statistics table, striping
 * rows by position and filling breed, strain, ear notch, birth date and semen collection fields.
 * The library calls convert once per bound row, so every value shown is derived there from the
 * item alone, with no state kept between rows.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 备注：公猪统计表适配器
 */

public class MaleListAdapter extends BaseQuickAdapter<PigMsgListBean.ListBean, BaseViewHolder> {

    public MaleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, PigMsgListBean.ListBean item) {
        // Rows at even layout positions get white and odd ones light gray, so positions 0, 1, 2
        // show white, gray, white; the inherited mContext supplies the colors.
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        //判断布局颜色
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }

        helper.setText(R.id.tvDataBreed_rvMaleList, CustomTextUtils.getUsefulStringValue(item.getBreed()))
                .setText(R.id.tvDataStrain_rvMaleList, CustomTextUtils.getUsefulStringValue(item.getStrain()))
                .setText(R.id.tvDataOticNotch_rvMaleList, CustomTextUtils.getUsefulStringValue(item.getEarLackNum()))
                .setText(R.id.tvDataBirthday_rvMaleList, TimeUtils.getWantDate(item.getPigAge(), "yyyy-MM-dd"))
                .setText(R.id.tvDataQuantitySemenCollectionLast_rvMaleList, CustomTextUtils.getUsefulStringValue(item.getSemenTotal()));
        // A missing last collection time shows "-" instead of passing null to the time formatter.
        if (item.getSemenTime() != null) {
            helper.setText(R.id.tvDataDateSemenCollectionLast_rvMaleList,
                    CustomTextUtils.getUsefulStringValue(TimeUtils.getTime(item.getSemenTime())));
        } else {
            helper.setText(R.id.tvDataDateSemenCollectionLast_rvMaleList, "-");
        }
    }
}
