/*
 * Binds sow summary rows: ear number, total parity count, pen name and a state label. Each row
 * alternates its background by position, and sows with a high parity count get a distinct text
 * colour across the four text fields; the private getState helper turns the numeric state into a
 * string resource.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;

public class FemaleListAdapter extends BaseQuickAdapter<PigMsgListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public FemaleListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PigMsgListBean.ListBean item) {
        LinearLayout llContent = helper.getView(R.id.ll_rvFemale);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // A parity count above 5 switches the four fields to colorTitle, so a sow at 6 is marked
        // and one at 5 is not; the else branch resets the colour because a recycled row may still
        // carry the marked colour from another sow.
        if (item.getParityAll() > 5) {
            helper.setTextColor(R.id.tvDataEarId_rvFemale, mContext.getResources().getColor(R.color.colorTitle))
                    .setTextColor(R.id.tvDataDeliverTimes_rvFemale, mContext.getResources().getColor(R.color.colorTitle))
                    .setTextColor(R.id.tvDataHouse_rvFemale, mContext.getResources().getColor(R.color.colorTitle))
                    .setTextColor(R.id.tvDataState_rvFemale, mContext.getResources().getColor(R.color.colorTitle));
        } else {
            helper.setTextColor(R.id.tvDataEarId_rvFemale, mContext.getResources().getColor(R.color.colorTextMain))
                    .setTextColor(R.id.tvDataDeliverTimes_rvFemale, mContext.getResources().getColor(R.color.colorTextMain))
                    .setTextColor(R.id.tvDataHouse_rvFemale, mContext.getResources().getColor(R.color.colorTextMain))
                    .setTextColor(R.id.tvDataState_rvFemale, mContext.getResources().getColor(R.color.colorTextMain));
        }
        String strain = item.getStrain();
        String breed = item.getBreed();
        StringBuilder strainBreed = new StringBuilder();
        if (!TextUtils.isEmpty(strain) && !TextUtils.isEmpty(breed)) {
            strainBreed.append(item.getStrain()).append(item.getBreed());
        }
        // An empty or null pen name shows the no_data string, while the parity count is always
        // printed, 0 included.
        helper.setText(R.id.tvDataEarId_rvFemale, CustomTextUtils.getUsefulStringValue(item.getEarNum()))
                .setText(R.id.tvDataDeliverTimes_rvFemale, String.valueOf(item.getParityAll()))
                .setText(R.id.tvDataHouse_rvFemale, TextUtils.isEmpty(item.getPigpenName()) ? mContext.getString(R.string.no_data) : item.getPigpenName())
                .setText(R.id.tvDataState_rvFemale, getState(item.getState()));
    }


    /**
     * Codes 0 to 3 map to the not-pregnant, pregnant, lactation and reserve strings; any other
     * value, negative ones included, falls through to no_data.
     */
    private String getState(int state) {
        switch (state) {
            case 0:
                return mContext.getString(R.string.state_not_pregnant);
            case 1:
                return mContext.getString(R.string.state_pregnant);
            case 2:
                return mContext.getString(R.string.state_lactation);
            case 3:
                return mContext.getString(R.string.state_reserve);
        }
        return mContext.getString(R.string.no_data);
    }
}
