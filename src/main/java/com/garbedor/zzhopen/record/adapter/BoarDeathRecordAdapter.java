/*
 * Fills one list row per cull or death record of a breeding pig, reading every shown value from
 * the item's nested weed record. The row shows pen, weight, income, out date, a day count, cause,
 * parity, a current-state label and a cull or death badge over the same striped background as the
 * other record lists. The state block runs after the date block and can overwrite the day count,
 * so the two must stay in this order.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class BoarDeathRecordAdapter extends BaseQuickAdapter<PigDeathBean.ListBean, BaseViewHolder> {
    /**
     * Held only to resolve colours for the stripes and the badge text.
     */
    private Context mContext;

    public BoarDeathRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, PigDeathBean.ListBean item) {
//        奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.item_tv_pigpenName, item.getWeedRecord().getPigpenName())
                .setText(R.id.item_tv_weight, item.getWeedRecord().getWeedWeight())
                .setText(R.id.item_tv_money, item.getWeedRecord().getIncome());
        // Without an out time, both date and day count show "-". With one, the out time is turned
        // into a Date and formatted by TimeUtils.dateYearToString, and that same string, together
        // with the state time reformatted to yyyyMMdd, is passed to TimeUtils.betweendaysMoreOne
        // to get the day count.
        if(item.getWeedRecord().getOutTime()!=null){
            helper.setText(R.id.item_tv_time, TimeUtils.dateYearToString( new Date(item.getWeedRecord().getOutTime())))
                    .setText(R.id.item_tv_days, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getWeedRecord().getStateTime(),"yyyyMMdd"),TimeUtils.dateYearToString( new Date(item.getWeedRecord().getOutTime()))));
        }else {
            helper.setText(R.id.item_tv_time, "-")
                    .setText(R.id.item_tv_days, "-");
        }
        // Cause and parity go through CustomTextUtils.getUsefulStringValue before display. Next,
        // pigType 1 is labelled 公猪 and the day count set above is replaced with "-"; any other
        // type takes its label from the string status code, where "0" to "5" each map to one
        // label.
        helper.setText(R.id.item_tv_cause, CustomTextUtils.getUsefulStringValue(item.getWeedRecord().getComment()))
                .setText(R.id.item_tv_party, CustomTextUtils.getUsefulStringValue(item.getWeedRecord().getParity()));
//                当前状态
        if(item.getWeedRecord().getPigType()==1){
//            公猪
            helper.setText(R.id.item_tv_state, "公猪")
                    .setText(R.id.item_tv_days,"-");
        }else if("0".equals(item.getWeedRecord().getStatus())){
            helper.setText(R.id.item_tv_state, "空怀");
        }else if("1".equals(item.getWeedRecord().getStatus())){
            helper.setText(R.id.item_tv_state, "妊娠");
        }else if("2".equals(item.getWeedRecord().getStatus())){
            helper.setText(R.id.item_tv_state, "哺乳");
        }else if("3".equals(item.getWeedRecord().getStatus())){
            helper.setText(R.id.item_tv_state, "后备");
        }else if("4".equals(item.getWeedRecord().getStatus())){
            helper.setText(R.id.item_tv_state, "育肥");
        }else if("5".equals(item.getWeedRecord().getStatus())){
            helper.setText(R.id.item_tv_state, "其他");
        }

        //淘汰或死亡
        if (item.getWeedRecord().getState()==1){
            // State 1 shows 淘汰 on a red drawable and state 6 shows 死亡 on a yellow one, both with
            // colorBgWhite text.
            helper.setText(R.id.item_tv_kind,"淘汰")
                    .setTextColor(R.id.item_tv_kind,mContext.getResources().getColor(R.color.colorBgWhite))
                    .setBackgroundRes(R.id.item_tv_kind,R.drawable.shape_tv_bg_red);
        }else if (item.getWeedRecord().getState()==6){
            helper.setText(R.id.item_tv_kind,"死亡")
                    .setTextColor(R.id.item_tv_kind,mContext.getResources().getColor(R.color.colorBgWhite))
                    .setBackgroundRes(R.id.item_tv_kind,R.drawable.shape_tv_bg_yellow);
        }
    }
}
