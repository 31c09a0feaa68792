/*
 * Binds each pending-farrowing record to one list row showing ear number, pen, mating date,
 * expected farrowing date, days elapsed and parity. The expected farrowing date is the record's
 * date moved forward by the pregnancy-day count held in the shared PigProductionBean instance. The
 * flag given at construction picks whether rows wear the blue reminder badge or the red warning
 * badge.
 */
package com.garbedor.zzhopen.remind.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 待分娩提醒适配器
 */
public class BrithAdapter extends BaseQuickAdapter<BrithBean.ResourceBean,BaseViewHolder> {

    /**
     * Badge mode: "0" gives the blue 提醒 look and "1" the red 警告 look; any other value sets neither
     * of those two views.
     */
    private String flag;
    public BrithAdapter( int layoutResId, Context  context, String flag) {
        super(layoutResId);
        this.flag=flag;

    }

    @Override
    protected void convert(final BaseViewHolder helper, BrithBean.ResourceBean item) {
        helper.setText(R.id.tv_pigId, item.getEarNum())
                .setText(R.id.tv_house, item.getPigpenName());
       if(!TextUtils.isEmpty(item.getDate())){
           helper.setText(R.id.tv_breeddata, TimeUtils.getWantDate(item.getDate(),"yyyy/MM/dd"));
           // The date is reformatted to yyyy-MM-dd because that is the form handed to
           // getFutureDate here; its result is reformatted again for display.
           String wantDate= TimeUtils.getWantDate(item.getDate(),"yyyy-MM-dd");
           int days= PigProductionBean.getInstance().getDaysPrenant();
           String brithday=TimeUtils.getFutureDate(wantDate,days);
           helper.setText(R.id.tv_brithdata, TimeUtils.getWantDate(brithday,"yyyy/MM/dd"));
           int interval=CountUtils.getIntegerByStr(TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(item.getDate(),"yyyyMMdd")));
           if("0".equals(flag)){
               helper.setBackgroundRes(R.id.ivImmunity,R.mipmap.icon_immunity_remind_blue)
                       .setText(R.id.tvPlanTime,"提醒");
           }else if("1".equals(flag)){
               helper.setBackgroundRes(R.id.ivImmunity,R.mipmap.icon_immunity_remind_red)
                       .setText(R.id.tvPlanTime,"警告");
           }
           helper.setText(R.id.tv_pregnantday, interval+"天");
       }else {
           // With no date, only the elapsed-days text gets a placeholder; the date and badge views
           // are not set in this branch.
           helper.setText(R.id.tv_pregnantday, "-天");
       }
        // Parity may be null; the "" concatenation passes text, not an int resource id, to
        // setText.
        if(item.getParity()!=null){
            helper.setText(R.id.tv_parity, item.getParity()+"");
        }else {
            helper.setText(R.id.tv_parity, "-");
        }

    }

}
