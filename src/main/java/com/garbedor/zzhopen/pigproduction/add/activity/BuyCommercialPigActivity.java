/*
 * Screen that sets a fixed title and hosts a TransferInPigFarmFragment in the
 * frame_buycommercialpig container. All of its setup happens in initView; the listener and data
 * hooks are left empty.
 */
package com.garbedor.zzhopen.pigproduction.add.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.transfer.fragment.TransferInPigFarmFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 类描述：采购商品猪
 */
public class BuyCommercialPigActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buycommercialpig;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("采购调拨");
        TransferInPigFarmFragment addComPigfragmnet = (TransferInPigFarmFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_buycommercialpig);
        // After the activity is recreated, the FragmentManager restores the earlier fragment into
        // its container. A new fragment is therefore built and added only when the lookup finds
        // none, so two copies are never stacked in the frame.
        if (addComPigfragmnet == null) {
            addComPigfragmnet = TransferInPigFarmFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), addComPigfragmnet, R.id.frame_buycommercialpig);
        }
    }
}
