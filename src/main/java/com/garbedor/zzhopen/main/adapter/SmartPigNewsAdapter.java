/*
 * Adapter for news list items that binds nothing: convert leaves each row exactly as inflated from
 * layoutResId.
 */
package com.garbedor.zzhopen.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.data.source.remote.main.PigNewsBean;

public class SmartPigNewsAdapter extends BaseQuickAdapter<PigNewsBean.NewslistBean, BaseViewHolder> {
    public SmartPigNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PigNewsBean.NewslistBean item) {
    }
}
