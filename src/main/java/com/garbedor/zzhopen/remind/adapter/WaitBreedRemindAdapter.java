/*
 * Binds a list of BrithBean.ResourceBean records into swipe-editable item_waitbreed rows, built on
 * the editmode library's EditAdapter and EditViewHolder. onCreateEditViewHolder inflates the row,
 * and the nested ViewHolder names its content, pre-delete, delete and sort areas.
 * onBindEditViewHolder then fills the content area and wires the pre-delete tap. Selection state
 * lives in a position-keyed map that the caller supplies and shares, where 1 means selected and 0
 * means not; setMapValue and clearList keep that map in step with the list.
 */
package com.garbedor.zzhopen.remind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.southernbox.editmode.EditAdapter;
import com.southernbox.editmode.EditLayout;
import com.southernbox.editmode.EditViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;

public class WaitBreedRemindAdapter extends EditAdapter<BrithBean.ResourceBean> {

    /**
     * Caller-owned map from row position to 0 or 1. The adapter reads and writes it in place, so
     * the caller sees every toggle without a callback.
     */
    private final HashMap<Integer, Integer> mPositionChoiceMap;
    /**
     * Chooses the row badge in onBindEditViewHolder: "0" picks the blue icon and "1" the red one,
     * each with its own label, while any other value leaves the inflated defaults.
     */
    private String flag;


    public WaitBreedRemindAdapter(Context context, List<BrithBean.ResourceBean> list, String falg, HashMap<Integer, Integer> posChoiceMap) {
        super(context, list);
        this.flag = falg;
        this.mPositionChoiceMap = posChoiceMap;
    }


    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * position it was created for.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override public EditViewHolder onCreateEditViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_waitbreed, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Refills the row from mList and rebuilds the selection icon from mPositionChoiceMap on every
     * bind, so the icon follows the map rather than whatever the view last showed.
     */
    @Override public void onBindEditViewHolder(final EditViewHolder holder, final int position) {

        // The cast requires the holder's content view to be a LinearLayout in item_waitbreed.
        LinearLayout vContent = (LinearLayout) holder.vContent;


        TextView view = vContent.findViewById(R.id.tv_pigdays);

        setText(vContent, R.id.tv_pigId, mList.get(position).getEarNum());
        setText(vContent, R.id.tv_pighouse, mList.get(position).getPigpenName());
        // A null date shows a dash in both the date and day-count fields. Otherwise the date is
        // passed to TimeUtils.getWantDate with the pattern yyyyMMdd, and betweenDayMoreOne derives
        // the day count from that result.
        if (mList.get(position).getDate() != null) {
            setText(vContent, R.id.tv_pigtime, mList.get(position).getDate() + "");
            setText(vContent, R.id.tv_pigdays, TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(mList.get(position).getDate(), "yyyyMMdd")));
        } else {
            setText(vContent, R.id.tv_pigtime, "-");
            setText(vContent, R.id.tv_pigdays, "-");
        }
        // The default titles are set on every bind and must come before the state checks, because
        // only state 5 below overrides them.
        setText(vContent, R.id.tv_timetitle, "转空怀日期");
        setText(vContent, R.id.tv_pigdaystitle, "空怀天数");


        // States 1 to 5 each pick a status label, and any other state leaves tv_pigstatus with its
        // previous text. State 5 also swaps both titles to the birth-date and age wording.
        if (1 == mList.get(position).getState()) {
            setText(vContent, R.id.tv_pigstatus, "断奶");
        } else if (2 == mList.get(position).getState()) {
            setText(vContent, R.id.tv_pigstatus, "返情");
        } else if (3 == mList.get(position).getState()) {
            setText(vContent, R.id.tv_pigstatus, "流产");
        } else if (4 == mList.get(position).getState()) {
            setText(vContent, R.id.tv_pigstatus, "空怀");
        } else if (5 == mList.get(position).getState()) {
            setText(vContent, R.id.tv_pigstatus, "后备");
            setText(vContent, R.id.tv_timetitle, "出生日期");
            setText(vContent, R.id.tv_pigdaystitle, "日龄");
        }


