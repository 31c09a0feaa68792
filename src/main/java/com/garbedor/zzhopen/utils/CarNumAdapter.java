/*
 * Adapter that writes each item string into tvCarNum of a row built from the layout id the caller
 * passes in.
 */
package com.garbedor.zzhopen.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

/**
 * One key of the licence-plate province keyboard in DialogUtils.showCarNum.
 */
public class CarNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CarNumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvCarNum, item);
    }
}
