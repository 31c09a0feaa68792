/*
 * Binds each commercial-feed reminder record to a row, turning the numeric feed code and pig-stage
 * code into Chinese labels and showing batch, pen, head count and average days; codes outside the
 * listed cases show "-".
 */
package com.garbedor.zzhopen.remind.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.remind.CommercialFeedBean;

/**
 * 商品混饲料提醒适配器
 */
public class CommercialFeedAdapter extends BaseQuickAdapter<CommercialFeedBean.ResourceBean,BaseViewHolder> {

    public CommercialFeedAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommercialFeedBean.ResourceBean item) {
        // Feed codes 0 to 7 map to labels; SowFeedAdapter uses the same table, and any other code
        // keeps the "-" default.
        String feedName="-";
        switch (item.getFodderType()){
            case 0:
                feedName="妊娠料";
                break;
            case 1:
                feedName="哺乳料";
                break;
            case 2:
                feedName="乳猪料";
                break;
            case 3:
                feedName="仔猪料";
                break;
            case 4:
                feedName="小猪料";
                break;
            case 5:
                feedName="中猪料";
                break;
            case 6:
                feedName="大猪料";
                break;
            case 7:
                feedName="后备料";
                break;
        }
        // Stage codes run from 1 to 9; 0 and anything above 9 fall through to "-".
        String stageName="-";
        switch (item.getPigType()){
            case 1:
                stageName="公猪";
                break;
            case 2:
                stageName="育肥猪";
                break;
            case 3:
                stageName="后备母猪";
                break;
            case 4:
                stageName="后备公猪";
                break;
            case 5:
                stageName="仔猪";
                break;
            case 6:
                stageName="保育";
                break;
            case 7:
                stageName="空怀猪";
                break;
            case 8:
                stageName="妊娠猪";
                break;
            case 9:
                stageName="哺乳猪";
                break;
        }
        // Count and average days are turned into strings first, because BaseViewHolder.setText
        // with an int argument treats it as a string resource id rather than text to show.
        helper.setText(R.id.tv_batch,item.getBatch())
                .setText(R.id.tv_feed,feedName)
                .setText(R.id.tv_house,item.getPigpenName())
                .setText(R.id.tv_stage,stageName)
                .setText(R.id.tv_count,item.getCount()+"")
                .setText(R.id.tv_days,item.getAvgDay()+"");


    }

}
