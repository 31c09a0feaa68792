/*
 * Renders one row per piglet batch: pen, start and end dates, starting count and average weight,
 * weeded count, sales with average weight, final count with average weight and survival rate.
 * bindData is the entry point from CommonAdapter; it first calls convert, then stripes the row and
 * computes the averages and rate through CountUtils.getDivide, which takes its numbers as strings.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryPigletBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.CommonAdapter;

import java.util.Date;

/**
 * 备注：仔猪出栏
 */

public class PigLetBatchListAdapter extends CommonAdapter<QueryPigletBean.ResourcesBean> {

    private Context mContext;

    public PigLetBatchListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void bindData(BaseViewHolder helper, QueryPigletBean.ResourcesBean resourcesBean) {
        convert(helper, resourcesBean);
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        //判断布局颜色
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }

        // weed holds births minus the weed total, e.g. 10 born and 2 weeded gives 8; it is
        // multiplied by 100 and passed with the birth total to getDivide, and the result is shown
        // with a percent sign.
        int weed = resourcesBean.getBirthAllTotal() - resourcesBean.getWeedTotal();
        String numRate = CountUtils.getDivide(resourcesBean.getBirthAllTotal() + "", weed * 100 + "");

        // Each average starts as "-" and stays that way when its guard below does not pass.
        String asaleWeight = "-";
        String start_avgweight = "-";
        String end_avgweight = "-";
        // Appending "" to the sale total always yields a non-empty string, so only the sale weight
        // decides whether the average is computed.
        if (!TextUtils.isEmpty(resourcesBean.getSaleTotal() + "") &&
                !TextUtils.isEmpty(resourcesBean.getSaleWeight())) {
            asaleWeight = CountUtils.getDivide(resourcesBean.getSaleTotal() + "", resourcesBean.getSaleWeight());
        }
        if (!TextUtils.isEmpty(resourcesBean.getBirthAllTotal() + "") &&
                !TextUtils.isEmpty(resourcesBean.getBirthAllWeight())) {
            start_avgweight = CountUtils.getDivide(resourcesBean.getBirthAllTotal() + "", resourcesBean.getBirthAllWeight());
        }
        // A zero out total skips the division, so an emptied batch shows "-" instead of dividing
        // by zero.
        if (TextUtils.isEmpty(resourcesBean.getOutWeight()) || resourcesBean.getOutTotal() == 0) {
            end_avgweight = "-";
        } else {
            end_avgweight = CountUtils.getDivide(resourcesBean.getOutTotal() + "", resourcesBean.getOutWeight());

        }
        helper.setText(R.id.tv_house, CustomTextUtils.getUsefulStringValue(resourcesBean.getPigpenName()))
                .setText(R.id.tv_date, TimeUtils.getMonthDateString(new Date(resourcesBean.getStartTime())))
                .setText(R.id.tv_startNum, CustomTextUtils.getUsefulStringValue(resourcesBean.getBirthAllTotal() + ""))
                .setText(R.id.tv_start_weight, start_avgweight)
                .setText(R.id.tv_die_num, resourcesBean.getWeedTotal() + "")
                .setText(R.id.tv_sale_num, CustomTextUtils.getUsefulStringValue(resourcesBean.getSaleTotal()))
                .setText(R.id.tv_sale_avgweight, asaleWeight)
                .setText(R.id.tv_end_num, resourcesBean.getOutTotal() + "")
                .setText(R.id.tv_end_avgweight, end_avgweight)
                .setText(R.id.tv_rate_live, numRate + "%");

        // A batch without an end time shows "-" for its end date.
        if (resourcesBean.getEndTime() != null) {
            helper.setText(R.id.tv_end_date, TimeUtils.getMonthDateString(new Date(resourcesBean.getEndTime())));
        } else {
            helper.setText(R.id.tv_end_date, "-");
        }
    }
}
