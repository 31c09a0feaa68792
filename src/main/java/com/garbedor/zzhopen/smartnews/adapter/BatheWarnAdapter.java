/*
 * Binds bathing warning messages into list rows: house name, message text with "!" appended, send
 * time and an unread marker. The call icon is registered as a child click for the adapter's
 * item-child listener.
 */
package com.garbedor.zzhopen.smartnews.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.main.BatheWarnBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 洗澡弹窗告警
 */
public class BatheWarnAdapter extends BaseQuickAdapter<BatheWarnBean.ResourceBean, BaseViewHolder> {

    public BatheWarnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatheWarnBean.ResourceBean item) {
        helper.setText(R.id.tv_item_house, item.getPigpenName()) //猪舍
                .setText(R.id.tv_item_news, item.getMessageInfo() + "!"); //消息内容
        //消息发送时间
        String year_month_date = TimeUtils.getMonthDateString(new Date());
        String year_month_date2 = TimeUtils.dateYMDHMToString(new Date(item.getCreateTime()));
        // The first 10 characters of the formatted creation time are compared with the string for
        // today. On a match only the first 16 characters are shown; otherwise the whole string is
        // shown. The formatted value therefore needs at least 16 characters.
        if (year_month_date2.substring(0, 10).equals(year_month_date)) {
            helper.setText(R.id.tv_item_time, year_month_date2.substring(0, 16));
        } else {
            helper.setText(R.id.tv_item_time, year_month_date2);
        }
        //是否已读 被读取
        if (1 == item.getIsRead()) {
            // Only isRead == 1 hides the marker; INVISIBLE keeps its space, so the row does not
            // shift.
            helper.getView(R.id.item_cricle).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_cricle).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ivCallSmartNews);
    }
}
