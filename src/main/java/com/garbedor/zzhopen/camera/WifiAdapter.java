/*
 * Shows a list of strings as rows, one plain TextView per row with the string as its text; each
 * row's id is its position. The list is kept by reference, not copied, so the caller's later
 * changes to it are what getCount and getView read.
 */
package com.garbedor.zzhopen.camera;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The Wi-Fi names found by a scan, one row each, in the SSID picker of CameraWifiActivity.
 */
public class WifiAdapter extends BaseAdapter {

    private final List<String> mList;
    private final Context mContext;

    public WifiAdapter(List<String> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives no rows.
        return mList.size();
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
        // Reuses a recycled row only when it is a TextView; otherwise it creates one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 12 dp in pixels, e.g. density 2.0 gives 24 px on every side.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(mList.get(position));
        return view;
    }
}
