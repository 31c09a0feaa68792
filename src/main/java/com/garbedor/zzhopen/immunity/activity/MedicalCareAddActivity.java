/*
 * Hosts one MedicalCareAddFragment in frame_immunityManage of the general layout and pairs it with
 * a MedicalCareAddPresenter.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.MedicalCareAddFragment;
import com.garbedor.zzhopen.immunity.presenter.MedicalCareAddPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class MedicalCareAddActivity extends BaseActivity {
    @Override
    public void initView() {
        setActivityTitle("新增保健程序");
        MedicalCareAddFragment immunityFragment = (MedicalCareAddFragment) getSupportFragmentManager().findFragmentById(R.id.frame_immunityManage);
        // The fragment restored after recreation is reused. Only an empty container receives a new
        // instance, which avoids duplicate fragments.
        if (immunityFragment == null) {
            immunityFragment = MedicalCareAddFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), immunityFragment, R.id.frame_immunityManage);
        }
        // This runs on every initView, even after a restore, so each activity instance gets a
        // fresh presenter. Nothing here keeps a reference to it.
        new MedicalCareAddPresenter(this, immunityFragment);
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
