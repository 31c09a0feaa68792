/*
 * Feeds a list widget with drug name strings, one TextView row per name, reusing any row view the
 * widget hands back instead of inflating a new one.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.List;

/**
 * Drug-name suggestions under the search field (the list of layout_pop_induction): one name a row.
 */
public class DrugNameListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public DrugNameListAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads mList without a null check; it is valid only for positions
        // below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; a reused row keeps its TextView, so only
        // the text is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_name, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_drug_name_item);
        tvName.setText(mList.get(position));
        return convertView;
    }
}
