/*
 * Binds a title, message and optional unit into a function grid cell. An empty title or message
 * shows "-", the unit view drops out of the layout when there is no unit, and the line view shows
 * only for a nonzero click flag. The message color is never changed here.
 */
package com.garbedor.zzhopen.report.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.FuntionItem;

public class FunctionItemAdapter  extends BaseQuickAdapter<FuntionItem, BaseViewHolder> {

    public FunctionItemAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuntionItem item) {
        helper.setText(R.id.tv_recyfunctionTitle, TextUtils.isEmpty(item.getTitle())?"-":item.getTitle());
       helper.setText(R.id.tv_recyfunctionMsg,!TextUtils.isEmpty(item.getMsg())?item.getMsg():"-");
        TextView titleUnit=helper.getView(R.id.tv_recyfunctionUnit);
        LinearLayout linearLayout=helper.getView(R.id.lin_line);



        if(!TextUtils.isEmpty(item.getUnit())){
            titleUnit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_recyfunctionUnit,item.getUnit());
        }else {
            helper.setText(R.id.tv_recyfunctionUnit,"");
           titleUnit.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the line's space in the layout, whereas the unit's GONE above removes
        // its space.
        if(item.getIsClick()!=0){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.INVISIBLE);
        }

    }


}
