/*
 * Shows deaths and culls by pig category. initView titles the screen, reuses or adds a
 * DieOutFragment in frame_base of the shared activity_basereport layout, and pairs it with a
 * DieOutPresenter.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.DieOutFragment;
import com.garbedor.zzhopen.report.presenter.DieOutPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class DieOutActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle("各类猪死淘情况");
        // Reusing a fragment already in frame_base avoids a duplicate after the activity is
        // recreated.
        DieOutFragment dieOutFragment = (DieOutFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (dieOutFragment == null) {
            dieOutFragment = dieOutFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), dieOutFragment, R.id.frame_base);
        }
        // This presenter is not stored in a field here.
        DieOutPresenter dieOutPresenter = new DieOutPresenter(this, dieOutFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
