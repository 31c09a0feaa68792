/*
 * Binds a list of door-device beans to rows of an Android list, each showing the door name, a
 * one-line latest-activity summary and four tappable areas. getView reuses rows through a
 * ViewHolder kept in the row's tag. It builds the summary from a door-type label or, when an order
 * record is present, from a pass, fail or in-progress verdict worked out from pipe-separated codes
 * and their flags. The hardware type decides which record areas are active. Each tap starts an
 * activity with extras read from the bean at the captured position when the tap happens.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorImgRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.DoorRecordActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.ManageEntranceGuardActivity;
import com.garbedor.zzhopen.piglinkdevice.activity.StaffManagementActivity;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;

public class DoorsListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The empty list is replaced in the constructor, so getCount and getView read only the list
     * the caller passed in, which must not be null or getCount throws.
     */
    private ArrayList<HwDeviceAllBean.ResourceBean> doorList = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list object itself, so any later edits the caller makes to it are what
     * the next redraw reads; the context is also used to read colours and to start activities.
     */
    public DoorsListAdapter(Context con, ArrayList<HwDeviceAllBean.ResourceBean> doorList) {
        this.layoutInflater = LayoutInflater.from(con);
        this.doorList = doorList;
        this.mContext = con;
    }

    @Override
    public int getCount() {
        return doorList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no view to recycle, a row is inflated without attaching it to the parent (the
        // ListView adds it), and its child views are looked up once and stored in the tag so
        // recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.item_entrance_guard, parent, false);
            holder.tvDoorName = (TextView) convertView.findViewById(R.id.tv_door_name);
            holder.tvInOutRecord = (TextView) convertView.findViewById(R.id.tvInOutRecord);
            holder.tvSceneRecord = (TextView) convertView.findViewById(R.id.tvSceneRecord);
            holder.tvInOutRecord2 = (TextView) convertView.findViewById(R.id.tvInOutRecord2);
            holder.llDoorSetting = (LinearLayout) convertView.findViewById(R.id.llDoorSetting);
            holder.llDoorUser = (LinearLayout) convertView.findViewById(R.id.llDoorUser);
            holder.llSceneRecord = (LinearLayout) convertView.findViewById(R.id.llSceneRecord);
            holder.llInOutRecord = (LinearLayout) convertView.findViewById(R.id.llInOutRecord);
            holder.ivSceneRecord = (ImageView) convertView.findViewById(R.id.ivSceneRecord);
            holder.ivInOutRecord = (ImageView) convertView.findViewById(R.id.ivInOutRecord);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvDoorName.setText(doorList.get(position).getHwName());
        // 流程记录
        String msg = "";
        // The door-type code gives a default label; 2016 and 5102 share one label, as do 2015 and
        // 5101, and unknown codes show "-". This label is kept only when the order record below is
        // null, since every branch there overwrites it.
        switch (doorList.get(position).getDoorType()) {
            case 2010:
                msg = "入";
                break;
            case 2011:
                msg = "出";
                break;
            case 2012:
                msg = "打开大门";
                break;
            case 2013:
                msg = "关闭大门";
                break;
            case 2014:
                msg = "停止大门";
                break;
            case 2016:
            case 5102:
                msg = "删除指纹";
                break;
            case 2015:
            case 5101:
                msg = "增加指纹";
                break;
            case 5100:
                msg = "修改时间";
                break;
            default:
                msg = "-";
        }
        String processRecord = doorList.get(position).getOrderNums();
        if (processRecord != null) {
            // Both strings are split on an escaped pipe because split takes a regex, and they are
            // read in parallel: the flag at position i belongs to the code at position i. For
            // "5103|5107" with flags "1|2", getIndex gives 1 and statusList[1] is "2".
            String[] statusList = doorList.get(position).getIsClean().split("\\|");
            String[] records = processRecord.split("\\|");
            int index = getIndex(records, "5107");
            // The first flag decides which flag value at the 5107 entry counts as passing: "2"
            // when the first flag is "1", and "1" otherwise, with the two roles swapped in the
            // else branch.
            if (statusList[0].equals("1")) {
                // A pass needs the 5107 entry to exist with the passing flag, plus 5103 to 5106,
                // 5107 and either 5114 or 5117. Note that contains tests substrings of the whole
                // record string, while getIndex matches whole entries.
                if (index != -1 && statusList[index].equals("2") && processRecord.contains("5103")
                        && processRecord.contains("5104") && processRecord.contains("5105")
                        && processRecord.contains("5106")
                        && (processRecord.contains("5114") || processRecord.contains("5117"))
                        && processRecord.contains("5107")
                        ) {
                    msg = "合格";
                } else if ((index != -1 && statusList[index].equals("1") && processRecord.contains("5103")
                        && processRecord.contains("5104") && processRecord.contains("5105")
                        && processRecord.contains("5106") && processRecord.contains("5107")
                ) || processRecord.contains("5109") || processRecord.contains("5110") ||
                        processRecord.contains("5111") || processRecord.contains("5199")
                        || System.currentTimeMillis() - doorList.get(position).getGetTime() > 60 * 60 * 2000) {
                    // Fail when the 5107 entry has the other flag and 5103 to 5107 are all
                    // present, or when any of 5109, 5110, 5111 or 5199 appears, or when the record
                    // time is over 60*60*2000 = 7,200,000 ms (two hours) old.
                    msg = "不合格";
                } else {
                    // Anything neither passed nor failed, for example a record still missing 5106
                    // within two hours, counts as in progress.
                    msg = "进行中";
                }
            } else {
                // Mirror of the branch above with flag values "1" and "2" swapped at the 5107
                // entry; the code lists and the two-hour limit are the same.
                if (index != -1 && statusList[index].equals("1") && processRecord.contains("5103")
                        && processRecord.contains("5104") && processRecord.contains("5105")
                        && processRecord.contains("5106")
                        && (processRecord.contains("5114") || processRecord.contains("5117"))
                        && processRecord.contains("5107")
                        ) {
                    msg = "合格";
                } else if ((index != -1 && statusList[index].equals("2") && processRecord.contains("5103")
                        && processRecord.contains("5104") && processRecord.contains("5105")
                        && processRecord.contains("5106") && processRecord.contains("5107")
                ) || processRecord.contains("5109") || processRecord.contains("5110") ||
                        processRecord.contains("5111") || processRecord.contains("5199")
                        || System.currentTimeMillis() - doorList.get(position).getGetTime() > 60 * 60 * 2000) {
                    msg = "不合格";
                } else {
                    msg = "进行中";
                }
            }
        }


        // The summary is the user name, or "-" when null, then an empty argument (leaving a double
        // space), the label, and the time. The time is formatted by getTimeChange when older than
        // 1000*60*60*24 = 86,400,000 ms (one day), and by getHourDay otherwise.
        holder.tvInOutRecord.setText(String.format("%s %s %s %s", doorList.get(position).getDoorUserName() == null ? "-" : doorList.get(position).getDoorUserName(), "", msg, System.currentTimeMillis() - doorList.get(position).getGetTime() > 1000 * 60 * 60 * 24 ? TimeUtils.getTimeChange(doorList.get(position).getGetTime()) : TimeUtils.getHourDay(doorList.get(position).getGetTime())));
        // Listeners are set again on every bind because recycled rows still hold the previous
        // row's listener; the final position is read inside onClick, so the bean is looked up at
        // tap time.
        holder.llDoorSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageEntranceGuardActivity.class);
                intent.putExtra("doorName", doorList.get(position).getHwName());
                intent.putExtra("hwNum", doorList.get(position).getHwNum());
                // hwDeviceId and hwType are sent as strings here, while the record screens below
                // receive hwDeviceId unconverted, so each receiving activity must read the
                // matching extra type.
                intent.putExtra("hwDeviceId", doorList.get(position).getHwDeviceId() + "");
                intent.putExtra("hwType", doorList.get(position).getHwType() + "");
                mContext.startActivity(intent);
            }
        });
        holder.llDoorUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The staff screen opens with no extras, so it is the same for every row.
                Intent intent = new Intent(mContext, StaffManagementActivity.class);
                mContext.startActivity(intent);
            }
        });

        //设置实时记录点击事件
        if ((doorList.get(position).getHwType() == 1 && doorList.get(position).getHwDevice() != null) || doorList.get(position).getHwType() == 2) {
            // The live-record area is active for type 2, or for type 1 only when a linked device
            // exists; otherwise it is greyed out below.
            holder.tvSceneRecord.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
            holder.ivSceneRecord.setImageResource(R.mipmap.icon_now_record);
            holder.llSceneRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DoorImgRecordActivity.class);
                    // A type 2 row supplies its own number, id and name; a type 1 row supplies
                    // those of its linked device, which the enabling condition guarantees is
                    // non-null.
                    if (doorList.get(position).getHwType() == 2) {
                        intent.putExtra("doorImgNum", doorList.get(position).getHwNum());
                        intent.putExtra("hwDeviceId", doorList.get(position).getHwDeviceId());
                        intent.putExtra("doorImgName", doorList.get(position).getHwName());
                    } else {
                        intent.putExtra("doorImgNum", doorList.get(position).getHwDevice().getHwNum());
                        intent.putExtra("hwDeviceId", doorList.get(position).getHwDevice().getHwDeviceId());
                        intent.putExtra("doorImgName", doorList.get(position).getHwDevice().getHwName());
                    }
                    intent.putExtra("id", doorList.get(position).getCameraSeq());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.tvSceneRecord.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
            holder.ivSceneRecord.setImageResource(R.mipmap.icon_now_record2);
            // Clearing the listener and resetting colour and icon undoes what a recycled,
            // previously active row carried, so a disabled row does nothing on tap.
            holder.llSceneRecord.setOnClickListener(null);
        }
        //进出门记录点击事件
        if (doorList.get(position).getHwType() == 1) {
            // Door in/out records are active only for hardware type 1.
            holder.tvInOutRecord2.setTextColor(mContext.getResources().getColor(R.color.colorTextMain));
            holder.ivInOutRecord.setImageResource(R.mipmap.icon_inout_record);
            holder.llInOutRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DoorRecordActivity.class);
                    intent.putExtra("doorNum", doorList.get(position).getHwNum());
                    intent.putExtra("hwDeviceId", doorList.get(position).getHwDeviceId());
                    intent.putExtra("doorName", doorList.get(position).getHwName());
                    intent.putExtra("id", doorList.get(position).getCameraSeq());
                    // Without a linked device the image extras fall back to the door's own number
                    // and name, so both keys are always present.
                    if (doorList.get(position).getHwDevice() == null) {
                        intent.putExtra("doorImgNum", doorList.get(position).getHwNum());
                        intent.putExtra("doorImgName", doorList.get(position).getHwName());
                    } else {
                        intent.putExtra("doorImgNum", doorList.get(position).getHwDevice().getHwNum());
                        intent.putExtra("doorImgName", doorList.get(position).getHwDevice().getHwName());
                    }
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.tvInOutRecord2.setTextColor(mContext.getResources().getColor(R.color.colorTextLight));
            holder.ivInOutRecord.setImageResource(R.mipmap.icon_inout_record2);
            holder.llInOutRecord.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Linear scan returning the first index whose entry equals contain exactly, or -1 when none
     * does or the array is empty; for ["5103","5107"] and "5107" it returns 1.
     */
    private int getIndex(String[] records, String contain) {
        for (int i = 0; i < records.length; i++) {
            if (records[i].equals(contain)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the child views of one inflated row so a recycled row can be refilled without new
     * lookups.
     */
    class ViewHolder {
        TextView tvDoorName, tvInOutRecord, tvSceneRecord, tvInOutRecord2;
        LinearLayout llDoorSetting, llDoorUser, llSceneRecord, llInOutRecord;
        ImageView ivSceneRecord, ivInOutRecord;
    }

}
