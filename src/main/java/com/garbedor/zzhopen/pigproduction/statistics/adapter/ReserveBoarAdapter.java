/*
 * Fills one row per reserve boar record: parents' ear numbers, sex, birth and entry dates, age in
 * days, breed, strain and pen. Dates arrive as strings and are cut to their first 10 characters
 * for display. A delete view in each row is routed to the adapter's child click listener.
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
 * 备注：后备公猪adapter
 */

public class ReserveBoarAdapter extends BaseQuickAdapter<PigMsgListBean.ListBean, BaseViewHolder> {

    public ReserveBoarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, PigMsgListBean.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        //判断布局颜色
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }

        String pigType;
        // The sex code is compared as text, so 0 shows 母 (female), 1 shows 公 (male), and any other
        // value is shown as its string form.
        switch (String.valueOf(item.getPigSex())) {
            case "0":
                pigType = "母";
                break;
            case "1":
                pigType = "公";
                break;
            default:
                pigType = String.valueOf(item.getPigSex());
        }

        // Age in days is counted by TimeUtils.betweenDayMoreOne from the birth date reformatted as
        // yyyyMMdd.
        String DayAge = TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(CustomTextUtils.getUsefulStringValue(item.getPigAge()), "yyyyMMdd"));
        String getTime = item.getGetTime();
        //获取时间只取前10位（日期部分）
        if (item.getGetTime() != null) {
            if (item.getGetTime().length() >= 10) {
                getTime = (item.getGetTime() != null) ? item.getGetTime().substring(0, 10) : item.getGetTime();
            }
        }

        // The birth date is cut to the first 10 characters of pigAge. Shorter strings are kept
        // whole.
        helper.setText(R.id.tvDataMaterial_lv0info, CustomTextUtils.getUsefulStringValue(item.getMatherEarNum()))
                .setText(R.id.tvDataPaternal_lv0info, CustomTextUtils.getUsefulStringValue(item.getFatherEarNum()))
                .setText(R.id.tvDataGender_lv0info, pigType)
                .setText(R.id.tvBirthDate, (item.getPigAge() == null) ? "-" : (item.getPigAge().length() >= 10 ? item.getPigAge().substring(0, 10) : item.getPigAge()))
                .setText(R.id.tvInDate, item.getGetTime() == null ? "-" : getTime)
                .setText(R.id.tvDataDateBirth_lv0info, DayAge)
                .setText(R.id.tvDataBreed_lv1info, CustomTextUtils.getUsefulStringValue(item.getBreed()))
                .setText(R.id.tvDataStrain_lv1info, CustomTextUtils.getUsefulStringValue(item.getStrain()))
                .setText(R.id.tvDataHouseName_lv1info, CustomTextUtils.getUsefulStringValue(item.getPigpenName()));
        helper.addOnClickListener(R.id.tv_deleteItem);
    }
}
