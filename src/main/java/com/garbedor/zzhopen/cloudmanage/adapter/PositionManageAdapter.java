/*
 * Binds position rows: the role name goes on tv_positionname, the background is striped by row,
 * and taps on lin_modify reach the adapter's child-click listener.
 */
package com.garbedor.zzhopen.cloudmanage.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

public class PositionManageAdapter extends BaseQuickAdapter<PositionBean.ResourceBean, BaseViewHolder> {

    private Context context;
    public PositionManageAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean.ResourceBean item) {
        LinearLayout layout = helper.getView(R.id.llContent);

        // Even holder positions are white and odd ones light gray, counted by RecyclerView
        // position rather than by index in the data list.
        layout.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.tv_positionname,item.getRoleName());
        helper.addOnClickListener(R.id.lin_modify);
    }

}
