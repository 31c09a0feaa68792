/*
 * Binds each vaccine record to one row of a draggable list. It stripes the row background by
 * position and fills in the name, specification, manufacturer, use unit, price and stock range. It
 * also registers the row's delete button, so that taps on it reach the host's child-click
 * listener.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CustomTextUtils;

import java.util.List;

/*
   疫苗库存管理适配器 */

public class VaccineManageAdapter extends BaseItemDraggableAdapter<ImmunityTypeBean.ResourceBean, BaseViewHolder> {

    /**
     * Context taken from the constructor and used here only to look up the two row background
     * colours.
     */
    private Context mContext;

    /**
     * The layout id and the list go to the base adapter, which then holds the rows' data.
     */
    public VaccineManageAdapter(int layoutResId, List<ImmunityTypeBean.ResourceBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImmunityTypeBean.ResourceBean item) {

        // Even layout positions get white and odd ones light gray, so positions 0, 1 and 2 show
        // white, gray and white.
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        // 设置线性布局的背景颜色
        linearLayout.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite)
                : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // A null or empty unit name shows a dash instead of a blank cell.
        if (item.getUseUnitName()==null||TextUtils.isEmpty(item.getUseUnitName())){
            helper.setText(R.id.tvDataUnit_vaccineManage, "-");
        }else{
            helper.setText(R.id.tvDataUnit_vaccineManage, item.getUseUnitName());
        }

        // 价格以分存储，显示时换算为元
        String price="-元";
        if (!TextUtils.isEmpty(item.getDrugPrice())){
            // The price string is read as fen and divided by 100 to give yuan, so "1250" becomes
            // 12.5 before ArithUtil.replaceStr and the 元 suffix are applied. The string must be
            // numeric, or Double.parseDouble throws.
            price=ArithUtil.replaceStr(String.valueOf(Double.parseDouble(item.getDrugPrice())/100))+"元";
        }


        // The stock cell joins the low and high warning levels with a tilde, so 10 and 200 read
        // "10~200".
        helper.setText(R.id.tvDataVaccineName_vaccineManage, CustomTextUtils.getUsefulStringValue(item.getDrugName()))
                .setText(R.id.tvDataStardard_vaccineManage, CustomTextUtils.getUsefulStringValue(item.getSpecs()))
                .setText(R.id.tvDataManufacturer_vaccineManage, CustomTextUtils.getUsefulStringValue(item.getFirm()))
                .setText(R.id.tvDrugPrice, price)

                .setText(R.id.tvStock,item.getWarning()+"~"+item.getHeightWarning());


        // Makes tv_deleteItem a child view whose taps go to whatever child-click listener the host
        // sets on this adapter.
        helper.addOnClickListener(R.id.tv_deleteItem);
    }

}
