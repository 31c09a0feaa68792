/*
 * Hosts the feedback screen: it sets the title, puts an AdviseFragment into the shared container
 * R.id.frame_userAccount of activity_user_account, and builds an AdvisePresenter from this
 * activity and that fragment.
 */
package com.garbedor.zzhopen.useraccount.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.useraccount.fragment.AdviseFragment;
import com.garbedor.zzhopen.useraccount.presenter.AdvisePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class AdviseActivity extends BaseActivity {

    @Override
    public void initView() {
        setActivityTitle("建议反馈");
        // Looking in the container first lets a fragment restored by the fragment manager after
        // recreation be reused, so a second copy is not added.
        AdviseFragment adviseFragment = (AdviseFragment) getSupportFragmentManager().findFragmentById(R.id.frame_userAccount);
        if (adviseFragment == null) {
            adviseFragment = AdviseFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), adviseFragment, R.id.frame_userAccount);
        }
        new AdvisePresenter(this, adviseFragment);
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
