/*
 * Binds each boar sale record to a striped list row showing sex, pen, head count, breed, sale
 * amount, average and total weight, and age.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;

public class BoarSaleRecordAdapter extends BaseQuickAdapter<BoarSaleBean.ResourceBean, BaseViewHolder> {
    private Context mContext;

    public BoarSaleRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, BoarSaleBean.ResourceBean item) {
        //奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));

        // Sex code 0 shows 母 and code 1 shows 公.
        if (item.getPigSex()==0){
            helper.setText(R.id.tv_item_sex,"母");
        }else if (1==item.getPigSex()){
            helper.setText(R.id.tv_item_sex,"公");
        }
        // The head count becomes a String by concatenation with "". Total weight prefers the
        // stored allWeight; if that is empty, it is countNum times the parsed avgWeight, so 3 head
        // at "105.5" gives 316.5 and then "316.5kg". If both are empty, only "kg" is shown,
        // because the suffix is appended in every case.
        helper.setText(R.id.tv_item_housename, item.getPigpenName())
                .setText(R.id.tv_item_count, item.getCountNum() + "")
                .setText(R.id.tv_item_breed, item.getBreed())
                .setText(R.id.tv_item_money, item.getSaleAmount())
                .setText(R.id.tv_item_avgweight, item.getAvgWeight())
                .setText(R.id.tv_item_sumweight, (TextUtils.isEmpty(item.getAllWeight()) ? (TextUtils.isEmpty(item.getAvgWeight()) ? "" : item.getCountNum() * Double.parseDouble(item.getAvgWeight())) : item.getAllWeight()) + "kg")
                .setText(R.id.text_sale_age,item.getPigAge());
    }
}
