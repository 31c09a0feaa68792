/*
 * Fills each row of a drug stock alert list from a DrugAlarmBean resource. Rows are striped white
 * and light gray by layout position. The numeric drug type code is mapped to a Chinese category
 * label, and then quantity, specification, validity, manufacturer and type are written into the
 * row's text views.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;

public class VaccineStockHintListAdapter extends BaseQuickAdapter<DrugAlarmBean.ResourceBean, BaseViewHolder> {

    private final Context context;

    /**
     * Only the layout id reaches the base adapter, so the rows come from data set on the adapter
     * later.
     */
    public VaccineStockHintListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DrugAlarmBean.ResourceBean item) {

        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        // 设置线性布局的背景颜色
        int position = helper.getLayoutPosition();
        // Position 0 is white, 1 is gray, 2 is white and so on; the colours are read through the
        // base adapter's mContext.
        linearLayout.setBackgroundColor(position % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite)
                : mContext.getResources().getColor(R.color.colorMoreLightGray));

       String count =  CustomTextUtils.getUsefulStringValue(item.getNums());
        String useLabel ="";
        // The type code is turned into text by string concatenation so that the switch can match
        // it as a string; a code of 4 becomes "4" and shows 消毒剂.
        String label =CustomTextUtils.getUsefulStringValue(""+item.getDrugType());
        switch (label) {
            case "0":
                useLabel ="其他";
                break;
            case "1":
                useLabel ="疫苗";
                break;
            case "2":
                useLabel ="针剂";
                break;
            case "3":
                useLabel ="粉剂";
                break;
            case "4":
                useLabel ="消毒剂";
                break;

            // Any code other than 0 to 4 shows a dash.
            default:
                useLabel ="-";
                break;
        }

        helper.setText(R.id.tvData_vaccineStock, count)
                .setText(R.id.tvspecs_vaccineStock, CustomTextUtils.getUsefulStringValue(item.getSpeces()))
                .setText(R.id.tvspecs_vaccinePeriod, CustomTextUtils.getUsefulStringValue(item.getValidit()))
                .setText(R.id.tvFirm, item.getFirm())
                .setText(R.id.tvDrugType,   useLabel);


    }
}
