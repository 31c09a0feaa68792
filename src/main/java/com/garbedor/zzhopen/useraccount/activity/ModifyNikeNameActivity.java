/*
 * Hosts the nickname editing screen: it sets the title, finds or adds a ModifyNikeNameFragment in
 * R.id.frame_userAccount, and then builds a ModifyNikeNamePresenter from this activity and the
 * fragment.
 */
package com.garbedor.zzhopen.useraccount.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.useraccount.fragment.ModifyNikeNameFragment;
import com.garbedor.zzhopen.useraccount.presenter.ModifyNikeNamePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ModifyNikeNameActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("修改昵称");
        ModifyNikeNameFragment fragment = (ModifyNikeNameFragment) getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        if (fragment == null) {
            fragment = ModifyNikeNameFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_userAccount);
        }
        // Runs on every initView, so even a restored fragment is paired with a newly built
        // presenter; the activity keeps no reference to it.
        new ModifyNikeNamePresenter(this, fragment);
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
