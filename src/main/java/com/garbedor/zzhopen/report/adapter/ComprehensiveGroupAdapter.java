/*
 * Fills one item view of the group comprehensive report from one bean: the farm name and
 * twenty-three figures. Each getter's value goes to setText unchanged, and the name view is
 * registered as a child click target.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.ComprehensiveGroupAdapterBean;

/**
 * One column of the group comprehensive report: a farm (or the summary) with its stock, breeding,
 * birth, weaning, growth and removal figures. The farm name is a child click target that opens
 * the farm's own report.
 */
public class ComprehensiveGroupAdapter extends BaseQuickAdapter<ComprehensiveGroupAdapterBean, BaseViewHolder> {

    /**
     * layoutResId is the item layout, and it must contain every id set in convert, because the
     * helper looks up each one.
     */
    public ComprehensiveGroupAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComprehensiveGroupAdapterBean item) {
        // Each setText returns the helper, so the calls chain. addOnClickListener at the end makes
        // a tap on the farm name reach the adapter's item-child click listener together with the
        // row position.
        helper.setText(R.id.tvGroupPigfarmName, item.getPigfarmName())
                .setText(R.id.tvGroupBoar, item.getBoar())
                .setText(R.id.tvGroupSow, item.getSow())
                .setText(R.id.tvGroupReserve, item.getReserve())
                .setText(R.id.tvGroupPiglet, item.getPiglet())
                .setText(R.id.tvGroupConservation, item.getConservation())
                .setText(R.id.tvGroupFattened, item.getFattened())
                .setText(R.id.tvGroupAll, item.getAll())
                .setText(R.id.tvGroupBreeding, item.getBreeding())
                .setText(R.id.tvGroupDieOut, item.getDieOut())
                .setText(R.id.tvGroupFlowBack, item.getFlowBack())
                .setText(R.id.tvGroupDelivery, item.getDelivery())
                .setText(R.id.tvGroupFetus, item.getFetus())
                .setText(R.id.tvGroupBreedingChildbirth, item.getBreedingChildbirth())
                .setText(R.id.tvGroupLiveAvg, item.getLiveAvg())
                .setText(R.id.tvGroupWeaned, item.getWeaned())
                .setText(R.id.tvGroupWeanedAvg, item.getWeanedAvg())
                .setText(R.id.tvGroupPsy, item.getPsy())
                .setText(R.id.tvGroupPigletGrow, item.getPigletGrow())
                .setText(R.id.tvGroupConservationGrow, item.getConservationGrow())
                .setText(R.id.tvGroupFattenedGrow, item.getFattenedGrow())
                .setText(R.id.tvGroupAllGrow, item.getAllGrow())
                .setText(R.id.tvGroupOut, item.getOut())
                .setText(R.id.tvGroupLoss, item.getLoss())
                .addOnClickListener(R.id.tvGroupPigfarmName);
    }
}
