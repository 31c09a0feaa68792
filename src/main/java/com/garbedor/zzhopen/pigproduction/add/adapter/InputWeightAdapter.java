/*
 * Binds an editable grid to a list of strings. Each cell shows its 1-based number and the current
 * string, and a per-cell TextWatcher writes edits back into the list at that cell's position.
 * Because the grid recycles cells, the previous watcher is kept in the EditText's tag and removed
 * before the text is reset, so refilling a reused cell never writes into another position's slot.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.List;

/**
 * Cells of the birth-weight grid: one field per piglet. What is typed goes straight into the
 * caller's list at the cell's position, which the dialog's confirm then reads.
 */
public class InputWeightAdapter extends BaseAdapter {

    private List<String> mWeightList;
    private Context mContext;
    private GridView mGridView;

    public InputWeightAdapter(List<String> weightList, Context context, GridView gridView) {
        mWeightList = weightList;
        mContext = context;
        mGridView = gridView;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return mWeightList == null ? 0 : mWeightList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWeightList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_input_weight, parent, false);
        }
        TextView tvNum = convertView.findViewById(R.id.tv_weight_num);
        EditText etWeight = convertView.findViewById(R.id.et_weight_item);
        // A recycled cell still carries the watcher of its previous position: drop it first.
        Object oldWatcher = etWeight.getTag();
        if (oldWatcher instanceof TextWatcher) {
            etWeight.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The display is 1-based: position 0 shows 1, and position 4 shows 5.
        tvNum.setText(String.valueOf(position + 1));
        // The text is set before the new watcher is attached, so filling the field does not itself
        // call set on the list.
        etWeight.setText(mWeightList.get(position));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captured position ties each watcher to the slot it was created for. set does
                // not grow the list, so the list must stay longer than position.
                mWeightList.set(position, s.toString());
            }
        };
        etWeight.addTextChangedListener(watcher);
        // The watcher is stored in the tag so that the next bind of this same cell can find it and
        // remove it.
        etWeight.setTag(watcher);
        return convertView;
    }
}
