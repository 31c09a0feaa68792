/*
 * Binds one row per environment-controller device. Each row shows the pen name, serial number, a
 * control-mode label, online state and sensor readings with threshold colors. The control-mode
 * label comes from the fan model and the hardware type. Each row also holds a nested three-column
 * grid of that device's individual fans. Taps in the nested grid are handled here: the run button
 * switches a fan through the fan-run listener, opening a dialog first when starting a
 * water-curtain unit. The fan icon either calls the switch-config listener or opens the fan
 * details screen with per-type fan counts. The row's own mode, info, show/hide and device views
 * are only registered as child clicks for the host.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanSingleBean;
import com.garbedor.zzhopen.piglinkdevice.activity.FanRunDetailsActivity;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;

/**
 * description ： 环境风机Adapter
 */
public class EnvFanAdapter extends BaseQuickAdapter<EnvFanBean, BaseViewHolder> {
    /**
     * Activity used for the nested grid's layout manager, toasts, the hand-set dialog and starting
     * the details screen; color lookups use the inherited mContext instead.
     */
    private FragmentActivity context;

    private OnFanRunSelectListener mOnFanRunSelectListener;//风机点击 事件接口
    private OnLightSetListener mOnLightSetListener;
    /**
     * Called instead of opening fan details when a nested item has fan type "10".
     */
    private OnLightSwitchConfigListener mOnLightSwitchConfigListener;

