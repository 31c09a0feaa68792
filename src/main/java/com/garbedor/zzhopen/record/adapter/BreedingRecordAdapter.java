/*
 * Renders one row per sow breeding record: the pen after breeding, parity, breeding date and
 * expected due date, up to three boar numbers, a pig-status chip, a breeding-result badge with its
 * date, the score and the empty days. The due date depends on the gestation length held by the
 * PigProductionBean singleton, so that value has to be loaded before rows are bound. Rows are
 * striped in the same way as the other record lists.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.record.BreedingRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

public class BreedingRecordAdapter extends BaseQuickAdapter<BreedingRecordBean.ResourceBean,BaseViewHolder>{

    /**
     * Used only to resolve colour resources during binding.
     */
    private Context mContext;

    public BreedingRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreedingRecordBean.ResourceBean item) {
        //奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.tv_pighouse,item.getBreedAfterPigpenName())
                .setText(R.id.tv_parity,item.getParity());

        // An empty or null breed time blanks both date columns. Otherwise, the breed time is
        // normalised to yyyy-MM-dd, TimeUtils.getFutureDate moves it forward by the configured
        // pregnancy days, and the result is reformatted to yyyyMMdd for the due-date column.
        if (!TextUtils.isEmpty(item.getBreedTime())){
            helper.setText(R.id.tv_breedtime, TimeUtils.getWantDate(item.getBreedTime(), "yyyy-MM-dd"));
            String endTime = TimeUtils.getWantDate(item.getBreedTime(), "yyyy-MM-dd");
            helper.setText(R.id.tv_duedate, TimeUtils.getWantDate(TimeUtils.getFutureDate(endTime, PigProductionBean.getInstance().getDaysPrenant()), "yyyyMMdd"));
        }else {
            helper.setText(R.id.tv_breedtime,"");
            helper.setText(R.id.tv_duedate,"");
        }


        // Each boar slot shows "-" only when its number is null; an empty string is shown as it
        // is.
        helper.setText(R.id.tv_male1,item.getBoarNum()==null?"-":item.getBoarNum())
                .setText(R.id.tv_male2,item.getBoarNum2()==null?"-":item.getBoarNum2())
                .setText(R.id.tv_male3,item.getBoarNum3()==null?"-":item.getBoarNum3());

        // Status codes "0" to "5" each set a label and their own background drawable. Unlike the
        // result badge below, this chip never changes the text colour.
        String pigStatus = item.getPigStatus();
        switch (pigStatus) {
            case "1":
                helper.setText(R.id.tvPigStatus, "断奶")
                        .setBackgroundRes(R.id.tvPigStatus,R.drawable.shape_tv_bg_light_yellow_15);
                break;
            case "2":
                helper.setText(R.id.tvPigStatus, "返情")
                        .setBackgroundRes(R.id.tvPigStatus,R.drawable.shape_tv_bg_light_blue_15);
                break;
            case "3":
                helper.setText(R.id.tvPigStatus, "流产")
                        .setBackgroundRes(R.id.tvPigStatus,R.drawable.shape_tv_bg_blue_15);
                break;
            case "4":
                helper.setText(R.id.tvPigStatus, "空怀")
                        .setBackgroundRes(R.id.tvPigStatus,R.drawable.shape_tv_bg_green_15);
                break;
            case "5":
                helper.setText(R.id.tvPigStatus, "后备")
                        .setBackgroundRes(R.id.tvPigStatus,R.drawable.shape_tv_bg_dark_green_15);
                break;
            case "0":
                helper.setText(R.id.tvPigStatus, "其他")
                        .setBackgroundRes(R.id.tvPigStatus,R.drawable.shape_tv_bg_trans_13);
                break;
        }
        // A switch on a null String throws NullPointerException, so a missing result is mapped to
        // "" and lands in the default branch, which shows "-" in the main text colour on a
        // transparent background.
        String breedResult = item.getBreedResult();
        switch (breedResult == null ? "" : breedResult) {
            // Codes 2, 3, 4, 6 and 7 get colorBgWhite text on a coloured drawable; code 1 has no
            // case and shows "-" like any unknown code.
            case "2":
                helper.setText(R.id.tv_breed_state, "返情")
                        .setTextColor(R.id.tv_breed_state, mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.tv_breed_state, R.drawable.shape_tv_bg_light_blue);
                break;
            case "3":
                helper.setText(R.id.tv_breed_state, "流产")
                        .setTextColor(R.id.tv_breed_state, mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.tv_breed_state, R.drawable.shape_tv_bg_blue);
                break;
            case "4":
                helper.setText(R.id.tv_breed_state, "空怀")
                        .setTextColor(R.id.tv_breed_state, mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.tv_breed_state, R.drawable.shape_tv_bg_green);
                break;
            case "6":
                helper.setText(R.id.tv_breed_state, "死亡")
                        .setTextColor(R.id.tv_breed_state, mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.tv_breed_state, R.drawable.shape_tv_bg_red);
                break;
            case "7":
                helper.setText(R.id.tv_breed_state, "淘汰")
                        .setTextColor(R.id.tv_breed_state, mContext.getResources().getColor(R.color.colorBgWhite))
                        .setBackgroundRes(R.id.tv_breed_state, R.drawable.shape_tv_bg_yellow);
                break;
            default:
                helper.setText(R.id.tv_breed_state, "-")
                        .setTextColor(R.id.tv_breed_state, mContext.getResources().getColor(R.color.colorTextMain))
                        .setBackgroundRes(R.id.tv_breed_state, R.drawable.shape_tv_bg_trans);
                helper.setText(R.id.tv_breed_statetime, "-");
                break;
        }
        // This runs after the result switch and sets the result-date column every time: "-" when
        // the time is null, otherwise its first 10 characters, which for a value starting with
        // yyyy-MM-dd is the date alone. A null score shows "-", and empty days are shown as given.
        helper.setText(R.id.tv_breed_statetime, item.getBreedResultTime()==null?"-":item.getBreedResultTime().substring(0, 10))
                .setText(R.id.tvScore,item.getBreedScore()==null?"-":item.getBreedScore())
                .setText(R.id.tvEmptyDays, item.getEmptyDate());
    }
}
