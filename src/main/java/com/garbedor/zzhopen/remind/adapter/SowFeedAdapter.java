/*
 * Binds each sow-feed reminder group to a row: date range, comma-joined ear numbers, pen, sow
 * state, head count, feed name and days since the start. Head count is the size of the ear list. A
 * More view appears for groups of more than one sow, and its taps go to the adapter's child-click
 * listener rather than being handled here.
 */
package com.garbedor.zzhopen.remind.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.remind.SowFeedBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 母猪饲料提醒适配器
 */
public class SowFeedAdapter extends BaseQuickAdapter<SowFeedBean.ResourceBean,BaseViewHolder> {

    public SowFeedAdapter(int layoutResId) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder helper, SowFeedBean.ResourceBean item) {

        // Each ear number is followed by a comma, e.g. ["101","102"] builds "101,102,", and the
        // last comma is then cut off; an empty list gives "".
        String earId="";
        for (String ip:item.getEars()
                ) {
            earId=earId+ip+",";
        }
        String earIdlist=earId.isEmpty()?"":earId.substring(0,earId.length()-1);
        String pigType="-";
        // Only state codes 7, 8 and 9 have labels here; others show "-".
        switch (item.getPigType()){
            case 7:
                pigType="空怀";
                break;
            case 8:
                pigType="妊娠";
                break;
            case 9:
                pigType="哺乳";
                break;
        }
        String feedName = "-";
        switch (item.getFodderType()) {
            case 0:
                feedName = "妊娠料";
                break;
            case 1:
                feedName = "哺乳料";
                break;
            case 2:
                feedName = "乳猪料";
                break;
            case 3:
                feedName = "仔猪料";
                break;
            case 4:
                feedName = "小猪料";
                break;
            case 5:
                feedName = "中猪料";
                break;
            case 6:
                feedName = "大猪料";
                break;
            case 7:
                feedName = "后备料";
                break;
        }
        // Slashes are removed from both ends of the range before joining with "-", and the same
        // slash-free start time is what betweenDayMoreOne receives.
        helper.setText(R.id.tv_time,item.getStartTime().replace("/","")+"-"+item.getEndTime().replace("/",""))
                .setText(R.id.tv_earIdList,earIdlist)
                .setText(R.id.tv_house,item.getPigpenName())
                .setText(R.id.tv_state,pigType)
                .setText(R.id.tv_count,item.getEars().size()+"")
                .setText(R.id.tv_feed,feedName)
                .setText(R.id.tv_feeddays, TimeUtils.betweenDayMoreOne(item.getStartTime().replace("/","")));
        if(item.getEars().size()>1){
            helper.setVisible(R.id.tvMore,true);
        }else {
            helper.setVisible(R.id.tvMore,false);
        }

        // Registering tvMore makes the host's item-child-click listener receive its taps.
        helper.addOnClickListener(R.id.tvMore);

    }

}
