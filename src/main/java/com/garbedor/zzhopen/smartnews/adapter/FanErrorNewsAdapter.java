/*
 * Binds fan-fault messages into list rows: house name, message text, send time and an unread
 * marker. It registers the call icon as a child click handled by the adapter's item-child
 * listener.
 */
package com.garbedor.zzhopen.smartnews.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.FanErrorNewsBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 风机异常消息列表
 */
public class FanErrorNewsAdapter extends BaseQuickAdapter<FanErrorNewsBean.ResourceBean, BaseViewHolder> {

    public FanErrorNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanErrorNewsBean.ResourceBean item) {

        helper.setText(R.id.tv_item_house, item.getPigpenName())  //猪舍
                .setText(R.id.tv_item_news, item.getMessageInfo());  //消息内容
        //消息发送时间
        String year_month_date = TimeUtils.getMonthDateString(new Date());
        String year_month_date2 = TimeUtils.dateYMDHMToString(new Date(item.getCreateTime()));
        // Compares the first 10 characters of the formatted creation time with today's string. On
        // a match it keeps only the first 16 characters, so the formatted value must hold at least
        // 16.
        if (year_month_date2.substring(0, 10).equals(year_month_date)) {
            helper.setText(R.id.tv_item_time, year_month_date2.substring(0, 16));
        } else {
            helper.setText(R.id.tv_item_time, year_month_date2);
        }
        //是否已读 被读取
        if (1 == item.getIsRead()) {
            // An isRead of exactly 1 hides the marker; every other value shows it.
            helper.getView(R.id.item_cricle).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_cricle).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ivCallSmartNews);

    }
}
