/*
 * Binds one farrowing-room summary row from DeliverSowListBean.ResourceBean. Most count columns
 * are copied as strings, and the live-born figure is derived from three of them. The transfer-out
 * date is projected from the start time using the farm's breastfeeding setting.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.login.PigProductionBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeliverSowListBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * Rows carry no alternating background. Each column is filled straight from the bean, and only the
 * live-born count and the transfer-out date are computed.
 */
public class DeliveryRoomAdapter extends BaseQuickAdapter<DeliverSowListBean.ResourceBean, BaseViewHolder> {


    private Context mContext;

    public DeliveryRoomAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;

    }


    /**
     * Count columns show the strings the bean holds. Live-born is healthy plus malformed plus
     * weak, each parsed with CountUtils.getIntegerByStr, so "10", "1" and "2" show 13. The start
     * time is shown as received and is also the base for transfer-out. That date is the start date
     * plus the breastfeeding-day setting and 7 more, the same rule CommercialListAdapter applies
     * to type 5.
     */
    @Override
    protected void convert(final BaseViewHolder helper, DeliverSowListBean.ResourceBean item) {
        //猪栏标识
        helper.setText(R.id.item_tv_deliverroom_housename, item.getPigpenName())
                //母猪栋数数
                .setText(R.id.item_tv_deliverroom_sowcount, item.getSowCount())
                //仔猪木乃伊数
                .setText(R.id.item_tv_deliverroommummycount, item.getMummy())
                //仔猪弱崽数
                .setText(R.id.item_tv_deliverroomweakcount, item.getWeakPiglets())
                //仔猪总窝产仔数
                .setText(R.id.item_tv_deliverroom_allcount, item.getPigletTotal())
                //仔猪死胎数
                .setText(R.id.item_tv_deliverroomdeathcount, item.getStillbirth())
                //仔猪健仔数
                .setText(R.id.item_tv_deliverroom_healthcount, item.getHealthyPiglets())
                //出生畸形数
                .setText(R.id.item_tv_deliverroomdeformitycount, item.getMalformation());
                //产活数
        helper.setText(R.id.item_tv_deliverroom_livecount, "" + (CountUtils.getIntegerByStr(item.getHealthyPiglets()) + CountUtils.getIntegerByStr(item.getMalformation()) + CountUtils.getIntegerByStr(item.getWeakPiglets())));
                //总窝产仔数
        helper.setText(R.id.item_tv_deliverroom_allcount, item.getPigletTotal());
                //产房进入时间
        helper.setText(R.id.item_tv_deliverroomintime, item.getStartTime());
                //产房转出时间
        helper.setText(R.id.item_tv_deliverroomouttime, TimeUtils.getFutureDate(item.getStartTime(), PigProductionBean.getInstance().getDaysBreastfeeding() + 7) + "");
    }
}
