/*
 * Shows stock-in records as striped rows. It reuses the same record bean as the stock-out list but
 * shows batch number and validity instead of account and pen. Every displayed field goes through
 * CustomTextUtils.getUsefulStringValue before it is set.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;

/**
 * 入库记录列表适配器
 */
public class StorageRecordAdapter extends BaseQuickAdapter<ImmunityOutRecordDataBean.ResourceBean, BaseViewHolder> {

    private final Context context;

    public StorageRecordAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ImmunityOutRecordDataBean.ResourceBean item) {
        // The generic getView returns the LinearLayout type directly, so no cast is needed here.
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        // Even layout positions are white and odd ones light gray.
        linearLayout.setBackgroundColor(pos % 2 == 0 ? context.getResources().getColor(R.color.colorWhite) : context.getResources().getColor(R.color.colorMoreLightGray));

        // The same helper is applied to all six fields, so they all follow one rule for missing
        // values.
        helper.setText(R.id.tv_drugName, CustomTextUtils.getUsefulStringValue(item.getDrugName()))
                .setText(R.id.tv_specs, CustomTextUtils.getUsefulStringValue(item.getSpecs()))
                .setText(R.id.tv_firm, CustomTextUtils.getUsefulStringValue(item.getFirm()))
                .setText(R.id.tv_nums, CustomTextUtils.getUsefulStringValue(item.getNums()))
                .setText(R.id.tvBatchNum, CustomTextUtils.getUsefulStringValue(item.getBatchNum()))
                .setText(R.id.tvValidity, CustomTextUtils.getUsefulStringValue(item.getValidity()));
    }
}
