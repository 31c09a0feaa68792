/*
 * Binds one row of a weaning-average table. Each row gets an alternating background, a week or
 * month label, its start and end times, and a value whose text turns red outside 0 to 50. The
 * constructor's context is kept to resolve the color resources.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.NestsAreWeanedBean;
import com.garbedor.zzhopen.utils.CountUtils;

public class AvgChildAdapter extends BaseQuickAdapter<NestsAreWeanedBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public AvgChildAdapter(int layout,Context context) {
        super(layout);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NestsAreWeanedBean.ResourceBean item) {

        LinearLayout linearLayout=helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray, so rows 0, 1 and 2 read white,
        // gray, white. The value is an already resolved color, not a resource id.
        int colorResId = helper.getLayoutPosition() % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite) :
                mContext.getResources().getColor(R.color.colorMoreLightGray);
        linearLayout.setBackgroundColor(colorResId);

        // wmType 0 labels the row by week, so wmNum 3 gives 第3周; any other type labels it by
        // month.
        if(item.getWmType()==0){
            helper.setText(R.id.item_tv_time,"第"+item.getWmNum()+"周");
        }else {
            helper.setText(R.id.item_tv_time,"第"+item.getWmNum()+"月");
        }
        helper.setText(R.id.item_tv_startTime,item.getStartTime())
                .setText(R.id.item_tv_endTime,item.getEndTime())
                .setText(R.id.item_tv_num,item.getTrueValue());

        // Both bounds are inclusive: "50" keeps the main color, while "50.5" or "-1" turns red.
        if(CountUtils.getDoubleByStr(item.getTrueValue())>=0&&CountUtils.getDoubleByStr(item.getTrueValue())<=50){
            helper.setTextColor(R.id.item_tv_num,mContext.getResources().getColor(R.color.colorTextMain));
        }else{
            helper.setTextColor(R.id.item_tv_num,mContext.getResources().getColor(R.color.colorTextRed));
        }


    }
}
