/*
 * Feeds a plain ListView with batch strings for a drop-down. It reuses row views through a tagged
 * holder and restyles a known trailing hint so that the hint appears smaller and lighter than the
 * batch number before it.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表
 */
public class LvBatchAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default list with the caller's list, so later changes to the
     * caller's list show up after the list view is refreshed.
     */
    private List<String> batchList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private final Context mContext;

    public LvBatchAdapter(List<String> batchList, Context con) {
        layoutInflater = LayoutInflater.from(con);
        this.batchList = batchList;
        mContext = con;
    }

    @Override
    public int getCount() {
        return batchList.size();
    }

    @Override
    public Object getItem(int position) {return null;}

    @Override
    public long getItemId(int position) {return position;}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // TextView is cached in a holder on the view's tag; later binds read the holder back
        // instead of searching the view again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_batch_dialog, null);//加载布局
            holder.name = (TextView)convertView.findViewById(R.id.tv_batch_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        SpannableStringBuilder s = new SpannableStringBuilder(batchList.get(position)) ;
        // The default hint, counting its two leading spaces, is 22 characters long. For example,
        // "202415  默认生成,年份+当前周次(yyyyww)" is 28 characters, so the span covers positions 6 to 28
        // and leaves "202415" in normal style. The spans assume the hint ends the string.
        if (batchList.get(position).contains("  默认生成,年份+当前周次(yyyyww)")) {
            int length = s.length() - 22;
            s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextLight)),
                    length, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The hint text is set to 10dp, because the true flag makes the size
            // device-independent.
            s.setSpan(new AbsoluteSizeSpan(10, true), length, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (batchList.get(position).contains("  最近一次使用的批次号")){
            // The recent-batch hint is 12 characters long including its two leading spaces, so
            // only that trailing part is restyled.
            int length = s.length() - 12;
            s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTextLight)),
                    length, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new AbsoluteSizeSpan(10, true), length, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //给holder的每个UI赋值,每个UI显示的内容从实体中取值
        holder.name.setText(s);
        return convertView;//返回的View就是item布局中的View
    }

    class ViewHolder{
        TextView name ;
    }
}
