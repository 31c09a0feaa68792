/*
 * Shows a list of camera records, each row with a name, a note and modify and delete controls, and
 * reports taps to one registered listener as a position plus a flag string. Rows use the
 * view-holder pattern, so recycled views skip inflation and child lookups. The listener is stored
 * through setClickListener and must be set before any tap reaches a row.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;

import java.util.ArrayList;

public class CarmeraListAdapter extends BaseAdapter {
    private ArrayList<CameraListBean.ResourceBean> cameraList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnClickListener mClickListener;
    private Context mContext;

    /**
     * Keeps the caller's list itself, so the count and rows follow that list; a caller that
     * changes it must call notifyDataSetChanged to redraw.
     */
    public CarmeraListAdapter(Context con, ArrayList<CameraListBean.ResourceBean> cameraList) {
        layoutInflater = (LayoutInflater.from(con));
        this.cameraList = cameraList;
        mContext = con;
    }

    @Override
    public int getCount() {
        return cameraList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        // A null convertView means there is no row to recycle, so one is inflated, its children
        // are looked up once and the holder is stored in the tag; otherwise the holder from that
        // earlier pass is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_camrealist, parent, false);
            viewHolder.tvCarmeraName = view.findViewById(R.id.tv_name_camrea);
            viewHolder.tvNote = view.findViewById(R.id.tv_notes_camrea);
            viewHolder.tvModify = view.findViewById(R.id.tv_modifyCamera);
            viewHolder.tvDelete = view.findViewById(R.id.tv_deleteCamera);
            viewHolder.linItem = view.findViewById(R.id.lin_item_camera);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvCarmeraName.setText(cameraList.get(position).getCameraName());
        // A null or empty note shows the placeholder "无备注" instead of a blank line.
        if (TextUtils.isEmpty(cameraList.get(position).getNotes())) {
            viewHolder.tvNote.setText("无备注");
        } else {
            viewHolder.tvNote.setText(cameraList.get(position).getNotes());
        }
        // Listeners are set again on every call because a recycled row may now show a different
        // position; the three handlers send that position with the flags "modify", "delete" and
        // "item".
        viewHolder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onclick(position, "modify");
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onclick(position, "delete");
            }
        });
        viewHolder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onclick(position, "item");
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tvCarmeraName;
        TextView tvNote;
        TextView tvModify;
        TextView tvDelete;
        LinearLayout linItem;
    }

    public void setClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface OnClickListener {
        void onclick(int position, String flag);
    }
}
