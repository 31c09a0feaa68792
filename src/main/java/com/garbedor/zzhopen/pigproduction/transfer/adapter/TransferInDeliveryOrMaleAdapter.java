/*
 * Fills one row of the given layout for each TransferDeliveryOrMaleBean, setting three text views
 * from the bean's pig name, pig id and house.
 */
package com.garbedor.zzhopen.pigproduction.transfer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.TransferDeliveryOrMaleBean;

public class TransferInDeliveryOrMaleAdapter extends BaseQuickAdapter<TransferDeliveryOrMaleBean, BaseViewHolder> {

    public TransferInDeliveryOrMaleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferDeliveryOrMaleBean item) {
        helper.setText(R.id.tvDescEarID_rvTransferindeliveryormale,item.getPigName())
                .setText(R.id.tvDataEarId_rvTransferindeliveryormale,item.getPigId())
                .setText(R.id.tvDataHouseName_rvTransferindeliveryormale,item.getHome());
    }
}
