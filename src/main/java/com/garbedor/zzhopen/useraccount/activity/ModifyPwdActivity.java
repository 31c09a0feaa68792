/*
 * Hosts the password change screen: it sets the title, reuses or adds a ModifyPwdFragment in the
 * shared container, and creates a ModifyPwdPresenter for it.
 */
package com.garbedor.zzhopen.useraccount.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.useraccount.fragment.ModifyPwdFragment;
import com.garbedor.zzhopen.useraccount.presenter.ModifyPwdPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("修改密码");
        ModifyPwdFragment fragment = (ModifyPwdFragment) getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        if (fragment == null) {
            fragment = ModifyPwdFragment.newInstance();
            // The fragment is added only when the lookup found nothing, which happens on first
            // creation; after recreation the restored fragment is kept and no transaction is made.
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_userAccount);
        }
        new ModifyPwdPresenter(this, fragment);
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
