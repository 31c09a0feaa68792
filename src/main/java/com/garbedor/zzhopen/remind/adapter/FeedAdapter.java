/*
 * Binds feeding-reminder rows inside the southernbox EditAdapter edit-mode list, where each row
 * has a content area plus pre-delete, delete and sort areas. The content area gets ear number,
 * pen, date, elapsed days and parity, and the pre-delete area carries a selection checkbox.
 * Selection lives in mPositionChoiceMap, a position-to-0/1 map the caller passes in and keeps a
 * reference to, so the caller reads choices from the same map the click handlers write.
 * setMapValue must run as rows are added so new positions start at 0, and clearList resets every
 * known position to unselected.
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
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedAdapter extends EditAdapter<BrithBean.ResourceBean> {
    private String flag;
    /**
     * Key is the adapter position; value 1 means selected, while 0 or no entry means not selected.
     */
    private Map<Integer, Integer> mPositionChoiceMap;

    public FeedAdapter(Context context, List<BrithBean.ResourceBean> list, String flag, HashMap<Integer, Integer> mPositionChoiceMap) {
        super(context, list);
        this.flag = flag;
        this.mPositionChoiceMap = mPositionChoiceMap;

    }
    @Override
    public EditViewHolder onCreateEditViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feeditem, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindEditViewHolder(final EditViewHolder holder, final int position) {
        final LinearLayout linCont = (LinearLayout) holder.vContent;
        TextView tvEstrum = linCont.findViewById(R.id.tv_feeddays);
        setText(linCont, R.id.tv_pigId, mList.get(position).getEarNum());
        setText(linCont, R.id.tv_house, mList.get(position).getPigpenName());
        // Only a null date takes the placeholder branch; an empty string still goes through the
        // date helpers.
        if (mList.get(position).getDate() != null) {
            int interval = CountUtils.getIntegerByStr(TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(mList.get(position).getDate(),"yyyyMMdd")));
            // Unlike BrithAdapter, every flag other than "0" falls to the red warning look.
            if ("0".equals(flag)) {
               linCont.findViewById(R.id.ivImmunity).setBackgroundResource(R.mipmap.icon_immunity_remind_blue);
                ((TextView) linCont.findViewById(R.id.tvPlanTime)).setText("提醒");
            } else {
                linCont.findViewById(R.id.ivImmunity).setBackgroundResource(R.mipmap.icon_immunity_remind_red);
                ((TextView) linCont.findViewById(R.id.tvPlanTime)).setText("警告");
            }
            setText(linCont, R.id.tv_brithdata, TimeUtils.getWantDate(mList.get(position).getDate(),"yyyy/MM/dd"));
            setText(linCont, R.id.tv_feeddays, interval + "天");
        } else {
            setText(linCont, R.id.tv_brithdata, "-");
            setText(linCont, R.id.tv_feeddays, "-天");
        }
        if(mList.get(position).getParity()!=null){
            setText(linCont, R.id.tv_parity, mList.get(position).getParity() + "");
        }else {
            setText(linCont, R.id.tv_parity, "-");
        }

        // vPreDelete and vContent are the views chosen in ViewHolder below; these casts require
        // fl_pre_delete to be a FrameLayout and lin_content a LinearLayout in item_feeditem.
        final FrameLayout flDelt = (FrameLayout) holder.vPreDelete;
        final ImageView choice = (ImageView) flDelt.findViewById(R.id.iv_pre_delete);

        // The null check avoids unboxing a missing entry, so positions never added by setMapValue
        // show as unselected.
        if (mPositionChoiceMap.get(position) != null && mPositionChoiceMap.get(position) == 1) {
            choice.setImageResource(R.mipmap.icon_fanmode_selected);
        } else {
            choice.setImageResource(R.mipmap.icon_fanmode_select);
        }
        LinearLayout ll = (LinearLayout) flDelt.findViewById(R.id.llPreDelete);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle rule: only an explicit 0 becomes 1, while a 1 or a missing entry becomes
                // 0, so a position absent from the map needs two taps to become selected; the
                // position used is the one captured at bind time.
                if (mPositionChoiceMap.get(position) != null && mPositionChoiceMap.get(position) == 0) {
                    mPositionChoiceMap.put(position, 1);
                    choice.setImageResource(R.mipmap.icon_fanmode_selected);
                } else {
                    mPositionChoiceMap.put(position, 0);
                    choice.setImageResource(R.mipmap.icon_fanmode_select);
                }
            }
        });
    }

    /**
     * Looks up id inside the given view and casts it, so id must name a TextView within that row.
     */
    public void setText(View viewGroup, int id, String text) {
        TextView textView = (TextView) viewGroup.findViewById(id);
        textView.setText(text);
    }

    /**
     * Adds 0 entries from the current map size up to the list size, e.g. a map of 3 and a list of
     * 5 adds keys 3 and 4; it relies on existing keys being exactly 0 to size-1 and never removes
     * entries when the list shrinks.
     */
    public void setMapValue(List<BrithBean.ResourceBean> list) {
        for (int i = mPositionChoiceMap.size(); i < list.size(); i++) {
            mPositionChoiceMap.put(i, 0);
        }
    }

    /**
     * Overwrites keys 0 to size-1 with 0 without changing the map size, so a later setMapValue
     * still counts the same entries.
     */
    public void clearList() {
        for (int i = 0; i < mPositionChoiceMap.size(); i++) {
            mPositionChoiceMap.put(i, 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Tells EditViewHolder which child of item_feeditem plays each edit-mode role; every id here
     * must exist in that layout.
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
            return itemView.findViewById(R.id.lin_content);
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
