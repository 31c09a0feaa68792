/*
 * Renders a daily farm report row from a pipe-delimited message. The row shows a date label,
 * nineteen per-category counts, a computed total, the send time, a coloured unread marker and a
 * share button that reports a child click.
 */
package com.garbedor.zzhopen.smartnews.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.widget.CricleView;

import java.util.Date;

/**
 * 昨日概况消息列表
 */
public class ReportYesNewsAdapter extends BaseQuickAdapter<ReportYesNewsBean.ResourceBean, BaseViewHolder> {

    public ReportYesNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportYesNewsBean.ResourceBean item) {
        //字符串时间 昨天 日期
        String sDate = TimeUtils.getTime(Long.valueOf(item.getCreateTime()));
        // getTime formats the creation time, and getFutureDate with offset -1 derives the day
        // label written to tvTimeDay.
        String fsDate = TimeUtils.getFutureDate(sDate,-1);
        if (item.getMessageInfo() != null && item.getMessageInfo().contains("|")) {
            // Messages that are null or contain no pipe skip this block and leave tvTimeDay unset.
            // split takes a regex, so the pipe is escaped. Trailing empty fields are dropped, so
            // such a message yields fewer than 19 parts.
            String[] chachedCount = item.getMessageInfo().split("\\|");
            if(chachedCount.length == 19){
                // Fields 0 to 5 are summed for tvCunLanAll; for example, 3|1|20|15|40|2|... gives
                // 81. A non-integer in any of these fields throws NumberFormatException, while
                // fields 6 to 18 are shown as raw text.
                int sumDie = Integer.parseInt(chachedCount[0])+Integer.parseInt(chachedCount[1])
                        +Integer.parseInt(chachedCount[2])+Integer.parseInt(chachedCount[3])+Integer.parseInt(chachedCount[4])+Integer.parseInt(chachedCount[5]);
                // Field 10 carries the litter unit 窝, and every other count carries the head unit
                // 头.
                helper.setText(R.id.tvTimeDay, fsDate)  //时间
                        .setText(R.id.tvSowNum, chachedCount[0] + "头")
                        .setText(R.id.tvBoarNum, chachedCount[1] + "头")
                        .setText(R.id.tvPigletNum, chachedCount[2] + "头")
                        .setText(R.id.tvProtectNum, chachedCount[3] + "头")
                        .setText(R.id.tvGrowNum, chachedCount[4] + "头")
                        .setText(R.id.tvBackNum, chachedCount[5] + "头")
                        .setText(R.id.tvMatingNum, chachedCount[6] + "头")
                        .setText(R.id.tvOpenNum, chachedCount[7] + "头")
                        .setText(R.id.tvBackToLoveNum, chachedCount[8] + "头")
                        .setText(R.id.tvAbortedNum, chachedCount[9] + "头")
                        .setText(R.id.tvDeliveryNestNum, chachedCount[10] + "窝")
                        .setText(R.id.tvAllPigletNum, chachedCount[11] + "头")
                        .setText(R.id.tvLiveNum, chachedCount[12] + "头")

                        .setText(R.id.tvSowDieOutNum, chachedCount[13] + "头")
                        .setText(R.id.tvBoarDieOutNum, chachedCount[14] + "头")
                        .setText(R.id.tvPigletDieOutNum, chachedCount[15] + "头")
                        .setText(R.id.tvProtectDieOutNum, chachedCount[16] + "头")
                        .setText(R.id.tvGrowDieOutNum, chachedCount[17] + "头")
                        .setText(R.id.tvBackDieOutNum, chachedCount[18] + "头")
                        .setText(R.id.tvCunLanAll, sumDie + "头"); //存栏合计
            }else{
                // With any other field count, only the date is written, and the count labels keep
                // whatever text the row already holds.
                helper.setText(R.id.tvTimeDay, fsDate);  //时间
            }

        }
        //设置绘制图形--圆环和圆
        CricleView view = helper.getView(R.id.item_cricle);
        // Sets the marker colour before its visibility is chosen below.
        view.setColor("#F84B4C");
        //是否已读 被读取
        if (1 == item.getIsRead()) {
            helper.getView(R.id.item_cricle).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.item_cricle).setVisibility(View.VISIBLE);
        }
        //消息发送时间
        String year_month_date = TimeUtils.getMonthDateString(new Date());
        String year_month_date2 = TimeUtils.dateYMDHMToString(new Date(item.getCreateTime()));
        // Today's messages show the first 16 characters of the formatted time; older ones show the
        // whole string.
        if (year_month_date2.substring(0, 10).equals(year_month_date)) {
            helper.setText(R.id.tv_item_time, year_month_date2.substring(0, 16));
        } else {
            helper.setText(R.id.tv_item_time, year_month_date2);
        }
        //分享按钮的点击事件
        helper.addOnClickListener(R.id.ivShare);
    }
}
