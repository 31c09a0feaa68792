/*
 * Shows breeding progress details. The fragment in the frame_base slot of activity_basereport is
 * looked up or created once, and a BreedingProgressPresenter is then built over it.
 * BatchProductionActivity repeats this wiring under another title.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.BreedingProgressFragment;
import com.garbedor.zzhopen.report.presenter.BreedingProgressPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 配种进度详情
 */
public class BreedingProgressActivity extends BaseActivity {

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("配种进度详情");
        // Looking up the fragment before adding one keeps a single fragment in frame_base across
        // configuration changes.
        BreedingProgressFragment breedingProgressFragment = (BreedingProgressFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (breedingProgressFragment == null) {
            breedingProgressFragment = breedingProgressFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), breedingProgressFragment, R.id.frame_base);
        }
        // This runs on both paths, so a restored fragment also gets a fresh presenter.
        BreedingProgressPresenter breedingProgressPresenter = new BreedingProgressPresenter(this, breedingProgressFragment);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
