/*
 * Renders a sow's breeding history as one row per breeding record, choosing the row's labels and
 * date fields from the record's breedResult code. The map given to the constructor supplies the
 * text appended to the parity number in each row's heading, looked up by breedId. Farrowing rows
 * expose a 更多 view whose taps reach whatever item-child click listener the owner registers on the
 * adapter.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleDeliverHistoryBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Map;

public class FemaleDeliverAdapter extends BaseQuickAdapter<FemaleDeliverHistoryBean.ListBean, BaseViewHolder> {
    /**
     * Keyed by breedId; a missing key makes the string concatenation append the text null to the
     * parity heading.
     */
    private Map<Integer, String> mStatusMap;
    /**
     * Starts true and is cleared by the first bind, so it records whether the heading's circle
     * background has been applied yet.
     */
    private boolean circleBg = true;

    public FemaleDeliverAdapter(int layoutResId, Map<Integer,String> map) {
        super(layoutResId);
        mStatusMap=map;
    }

    @Override
    protected void convert(BaseViewHolder helper, FemaleDeliverHistoryBean.ListBean item) {
        // Only the first row this adapter instance binds gets the blue circle background; later
        // binds neither set nor clear it, since the flag never returns to true.
        if (circleBg){
            helper.setBackgroundRes(R.id.tv_time_party_long,R.drawable.shape_circle_blue);
            circleBg=false;
        }
        // Makes llPartyMsg1 visible for every record (the boolean of setGone means visible); only
        // the in-progress case 0 hides it again below.
        helper.setGone(R.id.llPartyMsg1, true);
        // Values outside 0..4 set nothing else on the row. Dates are turned into yyyyMMdd text before
        // they reach the day-count helpers.
        switch (item.getBreedResult()) {
            // Code 0 has no outcome yet, so the second date field shows the day count from the
            // breeding date to today instead of a date, and tvMore is blanked.
            case 0:
                helper.setText(R.id.tv_time_party_long, item.getParity() + mStatusMap.get(item.getBreedId()))
                        .setText(R.id.tv_breedTime_long, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"))
                        .setText(R.id.tv_kind_time_long, "怀孕天数")
                        .setText(R.id.tv_deliverTime_long, TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd")))
                        .setText(R.id.tvMore,"")
                        .setGone(R.id.llPartyMsg1, false);
                break;
            // Farrowing is the only outcome that fills the litter counts (total, alive, healthy,
            // weak, malformed, stillborn, mummified) and tvWeaningTime from breedResultTime, and
            // its span runs from breedTime to birthTime.
            case 1://分娩
                helper.setText(R.id.tv_time_party_long, item.getParity() + mStatusMap.get(item.getBreedId()))
                        .setText(R.id.tv_breedTime_long, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"))
                        .setText(R.id.tv_kind_time_long, "分娩日期")
                        .setText(R.id.tv_deliverTime_long, TimeUtils.getWantDate(item.getBirthTime(), "yyyyMMdd"))
                        .setText(R.id.kind_days_long, "妊娠天数")
                        .setText(R.id.tv_days_pregnancy_long, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), TimeUtils.getWantDate(item.getBirthTime(), "yyyyMMdd")))
                        .setText(R.id.tv_pigletall, "" + item.getTotal())
                        .setText(R.id.tv_livecount, "" + item.getAliveTotal())
                        .setText(R.id.tv_healthcount, "" + item.getHealthyPiglets())
                        .setText(R.id.tv_weakcount, "" + item.getWeakPiglets())
                        .setText(R.id.tv_malformationcount, "" + item.getMalformation())
                        .setText(R.id.tv_female_deathcount, "" + item.getStillbirth())
                        .setText(R.id.tv_mummycount, "" + item.getMummy())
                        .setText(R.id.tvWeaningTime, TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd"))
                        .setText(R.id.tvMore, "更多");
                // Registers tvMore as a child click target so the adapter's item-child click
                // listener is called when 更多 is tapped; the other outcomes only blank its text.
                helper.addOnClickListener(R.id.tvMore);

                break;
            // Outcomes 2, 3 and 4 share one layout: the result date comes from breedResultTime and
            // the span is counted from breedTime to that date, with only the two labels differing.
            case 2://返情
                helper.setText(R.id.tv_time_party_long, item.getParity() + mStatusMap.get(item.getBreedId()))
                        .setText(R.id.tv_breedTime_long, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"))
                        .setText(R.id.tv_kind_time_long, "返情日期")
                        .setText(R.id.tv_deliverTime_long, TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd"))
                        .setText(R.id.kind_days_long, "返情天数")
                        .setText(R.id.tv_days_pregnancy_long, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd")))
                        .setText(R.id.tvMore,"");
                break;
            case 3://流产
                helper.setText(R.id.tv_time_party_long, item.getParity() + mStatusMap.get(item.getBreedId()))
                        .setText(R.id.tv_breedTime_long, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"))
                        .setText(R.id.tv_kind_time_long, "流产日期")
                        .setText(R.id.tv_deliverTime_long, TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd"))
                        .setText(R.id.kind_days_long, "流产天数")
                        .setText(R.id.tv_days_pregnancy_long, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd")))
                        .setText(R.id.tvMore,"");
                break;
            case 4://空胎
                helper.setText(R.id.tv_time_party_long, item.getParity() + mStatusMap.get(item.getBreedId()))
                        .setText(R.id.tv_breedTime_long, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"))
                        .setText(R.id.tv_kind_time_long, "空胎日期")
                        .setText(R.id.tv_deliverTime_long, TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd"))
                        .setText(R.id.kind_days_long, "空胎天数")
                        .setText(R.id.tv_days_pregnancy_long, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), TimeUtils.getWantDate(item.getBreedResultTime(), "yyyyMMdd")))
                        .setText(R.id.tvMore,"");
                break;
        }
    }
}
