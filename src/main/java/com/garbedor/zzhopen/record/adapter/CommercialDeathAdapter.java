/*
 * Shows one row per cull or death record for commercial pigs, reading nearly every value from the
 * nested weed record over a striped background. Unlike the boar death list, this row shows a head
 * count, and its day figure comes straight from the item's getDayOld() value rather than being
 * computed from two dates.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 商品——死亡记录
 */
public class CommercialDeathAdapter extends BaseQuickAdapter<PigDeathBean.ListBean,BaseViewHolder> {
    private Context mContext;

    public CommercialDeathAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, PigDeathBean.ListBean item) {
        //奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.item_tv_num, item.getWeedRecord().getCountNum()+"")
                .setText(R.id.item_tv_pigpenName, item.getWeedRecord().getPigpenName())
                .setText(R.id.item_tv_weight, item.getWeedRecord().getWeedWeight())
                .setText(R.id.item_tv_money, item.getWeedRecord().getIncome());
        // The out time only decides whether the date columns are filled. With it, the date is
        // formatted by TimeUtils.dateYearToString and the days column shows getDayOld() unchanged;
        // without it, both show "-".
        if (item.getWeedRecord().getOutTime()!=null){
            String outTime = item.getDayOld();
            helper.setText(R.id.item_tv_time, TimeUtils.dateYearToString(new Date(item.getWeedRecord().getOutTime())))
                    .setText(R.id.item_tv_days, outTime);
        }else {
            helper.setText(R.id.item_tv_time, "-")
                    .setText(R.id.item_tv_days, "-");
        }

        // This list reads getCause() for the cause column and passes it through
        // CustomTextUtils.getUsefulStringValue.
        helper.setText(R.id.item_tv_cause, CustomTextUtils.getUsefulStringValue(item.getWeedRecord().getCause()));

//        淘汰或死亡
        if (item.getWeedRecord().getState()!=null){

            // The null check above has to come before the comparisons with 1 and 6, because the
            // state is unboxed to compare it with an int.
            if (item.getWeedRecord().getState()==1){
                helper.setText(R.id.item_tv_kind, "淘汰")
                        .setTextColor(R.id.item_tv_kind,mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.item_tv_kind,R.drawable.shape_tv_bg_red);
            }else if (item.getWeedRecord().getState()==6){
                helper.setText(R.id.item_tv_kind, "死亡")
                        .setTextColor(R.id.item_tv_kind,mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.item_tv_kind,R.drawable.shape_tv_bg_yellow);
            }
        }else {
            // A null state shows "-" in the main text colour and sets a plain white background
            // colour, not the drawable used by the badge branches.
            helper.setText(R.id.item_tv_kind, "-")
                    .setTextColor(R.id.item_tv_kind,mContext.getResources().getColor(R.color.colorTextMain))
                    .setBackgroundColor(R.id.item_tv_kind, Color.parseColor("#FFFFFF"));
        }


    }
}
