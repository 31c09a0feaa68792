/*
 * Binds one staff row. Name and phone fall back to "-" when null, and the creation time is
 * formatted from its millisecond value. Status 0 shows 在职 and the settings button; status 1 blanks
 * the label and hides the button while keeping its space.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

public class StaffManagementAdapter extends BaseQuickAdapter<DoorUserListBean.ResourceBean, BaseViewHolder> {

    public StaffManagementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorUserListBean.ResourceBean item) {

        helper.setText(R.id.tv_name_doorusr,item.getDoorUserName()==null?"-":item.getDoorUserName())
                .setText(R.id.tv_doorWorkNum_doorusr,item.getDoorWorkNum())
                .setText(R.id.tv_phone_user,item.getDoorUserPhone()!=null?item.getDoorUserPhone():"-")
                .setText(R.id.tv_time_user, TimeUtils.dateYMDHM16XToString(new Date(item.getCreateTime())));
        // Settings taps go to the host's child-click listener.
        helper.addOnClickListener(R.id.lin_set_user);

        TextView tvDoorUserState= helper.getView(R.id.tv_user_state);//状态
        // A status other than 0 or 1 changes neither label nor button, leaving what the recycled
        // view last showed.
        if (item.getDoorUserStatus() == 0) {
            tvDoorUserState.setText("在职");
            helper.getView(R.id.lin_set_user).setVisibility(View.VISIBLE);
            tvDoorUserState.setBackgroundResource(R.drawable.shape_rectangle_5eb95e_radius3);
        } else if (item.getDoorUserStatus() == 1) {
            tvDoorUserState.setText("");
            helper.getView(R.id.lin_set_user).setVisibility(View.INVISIBLE);
            tvDoorUserState.setBackgroundResource(R.drawable.shape_rectangle_ddddd_radius3);
        }
    }
}
