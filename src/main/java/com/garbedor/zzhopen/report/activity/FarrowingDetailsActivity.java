/*
 * Shows the litter (piglet) details screen. It uses its own activity_farrowing_details layout,
 * whose frameFarrowingDetails container receives a FarrowingDetailsFragment unless one is already
 * present. A FarrowingDetailsPresenter is then created over that fragment.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.FarrowingDetailsFragment;
import com.garbedor.zzhopen.report.presenter.FarrowingDetailsPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 产仔详情
 */
public class FarrowingDetailsActivity extends BaseActivity{
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle("产仔详情");
        // The container id here and in the add call must be the same id from
        // activity_farrowing_details for the restore check to work.
        FarrowingDetailsFragment farrowingDetailsFragment = (FarrowingDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.frameFarrowingDetails);
        if (farrowingDetailsFragment == null) {
            farrowingDetailsFragment = farrowingDetailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), farrowingDetailsFragment, R.id.frameFarrowingDetails);
        }
        // The presenter is created on every initView, whether the fragment was new or restored.
        FarrowingDetailsPresenter farrowingDetailsPresenter = new FarrowingDetailsPresenter(this, farrowingDetailsFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_farrowing_details;
    }
}
