/*
 * Hosts the pig sale screen: it sets the title, then puts a SaleAllPigFragment into the
 * frame_salePig container unless one is already registered there.
 */
package com.garbedor.zzhopen.pigproduction.sale.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.sale.fragment.SaleAllPigFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class SalePigActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("商品猪售卖");
        SaleAllPigFragment fragment = (SaleAllPigFragment) getSupportFragmentManager().findFragmentById(R.id.frame_salePig);
        // After recreation, such as a rotation, the fragment manager restores its fragments.
        // Adding only when none is found keeps a second copy out of the container.
        if (fragment == null) {
            // Create the fragment
            fragment = SaleAllPigFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_salePig);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_salepig;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }
}
