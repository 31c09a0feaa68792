/*
 * Binds sale records from BoarSaleBean.ResourceBean into a striped list row: count, average
 * weight, pen name, sale amount, age, a type label and the total weight. Colors are resolved
 * through the Context given to the constructor, kept in this class's own field. The pig type
 * arrives as text and is matched against string codes.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;
import com.garbedor.zzhopen.utils.CountUtils;

public class CommercialSaleAdapter extends BaseQuickAdapter<BoarSaleBean.ResourceBean, BaseViewHolder> {

    /**
     * Context from the constructor, used for color lookups in convert; it hides the base adapter's
     * field of the same name.
     */
    private Context mContext;

    public CommercialSaleAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BoarSaleBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.tv_item_count, item.getCountNum() + "")//数量
                .setText(R.id.tv_item_avgweight, item.getAvgWeight())//均重
                .setText(R.id.tv_item_housename, item.getPigpenName())//猪舍名
                .setText(R.id.tv_item_money, item.getSaleAmount())//金额
                .setText(R.id.tvPigAge, item.getPigAge())//日龄
        ;
        // Type codes are compared as strings: "2" is a fattening pig, "5" a piglet and "6" a
        // nursery pig. Any other value, including null, shows "-" because equals is called on the
        // literal.
        if ("2".equals(item.getPigType())){
            helper.setText(R.id.tv_item_state, "育肥猪");//类型
        }else if ("5".equals(item.getPigType())){
            helper.setText(R.id.tv_item_state, "仔猪");//类型
        }else if ("6".equals(item.getPigType())){
            helper.setText(R.id.tv_item_state, "保育猪");//类型
        }else {
            helper.setText(R.id.tv_item_state, "-");//类型
        }
        // Total weight text is passed through CountUtils.getStringByStr before display.
        helper.setText(R.id.tv_item_sumweight, CountUtils.getStringByStr(item.getAllWeight()));//总重
    }
}
