/*
 * Shows stock-out records as striped rows with the operator account, quantity, drug name,
 * specification, pig pen and maker, read straight from each record.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;

public class OutRecordListAdapter extends BaseQuickAdapter<ImmunityOutRecordDataBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public OutRecordListAdapter(int layoutId, Context context) {
        super(layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ImmunityOutRecordDataBean.ResourceBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llOutRecordData);
        int pos = helper.getLayoutPosition();

        // Even layout positions get white and odd ones light gray. The striped container here is
        // llOutRecordData, not llContent.
        linearLayout.setBackgroundColor(pos %2 == 0? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        // Values are passed as they are, with no null substitution, unlike the storage list, which
        // puts every field through CustomTextUtils first.
        helper.setText(R.id.tv_uAccount, item.getUAccount())
                .setText(R.id.tv_nums, item.getNums())
                .setText(R.id.tv_drugName, item.getDrugName())
                .setText(R.id.tv_specs, item.getSpecs())
                .setText(R.id.tv_pigpenName, item.getPigpenName())
                .setText(R.id.tv_firm, item.getFirm());
    }

    private String getUse(int use){
        String result = null;
        switch (String.valueOf(use)){
            case "0":
                result = "母猪";
                break;
            case "1":
                result = "公猪";
                break;
            case "2":
                result = "育肥猪";
                break;
            case "3":
                result = "后备母猪";
                break;
            case "4":
                result = "后备公猪";
                break;
            case "5":
                result = "仔猪";
                break;
            case "6":
                result = "保育猪";
                break;
            case "7":
                result = "其他";
                break;
        }
        return result;
    }

    private String getPurpose(int purpose){
        String result = null;
        switch (purpose){
            case 0:
                result = "其他";
                break;
            case 1:
                result = "疫苗免疫";
                break;
            case 2:
                result = "药物保健";
                break;
            case 3:
                result = "药物治疗";
                break;
            case 4:
                result = "消毒";
                break;
            case 5:
                result = "损失";
                break;
        }
        return result;
    }

}
