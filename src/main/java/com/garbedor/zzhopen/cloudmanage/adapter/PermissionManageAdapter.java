/*
 * Binds role rows into a BaseQuickAdapter list: each row shows the role name, gets a striped
 * background, and exposes a modify button whose taps go to the adapter's child-click listener.
 */
package com.garbedor.zzhopen.cloudmanage.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;

/**
 * 权限管理
 *
 */

public class PermissionManageAdapter extends BaseQuickAdapter<PositionBean.ResourceBean, BaseViewHolder> {

    private Context context;
    public PermissionManageAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean.ResourceBean item) {
        LinearLayout layout = helper.getView(R.id.llContent);

        // Stripes follow the holder's position in the RecyclerView, not the data index: positions
        // 0, 1, 2 give white, light gray, white.
        layout.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.tv_positionname,item.getRoleName());
        helper.addOnClickListener(R.id.lin_modify);
    }

}
