/*
 * Shows one row per non-pregnant sow record: pen, parity, the state the sow was in before, source
 * pen and transfer-in time. convert stripes the row by position and calls getBeforeState to turn
 * the numeric status into a label, both using the Context passed to the constructor.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.NotPregnantListBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

public class NotPregnantListAdapter extends BaseQuickAdapter<NotPregnantListBean.ResourceBean, BaseViewHolder> {
    /**
     * Context passed in by the constructor, used for both row colors and state labels.
     */
    private Context mContext;

    public NotPregnantListAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, NotPregnantListBean.ResourceBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_rvNotPregnant);
        //判断布局颜色
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }

        // The numeric pig status becomes a label before the chained setText, e.g. status 3 shows
        // the abortion string.
        String beforeState = getBeforeState(item.getPigStatus());
        // The source pen name is set as it comes, unlike pen name and parity, which go through
        // getUsefulStringValue.
        helper.setText(R.id.tvDataHouse_rvNotPregnant, CustomTextUtils.getUsefulStringValue(item.getPigpenName()))
                .setText(R.id.tvParity_rv, CustomTextUtils.getUsefulStringValue(item.getParity()))
                .setText(R.id.tvDataState_rvNotPregnant, beforeState)
                .setText(R.id.tvTransferHouse_rv, item.getSourcePigpenName())
                .setText(R.id.tvDataDateTransferIn_rvNotPregnant, TimeUtils.getTime(Long.valueOf(item.getStartTime())));
    }

    /**
     * Maps status codes 0 to 5 to their state strings; any code outside that range, such as -1 or
     * 6, gets the same "other" label as 0, so every code yields a string resource.
     */
    private String getBeforeState(int startStatus) {
        String currentState;
        switch (startStatus) {
            case 0:
                currentState = mContext.getString(R.string.state_other);
                break;
            case 1:
                currentState = mContext.getString(R.string.state_weaning);
                break;
            case 2:
                currentState = mContext.getString(R.string.state_estrus);
                break;
            case 3:
                currentState = mContext.getString(R.string.state_abortion);
                break;
            case 4:
                currentState = mContext.getString(R.string.state_not_pregnant);
                break;
            case 5:
                currentState = mContext.getString(R.string.state_reserve);
                break;
            default:
                currentState = mContext.getString(R.string.state_other);
        }
        return currentState;
    }
}
