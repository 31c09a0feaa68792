/*
 * Binds B-mode ultrasound check results to RecyclerView rows through BaseQuickAdapter, which calls
 * convert once for each bound item. Each row gets a striped background, the check date as
 * yyyyMMdd, a day count from first breeding to the check, the pen name, a coloured result badge
 * and the operator's name. The Context kept at construction is used only to look up colour
 * resources.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.CspResultBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 种公猪档案——B超
 */
public class BmodeUltrasoundAdapter extends BaseQuickAdapter<CspResultBean.CspResultResourceBean,BaseViewHolder> {
    private Context mContext;

    /**
     * The layout id goes to BaseQuickAdapter, which inflates it for every row; the context must
     * not be null because convert reads resources from it on each bind.
     */
    public BmodeUltrasoundAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, CspResultBean.CspResultResourceBean item) {
        //奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        // The background is set on every bind because RecyclerView reuses row views; layout
        // positions 0, 2, 4 get colorWhite and 1, 3, 5 get colorMoreLightGray.
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.item_tv_data, TimeUtils.getWantDate(item.getCspResultTime(),"yyyyMMdd"));

        // With no first-breeding time the day count is cleared for this row. Otherwise both dates
        // go to yyyyMMdd before counting the days between them.
        if (!TextUtils.isEmpty(item.getBreedFirstTime())){
            String breedFirstTime = TimeUtils.getWantDate(item.getBreedFirstTime(), "yyyyMMdd");
            String cspResultTime = TimeUtils.getWantDate(item.getCspResultTime(), "yyyyMMdd");
            helper.setText(R.id.item_tv_days, TimeUtils.betweendaysMoreOne(breedFirstTime,cspResultTime));
        }else {
            helper.setText(R.id.item_tv_days, "");
        }
        helper.setText(R.id.item_tv_housename,item.getPigpenName());
        // The literal is on the left of equals, so a null result code does not throw: "1" shows 阳性
        // on blue, "2" shows 阴性 on green, and any other value, null included, shows 可疑 on yellow,
        // all with colorBgWhite text.
        if ("1".equals(item.getCspResult())){
            helper.setText(R.id.item_tv_result,"阳性")
                    .setTextColor(R.id.item_tv_result,mContext.getResources().getColor(R.color.colorBgWhite))
                    .setBackgroundRes(R.id.item_tv_result,R.drawable.shape_tv_bg_blue);
        }else if ("2".equals(item.getCspResult())){
            helper.setText(R.id.item_tv_result,"阴性")
                    .setTextColor(R.id.item_tv_result,mContext.getResources().getColor(R.color.colorBgWhite))
                    .setBackgroundRes(R.id.item_tv_result,R.drawable.shape_tv_bg_green);
        }else {
            helper.setText(R.id.item_tv_result,"可疑")
                    .setTextColor(R.id.item_tv_result,mContext.getResources().getColor(R.color.colorBgWhite))
                    .setBackgroundRes(R.id.item_tv_result,R.drawable.shape_tv_bg_yellow);
        }
        helper.setText(R.id.item_tv_people,item.getOperatingUName());

    }
}
