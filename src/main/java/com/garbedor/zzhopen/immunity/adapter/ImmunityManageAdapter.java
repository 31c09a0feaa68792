/*
 * Shows immunization plan entries in a draggable list. Each striped row shows the vaccine name,
 * dose and maker, plus a timing label built from proType and days. Taps on the delete view go to
 * the host through the library's child-click mechanism.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;

import java.util.List;

public class ImmunityManageAdapter extends BaseItemDraggableAdapter<ImmunityTypeBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public ImmunityManageAdapter(int layoutResId, List<ImmunityTypeBean.ResourceBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImmunityTypeBean.ResourceBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        linearLayout.setBackgroundColor(pos % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.tv_nameVac, item.getDrugName())
                .setText(R.id.tv_doseVac, item.getQuantity())
                .setText(R.id.tv_venderVac, item.getFirm());

        // proType chooses the form of the timing label, and days fills it in. "0" gives plain
        // days, "1" gives a month each year, "2" and "3" give days before and after breeding, "4"
        // and "5" give days before and after farrowing. For example, proType "3" with days 21
        // gives 配种后21天. Calling equals on the constant means a null proType falls through to "-".
        if ("0".equals(item.getProType())){
            helper.setText(R.id.tv_date,item.getDays() + "天");
        }
        else if ("1".equals(item.getProType())){
            helper.setText(R.id.tv_date,"每年" + item.getDays() + "月份");
        }
        else if ("3".equals(item.getProType())){
            helper.setText(R.id.tv_date,"配种后" + item.getDays() + "天");
        }
        else if ("2".equals(item.getProType())){
            helper.setText(R.id.tv_date,"配种前" + item.getDays() + "天");
        }
        else if ("4".equals(item.getProType())){
            helper.setText(R.id.tv_date,"产前" + item.getDays() + "天");
        }
        else if ("5".equals(item.getProType())){
            helper.setText(R.id.tv_date,"产后" + item.getDays() + "天");
        }
        else {
            helper.setText(R.id.tv_date,"-");
        }
        // Registering tv_deleteItem sends its taps to the adapter's item-child-click listener
        // instead of the row's own click.
        helper.addOnClickListener(R.id.tv_deleteItem);
    }
}
