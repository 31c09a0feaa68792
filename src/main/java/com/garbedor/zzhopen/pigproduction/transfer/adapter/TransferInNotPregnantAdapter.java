/*
 * Shows each not-pregnant transfer-in record as a row with pig id, house and a remark, where the
 * remark's state code is replaced by a localized label before the row's text views are filled.
 */
package com.garbedor.zzhopen.pigproduction.transfer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.TransferInNotPregnantBean;

public class TransferInNotPregnantAdapter extends BaseQuickAdapter<TransferInNotPregnantBean, BaseViewHolder> {


    public TransferInNotPregnantAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferInNotPregnantBean item) {

        // The codes "0" to "5" map to the other, weaning, estrus, abortion, not-pregnant and
        // reserve labels; any other value is shown as received, so "7" stays "7". getRemark must
        // not return null, since switching on a null string throws a NullPointerException.
        String remark = item.getRemark();
        switch (remark) {
            case "0":
                remark = mContext.getString(R.string.state_other);
                break;
            case "1":
                remark = mContext.getString(R.string.state_weaning);
                break;
            case "2":
                remark = mContext.getString(R.string.state_estrus);
                break;
            case "3":
                remark = mContext.getString(R.string.state_abortion);
                break;
            case "4":
                remark =  mContext.getString(R.string.state_not_pregnant);
                break;
            case "5":
                remark =  mContext.getString(R.string.state_reserve);
                break;
        }

        helper.setText(R.id.tvDataEarId_rvTransfered,item.getPigId())
                .setText(R.id.tvDataHouseName_rvTransfered,item.getHome())
                .setText(R.id.tvDataRemarksTransferIn_rvTransfered,remark);


    }


}
