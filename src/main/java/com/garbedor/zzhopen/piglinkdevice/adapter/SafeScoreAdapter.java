/*
 * Shows one safety metric per row, parsing its value as "<count>-<type>". Type "0" shows the count
 * with 次: green below 1, yellow at 1 or 2, red above. Type "1" divides the count by the user count
 * and shows two decimals with 次/人: green up to 2, yellow above 2 up to 6, red above.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeScoreDetailsBean;
import com.garbedor.zzhopen.utils.ArithUtil;

import java.text.DecimalFormat;

public class SafeScoreAdapter extends BaseQuickAdapter<SafeScoreDetailsBean, BaseViewHolder> {

    private Context mContext;

    public SafeScoreAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeScoreDetailsBean item) {
        // The value must hold a dash with an integer before it; type codes other than "0" and "1"
        // bind nothing.
        String[] split = item.getValue().split("-");
        Integer value = Integer.valueOf(split[0]);
        String type = split[1];
        float allNum = item.getUserCount();
        switch (type) {
            case "0":
                if (value < 1) {
                    helper.setTextColor(R.id.tvValue, mContext.getResources().getColor(R.color.colorTextGreen));
                } else if (value <= 2) {
                    helper.setTextColor(R.id.tvValue, mContext.getResources().getColor(R.color.colorBtnYellow));
                } else {
                    helper.setTextColor(R.id.tvValue, mContext.getResources().getColor(R.color.colorRed));
                }
                helper.setText(R.id.tvName, item.getName())
                        .setText(R.id.tvValue, value + "次");
                break;
            case "1":
                // When the user count is not above zero, no color is set. Example: "9-1" with 3
                // users gives 3.00 次/人 in yellow.
                if (allNum > 0) {
                    if (value / allNum<= 2) {
                        helper.setTextColor(R.id.tvValue, mContext.getResources().getColor(R.color.colorTextGreen));
                    } else if (value / allNum > 2 && value / allNum <= 6) {
                        helper.setTextColor(R.id.tvValue, mContext.getResources().getColor(R.color.colorBtnYellow));
                    } else {
                        helper.setTextColor(R.id.tvValue, mContext.getResources().getColor(R.color.colorRed));
                    }
                }
                helper.setText(R.id.tvName, item.getName())
                        .setText(R.id.tvValue, ArithUtil.replaceStr(new DecimalFormat("#0.00").format(value / allNum) + "次/人"));
                break;
        }

    }
}
