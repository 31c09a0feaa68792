/*
 * Hosts the back-fat measurement screen. initView sets the title, reuses the measurement fragment
 * already in the frame container or adds a new one, and then hands that fragment to a presenter.
 * initData and initListener are empty.
 */
package com.garbedor.zzhopen.pigproduction.backfat.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackFatMeasureFragment;
import com.garbedor.zzhopen.pigproduction.backfat.presenter.BackFatMeasuerPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class BackFatMeasureActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_back_fat_measure;
    }

    @Override
    public void initView() {
        setActivityTitle("背膘测定");
        BackFatMeasureFragment measureFragment = (BackFatMeasureFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_backfat_measure);

        // Looking the fragment up by container id first means that when the fragment manager has
        // restored one after recreation, a second copy is not added on top.
        if (measureFragment == null){
            measureFragment = BackFatMeasureFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    measureFragment, R.id.frame_backfat_measure);
        }

        // The presenter is not kept in a field here; it is built after the fragment exists so it
        // receives the same instance that sits in the container.
        new BackFatMeasuerPresenter(this, measureFragment);

    }
    @Override
    protected void initListener() {

    }
}
