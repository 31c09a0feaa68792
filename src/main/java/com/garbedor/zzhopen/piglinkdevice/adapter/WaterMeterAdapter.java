/*
 * Shows each pig house's water total in a list, as a BaseAdapter. The caller passes in a list of
 * WaterHouseBean.ResourceBean, getCount reports its size, and getView fills one row from the entry
 * at a position. A new row is inflated only when there is none to reuse. A ViewHolder saved as the
 * row's tag keeps the looked-up TextViews, so reused rows skip findViewById. The adapter keeps the
 * caller's list object itself, so later edits to that list appear once the list is redrawn.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.WaterHouseBean;
import com.garbedor.zzhopen.utils.ArithUtil;

import java.util.ArrayList;

public class WaterMeterAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with its argument. getCount calls size() on it, so the list
     * passed in must not be null.
     */
    private ArrayList<WaterHouseBean.ResourceBean> waterHouseList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context mContext;

    public WaterMeterAdapter(Context con, ArrayList<WaterHouseBean.ResourceBean> waterHouseList) {
        this.layoutInflater = LayoutInflater.from(con);
        this.waterHouseList = waterHouseList;
        mContext = con;
    }


    @Override
    public int getCount() {
        return waterHouseList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means there is no row to reuse, so a row is inflated and gets a new
        // holder. Otherwise the holder saved in the reused row's tag is read back.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root layout params in the item layout are not
            // taken from the list.
            view = layoutInflater.inflate(R.layout.item_water_house, null);

            holder.tvHouseName = (TextView) view.findViewById(R.id.tv_house_name);
            holder.tvHouseType = (TextView) view.findViewById(R.id.tv_house_type);
            holder.tvWater = (TextView) view.findViewById(R.id.tv_water_sum);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.tvHouseName.setText(waterHouseList.get(position).getPigpenName());
        // The sum goes through ArithUtil.round with a scale of 2. Joining it to an empty string
        // turns the result into text for setText.
        holder.tvWater.setText(""+ ArithUtil.round(waterHouseList.get(position).getSum(),2));
        // Pen type codes 0 to 7 each pick a fixed house-type label. Any other code matches no
        // case, so the TextView keeps its old text, which on a reused row is the label of an
        // earlier entry.
        switch (waterHouseList.get(position).getPenType()) {
            case 0:
                holder.tvHouseType.setText("空怀舍");
                break;
            case 1:
                holder.tvHouseType.setText("妊娠舍");
                break;
            case 2:
                holder.tvHouseType.setText("产房舍");
                break;
            case 3:
                holder.tvHouseType.setText("保育舍");
                break;
            case 4:
                holder.tvHouseType.setText("育肥舍");
                break;
            case 5:
                holder.tvHouseType.setText("后备舍");
                break;
            case 6:
                holder.tvHouseType.setText("公猪舍");
                break;
            case 7:
                holder.tvHouseType.setText("配种舍");
                break;
        }
        return view;
    }

    /**
     * Non-static inner class that holds the three TextViews of one row and is saved in the row's
     * tag.
     */
    class ViewHolder {
        TextView tvHouseName, tvHouseType, tvWater;

    }
}
