/*
 * Shows disinfection areas as list rows: each row gets a striped background, the area name, and
 * either a creation date with a visible modify area or a dash with that area hidden, depending on
 * the pig-farm id. Taps on the modify area go to the ModifyListener with the row's position, so
 * setListener has to be called before rows can be tapped.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class DisinfectionAreaAdapter extends BaseQuickAdapter<DisinfectionAreaBean.ResourceBean, BaseViewHolder> {

    private Context mContext;
    private ModifyListener listener;

    public DisinfectionAreaAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DisinfectionAreaBean.ResourceBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        // Even layout positions get white and odd ones light gray, so rows 0, 1 and 2 come out
        // white, gray, white.
        linearLayout.setBackgroundColor(pos %2 == 0? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.item_tv_unitname,item.getDaName());
        // A pig-farm id of 0 hides the modify area with INVISIBLE, which keeps its space in the
        // row, and shows "-" instead of a date; both branches set visibility because holders are
        // reused for other rows.
        if (item.getPigfarmId() == 0){
            helper.getView(R.id.lin_modify).setVisibility(View.INVISIBLE);
            helper.setText(R.id.item_tv_time,"-");
        }
        else {
            helper.getView(R.id.lin_modify).setVisibility(View.VISIBLE);
            // Date reads createTime as milliseconds since the epoch before TimeUtils formats it.
            helper.setText(R.id.item_tv_time, TimeUtils.getMonthDateString(new Date(item.getCreateTime())));
        }
        // The holder's position is read when the click happens, not when the row is bound.
        helper.getView(R.id.lin_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(helper.getPosition());
            }
        });
    }

    public ModifyListener getListener() {
        return listener;
    }

    public void setListener(ModifyListener listener) {
        this.listener = listener;
    }

    public interface ModifyListener{
        void onClick(int position);
    }
}