    /**
     * The fan-run and switch-config listeners are invoked from the nested click handler without a
     * null check, so callers must pass them non-null whenever those buttons can be tapped.
     */
    public EnvFanAdapter(FragmentActivity context, int layout, OnFanRunSelectListener onFanRunSelectListener, OnLightSetListener onLightSetListener, OnLightSwitchConfigListener onLightSwitchConfigListener) {
        super(layout);
        this.context = context;
        mOnFanRunSelectListener = onFanRunSelectListener;
        mOnLightSetListener = onLightSetListener;
        mOnLightSwitchConfigListener = onLightSwitchConfigListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvFanBean item) {
        // Stays "-" when the fan model is null or not a mapped code; the same label is handed to
        // the nested adapter. Example: hwType2 "2" with model "1" gives 降温模式, while any other
        // hwType2 with model "1" gives 手动控制.
        String status = "-";
        if (null != item.getFanModel()) {
                // The same code means different things per hardware type: under "2", "0" is
                // manual, but for other types "0" is automatic and "1" is manual.
                if (item.getHwType2().equals("2")) {
                    //水帘机
                    switch (item.getFanModel()) {
                        case "0":
                            status = "手动控制";
                            break;
                        case "1":
                            status = "降温模式";
                            break;
                        case "2":
                            status = "换气模式";
                            break;
                        case "3":
                            status = "时控模式";
                            break;
                    }
                } else {
                    //普通风机
                    switch (item.getFanModel()) {
                        case "0":
                            status = "自动控制";
                            break;
                        case "1":
                            status = "手动控制";
                            break;
                    }
                }


        }


        helper.setText(R.id.tvRecordTime, TimeUtils.getMDHM(item.getUpdateTime()));

        // setGone(id, false) hides the environment-info block for offline rows; online rows show
        // it.
        if (item.isOffLine()) {
            helper.setText(R.id.tvOffLine, "离线")
                    .setTextColor(R.id.tvOffLine, mContext.getResources().getColor(R.color.colorRed))
                    .setGone(R.id.llEnvInfo, false);
        } else {
            helper.setText(R.id.tvOffLine, "在线")
                    .setTextColor(R.id.tvOffLine, mContext.getResources().getColor(R.color.colorTextGreen))
                    .setGone(R.id.llEnvInfo, true);
        }
        // The show flag drives both this toggle label and arrow and the nested grid's visibility
        // below, so flipping it and rebinding expands or collapses the row.
        if (item.getShow()) {
            helper.setText(R.id.tvShowHide, "折叠")
                    .setTextColor(R.id.tvShowHide, mContext.getResources().getColor(R.color.colorTextLight))
                    .setImageResource(R.id.ivShowHide, R.mipmap.icon_up);
        } else {
            helper.setText(R.id.tvShowHide, "展开风机信息")
                    .setTextColor(R.id.tvShowHide, mContext.getResources().getColor(R.color.colorBtnMain))
                    .setImageResource(R.id.ivShowHide, R.mipmap.icon_down);
        }


        helper.setText(R.id.tvPigpenName, item.getPigpenName())
                .setText(R.id.tvDeviceName, "SN:" + item.getDeviceNum())
                .setText(R.id.tvControlModel, status)
                .setText(R.id.tvTemp, item.getTemp())
                .setText(R.id.tvHum, item.getHum())
                .setText(R.id.tvCo, item.getCo())
                .setText(R.id.tvNh, item.getNh())
                .setText(R.id.tvHs, item.getHs())
                .setText(R.id.tvO, item.getO())
                .setText(R.id.tvSpeed, item.getSpeed())
                .setText(R.id.tvLight, item.getLight())
                .setGone(R.id.rvEnvSingle, item.getShow())//是否展示风机列表

        ;

        // A reading of "-" keeps the layout's default color. Temperature above 28 is red, below 13
        // blue, otherwise green: "30.5" gives red, "13" gives green.
        if (!item.getTemp().equals("-")) {
            double temp = CountUtils.getDoubleByStr(item.getTemp());
            if (temp > 28) {
                helper.setTextColor(R.id.tvTemp, Color.parseColor("#f84c4c"));
            } else if (temp < 13) {
                helper.setTextColor(R.id.tvTemp, Color.parseColor("#1a6cf3"));
            } else {
                helper.setTextColor(R.id.tvTemp, Color.parseColor("#5eb95e"));
            }
        }
        // Humidity: above 80 red, below 50 blue, otherwise green.
        if (!item.getHum().equals("-")) {
            double hum = CountUtils.getDoubleByStr(item.getHum());
            if (hum > 80) {
                helper.setTextColor(R.id.tvHum, Color.parseColor("#f84c4c"));
            } else if (hum < 50) {
                helper.setTextColor(R.id.tvHum, Color.parseColor("#1a6cf3"));
            } else {
                helper.setTextColor(R.id.tvHum, Color.parseColor("#5eb95e"));
            }
        }
        // CO has no low band: above 1500 red, otherwise green.
        if (!item.getCo().equals("-")) {
            double co = CountUtils.getDoubleByStr(item.getCo());
            if (co > 1500) {
                helper.setTextColor(R.id.tvCo, Color.parseColor("#f84c4c"));
            } else {
                helper.setTextColor(R.id.tvCo, Color.parseColor("#5eb95e"));
            }
        }
        //各类风机列表
        RecyclerView rvEnvSingle = helper.getView(R.id.rvEnvSingle);
        // A fresh layout manager and nested adapter are made on every bind, so the click handler
        // below captures this row's item and grid.
        rvEnvSingle.setLayoutManager(new GridLayoutManager(context, 3));
        EnvFanSingleAdapter adapter = new EnvFanSingleAdapter(status, R.layout.item_fan);
        rvEnvSingle.setAdapter(adapter);
        adapter.setNewData(item.getEnvFanSingleBeanList());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the details branch fills this intent.
                Intent intent = new Intent();
                switch (view.getId()) {
                    //立即设置
                    case R.id.btnFanHand:
                        //设备是否离线
                        ImageView ivFanOffline = (ImageView) adapter.getViewByPosition(rvEnvSingle, position, R.id.ivFanOffline);
                        if (ivFanOffline.getVisibility() == View.VISIBLE) {
                            ToastUtil.showCenter(context, "设备离线,请检查");
                            return;
                        }
                        // Fan number sent to the device: type "0" gives "0", and type "1" gives
                        // its grid position plus one, so the third item gives "3". Type "2" gives
                        // "9" or "10", chosen by the curtain's name. Any other type or name leaves
                        // it empty.
                        String fumNum = "";
                        //ID
                        if (item.getEnvFanSingleBeanList().get(position).getFanType().equals("0")) {
                            fumNum = "0";
                        } else if (item.getEnvFanSingleBeanList().get(position).getFanType().equals("1")) {
                            fumNum = (position + 1) + "";
                        } else if (item.getEnvFanSingleBeanList().get(position).getFanType().equals("2")) {
                            switch (item.getEnvFanSingleBeanList().get(position).getFanName()) {
                                case "1号水帘":
                                    fumNum = "9";
                                    break;
                                case "2号水帘":
                                    fumNum = "10";
                                    break;
                            }
                        }
                        // hwType2 "0" toggles directly: status "1" sends "0" and status "0" sends
                        // "1", both with time "0" and type "0". Any other status sends nothing.
                        if (item.getEnvFanSingleBeanList().get(position).getHwType2().equals("0")) {
                            //普通风机开关
                            if (item.getEnvFanSingleBeanList().get(position).getFanStatus().equals("1")) {
                                mOnFanRunSelectListener.onClick(item.getHwDeviceId(), fumNum, "0", "0", "0");
                            } else if (item.getEnvFanSingleBeanList().get(position).getFanStatus().equals("0")) {
                                mOnFanRunSelectListener.onClick(item.getHwDeviceId(), fumNum, "1", "0", "0");
                            }
                        } else {
                            //水帘风机开关
                            if (item.getEnvFanSingleBeanList().get(position).getFanStatus().equals("1")) {
                                //关闭风机
                                mOnFanRunSelectListener.onClick(item.getHwDeviceId(), fumNum, "0", "0", "1");
                            } else {
                                // Any status other than "1" opens the hand-set dialog instead. The
                                // fan number is copied to a final local so the callback can
                                // capture it.
                                final String finalFumNum = fumNum;
                                DialogUtils.showSetFanHand(context, item.getEnvFanSingleBeanList().get(position).getFanName(), item.getEnvFanSingleBeanList().get(position).getFanType(), item.getEnvFanSingleBeanList().get(position).getHzStatus(), new DialogUtils.OnFanClickListener() {
                                    @Override
                                    public void onClick(String workTime, String hz) {
                                        // An empty hz is sent as "1"; otherwise the hz value
                                        // itself fills that slot, always with type "1" and the
                                        // chosen work time.
                                        if (hz.equals("")) {
                                            mOnFanRunSelectListener.onClick(item.getHwDeviceId(), finalFumNum, "1", workTime, "1");
                                        } else {
                                            mOnFanRunSelectListener.onClick(item.getHwDeviceId(), finalFumNum, hz, workTime, "1");
                                        }
                                    }
                                });
                            }
                        }

                        break;
                    case R.id.ivFan:
                        //风机列表Item点击事件
                        EnvFanSingleBean value = (EnvFanSingleBean) adapter.getData().get(position);
                        // Type "10" goes to the switch-config listener with its light number and
                        // channel, and skips the details screen.
                        if (value.getFanType().equals("10")) {
                            //不是风机,开关配置
                            mOnLightSwitchConfigListener.onClick(value.getHwNumLight(), value.getChannelNum());
                            return;
                        }
                        //风机详情
                        intent.setClass(context, FanRunDetailsActivity.class);
                        intent.putExtra("hwDeviceId", item.getHwDeviceId());
                        intent.putExtra("title", "风机详情(" + item.getPigpenName() + ")");
                        //统计各类风机数量
                        int normalFan = 0;
                        int hzFan = 0;
                        int waterFan = 0;
                        // Counts nested items by type: "1" normal, "0" hz, "2" water curtain;
                        // other types are not counted. Types [1,1,0,2,10] give 2, 1 and 1.
                        for (EnvFanSingleBean info : item.getEnvFanSingleBeanList()) {
                            switch (info.getFanType()) {
                                //普通风机
                                case "1":
                                    normalFan++;
                                    break;
                                //hz风机
                                case "0":
                                    hzFan++;
                                    break;
                                //水帘风机
                                case "2":
                                    waterFan++;
                                    break;
                            }
                        }
                        intent.putExtra("normalFan", normalFan);
                        intent.putExtra("hzFan", hzFan);
                        intent.putExtra("waterFan", waterFan);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        // These become child clicks of the outer adapter, so the host's child-click listener
        // decides what they do.
        helper.addOnClickListener(R.id.tvControlModel)
                .addOnClickListener(R.id.llEnvInfo)
                .addOnClickListener(R.id.llShowHide)
                .addOnClickListener(R.id.llDeviceInfo);
    }

    /**
     * 风机点击 事件接口
     */
    public interface OnFanRunSelectListener {
        /**
         * Arguments: device id, fan number from the run-button branch, on/off or hz value, work
         * time, then "0" for ordinary fans or "1" for water-curtain units.
         */
        void onClick(String hwDeviceId, String fumNum, String hz, String time, String type);
    }

    public interface OnLightSetListener {
        void onClick(String hwDeviceId, String onOff, String leftTime, String lightNum);
    }

    public interface OnLightSwitchConfigListener {
        void onClick(String hwNumLight, String channelNum);
    }
}
