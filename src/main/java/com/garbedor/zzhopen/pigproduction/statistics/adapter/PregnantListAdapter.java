/*
 * Builds each row of the pregnancy list: pen, pregnancy test result and time, first mating date,
 * expected due date, up to three insemination boar ear numbers, day of pregnancy, pig state and
 * parity. The due date comes from the first mating date plus the gestation days held by the
 * PigProductionBean singleton, and the test result is drawn as a colored label. Taps on the result
 * area reach the adapter's child click listener.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 备注：怀孕
 */

public class PregnantListAdapter extends BaseQuickAdapter<PregnantListBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public PregnantListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PregnantListBean.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        //判断布局颜色
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }
        // A test result time of 0 means no test yet and shows "-"; otherwise it goes through
        // getTimeChange before formatting as yyyyMMdd. The due date reformats the mating date as
        // yyyy-MM-dd so getFutureDate can add the configured gestation days.
        helper.setText(R.id.tv_pigpenname, item.getPigpenName())
                .setText(R.id.tv_result_time, item.getCspResultTime() == 0 ? "-"
                        : TimeUtils.getWantDate(TimeUtils.getTimeChange(Long.valueOf(item.getCspResultTime())), "yyyyMMdd"))
                .setText(R.id.tv_breeding, TimeUtils.getWantDate(item.getBreedFirstTime(), "yyyyMMdd"))
                .setText(R.id.tv_duedate, TimeUtils.getWantDate(TimeUtils.getFutureDate(TimeUtils.getWantDate(item.getBreedFirstTime(), "yyyy-MM-dd"),
                        PigProductionBean.getInstance().getDaysPrenant()), "yyyyMMdd"));


        /*
        人工授精公猪耳号
        * */
        if (TextUtils.isEmpty(item.getBoarNums())) {
            helper.setText(R.id.tvBoarNums1, "-");
            helper.setText(R.id.tvBoarNums2, "-");
            helper.setText(R.id.tvBoarNums3, "-");
        } else {
            // The boar ear numbers arrive as one string joined by "|"; the pipe is escaped because
            // split takes a regex, where a bare | would match the empty string. The pieces then
            // pass through CountUtils.clearNullStr before counting.
            String[] split = item.getBoarNums().split("\\|");
            String[] strings = CountUtils.clearNullStr(split);

            // One to three numbers fill the fields in order and pad the rest with "-", e.g. "A|B"
            // shows A, B and "-"; any other count sets none of the three views.
            if (strings.length == 1) {
                helper.setText(R.id.tvBoarNums1, strings[0]);
                helper.setText(R.id.tvBoarNums2, "-");
                helper.setText(R.id.tvBoarNums3, "-");
            } else if (strings.length == 2) {
                helper.setText(R.id.tvBoarNums1, strings[0]);
                helper.setText(R.id.tvBoarNums2, strings[1]);
                helper.setText(R.id.tvBoarNums3, "-");

            } else if (strings.length == 3) {
                helper.setText(R.id.tvBoarNums1, strings[0]);
                helper.setText(R.id.tvBoarNums2, strings[1]);
                helper.setText(R.id.tvBoarNums3, strings[2]);
            }
        }


        //妊娠第几天
        helper.setText(R.id.pregnancy_day, TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(item.getBreedFirstTime(), "yyyyMMdd")));
        //猪只状态
        String pigType = "";
        // The status is turned into a string before the switch, so codes 0 to 5 get their state
        // labels and any other value is shown as that raw string.
        String pigState = CustomTextUtils.getUsefulIntValue(item.getPigStatus());
        switch (pigState) {
            case "0":
                pigType = mContext.getString(R.string.state_other);
                break;
            case "1":
                pigType = mContext.getString(R.string.state_weaning);
                break;
            case "2":
                pigType = mContext.getString(R.string.state_estrus);
                break;
            case "3":
                pigType = mContext.getString(R.string.state_abortion);
                break;
            case "4":
                pigType = mContext.getString(R.string.state_not_pregnant);
                break;
            case "5":
                pigType = mContext.getString(R.string.state_reserve);
                break;
            default:
                pigType = pigState;
                break;
        }

        helper.addOnClickListener(R.id.clResult);
        helper.setText(R.id.tv_pigstate, pigType).
                setText(R.id.tv_parity, !TextUtils.isEmpty(item.getParity()) ? item.getParity() : "-");

        // Result codes 0 to 3 map to not tested, positive, negative and suspicious, each with
        // white text on its own background color; any other code leaves the label as it was.
        switch (item.getCspResult()) {
            case 0:
                /*
                未鉴定：#1A6CF3
                * */
                helper.setText(R.id.tv_result, "未鉴定").
                        setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.colorBgWhite)).
                        setBackgroundColor(R.id.tv_result, Color.parseColor("#1A6CF3"));
                break;
            case 1:
                /*
                阳性：#5eb95e
                * */
                helper.setText(R.id.tv_result, "阳性").
                        setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.colorBgWhite)).
                        setBackgroundColor(R.id.tv_result, Color.parseColor("#5EB95E"));
                break;
            case 2:
                /*
                阴性：#03a9f4
                * */
                helper.setText(R.id.tv_result, "阴性").
                        setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.colorBgWhite)).
                        setBackgroundColor(R.id.tv_result, Color.parseColor("#03A9F4"));
                break;
            case 3:
                /*
                可疑黄色：#fbab4a
                * */
                helper.setText(R.id.tv_result, "可疑").
                        setTextColor(R.id.tv_result, mContext.getResources().getColor(R.color.colorBgWhite)).
                        setBackgroundColor(R.id.tv_result, Color.parseColor("#FBAB4A"));
                break;
        }
    }
}
