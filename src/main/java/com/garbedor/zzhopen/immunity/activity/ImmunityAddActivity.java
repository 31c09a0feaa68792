/*
 * Hosts one ImmunityAddFragment in frame_immunityManage of the general layout, titled from a
 * string resource, and pairs it with an ImmunityAddPresenter.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.ImmunityAddFragment;
import com.garbedor.zzhopen.immunity.presenter.ImmunityAddPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class ImmunityAddActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle(getString(R.string.desc_immunity_add));
        ImmunityAddFragment immunityFragment = (ImmunityAddFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // A fragment restored after recreation is found by container id and reused. Only when none
        // exists is a new one created and added.
        if (immunityFragment == null) {
            immunityFragment = ImmunityAddFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        // This is not kept in a field and is rebuilt on every initView, so a restored fragment
        // also gets a fresh presenter.
        new ImmunityAddPresenter(this, immunityFragment);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }
}
