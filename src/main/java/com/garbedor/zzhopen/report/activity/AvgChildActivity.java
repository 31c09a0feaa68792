/*
 * Shows the average weaned-per-litter report. initView sets the title, reuses or adds an
 * AvgChildFragment in the frame_base container of the shared report layout, and then gives that
 * fragment and this activity to an AvgChildPresenter.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.AvgChildFragment;
import com.garbedor.zzhopen.report.presenter.AvgChildPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 窝均断奶数
 */
public class AvgChildActivity extends BaseActivity {

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("窝均断奶数");
        // Checking the container first picks up a fragment the FragmentManager has restored after
        // the activity is recreated, so a second copy is not added on top of it.
        AvgChildFragment avgChildFragment = (AvgChildFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (avgChildFragment == null) {
            avgChildFragment = avgChildFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), avgChildFragment, R.id.frame_base);
        }
        AvgChildPresenter avgChildPresenter = new AvgChildPresenter(this, avgChildFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
