/*
 * Lists pen names for a single-choice dialog and highlights the one row whose data index equals
 * the position passed in. Subtracting the header count turns a layout position into a data index:
 * with one header, layout position 3 is data index 2. When the high flag is set, every row is
 * forced to a 40dp height.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.DpAndPxUtils;

public class ShowPigHouseDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This is a data-list index, not a layout position. A value that matches no row leaves every
     * row unhighlighted.
     */
    private final int mHousePosition;
    private boolean high;

    public ShowPigHouseDialogAdapter(int layoutResId, int housePosition, boolean high) {
        super(layoutResId);
        this.mHousePosition = housePosition;
        this.high = high;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The height is set in convert because the dp value has to be converted to pixels with the
        // Context available at bind time.
        if (high) {
            TextView tvView = helper.getView(R.id.tvPigHouse);
            ViewGroup.LayoutParams para = tvView.getLayoutParams();
            para.height = (int) DpAndPxUtils.dp2px(mContext, 40f);
            tvView.setLayoutParams(para);
        }
        // The row whose data position equals mHousePosition gets the selected colors. Every
        // other bind uses the normal theme colors.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == mHousePosition) {
            helper.setText(R.id.tvPigHouse, item)
                    .setTextColor(R.id.tvPigHouse, Color.parseColor("#1A6CF3"))
                    .setBackgroundColor(R.id.tvPigHouse, Color.parseColor("#D8E7FF"));
        } else {
            // Colors for unselected rows come from theme resources rather than fixed hex values.
            helper.setText(R.id.tvPigHouse, item)
                    .setTextColor(R.id.tvPigHouse, mContext.getResources().getColor(R.color.colorTextMain))
                    .setBackgroundColor(R.id.tvPigHouse, mContext.getResources().getColor(R.color.colorItemGray));
        }
    }
}
