/*
 * Hosts the settings screen in the same activity_user_account layout, reusing a
 * MineSettingFragment already in R.id.frame_userAccount or adding a new one. Unlike the other
 * account screens here, it builds no presenter, so nothing is attached to the fragment from this
 * activity.
 */
package com.garbedor.zzhopen.useraccount.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.useraccount.fragment.MineSettingFragment;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class MineSettingActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("设置");
        MineSettingFragment mineSettingFragment = (MineSettingFragment) getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        if (mineSettingFragment == null) {
            mineSettingFragment = MineSettingFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mineSettingFragment, R.id.frame_userAccount);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
