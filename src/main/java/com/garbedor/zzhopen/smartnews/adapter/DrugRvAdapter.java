/*
 * Binds each DrugRvBean into a list row by writing its drug name and description into two text
 * views. It registers no click handlers.
 */
package com.garbedor.zzhopen.smartnews.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.DrugRvBean;

/**
 * 后台商店商店药品数据
 */
public class DrugRvAdapter extends BaseQuickAdapter<DrugRvBean, BaseViewHolder> {

    public DrugRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DrugRvBean item) {
        //药品名称和说明
        helper.setText(R.id.rv_item_drugname, item.getDrugName())
                .setText(R.id.rv_item_drugstr, item.getDrugStr());
    }
}
