/*
 * Hosts the history-batch list: one BatchListFragment in frame_base, paired with a
 * BatchListPresenter built from this activity and that fragment. BaseActivity's hook methods
 * supply the layout, the fragment and the title, and no listeners are set.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.BatchListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.BatchListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * History batches of one commodity stage (extras pigType, pigpenType). The fragment reads loginToken and pigfarmId from this activity's intent.
 */
public class BatchListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // Looking the container up first reuses a fragment restored after re-creation instead of
        // adding a second one on top of it.
        BatchListFragment fragment = (BatchListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = BatchListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        // The presenter is made whether the fragment was just added or restored.
        new BatchListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setActivityTitle("历史批次");
    }
}
