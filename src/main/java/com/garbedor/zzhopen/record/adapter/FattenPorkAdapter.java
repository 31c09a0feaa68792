/*
 * Binds fattening transfer records into a striped row: inbound and outbound batches and pens,
 * average days, average and total weight, head count, and a stage label for each direction. Count
 * and both stage codes are nullable objects, so each is null-checked before use, and null shows
 * "-". The rest are text values shown as received. dp2px is a density helper for callers and is
 * not used by convert.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.FattenPorkRecordBean;

public class FattenPorkAdapter extends BaseQuickAdapter<FattenPorkRecordBean.ResourceBean, BaseViewHolder> {

    /**
     * Context from the constructor for color and density lookups; it hides the base adapter's
     * field of the same name.
     */
    private Context mContext;

    public FattenPorkAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FattenPorkRecordBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.item_tv_transferin_batch, item.getInPatchNum())//转入批次
                .setText(R.id.tv_out_transfer_batch, item.getOutPatchNum())//转出批次
                .setText(R.id.tv_out_transfer_housename, item.getOutPigpenName())//转出猪舍名
                .setText(R.id.item_tv_avgdays, item.getAvgDays())//平均日龄
                .setText(R.id.item_tv_avgweight, item.getAvgWeight())//均重
                .setText(R.id.item_tv_allweight, item.getAllWeight())//总重
                .setText(R.id.item_tv_transferin_housename, item.getInPigpenName())//转入猪舍名
        ;
        // The count is nullable, so null shows "-" while a value such as 25 is shown as "25".
        if (item.getOutNums() != null) {
            helper.setText(R.id.item_tv_count, item.getOutNums() + "");//数量
        } else {
            helper.setText(R.id.item_tv_count, "-");
        }
        //阶段(未知0仔猪1保育2育肥3)
        if (null != item.getOutType()) {
            // Stage codes 0 to 3 mean unknown, piglet, nursery and fattening. A non-null code
            // outside that range leaves the text untouched in this bind.
            if (item.getOutType() == 0) {
                helper.setText(R.id.tv_transfer_phase, "未知");
            } else if (item.getOutType() == 1) {
                helper.setText(R.id.tv_transfer_phase, "仔猪");
            } else if (item.getOutType() == 2) {
                helper.setText(R.id.tv_transfer_phase, "保育");
            } else if (item.getOutType() == 3) {
                helper.setText(R.id.tv_transfer_phase, "育肥");
            }
        } else {
            helper.setText(R.id.tv_transfer_phase,"-");
        }

        //类型(未知0仔猪1保育2育肥3)
        if (null != item.getInType()) {
            // Same 0 to 3 mapping as the outbound stage, applied to the inbound type.
            if (item.getInType() == 0) {
                helper.setText(R.id.item_tv_transferin_state, "未知");//转入类型
            } else if (item.getInType() == 1) {
                helper.setText(R.id.item_tv_transferin_state, "仔猪");//转入类型
            } else if (item.getInType() == 2) {
                helper.setText(R.id.item_tv_transferin_state, "保育");//转入类型
            } else if (item.getInType() == 3) {
                helper.setText(R.id.item_tv_transferin_state, "育肥");//转入类型
            }
        } else {
            helper.setText(R.id.item_tv_transferin_state, "-");//转入类型
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3dp at density 1.5 gives 4.5 +
     * 0.5 = 5.
     */
    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + 0.5);
    }
}
