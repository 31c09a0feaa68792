/*
 * Binds one commercial-pig batch row for each CommercialPigListBean.ResourceBean, using the pig
 * type given at construction. The start time is either a ready date string or epoch milliseconds.
 * It feeds the transfer-in column and, for types 2, 5 and 6, a projected transfer-out date built
 * from day settings in PigProductionBean. Survivors are the opening count minus deaths. Every type
 * shows survivors over the opening count as a percent, rounded to one decimal. Type 5 also adds
 * fostered-in and transferred-in pigs to both counts.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 商品猪统计列表适配器
 */
public class CommercialListAdapter extends BaseQuickAdapter<CommercialPigListBean.ResourceBean, BaseViewHolder> {
    /**
     * Context used to resolve the two stripe colors.
     */
    private Context mContext;
    /**
     * Selects the switch branch in convert; values outside 0 to 6 take the default branch.
     */
    private int mPigType;

    public CommercialListAdapter(int layoutResId, Context context, int pigType) {
        super(layoutResId);
        mContext = context;
        mPigType = pigType;

    }

    @Override
    public void convert(BaseViewHolder helper, CommercialPigListBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        String wantDate;
        // A start time containing '-' is taken as an already formatted date; anything else is
        // parsed as epoch milliseconds. The start time must therefore be non-null, and numeric in
        // that second case.
        if (item.getStartTime().contains("-")) {
            wantDate = item.getStartTime();
        } else {
            wantDate = TimeUtils.getMonthDateString(new Date(Long.parseLong(item.getStartTime())));
        }
        //存活数
        String live = CountUtils.getSubtract(item.getAllTotal(), item.getWeedTotal());
        //按照配置时间算出转出时间
        double allTotal;
        // live2 holds the survivor count parsed back from the string that CountUtils.getSubtract
        // returned, so the rate can be computed in doubles.
        double live2;
        // Types 2, 5 and 6 project a transfer-out date from the start date: type 2 adds the
        // fattening and growing days together, type 5 adds the breastfeeding days plus 7, and type
        // 6 adds the nursery days. Every other type shows "-".
        switch (mPigType) {
            case 0:
                //不用加
                helper.setText(R.id.tv_tranferOutTime, "-");
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
            case 1:
                //不用加
                helper.setText(R.id.tv_tranferOutTime, "-");
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
            case 2:
                //加上育肥时长
                helper.setText(R.id.tv_tranferOutTime, TimeUtils.getFutureDate(wantDate, PigProductionBean.getInstance().getDaysGrowFat() + PigProductionBean.getInstance().getDaysGrow()));
                //转种率计算
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
            case 3:
                //不用加
                helper.setText(R.id.tv_tranferOutTime, "-");
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
            case 4:
                //不用加
                helper.setText(R.id.tv_tranferOutTime, "-");
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
            case 5:
                //加上哺乳时长
                helper.setText(R.id.tv_tranferOutTime, TimeUtils.getFutureDate(wantDate, PigProductionBean.getInstance().getDaysBreastfeeding() + 7))
                        .setText(R.id.tvTurnInTotal, "" + (item.getTurnInTotal() + item.getFostIn()));
                // Both counts grow by the fostered-in plus turned-in pigs. An opening count of 100
                // with 4 dead, 5 fostered in and 10 turned in gives 115 and 111, so 111 / 115 *
                // 100 rounds to 96.5%.
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal()) + item.getFostIn() + item.getTurnInTotal();
                live2 = CountUtils.getDoubleByStr(live) + item.getFostIn() + item.getTurnInTotal();
                break;
            case 6:
                //加上保育时长
                helper.setText(R.id.tv_tranferOutTime, TimeUtils.getFutureDate(wantDate, PigProductionBean.getInstance().getDaysProtectGrow()));
                //转种率计算
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
            default:
                helper.setText(R.id.tv_tranferOutTime, "-");
                //转种率计算
                allTotal = CountUtils.getDoubleByStr(item.getAllTotal());
                live2 = CountUtils.getDoubleByStr(live);
                break;
        }

        //转入时间
        helper.setText(R.id.tv_tranferInTime, item.getStartTime().contains("-") ? item.getStartTime() : TimeUtils.getMonthDateString(new Date(Long.parseLong(item.getStartTime()))))
                //批次
                .setText(R.id.tv_batch, item.getBatchNum().replace("|", " "))
                //期初数
                .setText(R.id.tv_count, item.getAllTotal())
                //转出数
                .setText(R.id.tv_transfercount, item.getTurnOutTotal())
                //现存数
                .setText(R.id.tv_currentcount, item.getCurrent())
                //平均体重
                .setText(R.id.tv_avgweight, item.getAvgWeight());
        //转种率
        double turnRate = ArithUtil.round(live2 / allTotal * 100, 1);
        // Without the type 5 additions, an opening count of 100 with 4 dead gives 96 / 100 * 100,
        // shown as 96.0%. The transfer-in column repeats the same date-or-milliseconds test used
        // for wantDate.
        helper.setText(R.id.tv_deliverRate, turnRate + "%");
        //死亡数
        if (!TextUtils.isEmpty(item.getWeedTotal())) {
            // An empty death count shows "-" instead of a blank cell.
            helper.setText(R.id.tv_deathcount, item.getWeedTotal());
        } else {
            helper.setText(R.id.tv_deathcount, "-");
        }
    }
}
