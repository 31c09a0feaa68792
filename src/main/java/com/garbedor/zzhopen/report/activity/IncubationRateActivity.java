/*
 * Shows the rearing rate at each stage. initView sets the title, finds or adds an
 * IncubationRateFragment in frame_base of activity_basereport, and passes that fragment together
 * with this activity to an IncubationRatePresenter.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.IncubationRateFragment;
import com.garbedor.zzhopen.report.presenter.IncubationRatePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 各阶段育成率
 */
public class IncubationRateActivity extends BaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("各阶段育成率");
        // After recreation the FragmentManager has already put the old fragment back in
        // frame_base. Finding it here stops a second one from being added.
        IncubationRateFragment incubationRateFragment = (IncubationRateFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (incubationRateFragment == null) {
            incubationRateFragment = incubationRateFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), incubationRateFragment, R.id.frame_base);
        }
        // The local presenter reference goes out of scope when initView returns.
        IncubationRatePresenter incubationRatePresenter = new IncubationRatePresenter(this, incubationRateFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
