/*
 * Binds pig farm rows. The stored address is decoded from JSON into four parts, the farm name and
 * address are shown, four areas are made clickable, and the settings action is shown or hidden
 * from the logged-in user's saved farm ids.
 */
package com.garbedor.zzhopen.cloudmanage.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigAddressBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;

import java.util.Set;

/**
 * @description 猪场adapter
 */
public class PigFactoryAdapter extends BaseQuickAdapter<PigFactoryBean.ResourceBean, BaseViewHolder> {

    public PigFactoryAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PigFactoryBean.ResourceBean item) {

        // The parsed parts are joined with no separator. If the field is not valid JSON, or is
        // null so Gson returns null and getP throws, the catch shows the raw stored string
        // instead.
        String address="";
        try {
            Gson gson=new Gson();
            PigAddressBean pigAddressBean = gson.fromJson(item.getPigfarmAddress(), PigAddressBean.class);
            address=pigAddressBean.getP()+pigAddressBean.getC()+pigAddressBean.getD()+pigAddressBean.getA();
        }catch (Exception e){
            e.printStackTrace();
            address= item.getPigfarmAddress();
        }
        // Each id given to addOnClickListener is reported through the adapter's item-child click
        // listener, so the screen tells the top area and the three actions apart by view id.
        helper.setText(R.id.tvFactoryName_rvPigFactory,item.getPigfarmName() )
                .setText(R.id.tvPigfarmAddress_rvPigFactory, address)
                .addOnClickListener(R.id.llTop_rvPigFactory)
                .addOnClickListener(R.id.linActionPersonnelManage_rvPigFactory)
                .addOnClickListener(R.id.linActionPigHouseManage_rvPigFactory)
                .addOnClickListener(R.id.linActionSetting_rvPigFactory);

        User user = UserRepository.getInstance(mContext).loadUserInfo();
        SharedPreferences userInfo = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        Set<String> oldPigFarmId = userInfo.getStringSet("oldPigFarmId", null);

        // The check uses the user's own pigframId, not this row's farm, so every row gets the same
        // result; a missing set (null) keeps the settings action visible.
        if (oldPigFarmId !=null&&oldPigFarmId.contains(user.getPigframId())){
            helper.setGone(R.id.linActionSetting_rvPigFactory,true);

        }else {
            helper.setGone(R.id.linActionSetting_rvPigFactory,false);

        }
    }
}
