/*
 * Shows one row per feed use record with time, pen, feed name, amount in kilograms and batch
 * number, alternating white and light gray backgrounds by row position.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.AllFeedListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 备注：记录中饲料使用adapter
 */

public class RecordFeedListAdapter extends BaseQuickAdapter<AllFeedListBean.ListBean, BaseViewHolder> {

    /**
     * Context from the constructor, used here only to look up the two row colors.
     */
    private Context mContext;


    public RecordFeedListAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, AllFeedListBean.ListBean item) {
        LinearLayout ll_statisticsItem = helper.getView(R.id.ll_statisticsItem);
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            ll_statisticsItem.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));

        } else {
            ll_statisticsItem.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }
        String batchNum = "-";
        // A null or empty batch number shows "-".
        if (item.getBatchNum() != null && !"".equals(item.getBatchNum())) {
            batchNum = item.getBatchNum();
        }
        // The creation time goes through Long.valueOf before TimeUtils.getTime formats it, and
        // nums gets a "kg" suffix, so a nums of 12 shows as 12kg.
        helper.setText(R.id.tvDataUseTime_statisticsItem, TimeUtils.getTime(Long.valueOf(item.getCreateTime())))
                .setText(R.id.tvDataUseObjects_statisticsItem, item.getPigpenName())
                .setText(R.id.tvDataFeed_statisticsItem, item.getFodderName())
                .setText(R.id.tvDataTotal_statisticsItem, item.getNums() + "kg")
                .setText(R.id.data, batchNum);
    }
}
