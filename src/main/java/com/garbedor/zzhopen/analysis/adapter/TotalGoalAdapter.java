/*
 * Renders score rows for the total-goal list. Each row shows a title, an actual value, a target
 * value and a yield rate whose text color comes from one of three bands. The size passed to the
 * constructor is the expected row count, and the row at position size − 1 gets a 30-pixel bottom
 * margin on its content layout.
 */
package com.garbedor.zzhopen.analysis.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisScoreListBean;
import com.garbedor.zzhopen.utils.CountUtils;

public class TotalGoalAdapter extends BaseQuickAdapter<AnalysisScoreListBean, BaseViewHolder> {
    private int mSize;

    public TotalGoalAdapter(int layoutResId, int size) {
        super(layoutResId);
        this.mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisScoreListBean item) {
        if (helper.getLayoutPosition() == (mSize - 1)) {
            LinearLayout llContent = helper.getView(R.id.llContent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llContent.getLayoutParams();
            layoutParams.bottomMargin = 30;
            llContent.setLayoutParams(layoutParams);
        }
        helper.setText(R.id.tv_title_item, item.getTitle())
                .setText(R.id.tv_actual_item, item.getActualValue())
                .setText(R.id.tv_target_item, item.getTargetValue());
        // Drops the last character of the yield rate, so "65.5%" gives "65.5". The rate therefore
        // must be non-empty, and the view still shows the full text with its suffix.
        String number = item.getYieldRate().substring(0,item.getYieldRate().length()-1);
        helper.setText(R.id.tv_yieldrate_item, item.getYieldRate());
        // Bands: below 50 takes the first color, 50 up to but not including 80 takes the second,
        // and 80 or more takes the third. For example, "65.5%" lands in the second band.
        if (CountUtils.getDoubleByStr(number) < 50) {
            helper.setTextColor(R.id.tv_yieldrate_item, Color.parseColor("#F84B4C"));

        } else if (50 <= CountUtils.getDoubleByStr(number) && CountUtils.getDoubleByStr(number) < 80) {
            helper.setTextColor(R.id.tv_yieldrate_item, Color.parseColor("#FBAB4A"));

        } else if (80 <= CountUtils.getDoubleByStr(number)) {
            helper.setTextColor(R.id.tv_yieldrate_item, Color.parseColor("#5EB95E"));

        }
    }
}
