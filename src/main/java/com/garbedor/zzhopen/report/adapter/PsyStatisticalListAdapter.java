/*
 * Binds one row of a PSY table: the period's start and end, its weaned piglet count and average
 * stock, and a computed yearly figure whose text turns red outside 0 to 50. The period's day count
 * comes from TimeUtils.betweendaysMoreOne on the two dates parsed as yyyyMMdd, turned into an int
 * by CountUtils.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PsyStatisticsBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

public class PsyStatisticalListAdapter extends BaseQuickAdapter<PsyStatisticsBean.ResourceBean, BaseViewHolder> {

    public PsyStatisticalListAdapter(int layout, Context context) {
        super(layout);
    }

    @Override
    public void convert(BaseViewHolder helper, PsyStatisticsBean.ResourceBean bean) {
        LinearLayout linearLayout=helper.getView(R.id.llContent);
        int colorResId = helper.getLayoutPosition() % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite) :
                mContext.getResources().getColor(R.color.colorMoreLightGray);
        linearLayout.setBackgroundColor(colorResId);

        helper.setText(R.id.item_tv_starttime,bean.getStart())
                .setText(R.id.item_tv_endtime,bean.getEnd())
                .setText(R.id.item_num_piglet,bean.getWeanNums()+"")
                .setText(R.id.item_num_avgnum,bean.getAvgStock()+"");
        int dataDays=CountUtils.getIntegerByStr(TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(bean.getStart(),"yyyyMMdd"), TimeUtils.getWantDate(bean.getEnd(),"yyyyMMdd")));
        String psy;
        // A zero average stock or a zero day count would divide by zero, so the row shows "-"
        // instead. For example, 120 weaned over an average stock of 10 across 30 days gives 12 ×
        // 365 / 30 = 146.0, which ArithUtil.round keeps to two places.
        if(bean.getAvgStock()==0||dataDays==0) {
            psy="-";
        }else {
            // weaned piglets per average stock, scaled to a year
            psy=ArithUtil.round(bean.getWeanNums()/bean.getAvgStock()*365.0/dataDays,2)+"";
        }
        helper.setText(R.id.item_tv_psy,psy);
        // The range is inclusive, so the 146 from that example shows red, while a yearly value of
        // 25 keeps the main color.
        if(CountUtils.getDoubleByStr(psy)>=0&&CountUtils.getDoubleByStr(psy)<=50){
            helper.setTextColor(R.id.item_tv_psy,mContext.getResources().getColor(R.color.colorTextMain));
        }else{
            helper.setTextColor(R.id.item_tv_psy,mContext.getResources().getColor(R.color.colorTextRed));
        }
    }
}
