/*
 * Binds one farrowing-house row for each StatisticsDeliveryRoomListBean.ListBean, choosing among
 * three layouts: no breeding date, bred but not yet farrowed (妊娠), and farrowed (哺乳). The breeding
 * date, expected farrowing date and day counts are derived through TimeUtils date helpers, and
 * litter counts come from the bean's integer fields. Every branch writes every text field, so a
 * recycled row never keeps values from the previous item.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StatisticsDeliveryRoomListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 分娩栋统计列表适配器
 */
public class DeliveryRoomListAdapter extends BaseQuickAdapter<StatisticsDeliveryRoomListBean.ListBean, BaseViewHolder> {

    /**
     * The context goes into the mContext field inherited from BaseQuickAdapter, which convert uses
     * for the stripe colors.
     */
    public DeliveryRoomListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    /**
     * A non-null yield time, read as epoch milliseconds, marks a farrowed sow. The row is labelled
     * 哺乳, feed days come from betweenDayMoreOne on the farrowing date, and pregnancy days come
     * from betweendaysMoreOne between the reformatted breeding date and the farrowing date. A null
     * yield time marks a pregnant sow. Litter counts are then written as "0", feed days as 0天, and
     * the farrowing date as "-". Pregnancy days come from betweenDayMoreOne on the breeding date
     * alone.
     */
    @Override
    public void convert(BaseViewHolder helper, StatisticsDeliveryRoomListBean.ListBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // When breedTime is empty, the row's text fields are cleared apart from parity. Otherwise
        // breedTime is reformatted to yyyyMMdd, and the expected farrowing date is that date plus
        // 114 days.
        if (!TextUtils.isEmpty(item.getBreedTime())) {
            //配种时间
            helper.setText(R.id.item_tv_deliver_breedtime, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"))
                    //预计产房时间为配种时间+114
                    .setText(R.id.item_tv_pre_delivertime, TimeUtils.getFutureDate(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), 114, "yyyyMMdd"));
            //如果有产房生产时间
            if (item.getYieldTime() != null) {

                //饲喂天数
                helper.setText(R.id.item_tv_deliver_feeddays, TimeUtils.betweenDayMoreOne(TimeUtils.dateYearToString(new Date(item.getYieldTime()))) + "天");
                //怀胎天数
                helper.setText(R.id.item_tv_deliver_pregnantdays, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), TimeUtils.dateYearToString(new Date(item.getYieldTime()))) + "天");
                //分娩时间
                helper.setText(R.id.item_tv_deliver_delivertime, TimeUtils.dateYearToString(new Date(item.getYieldTime())));
                //哺乳
                helper.setText(R.id.tvMark_rvDeliveryRoom, "哺乳");
                //产活数=弱崽数+健仔数+畸形数
                int liveNum = item.getHealthyPiglets() + item.getWeakPiglets() + item.getMalformation();
                // Live-born is healthy plus weak plus malformed, so 10, 2 and 1 give 13.
                // Stillbirths and mummies are shown in their own columns and are not part of
                // live-born.
                helper.setText(R.id.item_tv_deliver_allcount, item.getPigletTotal())
                        //健仔数
                        .setText(R.id.item_tv_deliver_healthcount, item.getHealthyPiglets() + "")
                        //产活数
                        .setText(R.id.item_tv_deliver_livecount, liveNum + "")
                        //弱崽数
                        .setText(R.id.item_tv_deliver_weakcount, item.getWeakPiglets() + "")
                        //木乃伊数
                        .setText(R.id.item_tv_deliver_mummycount, item.getMummy() + "")
                        //死胎数
                        .setText(R.id.item_tv_deliver_deathcount, item.getStillbirth() + "")
                        //畸形数
                        .setText(R.id.item_tv_deliver_deformitycount, item.getMalformation() + "")
                        //胎次
                        .setText(R.id.item_tv_deliver_parity, item.getParity());

            } else {
                //若是为空，即表示妊娠

                helper.setText(R.id.item_tv_deliver_parity, item.getParity()).setText(R.id.item_tv_deliver_allcount, "0")
                        //产活数
                        .setText(R.id.item_tv_deliver_livecount, "0")
                        //健仔数
                        .setText(R.id.item_tv_deliver_healthcount, "0")
                        //弱仔数
                        .setText(R.id.item_tv_deliver_weakcount, "0")
                        //木乃伊数目
                        .setText(R.id.item_tv_deliver_mummycount, "0")
                        //死胎数目
                        .setText(R.id.item_tv_deliver_deathcount, "0")
                        //畸形数目
                        .setText(R.id.item_tv_deliver_deformitycount, "0")
                        .setText(R.id.tvMark_rvDeliveryRoom, "妊娠");
                //饲喂天数为0
                helper.setText(R.id.item_tv_deliver_feeddays, "0天");
                //分娩时间
                helper.setText(R.id.item_tv_deliver_delivertime, "-");
                //怀胎天数
                helper.setText(R.id.item_tv_deliver_pregnantdays, TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd")) + "天");

            }

        } else {
            // Empty strings are written rather than leaving the fields alone, because a recycled
            // item view keeps whatever text it last showed. The pregnant branch writes "0" for
            // counts instead.
            helper.setText(R.id.item_tv_deliver_breedtime, "").setText(R.id.item_tv_pre_delivertime, "")
                    .setText(R.id.item_tv_deliver_feeddays, "").setText(R.id.item_tv_deliver_pregnantdays, "")
                    .setText(R.id.item_tv_deliver_delivertime, "").setText(R.id.tvMark_rvDeliveryRoom, "")
                    .setText(R.id.item_tv_deliver_allcount, "").setText(R.id.item_tv_deliver_healthcount, "")
                    .setText(R.id.item_tv_deliver_livecount, "").setText(R.id.item_tv_deliver_weakcount, "")
                    .setText(R.id.item_tv_deliver_mummycount, "").setText(R.id.item_tv_deliver_deathcount, "")
                    .setText(R.id.item_tv_deliver_deformitycount, "").setText(R.id.item_tv_deliver_parity, item.getParity());
        }

    }

}
