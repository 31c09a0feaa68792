/*
 * Shows breeding and pregnancy details. initView reuses or adds a PregnancyDetailsFragment in
 * frame_base of the shared report layout, then constructs a PregnancyDetailsPresenter over it.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.PregnancyDetailsFragment;
import com.garbedor.zzhopen.report.presenter.PregnancyDetailsPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 配种妊娠详情
 */
public class PregnancyDetailsActivity extends BaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("配种妊娠详情");
        // Searching frame_base first lets a restored fragment be reused, so the container still
        // holds a single fragment.
        PregnancyDetailsFragment mPregnancyDetailsFragment = (PregnancyDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (mPregnancyDetailsFragment == null) {
            mPregnancyDetailsFragment = mPregnancyDetailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mPregnancyDetailsFragment, R.id.frame_base);
        }
        // The local named pregnancyDetailsFragment holds the presenter, not a fragment. The
        // fragment itself is mPregnancyDetailsFragment, passed in as the second argument.
        PregnancyDetailsPresenter pregnancyDetailsFragment = new PregnancyDetailsPresenter(this, mPregnancyDetailsFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
