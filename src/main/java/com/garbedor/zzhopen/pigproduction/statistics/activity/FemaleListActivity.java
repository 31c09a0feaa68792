/*
 * Hosts the sow list screen: initView puts a FemaleListFragment into the frame_base container of
 * the shared frame layout, or reuses one already there, and pairs it with a FemaleListPresenter,
 * while initData sets the screen title.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.FemaleListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.FemaleListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Sow list (母猪) of the farm. The fragment reads loginToken and pigfarmId from this activity's intent.
 */
public class FemaleListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // Looks up a fragment the fragment manager already holds, as after a configuration change
        // restores it, so a second copy is not stacked into the same container.
        FemaleListFragment fragment = (FemaleListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = FemaleListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        // A presenter is built on every initView call and is not kept in a field here.
        new FemaleListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setActivityTitle("母猪");
    }
}
