/*
 * Shows drug units as striped list rows with the unit name and a date or dash. A pig-farm id of 0
 * hides the modify area. Taps on the modify area report the row position through ModifyListener,
 * which has to be set with setListener before any tap.
 */
package com.garbedor.zzhopen.immunity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class DrugUnitAdapter extends BaseQuickAdapter<DrugUnitBean.ResourceBean, BaseViewHolder>{

    private Context mContext;
    private ModifyListener listener;

    public DrugUnitAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DrugUnitBean.ResourceBean item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.llContent);
        int pos = helper.getLayoutPosition();

        // Even layout positions get white and odd ones light gray, so row 4 is white and row 5 is
        // gray.
        linearLayout.setBackgroundColor(pos %2 == 0? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        helper.setText(R.id.item_tv_unitname,item.getDrugNuitName());
        // Id 0 shows "-" and makes the modify area INVISIBLE, which keeps its space; any other id
        // shows it and formats createTime. Both branches set visibility because holders are
        // reused.
        if (item.getPigfarmId() == 0){
            helper.getView(R.id.lin_modify).setVisibility(View.INVISIBLE);
            helper.setText(R.id.item_tv_time,"-");
        }
        else {
            helper.getView(R.id.lin_modify).setVisibility(View.VISIBLE);
            // Date reads createTime as milliseconds since the epoch.
            helper.setText(R.id.item_tv_time, TimeUtils.getMonthDateString(new Date(item.getCreateTime())));
        }
        // The position comes from the holder at click time, so it still matches after items move.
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
