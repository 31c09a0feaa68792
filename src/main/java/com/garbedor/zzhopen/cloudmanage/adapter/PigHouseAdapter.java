/*
 * Binds pig house rows: a striped background, the pen name, a clickable alter icon, and a type
 * label looked up by index in the type_house string array.
 */
package com.garbedor.zzhopen.cloudmanage.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;

/**
 * @description 猪舍管理Adapter
 */
public class PigHouseAdapter extends BaseQuickAdapter<PigHouseListBean.ListBean, BaseViewHolder> {

    private Context context;
    public PigHouseAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PigHouseListBean.ListBean item) {
        LinearLayout layout = helper.getView(R.id.llContent);
        layout.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // The array is read from resources on every bind, through the context passed to the
        // constructor.
        String[] type_house= context.getResources().getStringArray(R.array.type_house);//猪舍类型的名称
        helper.setText(R.id.tvDataHouseName_rvPigHouse, CustomTextUtils.getUsefulStringValue(item.getPigpenName()))
                .addOnClickListener(R.id.ivActionAlter_rvPigHouse);

        // Only types 0 to 7 index the array, so it needs at least eight entries; type 3 shows
        // type_house[3], while null, -1 or 8 show "-".
        if (item.getPigpenType()!=null&&item.getPigpenType()>-1&&item.getPigpenType()<8){
            helper.setText(R.id.tvDataHouseType_rvPigHouse, type_house[item.getPigpenType()]);
        }else {
            helper.setText(R.id.tvDataHouseType_rvPigHouse, "-");
        }

    }
}
