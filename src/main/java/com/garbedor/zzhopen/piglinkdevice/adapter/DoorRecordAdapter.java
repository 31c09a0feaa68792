/*
 * Shows door access records in a striped list with door name, person, time and a colored status
 * label. convert first sets the label from the record's door type code, then, when the record
 * carries an order number sequence, replaces it with a verdict worked out from that sequence, the
 * clean flags and the record's age. The door name comes from the map handed to the constructor,
 * keyed by the record's hardware number, and getIndex supports the verdict by finding where one
 * code sits in the split sequence.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.MySectionDoorRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;
import java.util.Map;

public class DoorRecordAdapter extends BaseQuickAdapter<MySectionDoorRecordBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Hardware number to door name lookup supplied by the caller; it is read on each bind and not
     * modified here.
     */
    private final Map<String, String> mHwInfoMap;

    public DoorRecordAdapter(int layoutResId, Context context, Map<String, String> hwInfoMap) {
        super(layoutResId);
        this.mContext = context;
        this.mHwInfoMap = hwInfoMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySectionDoorRecordBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llDoorRecordItem);
        // Even layout positions get white and odd ones light gray, so positions 0, 2, 4 are white
        // and 1, 3, 5 gray.
        if (helper.getLayoutPosition() % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorLightGray));
        }
        // When the user name is null or empty, the work number is shown in its place.
        helper.setText(R.id.tv_doorName, mHwInfoMap.get(item.getData().getHwNum()))
                .setText(R.id.tv_user_name, TextUtils.isEmpty(item.getData().getDoorUserName()) ? item.getData().getDoorWorkNum() : item.getData().getDoorUserName())
                .setText(R.id.tv_door_time, TimeUtils.dateYMDHM16XToString(new Date(item.getData().getGetTime())));
        TextView tvDoorType = helper.getView(R.id.tv_door_type);
        // Several codes share one look: 2010 and 2011 both give the green "合格" label, 2015/5101
        // and 2016/5102 share text, and any code not listed shows a gray "-".
        switch (item.getData().getDoorType()) {
        case 2010:
        case 2011:
            //通道  绿色 合格
            tvDoorType.setText("合格");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
            break;
        case 2012:
            //打开大门 蓝色
            tvDoorType.setText("打开大门");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_rectangle_1a6cf3_radius3);
            break;
        case 2013:
            //关闭大门 橙色
            tvDoorType.setText("关闭大门");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_rectangle_fab909_radius3);
            break;
        case 2014:
            //停止大门  橙色
            tvDoorType.setText("停止大门");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_rectangle_fab909_radius3);
            break;
        case 2015:
            //增加指纹  绿色
            tvDoorType.setText("增加指纹");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
            break;
        case 2016:
            //删除指纹
            tvDoorType.setText("删除指纹");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
            break;
        case 5100:
            tvDoorType.setText("修改时间");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
            break;
        case 5101:
            tvDoorType.setText("增加指纹");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
            break;
        case 5102:
            tvDoorType.setText("删除指纹");
            tvDoorType.setTextColor(Color.parseColor("#ffffff"));
            tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
            break;
        default:
            tvDoorType.setText("-");
            tvDoorType.setTextColor(Color.parseColor("#666666"));
            tvDoorType.setBackgroundResource(R.drawable.shape_rectangle_e6e6e6_radius3);
            break;
    }
        // Without an order number sequence the type-based label stays; with one, every branch
        // below overwrites it, so the door type is only a fallback.
        String orderNums = item.getData().getOrderNums();
        if (orderNums != null) {
            // Both strings are pipe-separated and split on an escaped pipe, since a bare "|" in a
            // regex matches the empty string and would split between every character; slot i of
            // isClean pairs with slot i of the order sequence.
            String[] isCelans = item.getData().getIsClean().split("\\|");
            String[] orderNumsArr = orderNums.split("\\|");
            // index01 is the slot of code 5107, or -1 when it is absent; for orderNums
            // "5103|5104|5105|5106|5114|5107" it is 5, and isCelans[5] is the flag checked below.
            int index01 = getIndex(orderNumsArr, "5107");
            // The first clean flag decides which flag at the 5107 slot counts as a pass: when it
            // is "1" a pass needs "2" there, and the other flag with the same codes gives "不合格".
            if (isCelans[0].equals("1")) {
                // contains is a substring test on the whole joined string, not a match on split
                // entries; a pass also needs 5103 through 5107 and either 5114 or 5117.
                if (index01 != -1 && isCelans[index01].equals("2") && orderNums.contains("5103")
                        && orderNums.contains("5104") && orderNums.contains("5105") && orderNums.contains("5106")
                        && (orderNums.contains("5114") || orderNums.contains("5117")) && orderNums.contains("5107")) {
                    tvDoorType.setText("合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
                } else if (index01 != -1 && isCelans[index01].equals("1") && orderNums.contains("5103") && orderNums.contains("5104")
                        && orderNums.contains("5105") && orderNums.contains("5106") && orderNums.contains("5107")
                        || orderNums.contains("5109") || orderNums.contains("5110") || orderNums.contains("5111")) {
                    // Because && binds tighter than ||, any sequence containing 5109, 5110 or 5111
                    // lands here on its own, whatever the flags.
                    tvDoorType.setText("不合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_red);
                } else if (orderNums.contains("5199")) {
                    // A sequence holding 5199 gets "不合格" even when it matched neither earlier
                    // test.
                    tvDoorType.setText("不合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_red);
                } else if ((System.currentTimeMillis() - item.getData().getGetTime()) > 2 * 60 * 60 * 1000) {
                    //多余2小时没进行完，也当不合格
                    tvDoorType.setText("不合格");
                    // The age is now minus the record time in ms, and 2 * 60 * 60 * 1000 =
                    // 7,200,000, so a record 7,200,001 ms old with no verdict lands here while a
                    // newer one falls through to "进行中".
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_red);
                } else {
                    tvDoorType.setText("进行中");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_rectangle_fab909_radius3);
                }
            } else {
                // Same tests with the flags swapped: "1" at the 5107 slot with the full code set
                // gives "合格" and "2" gives "不合格", while 5109/5110/5111, 5199 and the age rule act
                // exactly as above.
                if (index01 != -1 && isCelans[index01].equals("1") && orderNums.contains("5103")
                        && orderNums.contains("5104") && orderNums.contains("5105") && orderNums.contains("5106")
                        && (orderNums.contains("5114") || orderNums.contains("5117")) && orderNums.contains("5107")) {
                    tvDoorType.setText("合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_green);
                } else if ((index01 != -1) && isCelans[index01].equals("2") && orderNums.contains("5103") && orderNums.contains("5104")
                        && orderNums.contains("5105") && orderNums.contains("5106") && orderNums.contains("5107")
                        || orderNums.contains("5109") || orderNums.contains("5110") || orderNums.contains("5111")) {
                    tvDoorType.setText("不合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_red);
                } else if (orderNums.contains("5199")) {
                    tvDoorType.setText("不合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_red);
                } else if ((System.currentTimeMillis() - item.getData().getGetTime()) > 2 * 60 * 60 * 1000) {
                    //多余2小时没进行完，也当不合格
                    tvDoorType.setText("不合格");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_tv_bg_red);
                } else {
                    tvDoorType.setText("进行中");
                    tvDoorType.setTextColor(Color.parseColor("#ffffff"));
                    tvDoorType.setBackgroundResource(R.drawable.shape_rectangle_fab909_radius3);
                }
            }

        }

    }

    /**
     * Returns the first index whose entry equals num exactly, or -1 when none does or the array is
     * empty; for ["5103","5107"] and "5107" it returns 1.
     */
    private int getIndex(String[] orderNumsArr, String num) {
        int index = -1;
        for (int i = 0; i < orderNumsArr.length; i++) {
            if (num.equals(orderNumsArr[i])) {
                index = i;
                break;
            } else {
                index = -1;
            }
        }
        return index;
    }
}
