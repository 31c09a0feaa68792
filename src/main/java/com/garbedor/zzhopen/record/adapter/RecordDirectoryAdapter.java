/*
 * Backs a ListView-style widget with a list of strings, one text row per entry; the row id is
 * simply the position.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.List;

/**
 * Rows of the operation-record directory (操作记录): one record type per row, in the order the
 * directory fragment opens them by position.
 */
public class RecordDirectoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public RecordDirectoryAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not asked for rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only a missing one is inflated, but the TextView is
        // still looked up on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_directory, parent, false);
        }
        TextView tvDirectory = convertView.findViewById(R.id.tv_record_directory);
        tvDirectory.setText(mList.get(position));
        return convertView;
    }
}
