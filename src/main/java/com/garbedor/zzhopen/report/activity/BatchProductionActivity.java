/*
 * Shows the batch production details screen with the same BreedingProgressFragment and
 * BreedingProgressPresenter pair that BreedingProgressActivity uses; only the title text differs.
 * initView adds the fragment to frame_base only when the container is empty, then binds a
 * presenter to it.
 */
package com.garbedor.zzhopen.report.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.report.fragment.BreedingProgressFragment;
import com.garbedor.zzhopen.report.presenter.BreedingProgressPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * 批次生产详情
 */
public class BatchProductionActivity extends BaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setActivityTitle("批次生产详情");
        // When a restored fragment is found, it is reused as is and only a new presenter is
        // attached to it.
        BreedingProgressFragment breedingProgressFragment = (BreedingProgressFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (breedingProgressFragment == null) {
            breedingProgressFragment = breedingProgressFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), breedingProgressFragment, R.id.frame_base);
        }
        // The presenter gets this activity and the fragment. No reference to it is kept once
        // initView returns.
        BreedingProgressPresenter breedingProgressPresenter=new BreedingProgressPresenter(this, breedingProgressFragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basereport;
    }
}
