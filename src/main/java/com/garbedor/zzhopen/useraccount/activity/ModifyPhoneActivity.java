/*
 * Hosts the phone number change screen, using the same find-or-add step on R.id.frame_userAccount
 * and pairing the fragment with a ModifyPhonePresenter that this activity does not store.
 */
package com.garbedor.zzhopen.useraccount.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.useraccount.fragment.ModifyPhoneFragment;
import com.garbedor.zzhopen.useraccount.presenter.ModifyPhonePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("修改手机号");
        // The cast assumes that whatever sits in R.id.frame_userAccount is a ModifyPhoneFragment;
        // any other fragment type there would throw ClassCastException.
        ModifyPhoneFragment fragment = (ModifyPhoneFragment) getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        if (fragment == null) {
            fragment = ModifyPhoneFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_userAccount);
        }
        new ModifyPhonePresenter(this, fragment);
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
