/*
 * Binds one fattening batch per row: pen, start and end dates, counts in and out, deaths, sales,
 * three average weights and a survival percentage, each computed through CountUtils string
 * arithmetic.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryFattenBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

public class GrowFatBatchListAdapter extends BaseQuickAdapter<QueryFattenBean.ResourcesBean, BaseViewHolder> {

    private Context mContext;

    public GrowFatBatchListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, QueryFattenBean.ResourcesBean bean) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // Survivors are the starting head count minus deaths; the rate call then passes pigTotal
        // first and 100 × survivors second, so 200 pigs with 10 deaths hand over "200" and
        // "19000".
        int count = bean.getPigTotal() - bean.getDieTotal();
        String rate = CountUtils.getDivide(bean.getPigTotal() + "", (100 * count) + "");
        // Each average weight stays "-" unless its inputs are present: sales need both total and
        // weight text, the intake average needs a non-zero pigTotal plus fattenWeight, and the
        // transfer-out average needs outWeight plus a non-zero outTotal, so no division runs on a
        // zero head count.
        String outAvgWeight = "-";
        if (!TextUtils.isEmpty(bean.getSaleTotal()) && !TextUtils.isEmpty(bean.getSaleWeight())) {
            outAvgWeight = CountUtils.getDivide(bean.getSaleTotal(), bean.getSaleWeight());
        }
        String inAvgWeight = "-";
        if (bean.getPigTotal() != 0 && !TextUtils.isEmpty(bean.getFattenWeight())) {
            inAvgWeight = CountUtils.getDivide(bean.getPigTotal() + "", bean.getFattenWeight());
        }
        String salesAvgWeight = "-";//转出活重
        if (!TextUtils.isEmpty(bean.getOutWeight()) && bean.getOutTotal() != 0) {
            salesAvgWeight = CountUtils.getDivide(bean.getOutTotal() + "", bean.getOutWeight());
        }
        // Start and end times are formatted as yyyy-MM-dd, and the survival rate gets a percent
        // sign appended.
        helper.setText(R.id.tv_house, CustomTextUtils.getUsefulStringValue(bean.getPigpenName()))//猪舍
                .setText(R.id.tv_startTime, TimeUtils.getWantDate(bean.getStartTime(), "yyyy-MM-dd"))//开始时间
                .setText(R.id.tv_startNum, bean.getPigTotal() + "")//开始数量
                .setText(R.id.tv_start_weight, inAvgWeight)//转入均重
                .setText(R.id.tv_die_num, bean.getDieTotal() + "")//死亡
                .setText(R.id.tv_sale_num, CustomTextUtils.getUsefulStringValue(bean.getSaleTotal()))//销售数量
                .setText(R.id.tv_sale_avgweight, outAvgWeight)//销售均重
                .setText(R.id.tv_endTime, TimeUtils.getWantDate(bean.getEndTime(), "yyyy-MM-dd"))//结束时间
                .setText(R.id.tv_end_num, bean.getOutTotal() + "")//结束数量
                .setText(R.id.tv_end_avgweight, salesAvgWeight)//转出均重
                .setText(R.id.tv_rate_live, rate + "%");//存活率
    }
}
