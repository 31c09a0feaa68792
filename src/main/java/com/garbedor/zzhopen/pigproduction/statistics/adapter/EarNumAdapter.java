package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.List;

/**
 * Rows of the fuzzy-search pop-up under an ear-number or batch field: one text per match. The list
 * is the caller's own, so the caller's notifyDataSetChanged shows its changes.
 */
public class EarNumAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public EarNumAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_ear_num, parent, false);
        }
        TextView tvEarNum = convertView.findViewById(R.id.tv_pop_ear_num);
        tvEarNum.setText(mList.get(position));
        return convertView;
    }
}
