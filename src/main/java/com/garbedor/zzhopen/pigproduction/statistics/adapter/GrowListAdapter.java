/*
 * Fills growing-batch rows for a CommonAdapter list: pen, batch label, transfer-in date and a
 * projected transfer-out date, the head count still in stock, deaths and a survival percentage.
 * Counts arrive as text and go through CountUtils before display.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.GrowFatListBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.CommonAdapter;

public class GrowListAdapter extends CommonAdapter<GrowFatListBean.ResourceBean> {

    private Context mContext;

    public GrowListAdapter(int layoutResId,Context context) {
        super(layoutResId);
        mContext=context;
    }

    @Override
    public void bindData(BaseViewHolder helper, GrowFatListBean.ResourceBean item) {
        // Runs the base class's convert on the holder before this method writes the row's own
        // fields.
        convert(helper, item);
        helper.setText(R.id.tv_pighouse, item.getPigpenName());
        String transferIn = "-";
        String transferOut = "-";
        // The first ten characters of startTime are taken as the date, so a non-empty value needs
        // at least ten characters; the projected transfer-out date lies daysGrow plus daysGrowFat
        // days later, both read from the shared PigProductionBean instance, e.g. 30 + 90 gives 120
        // days.
        if (!TextUtils.isEmpty(item.getStartTime())) {
            transferIn = item.getStartTime().substring(0, 10);
            transferOut = TimeUtils.getFutureDate(transferIn,PigProductionBean.getInstance().getDaysGrow()+PigProductionBean.getInstance().getDaysGrowFat());
        }
        // Pipe characters in the batch code are shown as spaces.
        helper.setText(R.id.tv_batch,item.getFattenBatch().replace("|"," "));
        helper.setText(R.id.tv_tranferInTime, transferIn).
                setText(R.id.tv_tranferOutTime, transferOut);
        String surviveNum = CountUtils.getSubtract(item.getPigTotal(), item.getDieTotal());
        String stockNum = CountUtils.getSubtract(surviveNum, item.getOutTotal());
        double pigToal = CountUtils.getDoubleByStr(item.getPigTotal());

        // Survivors over the starting total, times 100, rounded to one decimal: 95 survivors of
        // 100 show 95.0%.
        String rate = ArithUtil.round(CountUtils.getDoubleByStr(surviveNum) / pigToal * 100.0, 1) + "";
        helper.setText(R.id.tv_deliverRate, rate + "%");
        if (!TextUtils.isEmpty(item.getPigTotal())) {
            helper.setText(R.id.tv_count, stockNum);
        } else {
            helper.setText(R.id.tv_count, "-");
        }
        if (!TextUtils.isEmpty(item.getDieTotal())) {
            helper.setText(R.id.tv_deathcount, item.getDieTotal());
        } else {
            helper.setText(R.id.tv_deathcount, "-");
        }
    }
}
