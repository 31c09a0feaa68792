/*
 * Fills each row of a list from a FuntionItem, putting its title in tv_recyfunction and its image
 * resource in iv_rvFunction of the layout passed to the constructor.
 */
package com.garbedor.zzhopen.usual;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.FuntionItem;

public class FunctionAdapter extends BaseQuickAdapter<FuntionItem, BaseViewHolder> {

    public FunctionAdapter(int layoutResId ) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, FuntionItem item) {
            helper.setText(R.id.tv_recyfunction,item.getTitle())
                    .setImageResource(R.id.iv_rvFunction,item.getImageResource());
    }
}
