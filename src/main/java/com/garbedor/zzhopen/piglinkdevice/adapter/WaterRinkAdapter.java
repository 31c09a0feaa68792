/*
 * Binds WaterRankingBean items to list rows through BaseQuickAdapter. The row layout id comes from
 * the constructor, and convert is called once for each item with a holder for that row. Each row
 * shows the pen name, its water value and a difference value, and the ranking text picks the trend
 * icon and the text colour.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.WaterRankingBean;

public class WaterRinkAdapter extends BaseQuickAdapter<WaterRankingBean, BaseViewHolder> {


    public WaterRinkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterRankingBean item) {
        helper.setText(R.id.tv_house_name, item.getPigpenName())
                .setText(R.id.tv_water_value,item.getWaterValue());

        TextView tvRink = helper.getView(R.id.tv_water_rink);
        tvRink.setText(item.getDifferenceValue());
        ImageView ivRank = helper.getView(R.id.iv_water);
        // A ranking of "上升" shows the rising icon with red difference text, and "下降" shows the
        // falling icon in green. Any other ranking, null included, makes the icon INVISIBLE, so it
        // still takes up its space, and turns the text grey.
        if ("上升".equals(item.getRanking())){
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.icon_rising_piglink);
            tvRink.setTextColor(Color.parseColor("#f84c4c"));
        }else if ("下降".equals(item.getRanking())){
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.icon_falling_piglink);
            tvRink.setTextColor(Color.parseColor("#5eb95e"));
        }else {
            ivRank.setVisibility(View.INVISIBLE);
            tvRink.setTextColor(Color.parseColor("#666666"));
        }
        tvRink.setText(item.getDifferenceValue());
    }

}
