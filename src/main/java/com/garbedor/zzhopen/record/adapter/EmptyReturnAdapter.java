/*
 * Binds records of sows that returned to estrus, aborted or stayed empty into a striped row. The
 * row shows empty days, breeding date, pen, ear number and the breeding result. Empty days come
 * from two dates stored in different text formats: the breeding time with a clock part and the
 * record date without one.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.EmptyReturnBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 空返adapter
 */

public class EmptyReturnAdapter extends BaseQuickAdapter<EmptyReturnBean.ResourceBean, BaseViewHolder> {
    private Context mContext;

    public EmptyReturnAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, EmptyReturnBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // Two patterns are needed because breedTime carries hours, minutes and seconds while date
        // is plain yyyy-MM-dd.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //空怀天数
            if (item.getDate() != null && item.getBreedTime() != null) {
                Date breedDate = sdf1.parse(item.getBreedTime());//配种时间
                Date nowDate = sdf2.parse(item.getDate());
                // The day count comes from TimeUtils.getDifferDayMoreOne with the breeding date
                // first and the record date second, then gets the suffix 天.
                int emptyDays = TimeUtils.getDifferDayMoreOne(breedDate, nowDate);
                helper.setText(R.id.tvEmptyDays, emptyDays + "天");
            } else {
                helper.setText(R.id.tvEmptyDays, "-");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(item.getBreedTime())) {
            helper.setText(R.id.tvBreedDate, TimeUtils.getWantDate(item.getBreedTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tvBreedDate, "-");
        }
        helper.setText(R.id.tvPigHouse, item.getPigpenName())
                .setText(R.id.tvPigId, item.getEarNum());

        // Result codes 2, 3 and 4 show return to estrus, abortion and empty; any other code shows
        // "-".
        switch (item.getBreedResult()) {//配种结果
            case 2:
                helper.setText(R.id.tvBreedResult, "返情");
                break;
            case 3:
                helper.setText(R.id.tvBreedResult, "流产");

                break;
            case 4:

                helper.setText(R.id.tvBreedResult, "空怀");

                break;
            default:
                helper.setText(R.id.tvBreedResult, "-");
                break;
        }
    }
}
