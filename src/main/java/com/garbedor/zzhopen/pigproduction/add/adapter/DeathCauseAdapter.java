/*
 * Adapts two parallel lists for an AdapterView. The row count comes from the cause list, and each
 * row's text and check box state are read from both lists at the same index. Rows are recycled
 * through convertView, so every call sets both the text and the check state again.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.List;

/**
 * Rows of the cause picker: each cause with a tick that follows the caller's marks (1 marked,
 * 0 not) at the same position. The dialog changes the marks and then notifies this adapter.
 */
public class DeathCauseAdapter extends BaseAdapter {

    private List<String> mCauseList;
    private Context mContext;
    /**
     * Parallel to mCauseList and must hold at least as many entries, or getView throws on the
     * missing index. The list is held by reference, so its owner's changes show after
     * notifyDataSetChanged.
     */
    private List<Integer> mPositionList;

    public DeathCauseAdapter(List<String> causeList, Context context, List<Integer> positionList) {
        mCauseList = causeList;
        mContext = context;
        mPositionList = positionList;
    }

    @Override
    public int getCount() {
        // A null cause list gives no rows rather than a crash.
        return mCauseList == null ? 0 : mCauseList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCauseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered. attachToRoot is false because the
            // AdapterView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_death_cause, parent, false);
        }
        TextView tvCause = convertView.findViewById(R.id.tv_death_cause);
        CheckBox cbCause = convertView.findViewById(R.id.cb_death_cause);
        tvCause.setText(mCauseList.get(position));
        // The Integer is unboxed and compared, so any value other than 1, such as 0 or 2, leaves
        // the box unticked, and a null entry throws.
        cbCause.setChecked(mPositionList.get(position) == 1);
        return convertView;
    }
}
