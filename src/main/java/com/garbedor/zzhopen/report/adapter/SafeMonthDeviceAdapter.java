/*
 * Fills each row of a device list from a SafeMonthDeviceBean: door name, danger count, in/out
 * count and image count become text, and the danger count then picks the colour of itself and its
 * unit label. The base adapter inflates the layout given to the constructor and calls convert once
 * for each bound row. The stored Context is used only to look up colour resources.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthDeviceBean;

public class SafeMonthDeviceAdapter extends BaseQuickAdapter<SafeMonthDeviceBean, BaseViewHolder> {

    /**
     * Used only in convert to resolve colour resources.
     */
    private Context mContext;

    /**
     * layoutResId must contain tvDoorName, tvDangerCount, tvInOutCount, tvImgCount and
     * tvDangerUnit, since convert sets each of them.
     */
    public SafeMonthDeviceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeMonthDeviceBean item) {
        helper.setText(R.id.tvDoorName, item.getDoorName())
                .setText(R.id.tvDangerCount, item.getDangerCount())
                .setText(R.id.tvInOutCount, item.getInOutCount())
                .setText(R.id.tvImgCount, item.getImgCount());
        // The danger count is a string and must not be null. "-" is tested first so it never
        // reaches Integer.parseInt, and any other value must parse as an int. For example, "-"
        // gives white, "0" green, "1" or "2" yellow, and "3" or more red. A negative number is
        // below 3, so it takes the yellow branch.
        if (item.getDangerCount().equals("-")) {
            helper.setTextColor(R.id.tvDangerUnit, mContext.getResources().getColor(R.color.colorWhite))
                    .setTextColor(R.id.tvDangerCount, mContext.getResources().getColor(R.color.colorWhite));
        } else if (Integer.parseInt(item.getDangerCount()) == 0) {
            helper.setTextColor(R.id.tvDangerUnit, mContext.getResources().getColor(R.color.colorTextGreen))
                    .setTextColor(R.id.tvDangerCount, mContext.getResources().getColor(R.color.colorTextGreen));
        } else if (Integer.parseInt(item.getDangerCount()) < 3) {
            helper.setTextColor(R.id.tvDangerUnit, mContext.getResources().getColor(R.color.colorBtnYellow))
                    .setTextColor(R.id.tvDangerCount, mContext.getResources().getColor(R.color.colorBtnYellow));
        } else {
            helper.setTextColor(R.id.tvDangerUnit, mContext.getResources().getColor(R.color.colorRed))
                    .setTextColor(R.id.tvDangerCount, mContext.getResources().getColor(R.color.colorRed));
        }
    }
}
