/*
 * Shows storage records in the shared general layout. initView sets the title, finds or adds the
 * record fragment in frame_immunityManage, and then constructs the presenter with this activity
 * and the fragment; initData and initListener do nothing.
 */
package com.garbedor.zzhopen.immunity.activity;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseActivity;
import com.garbedor.zzhopen.immunity.fragment.StorageRecordFragment;
import com.garbedor.zzhopen.immunity.presenter.StorageRecordPresenter;
import com.garbedor.zzhopen.utils.ActivityUtils;

public class StorageRecordActivity extends BaseActivity {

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
        setActivityTitle(getString(R.string.action_storage_record));
        // A non-null result is a fragment the manager already holds, so only a null lookup leads
        // to creating and adding a new instance.
        StorageRecordFragment vaccineStorageFragment = (StorageRecordFragment) getSupportFragmentManager().
                findFragmentById(R.id.frame_immunityManage);

        if (vaccineStorageFragment == null) {
            vaccineStorageFragment = StorageRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), vaccineStorageFragment, R.id.frame_immunityManage);
        }

        // The presenter is created on every initView call, whether the fragment was new or reused.
        StorageRecordPresenter storageRecordPresenter = new StorageRecordPresenter(this, vaccineStorageFragment);
    }
}
