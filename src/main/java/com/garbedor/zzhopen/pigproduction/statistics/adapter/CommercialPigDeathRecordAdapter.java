/*
 * Binds one weed or death record row from PigDeathBean.ListBean, reading every field through its
 * nested weed record. It formats the out time, copies the weight, pen, count, income and cause,
 * and maps the numeric state and pig type codes to Chinese labels, with "-" for unknown codes. Its
 * state codes, 1 for 淘汰 and 6 for 死亡, differ from the ones DeathRecordListAdapter uses.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 死亡记录适配器类
 */
public class CommercialPigDeathRecordAdapter extends BaseQuickAdapter<PigDeathBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public CommercialPigDeathRecordAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, PigDeathBean.ListBean item) {
        // A null out time shows "-"; otherwise it is shown as a month date.
        if (item.getWeedRecord().getOutTime() != null) {
            helper.setText(R.id.tvTime_death, TimeUtils.getMonthDateString(new Date(item.getWeedRecord().getOutTime())));
        } else {
            helper.setText(R.id.tvTime_death, "-");

        }
        // Every field is read through getWeedRecord(), so that must be non-null. The count is
        // converted with toString, so getCountNum must be non-null too.
        helper.setText(R.id.tvWeight_deathList, item.getWeedRecord().getWeedWeight())
                //猪舍
                .setText(R.id.tvhouseName_deathList, item.getWeedRecord().getPigpenName())
                //数量
                .setText(R.id.tv_num_item, item.getWeedRecord().getCountNum().toString())
                //金额
                .setText(R.id.tv_item_money, item.getWeedRecord().getIncome())
                //原因
                .setText(R.id.tvcause_deathList, item.getWeedRecord().getCause());
        // Only states 1 and 6 are recognised here; every other state shows "-".
        if (item.getWeedRecord().getState() == 1) {
            helper.setText(R.id.tvpigletStatus_death, "淘汰");
        } else if (item.getWeedRecord().getState() == 6) {
            helper.setText(R.id.tvpigletStatus_death, "死亡");
        }else{
            helper.setText(R.id.tvpigletStatus_death, "-");
        }

        // Pig type codes 0 to 6 map to sow, boar, fattening pig, replacement sow, replacement
        // boar, piglet and nursery pig; any other code shows "-".
        if (item.getWeedRecord().getPigType() == 0) {
            helper.setText(R.id.tvKind_deathList, "母猪");
        } else if (item.getWeedRecord().getPigType() == 1) {
            helper.setText(R.id.tvKind_deathList, "公猪");
        } else if (item.getWeedRecord().getPigType() == 2) {
            helper.setText(R.id.tvKind_deathList, "育肥猪");
        } else if (item.getWeedRecord().getPigType() == 3) {
            helper.setText(R.id.tvKind_deathList, "后备母猪");
        } else if (item.getWeedRecord().getPigType() == 4) {
            helper.setText(R.id.tvKind_deathList, "后备公猪");
        } else if (item.getWeedRecord().getPigType() == 5) {
            helper.setText(R.id.tvKind_deathList, "仔猪");
        } else if (item.getWeedRecord().getPigType() == 6) {
            helper.setText(R.id.tvKind_deathList, "保育猪");
        }else{
            helper.setText(R.id.tvKind_deathList, "-");

        }
    }
}
