/*
 * Supplies an AdapterView with one text cell per house type name, highlighting either one chosen
 * position or a set of chosen positions. Callers change the selection through the setters or by
 * editing the list returned from getChoicePositionList, then refresh the view themselves, since
 * nothing here calls notifyDataSetChanged.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<String> strList;
    /**
     * Only one of strList and strArrayList is filled, depending on which constructor ran; reads
     * use strList when it is non-null and fall back to strArrayList.
     */
    private ArrayList<String> strArrayList;
    /**
     * -1 means no single choice; it only affects colours while choicePositionList is empty.
     */
    private int choicePosition=-1;
    private List<Integer> choicePositionList=new ArrayList<>();

    /**
     * Java picks this overload when the argument's static type is ArrayList, and the List overload
     * otherwise.
     */
    public HouseTypeAdapter(Context con, ArrayList<String> strList) {
        mContext=con;
        layoutInflater = LayoutInflater.from(con);
        this.strArrayList = strList;
    }
    public HouseTypeAdapter(Context con, List<String> strList) {
        mContext=con;
        layoutInflater = LayoutInflater.from(con);
        this.strList = strList;
    }

    @Override
    public int getCount() {
        return strList==null?strArrayList.size():strList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers read names from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh=null;
        // A fresh cell is inflated without a parent and its TextView cached in the tag, while a
        // recycled cell reuses that cached TextView.
        if (convertView==null){
            vh = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_select_housetype,null);
            vh.tvHouseName = (TextView) convertView.findViewById(R.id.tv_houseName);
            convertView.setTag(vh);
        }else {
            vh=(ViewHolder) convertView.getTag();
        }
        vh.tvHouseName.setText(strList==null? strArrayList.get(position): strList.get(position));
        if (position==choicePosition){
            vh.tvHouseName.setBackgroundColor(Color.parseColor("#D8E7FF"));
            vh.tvHouseName.setTextColor(Color.parseColor("#1A6CF3"));
        }else {
            vh.tvHouseName.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
            vh.tvHouseName.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
        }
        // A non-empty choicePositionList overrides the single choice: with choicePosition 2 and
        // the list holding 0, row 0 is highlighted and row 2 is grey.
        if (!choicePositionList.isEmpty()){
            if (choicePositionList.contains(position)){
                vh.tvHouseName.setBackgroundColor(Color.parseColor("#D8E7FF"));
                vh.tvHouseName.setTextColor(Color.parseColor("#1A6CF3"));
            }else {
                vh.tvHouseName.setBackgroundColor(mContext.getResources().getColor(R.color.colorItemGray));
                vh.tvHouseName.setTextColor(mContext.getResources().getColor(R.color.colorTextMain2));
            }
        }
        return convertView;
    }

    public int getChoicePosition() {
        return choicePosition;
    }

    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
    }

    public List<Integer> getChoicePositionList() {
        return choicePositionList;
    }

    public void setChoicePositionList(List<Integer> choicePositionList) {
        this.choicePositionList = choicePositionList;
    }

    class ViewHolder {
        private TextView tvHouseName;
    }
}
