/*
 * Binds feed-supply warning rows: house name, message text, send time and an unread marker. It
 * also exposes the call icon and the rv_drug_item area as child click targets.
 */
package com.garbedor.zzhopen.smartnews.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.DryWarnBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 补料弹窗告警
 */
public class DryWarnAdapter extends BaseQuickAdapter<DryWarnBean.ResourceBean, BaseViewHolder> {

    public DryWarnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DryWarnBean.ResourceBean item) {
        helper.setText(R.id.tv_item_house, item.getPigpenName()) //猪舍
                .setText(R.id.tv_item_news, item.getMessageInfo()); //消息内容
        //消息发送时间
        String year_month_date = TimeUtils.getMonthDateString(new Date());
        String year_month_date2 = TimeUtils.dateYMDHMToString(new Date(item.getCreateTime()));
        // Today's rows show the first 16 characters of the formatted creation time; other days
        // show the full string.
        if (year_month_date2.substring(0, 10).equals(year_month_date)) {
            helper.setText(R.id.tv_item_time, year_month_date2.substring(0, 16));
        } else {
            helper.setText(R.id.tv_item_time, year_month_date2);
        }
        //是否被读取
        if (1 == item.getIsRead()) {
            // Any isRead other than 1 leaves the unread marker visible.
            helper.getView(R.id.item_cricle).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_cricle).setVisibility(View.VISIBLE);
        }
        // rv_drug_item gets both a child click and a child long click. The library reports these,
        // with the row position, to the item-child listeners set on this adapter.
        helper.addOnClickListener(R.id.ivCallSmartNews).addOnClickListener(R.id.rv_drug_item)
                .addOnLongClickListener(R.id.rv_drug_item);
    }
}
