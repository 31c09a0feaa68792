/*
 * Shows pig inventory by category. initView titles the screen, puts a PigAmountReportFragment in
 * the frame_base container of the shared report layout when none is there yet, and pairs it with a
 * PigAmountReportPrensenter.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.PigAmountReportFragment;
import com.garbedor.zzhopen.report.presenter.PigAmountReportPrensenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 各类猪存栏量
 */
public class PigAmountReportActivity extends BaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("各类猪存栏量");
        // The fragment is looked up before it is created so that a fragment restored by the
        // FragmentManager is reused rather than duplicated.
        PigAmountReportFragment pigAmountReportFragment = (PigAmountReportFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (pigAmountReportFragment == null) {
            pigAmountReportFragment = pigAmountReportFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), pigAmountReportFragment, R.id.frame_base);
        }
        // The presenter is created after the branch, so both new and restored fragments get one.
        PigAmountReportPrensenter pigAmountReportPrensenter=new PigAmountReportPrensenter(this, pigAmountReportFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
