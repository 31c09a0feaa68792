/*
 * Binds one care-batch statistics row for each QueryCareRecordBean.ResourcesBean. It stripes the
 * row backgrounds, derives a survival rate and three average weights through CountUtils.getDivide,
 * and fills in the pen, batch date, counts and end date. Each average falls back to "-" when its
 * weight string is empty, and the end date shows "-" when it is absent.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryCareRecordBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 保健批次统计适配器
 */
public class CareBatchAdapter extends BaseQuickAdapter<QueryCareRecordBean.ResourcesBean, BaseViewHolder> {
    /**
     * Context used only to resolve the two stripe colors.
     */
    private Context mContext;

    public CareBatchAdapter(int itemId, Context context) {
        super(itemId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QueryCareRecordBean.ResourcesBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions get white and odd ones light gray, which gives alternating
        // stripes.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // Survivors are the total minus the weed count. With 50 cared for and 2 dead this is 48,
        // and getDivide then receives "50" and "4800". The factor of 100 makes the result read as
        // a percent before % is appended.
        int li = item.getTotal() - item.getWeedTotal();
        //成活率 总数/（总数-死亡数）
        String liveRate = CountUtils.getDivide(item.getTotal() + "", li * 100 + "");
        //平均出栏体重 总重/出栏数
        String sale_avg_weight = "-";
        // The sale count is turned into a string first, so the check on it always passes, and only
        // an empty sale weight leaves this average at "-".
        if (!TextUtils.isEmpty(item.getSaleTotal() + "") && !TextUtils.isEmpty(item.getSaleWeight())) {
            sale_avg_weight = CountUtils.getDivide(item.getSaleTotal() + "", item.getSaleWeight());
        }
        //保健平均体重 总重/保健总数
        String startWeight = "-";

        // As with the sale average, only an empty care weight keeps this average at "-".
        if (!TextUtils.isEmpty(item.getTotal() + "") && !TextUtils.isEmpty(item.getCareWeight())) {
            startWeight = CountUtils.getDivide(item.getTotal() + "", item.getCareWeight());
        }
        //转出平均体重 总重/转出栏数
        String end_avg_weight = "-";
        // Unlike the two averages above, this one also requires a nonzero out count, so a batch
        // with nothing transferred out shows "-".
        if (!TextUtils.isEmpty(item.getOutWeight()) && item.getOutTotal() != 0) {
            end_avg_weight = CountUtils.getDivide(item.getOutTotal() + "", item.getOutWeight());
        }
        //猪栏
        helper.setText(R.id.tv_house, CustomTextUtils.getUsefulStringValue(item.getPigpenName()))
                //批次
                .setText(R.id.tvBatchNumber_rvCarelist, TimeUtils.getMonthDateString(new Date(item.getStartTime())))
                //保健数
                .setText(R.id.tv_startNum, CustomTextUtils.getUsefulStringValue(item.getTotal() + ""))
                //保健平均体重
                .setText(R.id.tv_start_weight, startWeight)
                //死亡数
                .setText(R.id.tv_die_num, item.getWeedTotal() + "")

                //出栏数
                .setText(R.id.tv_sale_num, CustomTextUtils.getUsefulStringValue(item.getSaleTotal() + ""))
                //出栏平均体重
                .setText(R.id.tv_sale_avgweight, sale_avg_weight)
                //转出数
                .setText(R.id.tv_end_num, item.getOutTotal() + "")
                //转出平均体重
                .setText(R.id.tv_end_avgweight, end_avg_weight)
                //存活率
                .setText(R.id.tv_rate_live, liveRate + "%");
        Log.d("请求参数", "*****" + item.getEndTime() + "");
        // A null end time shows "-"; otherwise it is formatted with the same month-date format as
        // the batch start.
        if (item.getEndTime() != null) {
            //栏内时长
            helper.setText(R.id.tvStall_time_rvCarelist, TimeUtils.getMonthDateString(new Date(item.getEndTime())));

        } else {
            //栏内时长
            helper.setText(R.id.tvStall_time_rvCarelist, "-");

        }
    }
}
