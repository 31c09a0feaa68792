/*
 * Shows the out-record list screen. On view setup it titles the activity, reuses the list fragment
 * already in the frame_immunityManage container or adds a new one, and then builds the presenter
 * around this activity and that fragment.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.OutRecordListFragment;
import com.garbedor.zzhopen.immunity.presenter.OutRecordListPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class OutRecordActivity extends BaseActivity{
    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.action_out_record));
        // The fragment is looked up first so that one the fragment manager restored, for example
        // after the activity is recreated, is reused instead of a second one being stacked into
        // the same container.
        OutRecordListFragment outRecordListFragment = (OutRecordListFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (outRecordListFragment == null) {
            outRecordListFragment = OutRecordListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), outRecordListFragment, R.id.frame_immunityManage);
        }

        // The presenter is built on every initView call, whether the fragment was just added or
        // reused.
        OutRecordListPresenter outRecordListPresenter = new OutRecordListPresenter(this
                , outRecordListFragment);
    }
}