        switch (flag) {
            case "0":
                vContent.findViewById(R.id.ivImmunity).setBackgroundResource(R.mipmap.icon_immunity_remind_blue);
                ((TextView) vContent.findViewById(R.id.tvPlanTime)).setText("提醒");
                break;
            case "1":
                vContent.findViewById(R.id.ivImmunity).setBackgroundResource(R.mipmap.icon_immunity_remind_red);
                ((TextView) vContent.findViewById(R.id.tvPlanTime)).setText("警告");


                break;
            default:
                break;
        }


        //设置选择删除的点击事件与图片效果
        FrameLayout vPreDelete = (FrameLayout) holder.vPreDelete;
        final ImageView mIvChoice = vPreDelete.findViewById(R.id.iv_pre_delete);

        // A missing map entry counts as unselected.
        if (mPositionChoiceMap.get(position) != null && mPositionChoiceMap.get(position) == 1) {
            mIvChoice.setImageResource(R.mipmap.icon_fanmode_selected);
        } else {
            mIvChoice.setImageResource(R.mipmap.icon_fanmode_select);
        }

        LinearLayout llPreDelete = vPreDelete.findViewById(R.id.llPreDelete);
        llPreDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Only an explicit 0 becomes 1, while a 1 or a missing entry both become 0. For
                // example, a position absent from the map needs two taps to show as selected: the
                // first stores 0 and the second stores 1.
                if (mPositionChoiceMap.get(position) != null && mPositionChoiceMap.get(position) == 0) {
                    mPositionChoiceMap.put(position, 1);
                    mIvChoice.setImageResource(R.mipmap.icon_fanmode_selected);
                } else {
                    mPositionChoiceMap.put(position, 0);
                    mIvChoice.setImageResource(R.mipmap.icon_fanmode_select);
                }

            }
        });
    }

    /**
     * 设置文字
     */
    public void setText(View viewGroup, int id, String content) {
        TextView v = viewGroup.findViewById(id);
        v.setText(content);
    }


    /**
     * 设置map
     */
    public void setMapValue(List<BrithBean.ResourceBean> list) {
        // Appends 0 for each index from the map's current size up to the list's size, assuming the
        // keys are already 0 to size-1. For example, a map of size 3 and a list of 5 gains keys 3
        // and 4, and existing choices are kept.
        for (int i = mPositionChoiceMap.size(); i < list.size(); i++) {
            mPositionChoiceMap.put(i, 0);
        }
    }

    /**
     * 重置所有选择状态
     */
    public void clearList() {
        // Resets keys 0 to size-1 to 0 without removing them, so the map keeps its size and
        // setMapValue still starts after the last key.
        for (int i = 0; i < mPositionChoiceMap.size(); i++) {
            mPositionChoiceMap.put(i, 0);
        }

    }


    /**
     * Answers each EditViewHolder hook with a view from item_waitbreed: edit_layout as the
     * EditLayout, lin_item as content, and fl_pre_delete, fl_delete and fl_sort as the pre-delete,
     * delete and sort areas.
     */
    private static class ViewHolder extends EditViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public EditLayout setEditLayout(View itemView) {
            return (EditLayout) itemView.findViewById(R.id.edit_layout);
        }

        @Override
        public View setContent(View itemView) {
            return itemView.findViewById(R.id.lin_item);
        }

        @Override
        public View setPreDelete(View itemView) {
            return itemView.findViewById(R.id.fl_pre_delete);
        }

        @Override
        public View setDelete(View itemView) {
            return itemView.findViewById(R.id.fl_delete);
        }

        @Override
        public View setSort(View itemView) {
            return itemView.findViewById(R.id.fl_sort);
        }

    }


}
