/*
 * Binds message rows, each with an icon, a title, a time label, an unread badge and a summary
 * built from the count. The badge can be dragged: touch events on it are forwarded to the shared
 * BounceCircle, which is positioned below MainActivity's top bar and stands in for the badge while
 * it is dragged.
 */
package com.garbedor.zzhopen.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.main.PushMessageListBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.adhesionView.BounceCircle;
import com.garbedor.zzhopen.widget.adhesionView.RoundNumber;

import java.util.Date;

public class PushMessageAdapter extends BaseQuickAdapter<PushMessageListBean, BaseViewHolder> {
    /**
     * One circle shared by every row; each press sets it up again for the pressed badge.
     */
    private BounceCircle mCircle;

    public PushMessageAdapter(int layoutResId, BounceCircle bounceCircle) {
        super(layoutResId);
        this.mCircle = bounceCircle;
    }


    @Override
    protected void convert(BaseViewHolder helper, PushMessageListBean item) {
        final RoundNumber number = helper.getView(R.id.number);
        TextView contentTv = helper.getView(R.id.content_news_item);

        helper.addOnClickListener(R.id.lin_item_main);
        helper.addOnLongClickListener(R.id.lin_item_main);
        helper.setImageResource(R.id.iv_news_item, item.getImgValue())
                .setText(R.id.title_news_item, item.getTitle());

        number.setClickListener(new RoundNumber.ClickListener() {
            @Override
            public void onDown() {
                // Converts the badge's screen position into circle coordinates: centre x is left
                // plus radius, and centre y is top minus top bar height plus radius. For example,
                // a 40 px badge at (300, 500) under a 60 px bar gives radius 20 and centre (320,
                // 460).
                int[] location = new int[2];
                number.getLocationOnScreen(location);
                int radius = number.getWidth() / 2;
                mCircle.down(radius, location[0] + radius,
                        location[1] - Util.getTopBarHeight((MainActivity) mContext) + radius,
                        number.getMessage());
                // Swaps the badge for the circle so only the dragged copy shows; the circle
                // receives the original view and the message type to act on when released.
                mCircle.setVisibility(View.VISIBLE);
                number.setVisibility(View.INVISIBLE);
                mCircle.setOrginView(number);
                mCircle.setMessageType(item.getMessageType() );
            }

            @Override
            public void onMove(float x, float y) {
                mCircle.move(x, y);
            }

            @Override
            public void onUp() {
                mCircle.up();
            }
        });
        // A time is shown only when there are unread messages and the timestamp is non-null and
        // non-zero.
        if (item.getDataTime() != null && item.getDataTime() != 0 && item.getNewCount() > 0) {
            String now = TimeUtils.getMonthDateString(new Date());
            String nowTime = TimeUtils.dateYMDHMToString(new Date(item.getDataTime()));
            // These slices expect dateYMDHMToString to place month at 5–7, day at 8–10 and
            // hour:minute at 11–16; the first ten characters are compared with today's date
            // string.
            String substring1 = nowTime.substring(5, 7);
            String substring2 = nowTime.substring(8, 10);
            // A same-day message shows hour and minute; any other shows month and day, each parsed
            // through getIntegerByStr.
            if (nowTime.substring(0, 10).equals(now)) {
                helper.setText(R.id.time_news_item, nowTime.substring(11, 16));
            } else {
                helper.setText(R.id.time_news_item, CountUtils.getIntegerByStr(substring1) + "月" + CountUtils.getIntegerByStr(substring2) + "日");
            }

        } else {
            helper.setText(R.id.time_news_item, "");
        }

        // A zero count hides both the summary and the badge; INVISIBLE keeps their space, so the
        // rows stay aligned.
        if (item.getNewCount() == 0) {
            contentTv.setVisibility(View.INVISIBLE);
            number.setVisibility(View.INVISIBLE);

        } else {
            contentTv.setVisibility(View.VISIBLE);
            number.setVisibility(View.VISIBLE);
            number.setMessage(item.getNewCount() + "");
        }

        // Listed titles get a summary containing the count, and the last case also blanks the
        // time; titles not listed leave the summary text unchanged.
        switch (item.getTitle()) {

            case "风机异常":
                helper.setText(R.id.content_news_item, item.getNewCount() + "个风机异常,请检修...");
                break;
            case "高温报警":

                helper.setText(R.id.content_news_item, "场区" + item.getNewCount() + "处高温,请检修...");
                break;
            case "断电报警":

                helper.setText(R.id.content_news_item, "场区" + item.getNewCount() + "处断电,请检修...");
                break;
            case "洗澡间":

                helper.setText(R.id.content_news_item, "洗澡间有" + item.getNewCount() + "次异常,请关注...");
                break;
            case "烘干房":

                helper.setText(R.id.content_news_item, "烘干房有" + item.getNewCount() + "次异常,请关注...");
                break;

            case "昨日概况":
                helper.setText(R.id.content_news_item, "");
                helper.setText(R.id.time_news_item, "");
                break;
        }

    }
}
