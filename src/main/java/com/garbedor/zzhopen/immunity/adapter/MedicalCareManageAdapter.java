/*
 * Shows medical-care plans in a draggable list whose rows switch layout on proPigType. Types "2"
 * and "3" show a start time and an end time. Any other type shows day age, days and a pig-house
 * name. Taps on the delete view go to the host through the child-click mechanism.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.List;

public class MedicalCareManageAdapter extends BaseItemDraggableAdapter<MedicalCareBean.Resource,BaseViewHolder> {

    private Context mContext;

    public MedicalCareManageAdapter(int layoutResId, List<MedicalCareBean.Resource> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MedicalCareBean.Resource item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        linearLayout.setBackgroundColor(pos % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.name_medical_item,item.getDrugName());
        // Every view's visibility is set in both branches because a reused holder may have last
        // shown the other layout. GONE takes the hidden views out of the row completely.
        if ("2".equals(item.getProPigType()) || "3".equals(item.getProPigType())){
            helper.getView(R.id.week_item).setVisibility(View.GONE);
            helper.getView(R.id.days_item).setVisibility(View.GONE);
            helper.getView(R.id.startTime_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.endTime_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.houseName_item).setVisibility(View.GONE);

            // startTime and endTime must be decimal strings that fit in a long, because
            // Long.parseLong throws NumberFormatException on anything else, including null.
            helper.setText(R.id.startTime_item,TimeUtils.getTime(Long.valueOf(Long.parseLong(item.getStartTime()))));
            helper.setText(R.id.endTime_item,TimeUtils.getTime(Long.valueOf(Long.parseLong(item.getEndTime()))));
        }
        else {
            helper.getView(R.id.houseName_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.week_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.days_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.startTime_item).setVisibility(View.GONE);
            helper.getView(R.id.endTime_item).setVisibility(View.GONE);

            // week_item shows the dayage value and days_item shows days, each with the suffix 天
            // (days). For example, dayage 30 shows as 30天.
            helper.setText(R.id.week_item,item.getDayage() + "天");
            helper.setText(R.id.days_item,item.getDays() + "天");

            // The switch on a String throws NullPointerException if pigpenType is null. A value
            // outside "0" to "6" sets no house name. The values map to empty-sow, gestation,
            // farrowing, nursery, finishing, replacement and boar houses, in that order.
            switch (item.getPigpenType()){
                case "0":
                    helper.setText(R.id.houseName_item,"空怀舍");
                    break;
                case "1":
                    helper.setText(R.id.houseName_item,"妊娠舍");
                    break;
                case "2":
                    helper.setText(R.id.houseName_item,"产房");
                    break;
                case "3":
                    helper.setText(R.id.houseName_item,"保育舍");
                    break;
                case "4":
                    helper.setText(R.id.houseName_item,"育肥舍");
                    break;
                case "5":
                    helper.setText(R.id.houseName_item,"后备舍");
                    break;
                case "6":
                    helper.setText(R.id.houseName_item,"公猪舍");
                    break;
            }
        }
        // Registering tv_deleteItem sends delete taps to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.tv_deleteItem);
    }
}
