/*
 * Fixed-title reminder screen: a SowEliminateFragment goes into frame_remind of
 * activity_remindkind, and a SowEliminatePresenter is created with this activity and that
 * fragment.
 */
package com.garbedor.zzhopen.remind.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.remind.fragment.SowEliminateFragment;
import com.garbedor.zzhopen.remind.presenter.SowEliminatePresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class SowEliminateActivity extends BaseActivity{
    @Override
    public void initView() {
        setActivityTitle("淘汰提醒");
        // A fragment already attached to the container is reused, so recreating the activity does
        // not add a duplicate.
        SowEliminateFragment fragment = (SowEliminateFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_remind);
        if (fragment == null) {
            fragment = SowEliminateFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_remind);
        }
        // Receives the resolved fragment, whether it was restored or newly added; this activity
        // does not store the presenter.
        new SowEliminatePresenter(this,fragment);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remindkind;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

}
