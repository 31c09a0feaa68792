/*
 * Fills one item view of the group daily report from one bean: the farm name and thirty-one daily
 * figures. Every figure is turned into a string before display, and no view gets a click listener.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.ReportGroupAdapterBean;

/**
 * One column of the group production daily report: a farm (or the summary) with its closing
 * stock, breeding, birth, weaning and removal figures of the day.
 */
public class DailyGroupAdapter extends BaseQuickAdapter<ReportGroupAdapterBean, BaseViewHolder> {

    /**
     * layoutResId must be a layout that has each tvDaily id used in convert; each one is looked up
     * by id when a row is bound.
     */
    public DailyGroupAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportGroupAdapterBean item) {
        // Appending "" turns each value into its string form before it reaches setText, so a
        // number is shown as text and not taken as a string resource id by the int overload. For
        // example, a breeding count of 12 shows "12" and an average of 10.5 shows "10.5". A getter
        // that returns a null object would show the text "null". The farm name is passed as is.
        helper.setText(R.id.tvDailyPigfarmName, item.getPigfarmName())
                .setText(R.id.tvDailyFinalAll, item.getFinalAll() + "")
                .setText(R.id.tvDailyFinalBoar, item.getFinalBoar() + "")
                .setText(R.id.tvDailyFinalSow, item.getFinalSow() + "")
                .setText(R.id.tvDailyFinalReserve, item.getFinalReserve() + "")
                .setText(R.id.tvDailyFinalPiglets, item.getFinalPiglets() + "")
                .setText(R.id.tvDailyFinalConservation, item.getFinalConservation() + "")
                .setText(R.id.tvDailyFinalFattened, item.getFinalFattened() + "")
                .setText(R.id.tvDailyBreeding, item.getBreeding() + "")
                .setText(R.id.tvDailyAbortion, item.getAbortion() + "")
                .setText(R.id.tvDailyReturn, item.getReturnCount() + "")
                .setText(R.id.tvDailyEmpty, item.getEmpty() + "")
                .setText(R.id.tvDailyDeliveryNum, item.getDeliveryNum() + "")
                .setText(R.id.tvDailyChildNum, item.getChildNum() + "")
                .setText(R.id.tvDailyLiveNum, item.getLiveNum() + "")
                .setText(R.id.tvDailyAllAvg, item.getAllAvg() + "")
                .setText(R.id.tvDailyLiveAvg, item.getLiveAvg() + "")
                .setText(R.id.tvDailyStillBirth, item.getStillBirth() + "")
                .setText(R.id.tvDailyWeightAvg, item.getWeightAvg() + "")
                .setText(R.id.tvDailyWeaning, item.getWeaning() + "")
                .setText(R.id.tvDailyWeaningPiglets, item.getWeaningPiglets() + "")
                .setText(R.id.tvDailyWeaningAvg, item.getWeaningAvg() + "")
                .setText(R.id.tvDailyWeaningWeightAvg, item.getWeaningWeightAvg() + "")
                .setText(R.id.tvDailyDieOutPiglets, item.getDieOutPiglets() + "")
                .setText(R.id.tvDailyDieOutConservation, item.getDieOutConservation() + "")
                .setText(R.id.tvDailyDieOutFattened, item.getDieOutFattened() + "")
                .setText(R.id.tvDailyOutPiglets, item.getOutPiglets() + "")
                .setText(R.id.tvDailyOutConservation, item.getOutConservation() + "")
                .setText(R.id.tvDailyOutFattened, item.getOutFattened() + "")
                .setText(R.id.tvDailySalePiglets, item.getSalePiglets() + "")
                .setText(R.id.tvDailySaleConservation, item.getSaleConservation() + "")
                .setText(R.id.tvDailySaleFattened, item.getSaleFattened() + "");
    }
}
