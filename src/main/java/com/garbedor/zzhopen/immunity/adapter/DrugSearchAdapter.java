/*
 * Shows drug search results as rows with name, maker, specification and use unit, and puts "-" in
 * any field that is null.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;

public class DrugSearchAdapter extends BaseQuickAdapter<DrugInfoBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public DrugSearchAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugInfoBean.ResourceBean item) {
        // Each field is checked for null on its own, so a drug with no maker still shows its name,
        // specification and unit. An empty string is shown as it is, not replaced by "-".
        helper.setText(R.id.tvDrugName, item.getDrugName() == null ? "-" : item.getDrugName())
                .setText(R.id.tvFirm, item.getFirm() == null ? "-" : item.getFirm())
                .setText(R.id.tvSpecs, item.getSpecs() == null ? "-" : item.getSpecs())
                .setText(R.id.tvUnit, item.getUseUnitName() == null ? "-" : item.getUseUnitName());
    }
}
