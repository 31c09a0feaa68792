/*
 * Binds rows of a breeding-progress grid with seventeen weekly columns followed by loss, forecast
 * and birth columns. A bean whose batch number is 题目 is the header row and fills every cell with a
 * fixed label. Any other bean is a data row: it shows its mating period and count and splits its
 * pipe-separated weekly counts into the seventeen week cells. It also derives the total loss and a
 * forecast birth rate from its four loss counts. Rows alternate white and light gray by layout
 * position, using the context held by the base adapter.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.BreedingProgressBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class BreedingProgressAdapter extends BaseQuickAdapter<BreedingProgressBean.ResourceBean, BaseViewHolder> {

    public BreedingProgressAdapter(int layout, Context context) {
        super(layout);
    }

    @Override
    public void convert(BaseViewHolder helper, BreedingProgressBean.ResourceBean bean) {
        LinearLayout linearLayout=helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray; the variable holds a resolved
        // color value passed straight to setBackgroundColor.
        int colorResId = helper.getLayoutPosition() % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite) :
                mContext.getResources().getColor(R.color.colorMoreLightGray);
        linearLayout.setBackgroundColor(colorResId);
        // The header row also clears the mating time and count cells, since a recycled holder may
        // still carry a data row's text.
        if("题目".equals(bean.getBatchNum())){
            helper.setText(R.id.item_tv_matingtime,"")
                    .setText(R.id.item_tv_matingnum,"")
                    .setText(R.id.tv_1week_num,"1周")
                    .setText(R.id.tv_2week_num,"2周")
                    .setText(R.id.tv_3week_num,"3周")
                    .setText(R.id.tv_4week_num,"4周")
                    .setText(R.id.tv_5week_num,"5周")
                    .setText(R.id.tv_6week_num,"6周")
                    .setText(R.id.tv_7week_num,"7周")
                    .setText(R.id.tv_8week_num,"8周")
                    .setText(R.id.tv_9week_num,"9周")
                    .setText(R.id.tv_10week_num,"10周")
                    .setText(R.id.tv_11week_num,"11周")
                    .setText(R.id.tv_12week_num,"12周")
                    .setText(R.id.tv_13week_num,"13周")
                    .setText(R.id.tv_14week_num,"14周")
                    .setText(R.id.tv_15week_num,"15周")
                    .setText(R.id.tv_16week_num,"16周")
                    .setText(R.id.tv_17week_num,"17周")
                    .setText(R.id.tv_lc_num,"流产")
                    .setText(R.id.tv_kh_num,"空怀")
                    .setText(R.id.tv_fq_num,"返情")
                    .setText(R.id.tv_st_num,"死淘")
                    .setText(R.id.tv_all_num,"累计损失")
                    .setText(R.id.tv_forecast_births,"预估分娩率")
                    .setText(R.id.tv_births_num,"分娩窝数")
                    .setText(R.id.tv_avg_piglet,"窝均活仔")
            ;
        }else {
            // The period shows start and end as month-day text joined by a dash. The count gets ""
            // appended so the CharSequence overload of setText runs instead of the one that treats
            // an int as a string resource id.
            helper.setText(R.id.item_tv_matingtime, TimeUtils.getMMDD(new Date(bean.getBreedTimeStart()))+"-"+ TimeUtils.getMMDD(new Date(bean.getBreedTimeEnd())))
                    .setText(R.id.item_tv_matingnum, bean.getBreedCount() + "");
            String data=bean.getWeekCount();
            // The bar is escaped because split takes a regex, and a bare | would split between
            // every character. weekCount must be non-null because split is called on it directly.
            // Split drops trailing empty fields, so "1|2|…|16|" yields sixteen parts and the row
            // falls back to dashes.
            String[] list= data.split("\\|");
            // Only exactly seventeen parts fill the week cells, with the first part in week 1. Any
            // other count puts "-" in all seventeen, so no value from a recycled row survives.
            if(list.length==17){
                helper.setText(R.id.tv_1week_num,list[0])
                        .setText(R.id.tv_2week_num,list[1])
                        .setText(R.id.tv_3week_num,list[2])
                        .setText(R.id.tv_4week_num,list[3])
                        .setText(R.id.tv_5week_num,list[4])
                        .setText(R.id.tv_6week_num,list[5])
                        .setText(R.id.tv_7week_num,list[6])
                        .setText(R.id.tv_8week_num,list[7])
                        .setText(R.id.tv_9week_num,list[8])
                        .setText(R.id.tv_10week_num,list[9])
                        .setText(R.id.tv_11week_num,list[10])
                        .setText(R.id.tv_12week_num,list[11])
                        .setText(R.id.tv_13week_num,list[12])
                        .setText(R.id.tv_14week_num,list[13])
                        .setText(R.id.tv_15week_num,list[14])
                        .setText(R.id.tv_16week_num,list[15])
                        .setText(R.id.tv_17week_num,list[16])
                ;
            }else {
                helper.setText(R.id.tv_1week_num,"-")
                        .setText(R.id.tv_2week_num,"-")
                        .setText(R.id.tv_3week_num,"-")
                        .setText(R.id.tv_4week_num,"-")
                        .setText(R.id.tv_5week_num,"-")
                        .setText(R.id.tv_6week_num,"-")
                        .setText(R.id.tv_7week_num,"-")
                        .setText(R.id.tv_8week_num,"-")
                        .setText(R.id.tv_9week_num,"-")
                        .setText(R.id.tv_10week_num,"-")
                        .setText(R.id.tv_11week_num,"-")
                        .setText(R.id.tv_12week_num,"-")
                        .setText(R.id.tv_13week_num,"-")
                        .setText(R.id.tv_14week_num,"-")
                        .setText(R.id.tv_15week_num,"-")
                        .setText(R.id.tv_16week_num,"-")
                        .setText(R.id.tv_17week_num,"-")
                ;
            }
            helper
                    .setText(R.id.tv_lc_num,bean.getAbortion()+"")
                    .setText(R.id.tv_kh_num,bean.getEmpty()+"")
                    .setText(R.id.tv_fq_num,bean.getReLove()+"")
                    .setText(R.id.tv_st_num,bean.getDieOut()+"")
            ;
            // The four counts add as numbers before the empty string turns the sum into text, so
            // 2, 1, 1 and 0 give "4" rather than "2110".
            String lossCount=bean.getDieOut()+bean.getAbortion()+bean.getEmpty()+bean.getReLove()+"";
            // The forecast is the share of matings not lost, in percent. With breedCount 40 and
            // losses 4, (40 - 4) * 100 = 3600, and 3600 divided by 40 gives 90. ArithUtil.divInt
            // formats that at scale 2, and % is appended.
            String forecastRate=ArithUtil.divInt((bean.getBreedCount()-(bean.getDieOut()+bean.getAbortion()+bean.getEmpty()+bean.getReLove()))*100,bean.getBreedCount(),2)+"%";


            helper.setText(R.id.tv_all_num,lossCount)
                    .setText(R.id.tv_forecast_births,forecastRate)
                    .setText(R.id.tv_births_num,bean.getBirthNestCount()+"")
                    .setText(R.id.tv_avg_piglet,bean.getNestAvgAlive()+"");
        }
    }
}
