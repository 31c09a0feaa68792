/*
 * Binds drug stock entries to the rows of a plain list. Each row gets a white or light gray
 * background from its layout position. It then shows specification, stock quantity, commercial
 * name and manufacturer, each passed through CustomTextUtils.getUsefulStringValue before being
 * set.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;

public class VaccineStockListAdapter extends BaseQuickAdapter<DrugAlarmBean.ResourceBean, BaseViewHolder> {

    /**
     * Context from the constructor, used to read the row background colours.
     */
    private Context mContext;

    /**
     * The base adapter starts with only the layout id, so the list data is supplied afterwards.
     */
    public VaccineStockListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DrugAlarmBean.ResourceBean item) {

        // The stripe colour is applied to this root LinearLayout, so the row layout must contain a
        // view with the id llContent.
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);

       String label =""+item.getDrugType();
        String drugType="-";
        switch (label) {
            case "0":
                drugType="其他";
                break;
            case "1":
                drugType="疫苗";
                break;
            case "2":
                drugType="针剂";
                break;
            case "3":
                drugType="粉剂";
                break;
            case "4":
                drugType="消毒剂";
                break;


        }

        // 设置线性布局的背景颜色
        linearLayout.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite)
                : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // Four text cells are filled in one chained call, and every value goes through
        // getUsefulStringValue instead of being set raw.
        helper.setText(R.id.tvDataspecs_vaccineStock, CustomTextUtils.getUsefulStringValue(item.getSpeces()))
                .setText(R.id.tvDataStockNum_vaccineStock, CustomTextUtils.getUsefulStringValue(item.getNums()))
                .setText(R.id.tvDataCommercialName_vaccineStock, CustomTextUtils.getUsefulStringValue(item.getDrugName()))
                .setText(R.id.tvDataManufacturer_vaccineStock, CustomTextUtils.getUsefulStringValue(item.getFirm()));

    }
}
