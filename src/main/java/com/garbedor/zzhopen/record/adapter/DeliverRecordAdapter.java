/*
 * Binds farrowing records into a striped row: breeding date, farrowing date, expected date,
 * gestation length, parity and litter counts, plus a colored badge for the delivery state. The
 * farrowing time is epoch milliseconds turned into a Date, while the breeding time is text
 * reformatted through TimeUtils. The gestation length is derived from those two dates by
 * TimeUtils. dp2px converts density-independent pixels for callers and is not used by convert.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.DeliverRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class DeliverRecordAdapter extends BaseQuickAdapter<DeliverRecordBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public DeliverRecordAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DeliverRecordBean.ListBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // 配种日期
        if (!TextUtils.isEmpty(item.getBreedTime()))
            helper.setText(R.id.item_tv_breedtime, TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"));
        else
            helper.setText(R.id.item_tv_breedtime, "-");

        // 分娩日期 yield_time
        if (item.getYieldTime() != null) {
            // The farrowing time is a millisecond count, so new Date wraps it directly before it
            // is formatted as a year-month-day string.
            helper.setText(R.id.item_tv_delivertime, TimeUtils.dateYearToString(new Date(item.getYieldTime())));
        } else
            helper.setText(R.id.item_tv_delivertime, "-");

        // 预产日期
        helper.setText(R.id.item_tv_expected_date, TimeUtils.getFutureDate(item.getBreedTime(), 114));

        // 孕期
        helper.setText(R.id.item_tv_breeddays, TimeUtils.betweendaysMoreOne(TimeUtils.getWantDate(item.getBreedTime(), "yyyyMMdd"), TimeUtils.dateYearToString(new Date(item.getYieldTime() == null ? 0 : item.getYieldTime()))));
        // 胎次
        helper.setText(R.id.item_tv_parity, item.getParity());

        // 健仔
        helper.setText(R.id.item_tv_healthchild, item.getHealthyPiglets() + "");
        // 死胎
        helper.setText(R.id.item_tv_deathchild, item.getStillbirth());
        // 畸形仔猪
        helper.setText(R.id.item_tv_deformitychild, item.getMalformation() + "");
        // 弱仔
        helper.setText(R.id.item_tv_weakchild, item.getWeakPiglets() + "");
        // 木乃伊
        helper.setText(R.id.item_tv_mummychild, item.getMummy());
        // 总重
        helper.setText(R.id.item_tv_allweight, item.getBirthWeight());
        // 猪舍名
        helper.setText(R.id.item_tv_housename, item.getPigpenName());
        // 分娩耗时
        helper.setText(R.id.item_tv_deliverhour, item.getBirthProcess() == null ? "-" : item.getBirthProcess());
        // 总仔数
        helper.setText(R.id.item_tv_allchild, item.getPigletTotal());

        //分娩状态(0顺产1助产2难产)
        if (item.getIsDeliver() == 0) {
            //顺产
            helper.setText(R.id.item_tv_deliverstate, "顺产").setTextColor(R.id.item_tv_deliverstate, mContext.getResources().getColor(R.color.colorBgWhite)).setBackgroundRes(R.id.item_tv_deliverstate, R.drawable.shape_tv_bg_green);
        } else if (1 == item.getIsDeliver()) {
            //助产
            helper.setText(R.id.item_tv_deliverstate, "助产").setTextColor(R.id.item_tv_deliverstate, mContext.getResources().getColor(R.color.colorBgWhite)).setBackgroundRes(R.id.item_tv_deliverstate, R.drawable.shape_tv_bg_blue);
        } else if (2 == item.getIsDeliver()) {
            //难产
            helper.setText(R.id.item_tv_deliverstate, "难产").setTextColor(R.id.item_tv_deliverstate, mContext.getResources().getColor(R.color.colorBgWhite)).setBackgroundRes(R.id.item_tv_deliverstate, R.drawable.shape_tv_bg_yellow);
        } else {
            // Codes 0, 1 and 2 get a white label on a green, blue or yellow background for
            // natural, assisted or difficult birth. Other values only change the text to "-".
            helper.setText(R.id.item_tv_deliverstate, "-");
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + 0.5);
    }
}
