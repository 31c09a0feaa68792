/*
 * Shows disinfection plans as striped list rows with the protected area type, the drug name and a
 * weekday label taken from the item's day number.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionBean;

public class DisinfectionManageAdapter extends BaseQuickAdapter<DisinfectionBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public DisinfectionManageAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DisinfectionBean.ResourceBean item) {

        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        // Even layout positions are white and odd ones light gray, so the rows alternate.
        linearLayout.setBackgroundColor(pos % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.item_tv_area, item.getProAreaType())
                .setText(R.id.item_tv_drugname, item.getDrugName());

        // The days value picks a weekday label: 1 gives 周一 (Monday) and so on up to 7, which gives
        // 周日 (Sunday). For example, days 3 gives 周三. No other value sets any text on item_tv_time.
        if (item.getDays() == 6){
            helper.setText(R.id.item_tv_time,"周六");
        }
        else if (item.getDays() == 7){
            helper.setText(R.id.item_tv_time,"周日");
        }
        else if (item.getDays() == 5){
            helper.setText(R.id.item_tv_time,"周五");
        }
        else if (item.getDays() == 4){
            helper.setText(R.id.item_tv_time,"周四");
        }
        else if (item.getDays() == 3){
            helper.setText(R.id.item_tv_time,"周三");
        }
        else if (item.getDays() == 2){
            helper.setText(R.id.item_tv_time,"周二");
        }
        else if (item.getDays() == 1){
            helper.setText(R.id.item_tv_time,"周一");
        }
    }
}
