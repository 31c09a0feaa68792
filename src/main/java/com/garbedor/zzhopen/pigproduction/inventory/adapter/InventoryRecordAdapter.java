/*
 * Fills each row of the stock-taking record list from a StockNumBean.ResourceBean. A row shows the
 * pen name, the counted number, the stock number, their difference, the remark and a pig type
 * label, on a background that alternates between white and light gray.
 */
package com.garbedor.zzhopen.pigproduction.inventory.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StockNumBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;

public class InventoryRecordAdapter extends BaseQuickAdapter<StockNumBean.ResourceBean, BaseViewHolder> {
    private Context mContext;
    public InventoryRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, StockNumBean.ResourceBean item) {
        LinearLayout listItem = helper.getView(R.id.llContent);
        // Even layout positions get white and odd ones light gray, so row 0 is white and row 3 is
        // gray.
        listItem.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) :
                mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.item_tv_houseName, CustomTextUtils.getUsefulStringValue(item.getPigpenName()))
                .setText(R.id.item_tv_pdnum,item.getTakeCount()+"")
                .setText(R.id.item_tv_tjnum,item.getTraceCount()+"")
                .setText(R.id.item_tv_synum,(item.getTakeCount()-item.getTraceCount())+"")
                .setText(R.id.item_tv_bz,item.getComment());
        // These codes match the ones InputInventoryFragment sends, where 7 is the replacement pig
        // although it is fourth in that screen's list. Any other code leaves the type text
        // untouched.
        switch (item.getPigType()){
            case 0:
                helper.setText(R.id.item_tv_pigType,"母猪");
                break;
            case 1:
                helper.setText(R.id.item_tv_pigType,"公猪");
                break;
            case 2:
                helper.setText(R.id.item_tv_pigType,"育肥猪");
                break;
            case 5:
                helper.setText(R.id.item_tv_pigType,"仔猪");
                break;
            case 6:
                helper.setText(R.id.item_tv_pigType,"保育猪");
                break;
            case 7:
                helper.setText(R.id.item_tv_pigType,"后备猪");
                break;
        }
    }
}
