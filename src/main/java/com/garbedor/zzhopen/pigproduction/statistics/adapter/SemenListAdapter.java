/*
 * Renders one semen collection record per row: pen, quantity, sperm vitality, color, odour,
 * malformation rate, density, grade, standard, copies, comment and creation time. Rows alternate
 * white and light gray by layout position, using the Context given to the constructor.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 备注：采精记录
 */

public class SemenListAdapter extends BaseQuickAdapter<SemenListBean.ResourceBean, BaseViewHolder> {
    /**
     * Final, set once in the constructor and used only for the row colors.
     */
    private final Context mContext;

    public SemenListAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, SemenListBean.ResourceBean item) {

        LinearLayout linearLayout = helper.getView(R.id.llContent);
        //判断布局颜色
        int i = helper.getLayoutPosition();
        if (i % 2 == 0) {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorMoreLightGray));
        }

        // Only density and standard are replaced by "-" when null; every other field is passed to
        // setText as it comes. The creation time is wrapped in a Date and formatted by
        // TimeUtils.getMonthDateString.
        helper.setText(R.id.tvPigpenName, item.getPigpenName())   //采精猪舍
                .setText(R.id.tvQuantity, item.getQuantity())
                .setText(R.id.tvVitality, item.getVitality())   //精子活力
                .setText(R.id.tvSemenColor, item.getSemenColor())  //精液颜色
                .setText(R.id.tvSemenOdour, item.getSemenOdour()) //精液气味
                .setText(R.id.tvSemenMalformation, item.getSemenMalformation())  //精子畸形率
                .setText(R.id.tvSemenDensity, (item.getSemenDensity() == null) ? "-" : item.getSemenDensity()) //精液密度
                .setText(R.id.tvSemenGrade, item.getSemenGrade())  //精液等级
                .setText(R.id.tvSemenStandard, (item.getSemenStandard() != null) ? item.getSemenStandard() : "-") //精液标准
                .setText(R.id.tvCopies, item.getCopies())  //可稀释份数
                .setText(R.id.tvComment, item.getComment())   //点评
                .setText(R.id.tvCreateTime, TimeUtils.getMonthDateString(new Date(item.getCreateTime())));
    }
}
