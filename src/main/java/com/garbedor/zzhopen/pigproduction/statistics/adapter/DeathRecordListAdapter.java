/*
 * Binds one death or cull row from DeathRecordListBean.ListBean, reading its fields directly
 * rather than through a nested record. It formats the out time, copies the weight, ear number, pen
 * and comment, and maps the state and pig type codes to Chinese labels, showing "-" for unknown
 * codes.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeathRecordListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 死亡记录适配器类
 */
public class DeathRecordListAdapter extends BaseQuickAdapter<DeathRecordListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public DeathRecordListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, DeathRecordListBean.ListBean item) {
        // The out time is turned into a Long before TimeUtils.getTime formats it, so it must be
        // present and numeric. The cause column is filled from the record's comment field.
        helper.setText(R.id.tvTime_death, TimeUtils.getTime(Long.valueOf(item.getOutTime())))
                .setText(R.id.tvWeight_deathList, item.getWeedWeight())
                //耳号
                .setText(R.id.tvEarId_death, item.getYesEarNum())
                //猪舍
                .setText(R.id.tvhouseName_deathList, item.getPigpenName())
                //原因
                .setText(R.id.tvcause_deathList, item.getComment());
        // Here state 1 means 死亡 and state 2 means 淘汰; any other state shows "-".
        if (item.getState() == 1) {
            helper.setText(R.id.tvpigletStatus_death, "死亡");
        } else if (item.getState() == 2) {
            helper.setText(R.id.tvpigletStatus_death, "淘汰");
        }else{
            helper.setText(R.id.tvpigletStatus_death, "-");
        }

        // Uses the same 0 to 6 pig type labels as CommercialPigDeathRecordAdapter, with "-" for
        // any other code.
        if (item.getPigType() == 0) {
            helper.setText(R.id.tvKind_deathList, "母猪");
        } else if (item.getPigType() == 1) {
            helper.setText(R.id.tvKind_deathList, "公猪");
        } else if (item.getPigType() == 2) {
            helper.setText(R.id.tvKind_deathList, "育肥猪");
        } else if (item.getPigType() == 3) {
            helper.setText(R.id.tvKind_deathList, "后备母猪");
        } else if (item.getPigType() == 4) {
            helper.setText(R.id.tvKind_deathList, "后备公猪");
        } else if (item.getPigType() == 5) {
            helper.setText(R.id.tvKind_deathList, "仔猪");
        } else if (item.getPigType() == 6) {
            helper.setText(R.id.tvKind_deathList, "保育猪");
        }else{
            helper.setText(R.id.tvKind_deathList, "-");
 
        }
    }
}
