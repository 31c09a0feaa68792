/*
 * Shows drug-use records as striped rows. Each row's area, batch and pig-count columns depend on
 * drugUse, and its pig-type label comes from a numeric code. Columns that do not apply keep a "-"
 * placeholder.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.UseRecordBean;

/**
 * 使用记录列表适配器
 */
public class UseImmunityRecordAdapter extends BaseQuickAdapter<UseRecordBean.ResourceBean,BaseViewHolder> {

    private Context mContext;

    public UseImmunityRecordAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, UseRecordBean.ResourceBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        linearLayout.setBackgroundColor(pos % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // type, batchNos and pigCount start as "-", so they show a dash when the branches below do
        // not replace them.
        String type = "-";
        String use;
        String batchNos = "-";
        String pigCount = "-";
        // drugUse 4 shows the disinfection-area name and leaves batch and count as "-". Any other
        // value shows the pen name, batch number and pig count. For example, drugUse 2 with
        // pigCount 15 shows "15" in the count column.
        if (item.getDrugUse() == 4){
            use = item.getDaName();
        }else{
            use = item.getPigpenName();
            batchNos = item.getBatchNum();
            // Adding "" turns the numeric count into a string.
            pigCount = item.getPigCount() + "";
        }

        // Codes 0 to 6 map to sow, boar, finishing pig, replacement sow, replacement boar, piglet
        // and nursery labels. For example, pigType 3 shows 后备母猪. Any other code keeps "-".
        switch (item.getPigType()){
            case 0:
                type = "母猪";
                break;
            case 1:
                type = "公猪";
                break;
            case 2:
                type = "育肥猪";
                break;
            case 3:
                type = "后备母猪";
                break;
            case 4:
                type = "后备公猪";
                break;
            case 5:
                type = "仔猪";
                break;
            case 6:
                type = "保育";
                break;
        }
        helper.setText(R.id.tvArea,use)
                .setText(R.id.tvPigType,type)
                .setText(R.id.tvBatchNos,batchNos)
                .setText(R.id.tvPigCount,pigCount)
                .setText(R.id.tvDrugName,item.getDrugName())
                .setText(R.id.tvFirm,item.getFirm())
                .setText(R.id.tvSpecs,item.getSpeces())
                .setText(R.id.tvNums,item.getNums());
    }


}
