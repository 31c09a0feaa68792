/*
 * Hosts the piglet list as a single ChildPigListFragment in frame_base, paired with a
 * ChildPigListPresenter made from this activity and the fragment. The layout, fragment and title
 * are given to BaseActivity through its hooks, and no listeners of its own are set.
 */
package com.garbedor.zzhopen.pigproduction.statistics.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.pigproduction.statistics.fragment.ChildPigListFragment;
import com.garbedor.zzhopen.pigproduction.statistics.presenter.ChildPigListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

/**
 * Piglet list (仔猪) by pen and batch. The fragment reads loginToken and pigfarmId from this activity's intent.
 */
public class ChildPigListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_frame_base;
    }

    @Override
    public void initView() {
        // A fragment already in frame_base, as after re-creation, is kept, so only the first start
        // adds one.
        ChildPigListFragment fragment = (ChildPigListFragment) getSupportFragmentManager().findFragmentById(R.id.frame_base);
        if (fragment == null) {
            fragment = ChildPigListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.frame_base);
        }
        // Runs on new and restored fragments alike.
        new ChildPigListPresenter(this, fragment);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setActivityTitle("仔猪");
    }
}
