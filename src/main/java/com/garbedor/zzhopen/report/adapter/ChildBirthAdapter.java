/*
 * Binds a title, message and unit cell for a production summary grid, and colors the message red
 * when it leaves a range chosen by the cell's exact title. Empty titles and messages show "-", the
 * unit view drops out of the layout when there is no unit, and the line view shows only for a
 * nonzero click flag. The message color is reset first, and then each title check may overwrite
 * it. At most one check can match, because the titles are distinct and compared with equals.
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
import com.garbedor.zzhopen.utils.CountUtils;

public class ChildBirthAdapter extends BaseQuickAdapter<FuntionItem, BaseViewHolder> {

    public ChildBirthAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuntionItem item) {
        // TextUtils.isEmpty covers both null and "", so either shows a dash.
        helper.setText(R.id.tv_recyfunctionTitle, TextUtils.isEmpty(item.getTitle())?"-":item.getTitle());
       helper.setText(R.id.tv_recyfunctionMsg,!TextUtils.isEmpty(item.getMsg())?item.getMsg():"-");
        TextView titleUnit=helper.getView(R.id.tv_recyfunctionUnit);
        LinearLayout linearLayout=helper.getView(R.id.lin_line);
        // GONE frees the unit's space for the message. Its text is also cleared, so a recycled
        // holder keeps no earlier unit.
        if(!TextUtils.isEmpty(item.getUnit())){
            titleUnit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_recyfunctionUnit,item.getUnit());
        }else {
            helper.setText(R.id.tv_recyfunctionUnit,"");
           titleUnit.setVisibility(View.GONE);
        }
        // INVISIBLE, unlike GONE, keeps the line's space in the layout.
        if(item.getIsClick()!=0){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.INVISIBLE);
        }

        // Titles not matched below, a null one too, keep the main message color. Litter
        // counts (this one and 213, 220, 234, 256) are in range from 0 to 50.
        helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
        // The reset before these checks is needed because holders are recycled: without it, a red
        // value from an earlier item would stay red under a title that has no range. Each check
        // parses the message twice with CountUtils.getDoubleByStr and keeps the main color only
        // inside its inclusive range.
        if("窝均总仔".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=50){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        if("窝均活仔".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=50){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        if("窝均健仔".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=50){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        // This title uses a much tighter range, 0 to 5: "4.8" keeps the main color and "5.2" turns
        // red.
        if("个体均重".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=5){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        if("窝均断奶".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=50){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        // This title allows 0 to 20, so "18" keeps the main color and "21" turns red.
        if("断奶均重".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=20){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        // This title and 仔猪, 保育, 育肥 and 综合 below accept 0 to 100, so "100" is still in range and
        // "100.01" is red.
        if("配种分娩率".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=100){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }

        // This is matched separately from 窝均活仔 because equals needs the exact string; both use the
        // 0 to 50 range.
        if("窝均活仔数".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=50){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        if("仔猪".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=100){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }
        if("保育".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=100){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }

        if("育肥".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=100){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }

        if("综合".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=100){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }

        // This is the widest range, 0 to 120: "114" keeps the main color and "121" turns red.
        if("平均妊娠期".equals(item.getTitle())){
            if(CountUtils.getDoubleByStr(item.getMsg())>=0&&CountUtils.getDoubleByStr(item.getMsg())<=120){
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextMain));
            }else{
                helper.setTextColor(R.id.tv_recyfunctionMsg,mContext.getResources().getColor(R.color.colorTextRed));
            }
        }

    }
}
