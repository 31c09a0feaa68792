/*
 * Binds commercial-pig immunity records to striped rows showing the pen, pig stage, drug, pig
 * count, a per-pig figure and the total amount.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.CommercialImmunityRecordBean;
import com.garbedor.zzhopen.utils.CountUtils;

/**
 * 商品——免疫
 */
public class CommercialImmunityRecordAdapter extends BaseQuickAdapter<CommercialImmunityRecordBean.ResourceBean,BaseViewHolder> {
    /**
     * Held only to resolve colours for the alternating row background.
     */
    private Context mContext;

    public CommercialImmunityRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommercialImmunityRecordBean.ResourceBean item) {
        //奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));

        // The stage label comes from the string pig type: "2" is 育肥, "5" is 仔猪, "6" is 保育, and any
        // other value shows "-".
        String s;
        switch (item.getPigType()) {
            case "2":
                s = "育肥";
                break;
            case "5":
                s = "仔猪";
                break;
            case "6":
                s = "保育";
                break;
            default:
                s = "-";
                break;
        }
        // As in the boar immunity list, tv_item_jl is CountUtils.getDivide(pigCount, nums) and
        // tv_item_alljl shows nums unchanged.
        helper.setText(R.id.tv_item_housename,item.getPigpenName())
                .setText(R.id.tv_pig_state,s)
                .setText(R.id.tv_drugname,item.getDrugName())
                .setText(R.id.tv_item_count,item.getPigCount())
                .setText(R.id.tv_item_jl,CountUtils.getDivide(item.getPigCount(),item.getNums()))
                .setText(R.id.tv_item_alljl,item.getNums());

    }
}
