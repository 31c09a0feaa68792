/*
 * Renders a fixed list of three rows. Each row is a list of ImmunityBean whose titles and
 * drawables fill up to three slots, and the row heading comes from TITLE by adapter position.
 * Clicks on the three slot containers go to the adapter's child click listener, so the hosting
 * screen decides what each slot opens.
 */
package com.garbedor.zzhopen.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.main.ImmunityBean;

import java.util.ArrayList;

public class ImmunityAdapter extends BaseQuickAdapter<ArrayList<ImmunityBean>, BaseViewHolder> {
    /**
     * Row headings indexed by adapter position; only positions 0 to 2 have one.
     */
    private static final String TITLE[] = {"出入库", "使用", "管理"};

    public ImmunityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<ImmunityBean> item) {
        // Row 0 fills two slots and needs at least two items; rows 1 and 2 fill three and need
        // three, or get() throws IndexOutOfBoundsException. A row at position 3 or later gets no
        // text or images.
        if (helper.getPosition()==0){
            helper.setText(R.id.tvTitle_item,TITLE[helper.getPosition()])
                    .setText(R.id.tv_vacitem,item.get(0).getTitle())
                    .setText(R.id.tv_vacitem1,item.get(1).getTitle());
            helper.setImageDrawable(R.id.iv_vacitem,mContext.getResources().getDrawable(item.get(0).getDrawableId()))
                    .setImageDrawable(R.id.iv_vacitem1, mContext.getResources().getDrawable(item.get(1).getDrawableId()));
        }else if (helper.getPosition()==1){
            helper.setText(R.id.tvTitle_item,TITLE[helper.getPosition()])
                    .setText(R.id.tv_vacitem,item.get(0).getTitle())
                    .setText(R.id.tv_vacitem1,item.get(1).getTitle())
                    .setText(R.id.tv_vacitem2,item.get(2).getTitle());
            helper.setImageDrawable(R.id.iv_vacitem,mContext.getResources().getDrawable(item.get(0).getDrawableId()))
                    .setImageDrawable(R.id.iv_vacitem1, mContext.getResources().getDrawable(item.get(1).getDrawableId()))
                    .setImageDrawable(R.id.iv_vacitem2, mContext.getResources().getDrawable(item.get(2).getDrawableId()));
        }else if (helper.getPosition()==2){
            helper.setText(R.id.tvTitle_item,TITLE[helper.getPosition()])
                    .setText(R.id.tv_vacitem,item.get(0).getTitle())
                    .setText(R.id.tv_vacitem1,item.get(1).getTitle())
                    .setText(R.id.tv_vacitem2,item.get(2).getTitle());
            helper.setImageDrawable(R.id.iv_vacitem,mContext.getResources().getDrawable(item.get(0).getDrawableId()))
                    .setImageDrawable(R.id.iv_vacitem1, mContext.getResources().getDrawable(item.get(1).getDrawableId()))
                    .setImageDrawable(R.id.iv_vacitem2, mContext.getResources().getDrawable(item.get(2).getDrawableId()));
        }
        // All three slot click listeners are registered for every row, including row 0, whose
        // third slot is not filled here.
        helper.addOnClickListener(R.id.lin_vacitem)
                .addOnClickListener(R.id.lin_vacitem1)
                .addOnClickListener(R.id.lin_vacitem2);

    }
}
