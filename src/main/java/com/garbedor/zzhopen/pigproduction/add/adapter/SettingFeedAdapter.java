/*
 * Binds one production feed setting to each row. It turns the numeric feed type and pig type codes
 * into Chinese labels, builds a stage-plus-days text, and alternates row backgrounds. Codes
 * outside the known ranges fall back to "-", and the settings view inside each row is registered
 * as a child click target.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SettingFeedBean;

public class SettingFeedAdapter extends BaseQuickAdapter<SettingFeedBean.ResourceBean, BaseViewHolder> {
    public SettingFeedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingFeedBean.ResourceBean item) {
        LinearLayout liner = helper.getView(R.id.llContent);
        // Even layout positions get white and odd positions get light gray. Header rows count in
        // the layout position, so adding a header shifts the striping.
        liner.setBackgroundColor(helper.getLayoutPosition()%2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite)
                : mContext.getResources().getColor(R.color.colorMoreLightGray));
        String fodderType;
        // Feed type codes 0 to 7 map to feed names. Any other code shows "-".
        switch (item.getFodderType()) {
            case 0:fodderType = "妊娠料";
                break;
            case 1:fodderType = "哺乳料";
                break;
            case 2:fodderType = "乳猪料";
                break;
            case 3:fodderType = "仔猪料";
                break;
            case 4:fodderType = "小猪料";
                break;
            case 5:fodderType = "中猪料";
                break;
            case 6:fodderType = "大猪料";
                break;
            case 7:fodderType = "后备料";
                break;
            default:fodderType = "-";
                break;
        }
        String pigType;
        String stage;
        // Pig type code 8 is the only one whose stage prefix is 妊娠; codes 1 to 9 otherwise use 日龄.
        // An unknown code shows "-" with an empty prefix.
        switch (item.getPigType()) {
            case 1:pigType = "公猪";
                stage = "日龄";
                break;
            case 2:pigType = "育肥猪";
                stage = "日龄";
                break;
            case 3:pigType = "后备母猪";
                stage = "日龄";
                break;
            case 4:pigType = "后备公猪";
                stage = "日龄";
                break;
            case 5:pigType = "仔猪";
                stage = "日龄";
                break;
            case 6:pigType = "保育";
                stage = "日龄";
                break;
            case 7:pigType = "空怀猪";
                stage = "日龄";
                break;
            case 8:pigType = "妊娠猪";
                stage = "妊娠";
                break;
            case 9:pigType = "哺乳猪";
                stage = "日龄";
                break;
            default:pigType = "-";
                stage = "";
                break;
        }

        // For example, pig type 8 with 30 use days gives "妊娠30天", and an unknown pig type with 30
        // days gives "30天".
        helper.setText(R.id.tvPigType, pigType)
                .setText(R.id.tvStage, stage + item.getUseDays() + "天")
                .setText(R.id.tvFeedType, fodderType)
                .setText(R.id.tvFeedName, item.getFodderName());

        helper.addOnClickListener(R.id.llSetting);
    }
}
