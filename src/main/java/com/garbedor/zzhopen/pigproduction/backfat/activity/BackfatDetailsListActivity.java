/*
 * Hosts the detailed back-fat record screen. initView places a BackfatDetailsListFragment in the
 * frame_backfat container, or reuses the one already there, and then joins it to a
 * BackfatDetailsListPresenter. It shares the activity_usual_backfat layout and container id with
 * the back-fat list screen.
 */
package com.garbedor.zzhopen.pigproduction.backfat.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackfatDetailsListFragment;
import com.garbedor.zzhopen.pigproduction.backfat.presenter.BackfatDetailsListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class BackfatDetailsListActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_usual_backfat;
    }

    @Override
    public void initView() {
        setActivityTitle("详细记录");
        BackfatDetailsListFragment backfatDetailsListFragment = (BackfatDetailsListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_backfat);
        // A null result means no fragment was restored into the container, so only then is a new
        // one created and added.
        if (backfatDetailsListFragment == null) {
            backfatDetailsListFragment = BackfatDetailsListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    backfatDetailsListFragment, R.id.frame_backfat);
        }

        // The presenter is built last so it gets whichever fragment instance ended up in the
        // container, new or restored.
        new BackfatDetailsListPresenter(BackfatDetailsListActivity.this, backfatDetailsListFragment);

    }

    @Override
    protected void initListener() {

    }
}
