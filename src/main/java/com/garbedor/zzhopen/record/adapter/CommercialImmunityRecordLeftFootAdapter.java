/*
 * Supplies one RecyclerView row per CommercialImmunityRecordBean.ResourceBean, showing the
 * record's use time as formatted by TimeUtils.getTime, on a background that alternates white and
 * light gray. The adapter reads the list handed to its constructor, not a copy of it.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.CommercialImmunityRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.List;

/**
 * Left, fixed column of the record table: the date of each drug-use record, striped like the right-hand rows.
 */
public class CommercialImmunityRecordLeftFootAdapter extends RecyclerView.Adapter<CommercialImmunityRecordLeftFootAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then returns zero.
     */
    private List<CommercialImmunityRecordBean.ResourceBean> mList;

    public CommercialImmunityRecordLeftFootAdapter(Context context, List<CommercialImmunityRecordBean.ResourceBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_left_foot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommercialImmunityRecordBean.ResourceBean item = mList.get(position);
        // Parity chooses the stripe: rows 0, 2 and 4 white, rows 1 and 3 light gray. The color is
        // set on every bind, so recycled holders are corrected.
        holder.llContent.setBackgroundColor(position % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite)
                : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // The displayed text is whatever TimeUtils.getTime makes of the raw use time.
        holder.tvLeftFoot.setText(TimeUtils.getTime(item.getUseTime()));
    }

    @Override
    public int getItemCount() {
        // The null check keeps onBindViewHolder from ever being asked to read a null list.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        TextView tvLeftFoot;

        ViewHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.llContent);
            tvLeftFoot = itemView.findViewById(R.id.tvLeftFoot);
        }
    }
}
