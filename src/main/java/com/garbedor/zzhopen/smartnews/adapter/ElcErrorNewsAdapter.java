/*
 * Binds power-anomaly messages into list rows: house name, message text, send time and an unread
 * marker. The house label is hidden when no pigpen name is present. The call icon is registered as
 * a child click target.
 */
package com.garbedor.zzhopen.smartnews.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.ElcErrorNewsBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 电量异常消息列表
 */
public class ElcErrorNewsAdapter extends BaseQuickAdapter<ElcErrorNewsBean.ResourceBean, BaseViewHolder> {

    public ElcErrorNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElcErrorNewsBean.ResourceBean item) {
        helper.setText(R.id.tv_item_house, item.getPigpenName())  //猪舍
                .setText(R.id.tv_item_news, item.getMessageInfo());  //消息内容
        //消息发送时间
        String year_month_date = TimeUtils.getMonthDateString(new Date());
        String year_month_date2 = TimeUtils.dateYMDHMToString(new Date(item.getCreateTime()));
        // If the first 10 characters match today's date string, only the first 16 characters are
        // shown.
        if (year_month_date2.substring(0, 10).equals(year_month_date)) {
            helper.setText(R.id.tv_item_time, year_month_date2.substring(0, 16));
        } else {
            helper.setText(R.id.tv_item_time, year_month_date2);
        }
        //是否显示猪舍
        if (item.getPigpenName() == null || item.getPigpenName().length() == 0) {
            // setGone(id, false) hides the label for a null or empty name. The else branch must
            // show it again, because a recycled row may still carry the hidden state.
            helper.setGone(R.id.tv_item_house, false);
        } else {
            helper.setGone(R.id.tv_item_house, true);
        }
        //是否已读 被读取
        if (1 == item.getIsRead()) {
            // Only isRead == 1 hides the marker; INVISIBLE keeps the row layout steady.
            helper.getView(R.id.item_cricle).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_cricle).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ivCallSmartNews);
    }
}
