/*
 * Binds staff rows: phone, a display name, the role, a striped background and an llOperation tap
 * area. TextUtils.isEmpty treats null and "" alike for the name and role fallbacks.
 */
package com.garbedor.zzhopen.cloudmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;

/**
 * 员工管理
 *
 */

public class StaffManageAdapter extends BaseQuickAdapter<CompanyStaffBean.ListBean, BaseViewHolder> {

    private Context context;
    public StaffManageAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyStaffBean.ListBean item) {
        LinearLayout layout = helper.getView(R.id.llContent);

        // Even holder positions get white and odd ones light gray, so rows 0, 1, 2 read white,
        // gray, white.
        layout.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        helper.setText(R.id.tv_staffphone,item.getUserPhone());

        // With a null or empty nickname, the phone is also written into the name column, so such a
        // row shows the same number twice.
        if(!TextUtils.isEmpty(item.getNickname())){
            helper.setText(R.id.tv_staffname,item.getNickname());
        }else{
            helper.setText(R.id.tv_staffname, item.getUserPhone());
        }

        // An empty role name clears tv_staffposition on this bind.
        if(!TextUtils.isEmpty(item.getRoleName())){
            helper.setText(R.id.tv_staffposition,item.getRoleName());
        }else{
            helper.setText(R.id.tv_staffposition, "");
        }
        // Taps on llOperation arrive through the adapter's item-child click listener along with
        // this row's position.
        helper.addOnClickListener(R.id.llOperation);

    }

}
