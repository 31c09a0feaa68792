/*
 * Supplies the rows of the fixed left column of the breeding-progress table, one per item of the
 * given list, in list order. Rows alternate white and light gray by position, and the text is the
 * item's batch number.
 */
package com.garbedor.zzhopen.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.BreedingProgressBean;

import java.util.List;

/**
 * Left, fixed column of the breeding-progress table: the batch number of each row; the header row (batch "题目") shows the column title.
 */
public class BreedingProgressLeftFootAdapter extends RecyclerView.Adapter<BreedingProgressLeftFootAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference as given; it may be null, and then the column shows no rows.
     */
    private List<BreedingProgressBean.ResourceBean> mList;

    public BreedingProgressLeftFootAdapter(Context context, List<BreedingProgressBean.ResourceBean> list) {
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
        BreedingProgressBean.ResourceBean item = mList.get(position);
        // Even positions are white and odd ones light gray: row 0 is white, row 1 gray, row 2
        // white.
        holder.llContent.setBackgroundColor(position % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite)
                : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // A "题目" batch number marks the header row, which shows the label "批次" instead.
        holder.tvLeftFoot.setText("题目".equals(item.getBatchNum()) ? "批次" : item.getBatchNum());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs for it.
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
