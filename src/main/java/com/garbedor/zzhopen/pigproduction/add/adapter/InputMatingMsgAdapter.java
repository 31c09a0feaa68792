/*
 * Binds one mating history record to each list row, putting the sow ear number, pen, empty pen,
 * boar ear number and sow batch straight into text views. It shows the record time as a formatted
 * date string and registers five of the row's views as child click targets, so the hosting screen
 * receives taps on them through the quick adapter's child-click callback.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CustomInputMatingHistoryBean;
import com.garbedor.zzhopen.utils.TimeUtils;

public class InputMatingMsgAdapter extends BaseQuickAdapter<CustomInputMatingHistoryBean, BaseViewHolder> {
    public InputMatingMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomInputMatingHistoryBean item) {
        helper.setText(R.id.item_Female_inputMating, item.getEarNum())
                .setText(R.id.item_House_inputMating, item.getPigPenName())
                .setText(R.id.tvHouseEmpty, item.getPigPenNameEmpty())
                .setText(R.id.item_EarIdMale_inputMating, item.getBoarNum())
                .setText(R.id.item_tv_batch, item.getSowBatch());

        // The raw time from the record is passed with the pattern yyyy-MM-dd HH:mm, so the row
        // shows the date down to minutes.
        helper.setText(R.id.item_DataTime_inputMating, TimeUtils.getWantDate(item.getNowDate(), "yyyy-MM-dd HH:mm"));

        // The female ear number view is not registered here, so tapping it raises no child click.
        helper.addOnClickListener(R.id.item_EarIdMale_inputMating)
                .addOnClickListener(R.id.item_DataTime_inputMating)
                .addOnClickListener(R.id.item_House_inputMating)
                .addOnClickListener(R.id.tvHouseEmpty)
                .addOnClickListener(R.id.item_tv_batch);
    }
}
