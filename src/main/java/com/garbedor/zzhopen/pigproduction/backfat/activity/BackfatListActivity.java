/*
 * Hosts the back-fat record list screen. initView places a BackfatListFragment in frame_backfat,
 * reusing a restored one if present, and then connects it to a BackfatListPresenter. initData and
 * initListener are empty.
 */
package com.garbedor.zzhopen.pigproduction.backfat.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.backfat.fragment.BackfatListFragment;
import com.garbedor.zzhopen.pigproduction.backfat.presenter.BackfatListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class BackfatListActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_usual_backfat;
    }

    @Override
    public void initView() {
        setActivityTitle("背膘记录");
        BackfatListFragment backfatListFragment = (BackfatListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_backfat);
        // Adding only when the lookup returns null keeps a recreated activity from stacking two
        // list fragments in one container.
        if (backfatListFragment == null) {
            backfatListFragment = BackfatListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    backfatListFragment, R.id.frame_backfat);
        }

        new BackfatListPresenter(BackfatListActivity.this, backfatListFragment);

    }

    @Override
    protected void initListener() {

    }

}
