/*
 * Shows a pig's immunization items as rows with drug name, use unit and quantity, and a status
 * label taken from isUse.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;

public class PigImmunityRecordAdapter extends BaseQuickAdapter<UseImmunityRecordBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public PigImmunityRecordAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }



    @Override
    protected void convert(final BaseViewHolder helper, UseImmunityRecordBean.ResourceBean item) {
        helper.setText(R.id.item_immunityname,item.getDrugBizName())
                .setText(R.id.item_unit,item.getUseUnit())
                .setText(R.id.item_quantity,item.getNums());
        // Only the exact string "0" counts as immunized (已免疫). Any other value, including null,
        // shows 未免疫 (not immunized), because equals is called on the constant.
        if ("0".equals(item.getIsUse())){
            helper.setText(R.id.item_immunityState,"已免疫");
        }
        else {
            helper.setText(R.id.item_immunityState,"未免疫");
        }
    }
}
