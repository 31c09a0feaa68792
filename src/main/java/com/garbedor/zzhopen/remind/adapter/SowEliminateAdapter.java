/*
 * Binds each sow-culling reminder to a row with ear number, pen, parity and a state label.
 */
package com.garbedor.zzhopen.remind.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;

/**
 * 待淘汰母猪提醒适配器
 */
public class SowEliminateAdapter extends BaseQuickAdapter<BrithBean.ResourceBean,BaseViewHolder> {

    private Context mContext;

    public SowEliminateAdapter( int layoutResId, Context  context) {
        super(layoutResId);

        this.mContext=context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, BrithBean.ResourceBean item) {
        helper.setText(R.id.tv_pigid, item.getEarNum())
                .setText(R.id.tv_pigpenname,item.getPigpenName());
        // Parity can be null and then shows "-"; the "" concatenation sends text, not an int
        // resource id, to setText.
        if(item.getParity()!=null){
            helper.setText(R.id.tv_pigparity, item.getParity()+"");
        }else {
            helper.setText(R.id.tv_pigparity, "-");
        }
        // States 0 to 3 map to 空怀 (open), 妊娠 (pregnant), 哺乳 (nursing) and 后备 (replacement); any
        // other state sets no status text.
        if(item.getState()==0){
            helper.setText(R.id.tv_pigstatus, "空怀");
        }else if(1==item.getState()){
            helper.setText(R.id.tv_pigstatus, "妊娠");
        }else if(2==item.getState()){
            helper.setText(R.id.tv_pigstatus, "哺乳");
        }else if(3==item.getState()){
            helper.setText(R.id.tv_pigstatus, "后备");
        }

    }

}
