/*
 * Hosts the personal information screen, with activity_user_account as its layout and
 * R.id.frame_userAccount as its single fragment slot, where a UserAccountFragment is reused or
 * added before a UserAccountPresenter is built from this activity and the fragment.
 */
package com.garbedor.zzhopen.useraccount.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.useraccount.fragment.UserAccountFragment;
import com.garbedor.zzhopen.useraccount.presenter.UserAccountPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 个人信息
 */
public class UserAccountActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("个人信息");
        UserAccountFragment userAccountFragment = (UserAccountFragment) getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        if (userAccountFragment == null) {
            userAccountFragment = UserAccountFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), userAccountFragment, R.id.frame_userAccount);
        }
        // The presenter is built after the lookup so it always receives the fragment that is
        // actually shown, whether restored or new.
        new UserAccountPresenter(this,userAccountFragment);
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
