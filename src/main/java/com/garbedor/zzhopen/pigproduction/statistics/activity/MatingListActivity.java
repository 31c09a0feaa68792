/*
 * Shows the mating list by placing a MatingListFragment in the frame_growFat container of the
 * shared activity_growfat layout and pairing it with a MatingListPresenter; the title is set in
 * initView, so initData has nothing to do.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.MatingListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.MatingListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class MatingListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_growfat;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.title_mating_list));
        // The container id must match the activity_growfat layout, and a fragment already there is
        // reused.
        MatingListFragment fragment = (MatingListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_growFat);
        if (fragment == null) {
            fragment = MatingListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_growFat);
        }
        new MatingListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }
}
