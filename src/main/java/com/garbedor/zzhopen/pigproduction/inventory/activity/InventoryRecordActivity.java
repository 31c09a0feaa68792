/*
 * Shows the stock-taking record list. It sets the title, places an InventoryRecordFragment in the
 * R.id.frame_buycommercialpig container of the activity_buycommercialpig layout, and pairs it with
 * an InventoryRecordPresenter. initData and initListener do nothing here.
 */
package com.garbedor.zzhopen.pigproduction.inventory.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.inventory.fragment.InventoryRecordFragment;
import com.garbedor.zzhopen.pigproduction.inventory.presenter.InventoryRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class InventoryRecordActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("盘点记录");
        InventoryRecordFragment inventoryRecordFragment =
                (InventoryRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_buycommercialpig);
        // Only adds a fragment when the manager does not already hold one in that container, as
        // after recreation, which avoids a duplicate.
        if (inventoryRecordFragment == null) {
            inventoryRecordFragment = InventoryRecordFragment.newInstance();
            //初始化Fragment到Activity
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    inventoryRecordFragment,
                    R.id.frame_buycommercialpig);
        }
        new InventoryRecordPresenter(this, inventoryRecordFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buycommercialpig;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
